package dialogs;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog (kind 0: the rate dialog's "later", kind 1: the
 * boost confirmation's "no").
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both kinds only dismiss, and a null dialog is tolerated.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
