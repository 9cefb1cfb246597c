/*
 * Immutable holder for a single int value that implements Tagged.
 */
package app.eventstore;

public final class IntTagged implements Tagged {
    public final int value;

    public IntTagged(int value) {
        this.value = value;
    }
}
