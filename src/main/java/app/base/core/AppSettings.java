/*
 * Extends the shared preference store with the unlock flag, the hints left, string lookup through
 * the context and a ConnectivityManager. The unlock flag is copied into appState once, when the
 * object is built. isAppUnlocked reads that copy, so code such as AdManager sees a change made
 * through getAppState at once.
 */
package app.base.core;

import android.app.backup.BackupManager;
import android.content.Context;
import android.net.ConnectivityManager;

import app.util.PreferenceStore;

/**
 * The app's stored state: the unlock, the hints left, and access to strings and the network.
 */
public class AppSettings extends PreferenceStore {

    public static class AppState {
        public boolean unlocked;
    }

    public final Context context;
    public ConnectivityManager connectivityManager;
    public final AppState appState = new AppState();

    public AppSettings(Context context) {
        super(context);
        this.context = context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // AppUnlocked is read only here, so a later write of it shows up only in a new
        // AppSettings.
        appState.unlocked = preferences.getBoolean("AppUnlocked", false);
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Tells Android's backup service that the settings changed.
     */
    public void flush() {
        new BackupManager(context).dataChanged();
    }

    public boolean isAppUnlocked() {
        return appState.unlocked;
    }

    public int getLeftHints() {
        // a new player gets 3 free hints
        return preferences.getInt("LeftHintKey", 3);
    }

    public AppState getAppState() {
        return appState;
    }
}
