/*
 * Holds one compat object and returns it from both get and getCompat. The no-argument constructor
 * passes itself to Api26NodeProvider on API level 26 and above, and to LegacyNodeProvider below
 * that. The lookup and action methods return null or false unless a subclass overrides them.
 */
package compat.provider;

import accessibility.Api26NodeProvider;
import accessibility.GameComponents;
import accessibility.LegacyNodeProvider;

import android.os.Build;
import android.os.Bundle;

import runtime.CompatWrapper;

public class ProviderCompat implements Factory, CompatWrapper {
    public final Object compat;

    public ProviderCompat() {
        this.compat = Build.VERSION.SDK_INT >= 26 ? new Api26NodeProvider(this) : new LegacyNodeProvider(this);
    }

    public ProviderCompat(Object compat) {
        this.compat = compat;
    }

    @Override
    public Object get() { return compat; }

    @Override
    public Object getCompat() { return compat; }

    public GameComponents getInfoCompat(int virtualId) { return null; }

    public GameComponents getPackageCompat(int packageId) { return null; }

    public boolean performAction(int virtualId, int action, Bundle arguments) { return false; }
}
