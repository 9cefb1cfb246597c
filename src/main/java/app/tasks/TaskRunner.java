package app.tasks;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.A0;
import androidx.fragment.app.y0_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import billing2.BillingManager;
import app.tasks.n_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.play_billing.M0_2;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.external.aws.dtos.DayCoins;
import com.dralenia.wordgame.lars.external.aws.dtos.LambdaInterface;
import com.dralenia.wordgame.lars.ui.MainActivity;
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One Runnable type that dispatches on kind; target and payload are cast to the types that kind
 * expects, so a mismatched pair fails with ClassCastException at run time, not at construction.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Case order in the switch does not matter; the default branch also catches any kind not
        // listed, including 4, and treats target as a TextView.
        switch (kind) {
            case 2: {
                // The target is cast to one type and assigned to another, so this only works while
                // the first extends the second.
                A0 mgr = (androidx.fragment.app.s_2) target;
                y0_2 op = (y0_2) payload;
                i2.D_2.g("this$0", mgr);
                i2.D_2.g("$operation", op);
                mgr.a(op);
                break;
            }
            case 3: {
                androidx.fragment.app.p_2 adapter = (androidx.fragment.app.p_2) target;
                ViewGroup container = (ViewGroup) payload;
                i2.D_2.g("this$0", adapter);
                i2.D_2.g("$container", container);
                // Applies each started transition's final state only to operations whose fragment
                // still has a view; a null view is skipped rather than treated as an error.
                for (androidx.fragment.app.q_2 startedTransition : (List<androidx.fragment.app.q_2>) adapter.c) {
                    y0_2 operation = (y0_2) startedTransition.a;
                    View view = operation.c.W;
                    if (view != null) {
                        operation.a.applyState(view, container);
                    }
                }
                break;
            }
            case 1: {
                x3.b_2 onCompleteAction = (x3.b_2) target;
                Typeface asyncTypeface = (Typeface) payload;
                onCompleteAction.B(asyncTypeface);
                break;
            }
            case 5: {
                String tag = (String) target;
                b0.e_2 violation = (b0.e_2) payload;
                b0.b_2 policy = b0.c_2.a;
                i2.D_2.g("$violation", violation);
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                // Rethrows the violation on purpose so the strict-mode penalty ends the thread;
                // nothing after this line in the case runs.
                throw violation;
            }
            case 6: {
                ProfileInstallerInitializer profileInstallerInitializer = ((ProfileInstallerInitializer) target);
                Context context = (Context) payload;
                profileInstallerInitializer.getClass();
                // On API 28 and later the handler comes from the helper on the main looper;
                // earlier versions fall back to a plain main-looper Handler.
                final Handler mHandler = Build.VERSION.SDK_INT >= 28 ? q0.i_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so the delay is 5000 to 5999 ms, for example
                // 5000 + 437 = 5437 ms.
                int randomDelay = new Random().nextInt(Math.max(1000, 1));
                mHandler.postDelayed(new n_2(context, 1), (long) (randomDelay + 5000));
                break;
            }
            case 7: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) payload;
                int schedulerState = JobInfoSchedulerService.q;
                // Passing false tells the scheduler the job needs no reschedule.
                jobInfoSchedulerService.jobFinished(params, false);
                break;
            }
            case 8: {
                LambdaInterface lambdaInterface = ((LambdaInterface) target);
                DayCoins dayCoins = (DayCoins) payload;
                // Any failure from the save call is swallowed, so the caller never learns whether
                // the coins were stored.
                try {
                    lambdaInterface.WordGameSaveCoins(dayCoins);
                } catch (Exception ignored) { }
                break;
            }

            // Starts the purchase flow for the given params and shows a toast when it fails.
            case 9: {
                final BillingManager billingManager = (BillingManager) target;
                V0.g_2 billingFlowParams = (V0.g_2) payload;
                ArrayList COIN_PACKAGE_IDS = BillingManager.COIN_PACKAGE_IDS;
                i2.D_2.g("this$0", billingManager);
                i2.D_2.g("$billingFlowParams", billingFlowParams);
                V0.a_2 bClient = billingManager.billingClient;
                Activity activity = billingManager.activity;
                V0.i_2 billingResult;
                launch:
                {
                    // Only a client with a connected service proceeds; otherwise the result is set
                    // at the outer else and reported with code 12.
                    if (bClient.d != null && bClient.d.s != null) {
                        if (!bClient.c()) {
                            billingResult = V0.x_2.h;
                            bClient.k(V0.v_2.a(2, 2, billingResult));
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll((ArrayList) billingFlowParams.h);
                            com.google.android.gms.internal.play_billing.f_2 productDetailsParamsList =
                                    (com.google.android.gms.internal.play_billing.f_2) billingFlowParams.g;
                            Iterator skuIterator = skuDetailsList.iterator();
                            // Only the first SKU entry is read here, and a null is passed when the
                            // list is empty.
                            G0.A_2.t(skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator productIterator = productDetailsParamsList.iterator();
                            // Takes the first product params; an empty product list yields null
                            // here and the next line throws NullPointerException, so callers must
                            // supply at least one product.
                            V0.d_2 firstProductParams = (V0.d_2) (productIterator.hasNext() ? productIterator.next() : null);
                            V0.m_2 firstProductDetails = firstProductParams.a;
                            String productId = firstProductDetails.c;
                            String productType = firstProductDetails.d;
                            M0_2 logEntry;
                            report:
                            {
                                // Subscriptions need the client's subscription flag; a one-time
                                // product passes regardless.
                                if (!productType.equals("subs") || bClient.i) {
                                    V0.f_2 subscriptionUpdateParams;
                                    int errorCode;
                                    // Any extra buy-intent option (account or profile id, external
                                    // transaction id, a nonzero replacement mode, or either
                                    // boolean flag) needs client support, else the flow stops with
                                    // code 18.
                                    if ((billingFlowParams.b != null || billingFlowParams.c != null
                                            || (subscriptionUpdateParams = (V0.f_2) billingFlowParams.f).s != null
                                            || subscriptionUpdateParams.q != 0
                                            || billingFlowParams.d || billingFlowParams.e) && !bClient.k) {
                                        com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
                                                "Current client doesn't support extra params for buy intent.");
                                        billingResult = V0.x_2.e;
                                        errorCode = 18;
                                    } else {
                                        failed:
                                        {
                                            int unsupportedCode;
                                            // More than one legacy SKU is rejected unless the
                                            // client supports multi-item purchases (code 19).
                                            if (skuDetailsList.size() > 1 && !bClient.o) {
                                                com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
                                                        "Current client doesn't support multi-item purchases.");
                                                billingResult = V0.x_2.k;
                                                unsupportedCode = 19;
                                            } else {
                                                // Product-details purchases need client support; an
                                                // empty product list skips that check, but failing
                                                // it lands after this block with code 20.
                                                if (productDetailsParamsList.isEmpty() || bClient.p) {
                                                    Future future;
                                                    int fallbackCode;
                                                    // The newer path builds a full option bundle; the
                                                    // else branch sends only product id and type and
                                                    // logs failures with fallback code 80 instead of 78.
                                                    if (bClient.k) {
                                                        boolean pendingPurchasesSupported = bClient.l;
                                                        boolean pendingSubscriptionsSupported = bClient.q;
                                                        V0.k_2 pendingPurchasesParams = bClient.t;
                                                        boolean pendingOneTimeEnabled = pendingPurchasesParams.a;
                                                        boolean pendingPrepaidEnabled = pendingPurchasesParams.b;
                                                        boolean alternativeBillingEnabled = bClient.u;
                                                        String libraryVersion = bClient.b;
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                        V0.f_2 updateParams = (V0.f_2) billingFlowParams.f;
                                                        if (updateParams.q != 0) {
                                                            bundle.putInt("prorationMode", updateParams.q);
                                                        }
                                                        if (!TextUtils.isEmpty(billingFlowParams.a())) {
                                                            bundle.putString("accountId", billingFlowParams.a());
                                                        }
                                                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                                            bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                                                        }
                                                        if (billingFlowParams.e) {
                                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                        }
                                                        // These checks on null are always false, so the keys
                                                        // they guard are never added.
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putStringArrayList("skusToReplace",
                                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                                        }
                                                        if (!TextUtils.isEmpty(((V0.f_2) billingFlowParams.f).r)) {
                                                            bundle.putString("oldSkuPurchaseToken", ((V0.f_2) billingFlowParams.f).r);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("oldSkuPurchaseId", null);
                                                        }
                                                        if (!TextUtils.isEmpty(((V0.f_2) billingFlowParams.f).s)) {
                                                            bundle.putString("originalExternalTransactionId",
                                                                    ((V0.f_2) billingFlowParams.f).s);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("paymentsPurchaseParams", null);
                                                        }
                                                        if (pendingPurchasesSupported && pendingOneTimeEnabled) {
                                                            bundle.putBoolean("enablePendingPurchases", true);
                                                        }
                                                        if (pendingSubscriptionsSupported && pendingPrepaidEnabled) {
                                                            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                                        }
                                                        if (alternativeBillingEnabled) {
                                                            bundle.putBoolean("enableAlternativeBilling", true);
                                                        }
                                                        // Any legacy SKU entry reaches throw null, so only
                                                        // an empty SKU list gets through this branch without
                                                        // a NullPointerException.
                                                        if (!skuDetailsList.isEmpty()) {
                                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                            new ArrayList<>();
                                                            new ArrayList<>();
                                                            new ArrayList<>();
                                                            new ArrayList<>();
                                                            Iterator legacyIterator = skuDetailsList.iterator();
                                                            if (legacyIterator.hasNext()) {
                                                                G0.A_2.t(legacyIterator.next());
                                                                throw null;
                                                            }
                                                            if (!skuDetailsTokens.isEmpty()) {
                                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                            }
                                                            if (skuDetailsList.size() > 1) {
                                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                                if (1 < skuDetailsList.size()) {
                                                                    G0.A_2.t(skuDetailsList.get(1));
                                                                    throw null;
                                                                }
                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                            }
                                                        } else {
                                                            // Capacity is the product count minus one because
                                                            // the first product is the primary item; index 0 is
                                                            // never added to the additional lists.
                                                            ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                                            int index = 0;
                                                            // Every product adds an offer token, even a null
                                                            // one, so the token list stays aligned by index with
                                                            // the products; the other lists only hold non-empty
                                                            // values.
                                                            while (index < productDetailsParamsList.size()) {
                                                                V0.d_2 productParams = (V0.d_2) productDetailsParamsList.get(index);
                                                                V0.m_2 productDetails = productParams.a;
                                                                if (!productDetails.f.isEmpty()) {
                                                                    skuDetailsTokens.add(productDetails.f);
                                                                }
                                                                offerIdTokens.add(productParams.b);
                                                                if (!TextUtils.isEmpty(productDetails.g)) {
                                                                    serializedDocIds.add(productDetails.g);
                                                                }
                                                                if (index > 0) {
                                                                    additionalSkus.add(((V0.d_2) productDetailsParamsList.get(index)).a.c);
                                                                    additionalSkuTypes.add(((V0.d_2) productDetailsParamsList.get(index)).a.d);
                                                                }
                                                                index++;
                                                            }
                                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                            if (!skuDetailsTokens.isEmpty()) {
                                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                            }
                                                            if (!serializedDocIds.isEmpty()) {
                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                            }
                                                            if (!additionalSkus.isEmpty()) {
                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                            }
                                                        }
                                                        // The offer token list is always set on the product
                                                        // path, so a client without that capability always
                                                        // stops here with code 21.
                                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !bClient.m) {
                                                            billingResult = V0.x_2.l;
                                                            bClient.k(V0.v_2.a(21, 2, billingResult));
                                                            bClient.g(billingResult);
                                                            break launch;
                                                        }
                                                        boolean hasPackageName;
                                                        if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                                            bundle.putString("skuPackageName",
                                                                    firstProductParams.a.b.optString("packageName"));
                                                            hasPackageName = true;
                                                        } else {
                                                            hasPackageName = false;
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("accountName", null);
                                                        }
                                                        // A missing intent only logs; a PROXY_PACKAGE extra
                                                        // is forwarded along with its version, or "package
                                                        // not found" if the package is not installed.
                                                        Intent intent = activity.getIntent();
                                                        if (intent == null) {
                                                            com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
                                                                    "Activity's intent is null.");
                                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                            bundle.putString("proxyPackage", proxyPackage);
                                                            try {
                                                                bundle.putString("proxyPackageVersion",
                                                                        bClient.e.getPackageManager()
                                                                                .getPackageInfo(proxyPackage, 0).versionName);
                                                            } catch (PackageManager.NameNotFoundException e) {
                                                                bundle.putString("proxyPackageVersion", "package not found");
                                                            }
                                                        }
                                                        // Picks the highest API the request needs: 17 for
                                                        // products, 15 with a package name, 9 with pending
                                                        // purchases, else 6.
                                                        int apiVersion = bClient.p && !productDetailsParamsList.isEmpty() ? 17
                                                                : bClient.n && hasPackageName ? 15 : bClient.l ? 9 : 6;
                                                        // Both the request and the wait below time out after
                                                        // 5000 ms; a null future means the request could not
                                                        // be queued and is reported as code 25.
                                                        future = bClient.j(new V0.t_2(bClient, apiVersion, productId, productType,
                                                                billingFlowParams, bundle), 5000L, null, bClient.c);
                                                        fallbackCode = 78;
                                                    } else {
                                                        future = bClient.j(new V0.s_2(3, bClient, productId, productType),
                                                                5000L, null, bClient.c);
                                                        fallbackCode = 80;
                                                    }
                                                    try {
                                                        if (future == null) {
                                                            billingResult = V0.x_2.h;
                                                            bClient.k(V0.v_2.a(25, 2, billingResult));
                                                            bClient.g(billingResult);
                                                            break launch;
                                                        }
                                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                        int responseCode = com.google.android.gms.internal.play_billing.s_2.a("BillingClient", response);
                                                        String debugMessage = com.google.android.gms.internal.play_billing.s_2.c("BillingClient", response);
                                                        if (responseCode != 0) {
                                                            com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
                                                                    "Unable to buy item, Error response code: " + responseCode);
                                                            V0.i_2 errorResult = V0.x_2.a(responseCode, debugMessage);
                                                            // Code 23 marks a response that came back with an
                                                            // error; a null response logs the path's fallback
                                                            // code instead.
                                                            bClient.k(V0.v_2.a(response != null ? 23 : fallbackCode, 2, errorResult));
                                                            bClient.g(errorResult);
                                                            billingResult = errorResult;
                                                            break launch;
                                                        }
                                                        // A zero response starts the proxy activity with the
                                                        // returned buy intent; the result is then the
                                                        // success value set after the try.
                                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                        intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                        activity.startActivity(intent);
                                                    } catch (TimeoutException | CancellationException e) {
                                                        com.google.android.gms.internal.play_billing.s_2.f("BillingClient",
                                                                "Time out while launching billing flow. Try to reconnect", e);
                                                        billingResult = V0.x_2.i;
                                                        errorCode = 4;
                                                        break failed;
                                                    } catch (Exception e) {
                                                        com.google.android.gms.internal.play_billing.s_2.f("BillingClient",
                                                                "Exception while launching billing flow. Try to reconnect", e);
                                                        billingResult = V0.x_2.h;
                                                        errorCode = 5;
                                                        break failed;
                                                    }
                                                    billingResult = V0.x_2.g;
                                                    break launch;
                                                }
                                                com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
                                                        "Current client doesn't support purchases with ProductDetails.");
                                                billingResult = V0.x_2.m;
                                                unsupportedCode = 20;
                                            }
                                            logEntry = V0.v_2.a(unsupportedCode, 2, billingResult);
                                            break report;
                                        }
                                    }
                                    bClient.k(V0.v_2.a(errorCode, 2, billingResult));
                                    bClient.g(billingResult);
                                    break launch;
                                }
                                com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
                                        "Current client doesn't support subscriptions.");
                                billingResult = V0.x_2.j;
                                logEntry = V0.v_2.a(9, 2, billingResult);
                            }
                            bClient.k(logEntry);
                        }
                        bClient.g(billingResult);
                    } else {
                        billingResult = V0.x_2.o;
                        bClient.k(V0.v_2.a(12, 2, billingResult));
                    }
                }
                // Any nonzero response code shows a long toast with the code and clears the
                // listener with nulls; success shows nothing here.
                int responseCode = billingResult.a;
                if (responseCode != 0) {
                    String string = billingManager.activity.getString(R.string.purchase_failed_message, String.valueOf(responseCode));
                    i2.D_2.f("activity.getString(R.str\u2026 responseCode.toString())", string);
                    Toast.makeText(billingManager.activity, string, 1).show();
                    billingManager.listener.f(null, null);
                }
                break;
            }

            case 10: {
                BillingManager billingManager = (BillingManager) target;
                List list = (List) payload;
                ArrayList COIN_PACKAGE_IDS = BillingManager.COIN_PACKAGE_IDS;
                i2.D_2.g("this$0", billingManager);
                i2.D_2.g("$list", list);
                Object[] formatArgs = {list.size()};
                Context context = billingManager.activity;
                Toast.makeText(context, context.getString(R.string.purchases_name_failed_message, formatArgs), 1).show();
                break;
            }

            case 11: {
                MainActivity mainActivity = (MainActivity) target;
                String str = (String) payload;
                int default_code = MainActivity.DEFAULT_CODE;
                i2.D_2.g("this$0", mainActivity);
                i2.D_2.g("$string", str);
                Toast.makeText(mainActivity, str, 1).show();
                break;
            }

            case 12: {
                PlayFragment playFragment = (PlayFragment) target;
                C3.a_2 function = (C3.a_2) payload;
                int DEFAULT_INDEX = PlayFragment.DEFAULT_INDEX;
                i2.D_2.g("this$0", playFragment);
                i2.D_2.g("$function", function);
                // The callback runs only when the fragment check passes, so a fragment that fails
                // it drops the callback silently.
                if (playFragment.v()) {
                    function.b();
                }
                break;
            }
            case 13:
                ShopDialogFragment shopDialogFragment = (ShopDialogFragment) target;
                V0.i_2 result = (V0.i_2) payload;
                int INITIAL_VALUE = ShopDialogFragment.INITIAL_VALUE;
                i2.D_2.g("this$0", shopDialogFragment);
                Toast.makeText(shopDialogFragment.m(), shopDialogFragment.r(2131820886, result.b), 1).show();
                break;
            default:
                TextView textView = (TextView) target;
                String text = (String) payload;
                i2.D_2.g("$textView", textView);
                i2.D_2.g("$text", text);
                textView.setText(text);
                break;
            // Runs the queued task, then always schedules the next one in finally, so a throwing
            // task cannot stall the queue.
            case 0:
                SerialExecutor serialExecutor = ((SerialExecutor) target);
                Runnable runnable = (Runnable) payload;
                serialExecutor.getClass();
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                break;
        }
    }
}
