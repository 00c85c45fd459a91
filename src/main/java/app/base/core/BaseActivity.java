/*
 * Activity whose appSettings is read by shared code such as AdManager; it stays null until someone
 * assigns it.
 */
package app.base.core;

import android.app.Activity;

/**
 * Base activity of the app's screens; holds their settings.
 */
public class BaseActivity extends Activity {

    public AppSettings appSettings;
}
