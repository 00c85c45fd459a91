/*
 * Wall-clock stopwatch: the elapsed time is now minus startTime until stop freezes it into
 * pausedTime, and reset starts again from now.
 */
package app.util;

/**
 * Measures the time of a game from startTime; a stopped clock keeps showing pausedTime.
 */
public class GameClock {

    public Instant startTime = Instant.now();
    public boolean paused = false;
    public TimeSpan pausedTime = new TimeSpan(0L);

    public TimeSpan getElapsed() {
        if (paused) {
            return pausedTime;
        }
        return new TimeSpan(Instant.now().getMillis() - startTime.getMillis());
    }

    public void reset() {
        startTime = Instant.now();
        paused = false;
        pausedTime = new TimeSpan(0L);
    }

    public void stop() {
        // A second stop keeps the first frozen value, because getElapsed returns pausedTime once
        // paused.
        pausedTime = getElapsed();
        paused = true;
    }
}
