package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import billing2.BillingManager;

/**
 * Binding of the coin shop dialog (dialog_fragment_shop): its variable, the BillingManager its
 * buttons buy through (variable id 2), feeds no view expression.
 */
public final class ShopDialogBinding extends ViewDataBinding {

    // variables
    public BillingManager mBillingManager;

    public ShopDialogBinding(View root) {
        super(null, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setBillingManager(BillingManager billingManager) {
        this.mBillingManager = billingManager;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setBillingManager((BillingManager) variable);
            return true;
        }
        return false;
    }
}
