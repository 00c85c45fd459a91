/*
 * An AppSession built from an activity; it adds nothing of its own.
 */
package app.common.prefs;

import android.app.Activity;

public class PrefsBase extends AppSession {

    public PrefsBase(Activity activity) {
        super(activity);
    }
}
