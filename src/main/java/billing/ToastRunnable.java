/*
 * Performs one of five UI actions for a BillingManager, picked by the int given at construction.
 * Kind 0 sets retryScheduled and notifies property 17. Kinds 1, 2 and 3 show the pending,
 * unspecified and unknown verification-failure toasts. Any other value shows the
 * billing-unavailable toast and swallows exceptions from it. The callers shown post these to the
 * main or UI thread, where toasts can be shown.
 */
package billing;

import android.widget.Toast;
import com.dralenia.wordgame.lars.R;

public final class ToastRunnable implements Runnable {
    public final BillingManager manager;
    public final int action;

    public ToastRunnable(BillingManager billingManager, final int action) {
        this.action = action;
        this.manager = billingManager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.manager.retryScheduled = true;
                this.manager.notifyPropertyChanged(17);
                return;
            case 1:
                Toast.makeText(this.manager.activity, R.string.shop_purchase_verification_failed_pending, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.manager.activity, R.string.shop_purchase_verification_failed_unspecified, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.manager.activity, R.string.shop_purchase_verification_failed_unknown, Toast.LENGTH_LONG).show();
                return;
            default:
                try {
                    Toast.makeText(this.manager.activity, R.string.shop_error_billing_unavailable, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
                return;
        }
    }
}
