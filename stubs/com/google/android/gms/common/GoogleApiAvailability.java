// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base, which no
// registry here serves; its parent GoogleApiAvailabilityLight is the real basement class): the error
// dialog offers the real resolution intent for a resolvable availability error.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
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
