/*
 * Handles the closing of the ad consent form for the shop dialog. A form error is reported in a
 * long toast, but the flow does not stop there. Then, if consent now allows ad requests, ad
 * initialization starts for the given client and fragment; otherwise the stored view is enabled
 * again.
 */
package app.shop;

import android.view.View;
import android.widget.Toast;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

import ads.AdClient;

public final class AdLoadCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final AdClient client;
    public final ConsentInformation consentChecker;
    public final ShopDialogFragment fragment;
    public final View view;

    public AdLoadCallback(ShopDialogFragment fragment, ConsentInformation consentChecker, AdClient client, View view) {
        this.fragment = fragment;
        this.consentChecker = consentChecker;
        this.client = client;
        this.view = view;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ShopDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AdClient client = this.client;
        Intrinsics.checkNotNullParameter(client, "$client");
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        // A null error means the form closed normally, so no toast is shown. Either way the
        // consent check below still runs.
        if (formError != null) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.shop_loading_ad_error, formError.getErrorCode(), formError.getMessage()), Toast.LENGTH_LONG).show();
        }
        if (consentChecker.canRequestAds()) {
            ShopDialogFragment.initializeAds(client, fragment);
        } else {
            // Only this branch touches the view. When ads can start, the view is left as it is.
            view.setEnabled(true);
        }
    }
}
