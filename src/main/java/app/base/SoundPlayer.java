/*
 * Loads the move sound into a two-stream SoundPool on the first call to loadSound. It keeps the
 * pool and the sound id for SoundThread to play from, and only holds settings.
 */
package app.base;

import android.content.Context;
import android.media.SoundPool;

import app.util.PreferenceStore;

/**
 * Holds the move sound; settings tell whether sounds are on.
 */
public class SoundPlayer {

    public final Context context;
    public PreferenceStore settings;
    public SoundPool soundPool;
    public int soundId;

    public SoundPlayer(Context context, PreferenceStore settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Loads the move sound on the first call; every call returns its id.
     */
    public int loadSound() {
        // A null pool marks the first call, so later calls skip the load and return the id stored
        // then.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(2).build();
            soundId = soundPool.load(context, R.raw.move, 1);
        }
        return soundId;
    }
}
