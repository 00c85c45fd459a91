/*
 * Stand-in for Google User Messaging Platform (not a real consent service): there is no consent
 * service here, so privacy options are not required unless a caller sets them so.
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        // Each call gives a new object, so a status set earlier is lost; the SDK shares one.
        return new ConsentInformation();
    }

    /**
     * Shows a plain dialog in place of the privacy options form.
     */
    public static void showPrivacyOptionsForm(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("No consent service is available here.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
