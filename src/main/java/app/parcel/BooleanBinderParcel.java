/*
 * Writes a boolean and a binder into a Parcel as fields 1 and 2 of one framed object; reading the
 * object back is left to CREATOR.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;

import safeparcel.ParcelableBase;

/**
 * Parcelable holding a flag and a binder.
 */
public final class BooleanBinderParcel extends ParcelableBase {

    public final boolean enabled;
    public final IBinder binder;

    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR =
            new androidx.activity.result.a_2(9);

    public BooleanBinderParcel(boolean b, IBinder iBinder) {
        this.enabled = b;
        this.binder = iBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginObject is passed to finishObject, so every field write must sit
        // between these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishObject(parcel, start);
    }

}
