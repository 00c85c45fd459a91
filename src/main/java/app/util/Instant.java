/*
 * Wraps a millisecond timestamp; now reads System.currentTimeMillis, so values follow the wall
 * clock and jump if it is changed.
 */
package app.util;

/**
 * A point in time, in milliseconds since the epoch.
 */
public class Instant {

    public long millis;

    public Instant(long millis) {
        this.millis = millis;
    }

    public static Instant now() {
        return new Instant(System.currentTimeMillis());
    }

    public long getMillis() {
        return millis;
    }
}
