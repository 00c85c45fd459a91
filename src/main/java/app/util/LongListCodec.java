/*
 * Converts between a list of longs and comma-joined text, for example [3, 1, 7] and "3,1,7".
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of longs as one comma-separated string.
 */
public class LongListCodec {

    public static List<Long> decode(String text) {
        List<Long> list = new ArrayList<Long>();
        for (String item : text.split(",")) {
            // Each piece is trimmed, so "3, 1" decodes too. An empty or non-numeric piece makes
            // parseLong throw NumberFormatException.
            list.add(Long.parseLong(item.trim()));
        }
        return list;
    }

    public static String encode(List<Long> list) {
        return TextUtils.join(",", list);
    }
}
