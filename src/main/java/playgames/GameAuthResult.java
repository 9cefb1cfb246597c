/*
 * Parcelable pair of a Bundle and an IBinder, built directly or copied from a k0_2's a() result
 * and g field. writeToParcel opens an object header with beginObject and writes the bundle as
 * field 1 and the binder as field 2. It then closes the header at the returned position with
 * finishObject. CREATOR is ParcelCreator kind 7.
 */
package playgames;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.k0_2;

import creators.ParcelCreator;

import gamesclient.SafeParcelableBase;

import parcel.ParcelWriter;

public final class GameAuthResult extends SafeParcelableBase {
    public static final Parcelable.Creator<GameAuthResult> CREATOR = new ParcelCreator(7, 0);
    public final Bundle extras;
    public final IBinder binder;

    public GameAuthResult(Bundle extras, IBinder binder) {
        this.extras = extras;
        this.binder = binder;
    }

    public GameAuthResult(k0_2 result) {
        extras = result.a();
        // The g field is cast to IBinder, so it must hold one or null.
        binder = (IBinder) result.g;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeBundle(out, 1, extras);
        ParcelWriter.writeBinder(out, 2, binder);
        ParcelWriter.finishObject(out, i);
    }
}
