/*
 * Fills the three buy buttons' labels from string resources, adding the store price for each pack
 * whose ProductDetails the BillingManager already holds. Dirty flags, guarded by the binding's
 * monitor, record pending work. setBillingManager registers the manager in observable slot 0, so
 * its notifyChange, sent after BillingCallback stores details, reaches onFieldChange and causes a
 * rebind.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import billing.BillingManager;

import com.android.billingclient.api.ProductDetails;
import com.dralenia.wordgame.lars.R;

/**
 * Binding of the coin shop dialog (dialog_fragment_shop): its variable, the BillingManager its
 * buttons buy through (variable id 2); the three coin packages show their store prices once the
 * manager has their details.
 */
public final class ShopDialogBinding extends ViewDataBinding {

    public final Button buttonBuyPack2;
    public final Button buttonBuyPack3;
    public final Button buttonBuyPack4;
    // variables
    public BillingManager mBillingManager;
    /**
     * -1 marks everything dirty until the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ShopDialogBinding(View root) {
        // mapBindings gathers 4 tagged views, and indices 1 to 3 are the buy buttons.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ShopDialogBinding(View root, Object[] bindings) {
        super(null, root, 1);
        this.buttonBuyPack2 = (Button) bindings[1];
        this.buttonBuyPack3 = (Button) bindings[2];
        this.buttonBuyPack4 = (Button) bindings[3];
        root.setTag(null);
        buttonBuyPack2.setTag(null);
        buttonBuyPack3.setTag(null);
        buttonBuyPack4.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // This flag makes hasPendingBindings true, so a first pass runs even before any
            // manager is set, and the buttons then show plain labels.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before mBillingManager is read, so a change that arrives
            // during this pass sets them again and gets its own pass.
            mDirtyFlags = 0L;
        }
        Button[] buttons = {buttonBuyPack2, buttonBuyPack3, buttonBuyPack4};
        int[] labels = {R.string.shop_pack_2, R.string.shop_pack_3, R.string.shop_pack_4};
        for (int i = 0; i < buttons.length; i++) {
            String label = getRoot().getContext().getString(labels[i]);
            // PRODUCT_IDS index i pairs with buttons[i]. With a null manager or details not
            // fetched yet, offer is null and the button shows only its label. Once details arrive,
            // shop_pack_price combines that label with the formatted price.
            ProductDetails details = mBillingManager == null ? null
                    : (ProductDetails) mBillingManager.productDetails.get(BillingManager.PRODUCT_IDS.get(i));
            ProductDetails.OneTimePurchaseOfferDetails offer = details == null ? null : details.getOneTimePurchaseOfferDetails();
            buttons[i].setText(offer == null ? label
                    : getRoot().getContext().getString(R.string.shop_pack_price, label, offer.getFormattedPrice()));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change on the observed manager marks it dirty, and returning true makes
            // ViewDataBinding request a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    public final void setBillingManager(BillingManager billingManager) {
        // Registration comes first, so a later notifyChange on the new manager reaches
        // onFieldChange, and slot 0 stops observing the previous manager.
        updateRegistration(0, billingManager);
        this.mBillingManager = billingManager;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is known here, and false tells the caller that the variable is not
        // part of this layout.
        if (2 == variableId) {
            setBillingManager((BillingManager) variable);
            return true;
        }
        return false;
    }
}
