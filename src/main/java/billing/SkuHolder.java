package billing;

import builder.SkuListBuilder;

import com.google.android.gms.internal.play_billing.f_2;

public final class SkuHolder {
    public final f_2 items;

    public SkuHolder(SkuListBuilder skuSupport) {
        items = (f_2) skuSupport.skuList;
    }

    /**
     * Despite the name, this returns the type of the first item, and throws if the list is empty.
     */
    public final String getFirstSku() {
        return ((PurchaseItem) items.get(0)).getType();
    }
}
