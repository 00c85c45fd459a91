/*
 * Runs on the Timer's own thread. Each run posts a Runnable to the timer's activity, so the
 * listener gets the GameTimer itself on the UI thread, and listener must be set by then.
 */
package app.util;

import java.util.TimerTask;

/**
 * Hands each tick of the timer to its listener on the UI thread.
 */
public class RepeatingTask extends TimerTask {

    public final GameTimer timer;

    public RepeatingTask(GameTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                timer.listener.onValue(timer);
            }
        });
    }
}
