package b.h.a;

import android.app.Activity;

import app.base.core.AppSettings;

/**
 * Base activity of the app's screens; holds their settings.
 */
public class d_2 extends Activity {

    public AppSettings appSettings;
}
