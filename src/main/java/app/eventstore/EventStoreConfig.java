/*
 * Holds five immutable tuning values for an event store and gives them value semantics: two
 * configs are equal exactly when all five fields match, and hashCode mixes the same five fields so
 * equal configs hash alike. DEFAULT supplies a ready-made set, and any other combination comes
 * through the constructor, which stores its arguments without checking them.
 */
package app.eventstore;

import com.google.android.gms.internal.play_billing.p0_2;

public final class EventStoreConfig {
    /**
     * Arguments follow constructor order, so the storage limit is 10 * 1024 * 1024 = 10,485,760
     * bytes, the load batch size is 200 and the per-row blob limit is 81920.
     */
    public static final EventStoreConfig DEFAULT =
        new EventStoreConfig(
        10 * 1024 * 1024,
        200,
        10000,
        604800000L,
        81920
    );
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;
    /**
     * No range checks are made, so zero or negative limits are stored as given.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig config = (EventStoreConfig) obj;
            return this.maxStorageSizeInBytes == config.maxStorageSizeInBytes
                && this.loadBatchSize == config.loadBatchSize
                && this.criticalSectionEnterTimeoutMs == config.criticalSectionEnterTimeoutMs
                && this.eventCleanUpAge == config.eventCleanUpAge
                && this.maxBlobByteSizePerRow == config.maxBlobByteSizePerRow;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR-ing its high 32 bits into its low ones, then each
        // field is XOR-ed into a running value that is multiplied by 1000003 between fields, so
        // field order changes the result.
        int hashCode = (((((((int) (this.maxStorageSizeInBytes ^ (this.maxStorageSizeInBytes >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return ((((int) (cleanUpAge ^ (cleanUpAge >>> 32))) ^ hashCode) * 1000003) ^ this.maxBlobByteSizePerRow;
    }
    @Override
    public final String toString() {
        return p0_2.g(
            new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(this.maxStorageSizeInBytes)
                .append(", loadBatchSize=")
                .append(this.loadBatchSize)
                .append(", criticalSectionEnterTimeoutMs=")
                .append(this.criticalSectionEnterTimeoutMs)
                .append(", eventCleanUpAge=")
                .append(this.eventCleanUpAge)
                .append(", maxBlobByteSizePerRow="),
            this.maxBlobByteSizePerRow,
            "}"
        );
    }
}
