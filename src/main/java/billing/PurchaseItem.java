package billing;

/**
 * Immutable pair of sku and type, copied from a builder when constructed.
 */
public final class PurchaseItem {
    public final String sku;
    public final String type;

    public PurchaseItem(PurchaseItemBuilder purchaseItem) {
        sku = purchaseItem.sku;
        type = purchaseItem.type;
    }

    public final String getType() {
        return this.type;
    }
}
