/*
 * A base dialog fragment whose dialog has no title and a transparent window background. On every
 * resume it resizes the window to a share of the screen width that shrinks on wider screens, while
 * the height wraps the content.
 */
package app.shop;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public class DialogWindowSizeFragment extends DialogFragment {
    @Override
    public final void onResume() {
        super.onResume();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Wider screens use a smaller share of the width for the dialog
        double widthShare = widthPixels > 1550 ? 0.7d : widthPixels > 1200 ? 0.8d : widthPixels > 600 ? 0.85d : 0.9d;
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout((int) (widthPixels * widthShare), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must run before any content is added, so it is done here at creation
            // rather than in onResume.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
