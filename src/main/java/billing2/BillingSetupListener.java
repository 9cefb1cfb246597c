package billing2;

import billing.BillingResult;
import billing.BillingStateListener;

import callbacks.DispatchRunnable;

public final class BillingSetupListener implements BillingStateListener {
    public final Runnable callback;

    public BillingSetupListener(BillingManager billingManager, Runnable runnable) {
        this.manager = billingManager;
        this.callback = runnable;
    }

    public final BillingManager manager;

    @Override
    public final void onSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.responseCode;
        BillingManager billingManager = this.manager;
        if (responseCode == 0) {
            billingManager.connected = true;
            billingManager.notifyPropertyChanged(28);

            Runnable runnable = this.callback;
            if (runnable != null) {
                runnable.run();
            }
        } else if (!billingManager.isDestroyed) {
            DispatchRunnable errorRunnable = new DispatchRunnable(
                    billingManager, responseCode, billingResult, 2);
            billingManager.activity.runOnUiThread(errorRunnable);
        }
    }

    @Override
    public final void onDisconnected() {
        BillingManager billingManager = this.manager;
        billingManager.connected = false;
        billingManager.notifyPropertyChanged(28);
    }
}
