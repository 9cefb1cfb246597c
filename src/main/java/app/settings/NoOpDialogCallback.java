/*
 * Consent-form dismissal listener that does nothing for any kind: the kind check returns early, no
 * code follows it, and the FormError is never inspected.
 */
package app.settings;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class NoOpDialogCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;

    public NoOpDialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (kind != 0) return;
    }
}
