/*
 * Stand-in for Google User Messaging Platform (not a real consent service): there is no consent
 * service here, so privacy options are not required unless a caller sets them so.
 */
package com.google.android.ump;

public class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    /**
     * Starts at NOT_REQUIRED; the SDK gives UNKNOWN until its consent info is updated.
     */
    public PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }
}
