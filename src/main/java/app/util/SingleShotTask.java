/*
 * Clears running before it posts the tick, so the listener already sees the timer as stopped.
 */
package app.util;

/**
 * Ticks once, then marks the timer as no longer running.
 */
public class SingleShotTask extends RepeatingTask {

    public SingleShotTask(GameTimer timer) {
        super(timer);
    }

    @Override
    public void run() {
        timer.running = false;
        super.run();
    }
}
