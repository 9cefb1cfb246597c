package tasks;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation;

/**
 * The consent-information update's failure listener (kind 19): the start goes on without the
 * update, so nothing is done.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentUpdateFailureListener(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing, so a failed update never blocks the start; formError is dropped.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
