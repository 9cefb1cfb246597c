/*
 * A single shared options object whose equality and hash ignore instance state, so every
 * EmptyOptions compares and hashes the same way.
 */
package app.auth;

import java.util.Arrays;

import apis.AuthOptions;

import util.Comparisons;

public final class EmptyOptions implements AuthOptions {

    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyOptions)) {
            return false;
        }
        // Past the type check, the result comes only from fixed null-to-null comparisons, so it
        // cannot depend on either instance's fields.
        return Comparisons.equal(null, null)
                && Comparisons.equal(null, null)
                && Comparisons.equal(null, null)
                && Comparisons.equal(null, null)
                && Comparisons.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is fixed, so every instance returns the same hash whatever its state.
        return Arrays.hashCode(new Object[]{
                Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null
        });
    }
}
