/*
 * Receives the outcome of a connection attempt started by BillingManager.runWhenConnected and
 * keeps the manager's connected flag and bound property 28 in step. On response code 0 it sets the
 * flag, notifies the property and runs the pending runnable, if there is one. On failure it posts
 * the billing-unavailable toast unless the manager is marked destroyed. A later disconnect clears
 * the flag, so the next runWhenConnected connects again.
 */
package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Runnable callback;

    public BillingSetupListener(BillingManager billingManager, Runnable runnable) {
        this.manager = billingManager;
        this.callback = runnable;
    }

    public final BillingManager manager;

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        BillingManager billingManager = this.manager;
        if (responseCode == 0) {
            billingManager.connected = true;
            billingManager.notifyPropertyChanged(28);

            Runnable runnable = this.callback;
            if (runnable != null) {
                runnable.run();
            }
        } else if (!billingManager.isDestroyed) {
            // Kind 4 takes ToastRunnable's default: the billing-unavailable toast.
            ToastRunnable errorRunnable = new ToastRunnable(billingManager, 4);
            billingManager.activity.runOnUiThread(errorRunnable);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingManager billingManager = this.manager;
        billingManager.connected = false;
        billingManager.notifyPropertyChanged(28);
    }
}
