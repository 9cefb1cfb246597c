package app.shop;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.x_2;

import common.LetterCellBindingAdapter;

public class DialogWindowSizeFragment extends x_2 {
    @Override
    public final void J() {
        this.U = true;
        int widthPixels = p().getDisplayMetrics().widthPixels;
        // Wider screens use a smaller share of the width for the dialog
        double d = widthPixels > 1550 ? 0.7d : widthPixels > 1200 ? 0.8d : widthPixels > 600 ? 0.85d : 0.9d;
        Dialog dialog = this.x0;
        LetterCellBindingAdapter.checkNotNull(dialog);
        Window window = dialog.getWindow();
        LetterCellBindingAdapter.checkNotNull(window);
        window.setLayout((int) (widthPixels * d), -2);
    }

    @Override
    public final Dialog X(Bundle bundle) {
        Dialog dialog = super.X(bundle);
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
