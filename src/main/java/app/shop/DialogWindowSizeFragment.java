package app.shop;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public class DialogWindowSizeFragment extends DialogFragment {
    @Override
    public final void onResume() {
        super.onResume();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Wider screens use a smaller share of the width for the dialog
        double d = widthPixels > 1550 ? 0.7d : widthPixels > 1200 ? 0.8d : widthPixels > 600 ? 0.85d : 0.9d;
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout((int) (widthPixels * d), -2);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }
}
