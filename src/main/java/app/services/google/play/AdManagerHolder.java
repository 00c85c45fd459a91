/*
 * Static slot for one AdManager. Each call to create puts a new, empty manager there, and get
 * returns the current one, or null before the first create.
 */
package app.services.google.play;

import android.app.Activity;

/**
 * Holds the app's one AdManager.
 */
public class AdManagerHolder {

    public static AdManager adManager;

    public static void create(Activity activity) {
        adManager = new AdManager();
    }

    public static AdManager get() {
        return adManager;
    }
}
