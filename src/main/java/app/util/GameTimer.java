/*
 * Holds what RepeatingTask and SingleShotTask read: the activity whose UI thread runs the ticks
 * and the listener handed each tick. It also keeps the delay and period, in milliseconds, for the
 * java.util.Timer kept in scheduler.
 */
package app.util;

import android.app.Activity;

import java.util.Timer;

/**
 * Calls its listener on the activity's UI thread, after delay and then every period milliseconds.
 */
public class GameTimer {

    public final Activity activity;
    public ValueListener listener;
    public boolean running = false;
    public Timer scheduler;
    public boolean singleShot = false;
    public long delay = 1000L;
    public long period = 1000L;

    public GameTimer(Activity activity) {
        this.activity = activity;
    }
}
