/*
 * Hosts activity_main and drives startup work, Play Billing purchases and reminder scheduling.
 * onCreate applies the saved night mode, counts launches and asks for notification permission on
 * the third launch. It then connects a BillingClient, anchors Play Games popups and requests
 * consent information before setting the layout. Purchase updates flow from onPurchasesUpdated to
 * handlePurchase, which consumes verified purchases, and on to processPurchaseResult, which
 * credits coins, reports through showMessage and releases billingClient. onResume reschedules the
 * daily reminder and clears the one AlarmReceiver posts.
 */
package com.dralenia.wordgame.lars.ui;

import tasks.ConsentUpdateFailureListener;

import billing.PurchaseVerifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dralenia.wordgame.lars.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.common.api.Scope;

import app.tasks.TaskRunner;

import app.game.state.GameStatsStore;

import kotlin.jvm.internal.Intrinsics;

import extensions.ResultsKt;

import app.notification.NotificationScheduler;

import app.savedgame.GoogleSignInHelper;

import app.dispatch.MultiCallback;

import app.ui.dialogs.BillingStartListener;
import app.ui.dialogs.NotificationPermissionClick;
import app.ui.dialogs.PurchaseQueryListener;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;



public final class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Built in onCreate, then ended and set back to null by processPurchaseResult and onDestroy;
     * handlePurchase skips consuming while it is null or not ready.
     */
    public BillingClient billingClient;
    /**
     * Registered only on the third launch when notification permission is missing; otherwise it
     * stays null.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * Response code 0 is BillingResponseCode.OK, and only then, with a non-null list, is each
     * purchase handled. Any other outcome, including a user cancel, just releases the billing
     * client through processPurchaseResult(null, null).
     */
    @Override
    public final void onPurchasesUpdated(final BillingResult result, List list) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                this.handlePurchase(purchase);
            }
        }
        else {

            this.processPurchaseResult(null, null);
        }
    }

    /**
     * There are three outcomes. An acknowledged purchase only releases the client. An
     * unacknowledged one that PurchaseVerifier accepts is consumed once per product id. One it
     * rejects shows a message chosen by purchase state and releases the client.
     */
    public final void handlePurchase(final Purchase purchase) {
        final PurchaseVerifier purchaseVerifier = new PurchaseVerifier();
        if (!purchase.isAcknowledged()) {
            if (purchaseVerifier.verifyPurchase(purchase)) {
                // Each product gets its own consume request built from the same purchase token,
                // and its product id is handed to a MultiCallback with code 6.
                for (String next : purchase.getProducts()) {
                    final String optString = purchase.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(optString, "purchase.purchaseToken");
                    final String s = next;
                    Intrinsics.checkNotNullExpressionValue(s, "product");
                    final ConsumeParams consumeRequest = ConsumeParams.newBuilder().setPurchaseToken(optString).build();
                    final BillingClient billingClient = this.billingClient;
                    // A missing or unready client skips that product with no message and no
                    // release, and the purchase stays unconsumed.
                    if (billingClient == null || !billingClient.isReady()) {
                        continue;
                    }
                    final BillingClient currentClient = this.billingClient;
                    if (currentClient != null) {

                        currentClient.consumeAsync(consumeRequest, new MultiCallback(this, 6, s));
                    }
                }
            }
            else {
                final int optInt = purchase.getPurchaseState();
                String s2 = null;
                String string = null;
                // A pending purchase (2) selects the "pending" text, an unspecified state (0) the
                // "unspecified" one, and every other state "unknown".
                switch (optInt) {
                    case 0: {
                        string = this.getString(R.string.shop_purchase_verification_failed_unspecified);
                        s2 = "getString(R.string.shop_\u2026ation_failed_unspecified)";
                        break;
                    }
                    case 2: {
                        string = this.getString(R.string.shop_purchase_verification_failed_pending);
                        s2 = "getString(R.string.shop_\u2026ification_failed_pending)";
                        break;
                    }
                    default: {
                        string = this.getString(R.string.shop_purchase_verification_failed_unknown);
                        s2 = "getString(R.string.shop_\u2026ification_failed_unknown)";
                        break;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(string, s2);
                this.showMessage(string);
                this.processPurchaseResult(null, null);
            }
        }
        else {
            this.processPurchaseResult(null, null);
        }
    }

    /**
     * Night mode is set before the layout is inflated at the end, and registerForActivityResult
     * runs here because it must be called before the activity is started.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        getWindow().getDecorView();
        super.onCreate(bundle);
        // Stored values: 2, the default, follows the system, 1 forces dark and 0 forces light; any
        // other value leaves the current default untouched.
        switch (this.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getInt("DARK_MODE_KEY", 2)) {
            case 2: {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            }
            case 1: {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            }
            case 0: {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            }
        }

        // -1 marks "never stored", so the first launch time is written once and kept after that.
        if (this.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getLong("FIRST_LAUNCH_DAY_KEY", -1L) == -1L) {
            long currentTimeMillis = System.currentTimeMillis();
            this.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).edit().putLong("FIRST_LAUNCH_DAY_KEY", currentTimeMillis).apply();
        }
        // Counts every onCreate, so an activity recreated after a configuration change also adds
        // one. Example: the first creation reads 0 and stores 1.
        this.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).edit().putInt("TIMES_LAUNCHED_KEY", this.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0) + 1).apply();
        // On the first count, on API 33 and up without notification permission, the daily reminder
        // preference is turned off, so onResume and BootReceiver do not schedule it.
        if (this.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0) <= 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            this.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("DAILY_NOTIFICATION_KEY", false).apply();
        }
        // Only a count of exactly 3 triggers the request; a recreation that pushes the count past
        // 3 does not ask again.
        if (this.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0) == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PurchaseQueryListener(this));
                // When the system says a rationale should be shown, a dialog explains first and
                // its two buttons go to NotificationPermissionClick with codes 0 and 1. Otherwise
                // the permission is requested directly and the result goes to
                // PurchaseQueryListener.
                if (this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                    alertBuilder.setTitle(R.string.notification_permission_title);
                    alertBuilder.setMessage(R.string.notification_permission_message);
                    alertBuilder.setPositiveButton(R.string.notification_permission_positive, new NotificationPermissionClick(this, 0));
                    alertBuilder.setNegativeButton(R.string.notification_permission_negative, new NotificationPermissionClick(this, 1));
                    alertBuilder.show();
                }
                else {
                    final ActivityResultLauncher launcher = this.permissionLauncher;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                }
            }
        }
        // This activity is the purchases listener, so updates arrive in onPurchasesUpdated;
        // pending one-time product purchases are enabled on the builder.
        this.billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // Connection completion is reported to BillingStartListener.
        this.billingClient.startConnection(new BillingStartListener(this));
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        int hasScopes;
        if (account != null) {
            // The required scope set is empty, so containsAll is true for any signed-in account
            // and hasScopes is 1 whenever an account exists.
            final Scope[] scopes = new Scope[0];
            final HashSet requiredScopes = new HashSet();
            Collections.addAll(requiredScopes, scopes);
            final Set grantedScopes = account.getGrantedScopes();
            hasScopes = new HashSet(grantedScopes).containsAll(requiredScopes) ? 1 : 0;
        }
        else {
            hasScopes = 0;
        }
        if (hasScopes != 0) {
            Intrinsics.checkNotNull(account);
            final View contentView = this.findViewById(android.R.id.content);
            Games.getGamesClient(this, account).setViewForPopups(contentView);
        }
        // Any failure while requesting the consent update is swallowed so it cannot stop the
        // activity from being created.
        try {
            // The consent request is made only when GoogleSignInHelper.checkAvailable returns
            // true. Success goes to a MultiCallback with code 5 holding the consent information,
            // and failure goes to ConsentUpdateFailureListener.
            if (GoogleSignInHelper.checkAvailable(this, false)) {
                final ConsentRequestParameters consentParameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
                final MultiCallback successListener = new MultiCallback(this, 5, consentInformation);
                final ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(19);
                consentInformation.requestConsentInfoUpdate(this, consentParameters, successListener, failureListener);
            }
        }
        catch (Throwable ignored) {
        }
        // Set last, after all the setup above.
        this.setContentView(R.layout.activity_main);
    }

    /**
     * Runs on every resume: while the preference is on (it defaults to on) it reschedules the
     * daily reminder, then removes notification 112233, the id AlarmReceiver posts under, so
     * opening the app clears the reminder.
     */
    @Override
    public final void onResume() {
        super.onResume();
        new GameStatsStore(this);
        if (this.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("DAILY_NOTIFICATION_KEY", true)) {
            new NotificationScheduler(this).scheduleDailyNotification();
        }
        NotificationManagerCompat.from(this).cancel(null, 112233);
    }

    /**
     * A null result or product id only ends and drops the client. Otherwise code 0 credits coins
     * by product id, publishes PURCHASED_KEY on the UI thread and shows a success message, and any
     * other code except -1 (service disconnected) shows the debug message. Either way the client
     * is then ended and set to null.
     */
    public final void processPurchaseResult(final BillingResult billingResult, final String s) {
        if (billingResult == null || s == null) {
            if (this.billingClient != null) {
                this.billingClient.endConnection();
            }
            this.billingClient = null;
            return;
        }
        switch (billingResult.getResponseCode()) {
            case 0: {
                int n = 0;
                // Matches the hash first and confirms with equals. An unlisted product id leaves n
                // at 0, so addScore(0) runs and the success message shows 0. Example:
                // wordgame_medium_coin_package gives n = 200.
                switch (s.hashCode()) {
                    case 1150783475: {
                        if (s.equals("wordgame_small_coin_package")) {
                            n = 50;
                            break;
                        }
                        break;
                    }
                    case -1456472481: {
                        if (s.equals("wordgame_medium_coin_package")) {
                            n = 200;
                            break;
                        }
                        break;
                    }
                    case -1778544294: {
                        if (s.equals("wordgame_big_coin_package")) {
                            n = 500;
                            break;
                        }
                        break;
                    }
                }

                final GameStatsStore gameStatsStore = new GameStatsStore(this);
                gameStatsStore.addScore(n);
                if (Intrinsics.areEqual("PURCHASED_KEY", "PURCHASED_KEY")) {
                    this.runOnUiThread(() -> ResultsKt.publishResult(this, "PURCHASED_KEY"));
                }
                final String string = this.getString(R.string.shop_purchase_successful, new Object[] { n });
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.shop_\u2026chase_successful, reward)");
                this.showMessage(string);
                break;
            }
            default: {
                if (billingResult.getResponseCode() != -1) {
                    final String string2 = this.getString(R.string.shop_purchase_error_message, new Object[] { billingResult.getDebugMessage() });
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.shop_\u2026age, result.debugMessage)");
                    this.showMessage(string2);
                }
            }
        }
        // From here billingClient stays null until onCreate builds another, so later
        // handlePurchase calls skip consumption.
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
        this.billingClient = null;
    }

    /**
     * Posts a TaskRunner with code 11 to the UI thread, so billing callbacks on other threads can
     * call it.
     */
    public final void showMessage(final String message) {
        this.runOnUiThread(new TaskRunner(this, 11, message));
    }

    /**
     * Ends the billing connection if one is still held, so the client does not outlive the
     * activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
        this.billingClient = null;
    }
}
