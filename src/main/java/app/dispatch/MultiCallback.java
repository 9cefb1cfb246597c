package app.dispatch;

import adcallbacks.DataCallback;
import adcallbacks.ShownCallback;

import billing.BillingResult;
import billing.RewardedCallback;
import billing.ServiceCall;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;

import alerts.AlertBuilder;

import app.eventstore.EventStore;

import clicks.ClickAction;

import com.google.android.gms.internal.ads.Kv;
import com.google.android.gms.internal.ads.me;
import com.dralenia.wordgame.lars.ui.MainActivity;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import components.GameComponents;
import components.PayloadEvent;

import callbacks.PurchaseCallback;

import common.LetterCellBindingAdapter;
import common.ConsentInfo;

import billing2.BillingManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import tasks.ExecutableTask;

import logging.AdLogger;

import rewards.RewardHost;
import completion.CompletionCallback;
import payload.PayloadStatus;
import app.game.state.GameStatsStore;

/**
 * Routes several callback interfaces through one object. kind picks the branch in execute() and
 * onPurchaseResult(); target and payload are cast to the types each branch expects, so a wrong
 * pairing fails with ClassCastException.
 */
public final class MultiCallback
        implements PurchaseCallback, ExecutableTask, RewardedCallback, ShownCallback,
        ActivityResultCallback, DataCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiCallback(final Object target, final int kind, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        // Any kind other than 1 takes this branch; payload must be a Map of String keys to Integer
        // counts.
        if (this.kind != 1) {
            final Map counts = (Map) this.payload;
            GameComponents components = (GameComponents) this.target;
            components.getClass();

            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                // The Integer count is widened to long for PayloadEvent.
                long count = ((Integer) entry.getValue()).intValue();
                PayloadStatus status = PayloadStatus.INVALID_PAYLOD;
                String key = (String) entry.getKey();
                EventStore fallbackStore = (EventStore) components.eventStoreFallback;
                fallbackStore.getClass();
                // Each entry becomes its own event in the fallback store, always with the
                // INVALID_PAYLOD status.
                fallbackStore.insert(new PayloadEvent(count, key, status));
            }
            return null;

        } else {
            Iterable ids = (Iterable) this.payload;
            EventStore store = (EventStore) ((GameComponents) this.target).eventStore;
            store.getClass();
            // An empty id list is skipped because it would produce "in " with nothing after it,
            // which is not valid SQL.
            if (ids.iterator().hasNext()) {
                String sql = "DELETE FROM events WHERE _id in " + EventStore.idList(ids);
                store.database().compileStatement(sql).execute();
            }
            return null;
        }
    }

    @Override
    public final void onRewarded(Kv reward) {
        RewardHost host = (RewardHost) this.target;
        CompletionCallback callback = (CompletionCallback) this.payload;
        // Stays 0 when the reward item is null or the remote call fails, so a score of 0 is still
        // added.
        int amount = 0;
        LetterCellBindingAdapter.requireNotNull("this$0", host);
        LetterCellBindingAdapter.requireNotNull("$callback", callback);
        me rewardItem = (me) reward.r;
        if (rewardItem != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                amount = rewardItem.c();
            } catch (RemoteException e) {
                AdLogger.warn("Could not forward getAmount to RewardItem", e);
            }
        }

        ((GameStatsStore) host.stats).addScore(amount);

        // callback.complete() runs before the toast; an exception from either is swallowed, and a
        // failure in complete() also skips the toast.
        try {
            callback.complete();
            Object activity = host.activity;
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText((Activity) activity, ((Activity) activity).getString(2131820873, new Object[]{amount}), 1).show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(final Object object) {
        SettingsFragment fragment = (SettingsFragment) this.target;
        SwitchCompat toggle = (SwitchCompat) this.payload;
        boolean enabled = (Boolean) object;
        int index = SettingsFragment.unusedIndex;
        LetterCellBindingAdapter.requireNotNull("this$0", fragment);
        // The choice is stored before the switch is updated, so the preference reflects the result
        // even if the UI update fails.
        fragment.S().getSharedPreferences("GLOBAL", 0).edit().putBoolean("DAILY_NOTIFICATION_KEY", enabled).apply();
        toggle.setChecked(enabled);
        // The alert is shown only when the result is false.
        if (!enabled) {
            AlertBuilder builder = new AlertBuilder(fragment.S());
            builder.setTitle(2131820796);
            builder.setMessage(2131820795);
            builder.setPositiveButton(17039370, new ClickAction(2));
            builder.show();
        }
    }

    public final void onPurchaseResult(final BillingResult billingResult) {
        // Kind 4 hands the result to the billing manager's listener; every other kind goes to the
        // main activity.
        if (this.kind == 4) {
            BillingManager manager = (BillingManager) this.target;
            String product = (String) this.payload;
            ArrayList coinPackageIds = BillingManager.COIN_PACKAGE_IDS;
            LetterCellBindingAdapter.requireNotNull("this$0", manager);
            LetterCellBindingAdapter.requireNotNull("$purchaseProduct", product);
            manager.listener.processPurchaseResult(billingResult, product);
        } else {
            MainActivity activity = (MainActivity) this.target;
            String product = (String) this.payload;
            int code = MainActivity.DEFAULT_CODE;
            LetterCellBindingAdapter.requireNotNull("this$0", activity);
            LetterCellBindingAdapter.requireNotNull("$purchaseProduct", product);
            activity.completePurchase(billingResult, product);
        }
    }

    @Override
    public final void onConsentUpdated() {
        ConsentInfo consent = (ConsentInfo) this.payload;
        int code = MainActivity.DEFAULT_CODE;
        MainActivity activity = (MainActivity) this.target;
        LetterCellBindingAdapter.requireNotNull("this$0", activity);
        // Nothing is written once the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            SharedPreferences.Editor editor;
            // PERSONALIZED_ADS_KEY 1 with EEA_KEY false only when a consent form is required and
            // the stored consent_status is 1; every other case writes 0 and true.
            if (consent.isConsentFormRequired()
                    && consent.prefsHolder.prefs.getInt("consent_status", 0) == 1) {
                activity.getSharedPreferences("ADS", 0).edit().putInt("PERSONALIZED_ADS_KEY", 1)
                        .apply();
                editor = activity.getSharedPreferences("ADS", 0).edit().putBoolean("EEA_KEY", false);
            } else {
                activity.getSharedPreferences("ADS", 0).edit().putInt("PERSONALIZED_ADS_KEY", 0)
                        .apply();
                editor = activity.getSharedPreferences("ADS", 0).edit().putBoolean("EEA_KEY", true);
            }

            editor.apply();
        }
    }

    @Override
    public final void onRewardShown(final ServiceCall call) {
        ShopDialogFragment fragment = (ShopDialogFragment) this.target;
        View view = (View) this.payload;
        int responseCode = call.responseCode;
        String debugMessage = call.debugMessage;
        LetterCellBindingAdapter.requireNotNull("this$0", fragment);
        LetterCellBindingAdapter.requireNotNull("$view", view);
        // Shows the response code and debug message from the call, then re-enables the view.
        Toast.makeText(fragment.S(), fragment.getString(2131820882, new Object[]{responseCode, debugMessage}), 1).show();
        view.setEnabled(true);
    }
}
