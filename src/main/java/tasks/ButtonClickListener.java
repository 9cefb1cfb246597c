package tasks;

import android.app.Activity;
import android.view.View;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import ads.AdClient;

import app.dispatch.MultiCallback;
import app.shop.AdLoadCallback;

/**
 * The shop's free-coins button (kind 5): the button waits while the consent information is
 * brought up to date and a consent form, if one is required, is shown; AdLoadCallback then starts
 * the rewarded ad, and a failed update re-enables the button (MultiCallback).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // target must be a ShopDialogFragment; any other object throws ClassCastException before
        // the button is disabled.
        final ShopDialogFragment fragment = (ShopDialogFragment) target;
        // Disabled first, so repeated taps cannot start a second consent request or ad while this
        // one runs; MultiCallback re-enables it on failure.
        view.setEnabled(false);
        final Activity activity = fragment.requireActivity();
        final AdClient client = new AdClient(activity, fragment.purchaseHelper);
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Passing false means the request is not tagged as coming from a user under the age of
        // consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        // The form is loaded only after a successful update, so it sees the current consent
        // status; AdLoadCallback gets the view to continue from there.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        new AdLoadCallback(fragment, consentInformation, client, view)),
                new MultiCallback(fragment, 3, view));
    }
}
