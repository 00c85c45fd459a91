/*
 * Preference store for level progress and best scores. Best steps and best time are kept as
 * encoded lists of longs, and scoreSlots chooses the entry used (index scoreSlots - 1). The
 * defaults are 999 steps and 59:59. Last level and best level are plain integers.
 */
package app.game;

import android.app.Activity;

import java.util.List;

import app.common.prefs.PrefsBase;
import app.util.LongListCodec;
import app.util.TimeSpan;

public class ScoreStore extends PrefsBase {

    /**
     * Selects the list entry used for scores; at 1, only the first entry is read and written, and
     * 0 or less disables saving and makes the getters return defaults.
     */
    public static int scoreSlots = 1;

    /**
     * The level being played, 1-40.
     */
    public static int currentLevel = 1;

    public ScoreStore(Activity activity) {
        super(activity);
    }

    public void saveBestSteps(int value) {

        int slots = ScoreStore.scoreSlots;
        if (slots <= 0) {
            return;
        }

        String key = "BestStepsLKey";
        List<Long> list = LongListCodec.decode(prefs.getString(key, "999"));
        // Pads a short list with defaults so that index slots - 1 exists before the comparison.
        while (list.size() < slots) {
            list.add(Long.valueOf(999)); // default value
        }

        Long newScore = new Long(value);
        // Only a strictly lower step count is stored: 57 replaces the default 999, but a later 57
        // writes nothing.
        if (list.get(slots-1) > newScore) {
            list.set(slots-1, newScore);
            prefs.edit().putString(key, LongListCodec.encode(list)).commit();
        }
    }

    public int getBestSteps() {

        int slots = ScoreStore.scoreSlots;
        if (slots <= 0) {
            return 999;
        }

        String key = "BestStepsLKey";
        List<Long> list = LongListCodec.decode(prefs.getString(key, "999"));

        if (list.size() < slots) {
            return 999;
        }

        return list.get(slots-1).intValue();
    }

    public void saveBestTime(TimeSpan ts) {
        int slots = ScoreStore.scoreSlots;
        if (slots <= 0) {
            return;
        }

        // max 59:59 minutes
        long defaultTime = 59 * 60000 + 59 * 1000;

        // defaultTime works out to 3,599,000 ms and also serves as the fallback stored string.
        String key = "BestTimeLKey";
        List<Long> list = LongListCodec.decode(prefs.getString(key, "" + defaultTime));
        while (list.size() < slots) {
            list.add(Long.valueOf(defaultTime)); // default value
        }

        long time = ts.millis;
        // Zero or negative durations are ignored.
        if (time > 0) {
            Long newScore = new Long(time);
            if (newScore < list.get(slots-1)) {
                list.set(slots-1, newScore);
                prefs.edit().putString(key, LongListCodec.encode(list)).commit();
            }
        }
    }

    public TimeSpan getBestTime() {

        int slots = ScoreStore.scoreSlots;
        TimeSpan tsDefaultTime = new TimeSpan(0, 0, 59, 59); // default: 59:59 minutes

        if (slots <= 0) {
            return tsDefaultTime;
        }

        String key = "BestTimeLKey";
        List<Long> list = LongListCodec.decode(prefs.getString(key, "" + tsDefaultTime.millis));
        if (list.size() < slots) {
            return tsDefaultTime;
        }

        long newScore = list.get(slots-1).intValue();
        // A negative stored value falls back to 59:59.
        if (newScore >= 0) {
            return new TimeSpan(newScore);
        }

        return tsDefaultTime;
    }

    public void saveLastLevel(int value) {
        if (value <= 0) {
            return;
        }

        String key = "LastLevelKey";
        prefs.edit().putInt(key, value).commit();
    }

    public void saveBestLevel(int value) {
        // Levels above 40 are ignored, and the stored best only rises: a value not greater than
        // the current one (default 0) returns without writing.
        if (value > 40) {
            return;
        }

        String key = "BestLevelKey2";
        if (value <= prefs.getInt(key, 0)) {
            return;
        }

        prefs.edit().putInt(key, value).commit();
    }
}
