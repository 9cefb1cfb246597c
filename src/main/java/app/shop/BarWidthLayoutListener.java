/*
 * Sizes the statistics bars once layout has measured a reference bar. Each value of the fragment's
 * distribution is scaled against maxValue to a share of that bar's measured width. The bar views
 * in bars then get those widths in order, paired by index, so bars must not hold more entries than
 * distribution. The listener removes itself on its first callback, so it runs only once per
 * registration.
 */
package app.shop;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dralenia.wordgame.lars.ui.fragments.dialog.StatisticsDialogFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;

public final class BarWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View bar;
    public final StatisticsDialogFragment fragment;
    public final ArrayList bars;
    public final int maxValue;

    public BarWidthLayoutListener(View bar, StatisticsDialogFragment fragment, ArrayList bars, int maxValue) {
        this.bar = bar;
        this.fragment = fragment;
        this.bars = bars;
        this.maxValue = maxValue;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.bar;
        // It is removed first so that later layout passes, including those caused by the width
        // changes below, do not run it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int measuredWidth = view.getMeasuredWidth();
        ArrayList distribution = this.fragment.distribution;
        // distribution is a late-initialized property. Reading it before it is set fails here with
        // an exception rather than yielding null.
        if (distribution == null) {
            Intrinsics.throwUninitializedPropertyAccessException("distribution");
            throw null;
        }
        // Scale each value to the available width, relative to the maximum
        ArrayList widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(distribution, 10));
        Iterator iterator = distribution.iterator();
        while (iterator.hasNext()) {
            int value = ((Number) iterator.next()).intValue();
            int max = this.maxValue;
            // Integer division truncates. For example, value 3, measured width 600 and max 4 give
            // 1800 / 4 = 450 px. A max of 0 gives 0 for every bar instead of dividing by zero.
            widths.add(Integer.valueOf(max != 0 ? (value * measuredWidth) / max : 0));
        }
        Iterator barIterator = this.bars.iterator();
        int index = 0;
        while (barIterator.hasNext()) {
            Object next = barIterator.next();
            int nextIndex = index + 1;
            // This guards the running index against int overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View barView = (View) next;
            int width = ((Number) widths.get(index)).intValue();
            // Every bar gets at least 8 px, so a zero value still shows a sliver. For example, a
            // computed width of 0 becomes 8.
            int shownWidth = Math.max(width, 8);
            ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
            layoutParams.width = shownWidth;
            barView.setLayoutParams(layoutParams);
            index = nextIndex;
        }
    }
}
