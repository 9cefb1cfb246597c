package billing;

/**
 * Holds two independent support flags, both false until set.
 */
public final class FeatureFlags {
    public boolean subscriptionsSupported;
    public boolean inAppSupported;
}
