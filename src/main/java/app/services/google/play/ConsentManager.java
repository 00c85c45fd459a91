/*
 * gatherConsent fetches the User Messaging Platform's ConsentInformation into the static
 * Privacy.consentInformation, where other code can read it. showPrivacyOptionsForm asks the
 * platform to open its privacy options form over the activity.
 */
package app.services.google.play;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gets the user's consent information for ads and opens the privacy options.
 */
public class ConsentManager {

    public static void gatherConsent(Activity activity) {
        Privacy.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public static class Privacy {

        public static ConsentInformation consentInformation;

        public static void showPrivacyOptionsForm(Activity activity) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity);
        }
    }
}
