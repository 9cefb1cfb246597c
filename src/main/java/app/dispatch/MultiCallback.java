/*
 * Adapts billing, rewarded-ad, consent and activity-result callbacks onto one class by storing an
 * owner object and a payload, which each handler casts to the types it needs. Only the consume
 * handler reads kind: 4 forwards to a billing manager's listener, and any other value goes to the
 * main activity. The other handlers ignore kind and assume the constructor was given the matching
 * owner and payload, so each instance only works for the role its arguments match.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;

import ads.AdClient;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.dralenia.wordgame.lars.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.dralenia.wordgame.lars.ui.MainActivity;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import dialogs.DismissDialogListener;

import kotlin.jvm.internal.Intrinsics;

import billing.BillingManager;

import kotlin.jvm.functions.Function0;

/**
 * Routes several callback interfaces through one object. kind picks the branch in
 * onConsumeResponse(); target and payload are cast to the types each branch expects, so a wrong
 * pairing fails with ClassCastException.
 */
public final class MultiCallback
        implements ConsumeResponseListener, OnUserEarnedRewardListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener,
        ActivityResultCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Selector read only by onConsumeResponse; the other handlers ignore it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Stores the arguments unchecked; the null checks happen later, inside each handler.
     */
    public MultiCallback(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdClient host = (AdClient) this.target;
        Function0 callback = (Function0) this.payload;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The amount is read once and used for both the score and the toast text; e.g. a reward of
        // 10 adds 10 to the score and shows 10 in the message.
        int amount = rewardItem.getAmount();

        // The score is added before the try block, so it is kept even if the callback or the toast
        // later fails.
        host.stats.addScore(amount);

        // callback.invoke() runs before the toast; an exception from either is swallowed, and a
        // failure in invoke() also skips the toast.
        try {
            callback.invoke();
            Activity activity = host.activity;
            Toast.makeText(activity, activity.getString(R.string.shop_ad_reward, new Object[]{amount}), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(final Object object) {
        SettingsFragment fragment = (SettingsFragment) this.target;
        SwitchCompat toggle = (SwitchCompat) this.payload;
        // Unboxing throws if the result is null, before anything is written.
        boolean enabled = (Boolean) object;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Writes the choice to the GLOBAL preferences first, then mirrors it on the switch, so the
        // stored flag and the visible toggle end up the same.
        fragment.requireContext().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("DAILY_NOTIFICATION_KEY", enabled).apply();
        toggle.setChecked(enabled);
        // Only a refusal opens the explanation dialog; a grant just updates the flag and the
        // switch.
        if (!enabled) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            builder.setTitle(R.string.notification_permission_denied_title);
            builder.setMessage(R.string.notification_permission_denied_message);
            builder.setPositiveButton(android.R.string.ok, new DismissDialogListener(2));
            builder.show();
        }
    }

    @Override
    public final void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        // Kind 4 hands the result and product to the billing manager's listener; any other kind
        // lets the main activity process it. In both paths the token argument is not passed on.
        if (this.kind == 4) {
            BillingManager manager = (BillingManager) this.target;
            String product = (String) this.payload;
            Intrinsics.checkNotNullParameter(manager, "this$0");
            Intrinsics.checkNotNullParameter(product, "$purchaseProduct");
            manager.listener.invoke(billingResult, product);
        } else {
            MainActivity activity = (MainActivity) this.target;
            String product = (String) this.payload;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(product, "$purchaseProduct");
            activity.processPurchaseResult(billingResult, product);
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation consent = (ConsentInformation) this.payload;
        MainActivity activity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Nothing is written once the activity is finishing or destroyed, so a late consent
        // response leaves the ADS preferences unchanged.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            SharedPreferences.Editor editor;
            // PERSONALIZED_ADS_KEY 1 with EEA_KEY false only when consent is not required; every
            // other case writes 0 and true.
            if (consent.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).edit().putInt("PERSONALIZED_ADS_KEY", 1)
                        .apply();
                editor = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).edit().putBoolean("EEA_KEY", false);
            } else {
                activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).edit().putInt("PERSONALIZED_ADS_KEY", 0)
                        .apply();
                editor = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).edit().putBoolean("EEA_KEY", true);
            }

            // Applies the EEA flag chosen in either branch; the personalized-ads value was already
            // applied separately above.
            editor.apply();
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(final FormError formError) {
        ShopDialogFragment fragment = (ShopDialogFragment) this.target;
        View view = (View) this.payload;
        // The error code and message are read before the null checks below, so a null form error
        // fails here first.
        int errorCode = formError.getErrorCode();
        String message = formError.getMessage();
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // Shows the error code and message of the form error, then re-enables the view.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.shop_loading_ad_error, new Object[]{errorCode, message}), Toast.LENGTH_LONG).show();
        view.setEnabled(true);
    }
}
