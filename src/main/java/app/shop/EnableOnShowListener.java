/*
 * Enables the stored view each time the dialog it is registered on is shown; it keeps no other
 * state.
 */
package app.shop;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnableOnShowListener implements DialogInterface.OnShowListener {
    public final View view;

    public EnableOnShowListener(View view) {
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        view.setEnabled(true);
    }
}
