/*
 * Double-checked locking over a volatile value runs the wrapped provider's get at most once per
 * successful call. If that get throws, value stays UNINITIALIZED and the next call tries again.
 */
package compat.provider;

import inject.Provider;

// Caches the first result of the wrapped provider.
public final class ScopedProvider implements Provider {
    public volatile Object value;
    public volatile Provider provider;

    /**
     * A private sentinel is used instead of null, so a null result from the wrapped provider is
     * cached as well.
     */
    public static final Object UNINITIALIZED = new Object();

    public static Provider of(Factory provider) {
        // A provider that is already scoped is returned as is, so wrapping twice adds no second
        // cache layer.
        if ((Object) provider instanceof ScopedProvider) return provider;
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.value = UNINITIALIZED;
        scopedProvider.provider = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    // Reading value again catches re-entry. If provider.get() reached this method
                    // on the same thread (the monitor is reentrant) and stored a different result,
                    // the cycle is reported instead of overwritten.
                    Object currentResult = this.value;
                    if ((currentResult != UNINITIALIZED) && (currentResult != result)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning"
                            + " different results: "
                            + currentResult
                            + " & "
                            + result
                            + ". This is likely due to a circular dependency.");
                    }
                    this.value = result;
                    // Once value is set the provider is never called again, so dropping it lets it
                    // be collected.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
