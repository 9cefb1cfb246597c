package dialogs;

import android.content.DialogInterface;

import rating.AppRateHandler;

/**
 * The rate dialog's answers: kind 0 (the positive button) opens the store page, kind 1 (the
 * dialog cancelled) stops asking.
 */
public final class RateDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    public final AppRateHandler handler;
    public final int kind;

    public RateDialogListener(AppRateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every kind other than 0, including the cancel path, turns off further asking.
        if (kind == 0) {
            handler.rate();
        } else {
            handler.neverAsk();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancel is routed through onClick, so it acts by kind like a button. The which value is
        // never read.
        onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
