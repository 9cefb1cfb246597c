package app.parcel;

import com.google.android.gms.internal.ads.OM;

/**
 * Accumulator for a truth value and an integer count.
 */
public final class CounterState {
    public Object owner;
    public boolean active;
    public int count;
    public int extra;
    public boolean done;

    public boolean marked;
    public int code;

    public CounterState(OM om) {
        this.owner = om;
    }

    /**
     * Ors the low bit of i into active and adds i to count, e.g. active false, accumulate(3) gives
     * active true and count 3.
     */
    public final void accumulate(int i) {
        // Only the low bit of i is or-ed in, so i = 2 leaves active as it was.
        active = 1 == (((active ? 1 : 0) | i) & 1);
        count += i;
    }

    public CounterState() {}
}
