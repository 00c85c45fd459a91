package c.b.b.b.e.o;

import android.app.Activity;

import app.services.google.play.AdManager;

/**
 * Holds the app's one AdManager.
 */
public class a_2 {

    public static AdManager adManager;

    public static void a(Activity activity) {
        adManager = new AdManager();
    }

    public static AdManager a() {
        return adManager;
    }
}
