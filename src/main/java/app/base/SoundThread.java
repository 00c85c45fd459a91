/*
 * Plays the given sound id once, at normal rate and at volume on both channels, through the
 * player's pool on a thread of its own. loadSound must already have built that pool.
 */
package app.base;

/**
 * Plays one sound of the player off the UI thread.
 */
public class SoundThread extends Thread {

    public final SoundPlayer player;
    public final float volume;
    public final int soundId;

    public SoundThread(SoundPlayer player, float volume, int soundId) {
        this.player = player;
        this.volume = volume;
        this.soundId = soundId;
    }

    @Override
    public void run() {
        player.soundPool.play(soundId, volume, volume, 1, 0, 1.0F);
    }
}
