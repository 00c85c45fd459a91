/*
 * Adds a launch counter and boolean flags to AppSettings. Each construction reads the stored count
 * and writes it back plus one, so launchCount is the number of earlier starts. Flags are read and
 * written directly in the same preferences. restoreSettingsFromCloud asks the backup service for a
 * restore.
 */
package app.common.prefs;

import android.app.backup.BackupManager;
import android.app.backup.RestoreObserver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.base.core.AppSettings;

/**
 * Settings of one start of the app: counts the starts and keeps the prompts' flags.
 */
public class AppSession extends AppSettings {

    public SharedPreferences prefs;
    public ConnectivityManager connectivity;
    public final int launchCount;

    public AppSession(Context context) {
        super(context);
        prefs = preferences;
        connectivity = connectivityManager;
        // starts before this one: 0 on the first start
        launchCount = prefs.getInt("LaunchCountKey", 0);
        // Every new AppSession counts one start, so two built in one run count two. A stored 4
        // gives launchCount 4 and stores 5, and commit writes it before the constructor returns.
        prefs.edit().putInt("LaunchCountKey", launchCount + 1).commit();
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public boolean getFlag(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setFlag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Asks Android's backup service to restore the settings saved for this app.
     */
    public void restoreSettingsFromCloud() {
        new BackupManager(context).requestRestore(new RestoreObserver() {
        });
    }
}
