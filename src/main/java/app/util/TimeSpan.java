/*
 * Holds a length in milliseconds. The four-field constructor folds days, hours, minutes and
 * seconds into it. toString shows only the minutes within the hour and the seconds.
 */
package app.util;

/**
 * A length of time in milliseconds, shown as "mm:ss".
 */
public class TimeSpan {

    public long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }

    public TimeSpan(int days, int hours, int minutes, int seconds) {
        // 24L makes the whole sum long, so large day counts do not overflow int. For example, (0,
        // 0, 59, 59) gives (59 * 60 + 59) * 1000 = 3599000.
        this((((days * 24L + hours) * 60 + minutes) * 60 + seconds) * 1000);
    }

    public int getMinutes() {
        // Wraps at 60, so hours never show: 3661000 ms reads "01:01".
        return (int) (millis / 60000 % 60);
    }

    public int getSeconds() {
        return (int) (millis / 1000 % 60);
    }

    @Override
    public String toString() {
        return String.format("%02d:%02d", getMinutes(), getSeconds());
    }
}
