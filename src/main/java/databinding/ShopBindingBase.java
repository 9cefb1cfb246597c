package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import billing2.BillingManager;

/**
 * Binding of the coin shop dialog, holding the BillingManager its buttons buy through.
 */
public abstract class ShopBindingBase extends ViewDataBinding {

    // variables
    public BillingManager mBillingManager;

    public ShopBindingBase(View root) {
        super(null, root, 0);
    }

    public abstract void setBillingManager(BillingManager billingManager);
}
