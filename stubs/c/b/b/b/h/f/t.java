/*
 * Stand-in for Google Play Billing's log (not a real billing service).
 */
package c.b.b.b.h.f;

import android.util.Log;

public class t {

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
