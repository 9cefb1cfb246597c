package app.shop;

import android.content.DialogInterface;
import android.view.View;

import runtime.LetterCellBindingAdapter;

public final class EnableOnShowListener implements DialogInterface.OnShowListener {
    public final View view;

    public EnableOnShowListener(View view) {
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.view;
        LetterCellBindingAdapter.checkParameter("$view", view);
        view.setEnabled(true);
    }
}
