/*
 * Stand-in for the User Messaging Platform consent SDK (com.google.android.ump), which no
 * registry here serves: a consent-info update finishes at once with consent not required, and
 * the status is kept in the app's preferences like the SDK keeps it.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    private static final String PREFS = "com.google.android.ump";
    private static final String STATUS_KEY = "consent_status";

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        // Never fails and ignores the parameters; the SDK asks a server and can report failure.
        prefs.edit().putInt(STATUS_KEY, ConsentStatus.NOT_REQUIRED).apply();
        successListener.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return prefs.getInt(STATUS_KEY, ConsentStatus.UNKNOWN);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
