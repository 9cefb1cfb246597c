// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base, which no
// registry here serves; its parent GoogleApiAvailabilityLight is the real basement class). No Google
// Play services run here: the sign-in and games stand-ins serve in their place, so they count as
// available when their sign-in screen is declared in the app's manifest. The error dialog offers the
// real resolution intent for a resolvable availability error.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.SignInHubActivity;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        Intent signIn = new Intent(context, SignInHubActivity.class);
        return context.getPackageManager().resolveActivity(signIn, 0) != null
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Intent resolution = getErrorResolutionIntent(activity, errorCode, "d");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(getErrorString(errorCode))
                .setOnCancelListener(cancelListener);
        if (resolution != null) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(resolution, requestCode));
        }
        return builder.create();
    }
}
