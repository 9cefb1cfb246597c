/*
 * Stand-in for the User Messaging Platform consent SDK (com.google.android.ump), which no
 * registry here serves: consent is not required here, so no consent form or privacy options form
 * is ever shown.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** With no form required the listener hears at once, without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** There are no privacy options to show, which the listener hears as an error. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required."));
    }
}
