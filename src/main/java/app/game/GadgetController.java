/*
 * Drives the stats panel: a timer writes the clock's elapsed time into the time field, and the
 * other methods fill the best-steps, best-time, steps and level fields from the activity's
 * settings. The constructor starts the timer and shows level 1, so the activity's layout must
 * already contain these views.
 */
package app.game;

import android.widget.TextView;

import java.util.Timer;

import app.util.GameClock;
import app.util.GameTimer;
import app.util.Instant;
import app.util.RepeatingTask;
import app.util.SingleShotTask;
import app.util.TimeSpan;
import app.util.ValueListener;
import elmelio.fifteen.F15MainActivity;
import elmelio.fifteen.R;

public class GadgetController {

    /**
     * Shared by the timer callback, which reads and resets it, and restartClock, which rewinds it.
     */
    public GameClock clock = new GameClock();
    public F15MainActivity activity = null;

    public GadgetController(F15MainActivity activity) {
        this.activity = activity;
        GameTimer timer = new GameTimer(activity);
        timer.listener = new ValueListener() {

            @Override
            public void onValue(Object value) {

                TimeSpan tsTime = clock.getElapsed();
                // Wraps the clock at 59:59; the text shown on this tick still uses the elapsed
                // value read before the reset.
                if (tsTime.getMinutes() == 59 && tsTime.getSeconds() == 59) {
                    clock.reset();
                }

                String szTime = tsTime.toString();

                TextView textView = activity.findViewById(R.id.gadgetTime);
                textView.setText(szTime);
            }

        };

        // start the timer unless it is already running
        if (!timer.running) {
            timer.running = true;
            timer.scheduler = new Timer();
            // A single-shot timer fires once after delay; otherwise the task repeats every period
            // after the first delay.
            if (timer.singleShot) {
                timer.scheduler.schedule(new SingleShotTask(timer), timer.delay);
            } else {
                timer.scheduler.schedule(new RepeatingTask(timer), timer.delay, timer.period);
            }
        }

        showLevel(1);
    }

    public void showLevel(int level) {

        TextView gadgetBestSteps = activity.findViewById(R.id.gadgetBestSteps);
        gadgetBestSteps.setText("" + activity.settings.getBestSteps());

        TextView gadgetBestTime = activity.findViewById(R.id.gadgetBestTime);
        TimeSpan bestTime = activity.settings.getBestTime();
        gadgetBestTime.setText(String.format("%02d:%02d", bestTime.getMinutes(), bestTime.getSeconds()));

        TextView gadgetTime = activity.findViewById(R.id.gadgetTime);
        gadgetTime.setText("00:00");

        TextView gadgetSteps = activity.findViewById(R.id.gadgetSteps);
        gadgetSteps.setText("0");

        TextView txtLevel = activity.findViewById(R.id.txtLevel);
        txtLevel.setText(activity.getText(R.string.term_stats_level) + " " + level);
    }

    public void restartClock(TimeSpan startPoint) {
        clock.paused = false;
        clock.pausedTime = new TimeSpan(0L);
        // Backdates the start by startPoint, so a startPoint of 90000 ms puts startTime 90 seconds
        // before now and elapsed time resumes from there instead of zero.
        clock.startTime = new Instant(Instant.now().getMillis() - startPoint.millis);
    }

    public void setSteps(int value) {
        TextView gadgetSteps = activity.findViewById(R.id.gadgetSteps);
        gadgetSteps.setText("" + value);
    }
}
