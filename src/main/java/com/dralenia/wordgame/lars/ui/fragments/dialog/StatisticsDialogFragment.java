/*
 * Shows the statistics dialog from a GameStatsStore bound to its layout. onCreateView keeps the
 * store's row distribution in a field. onViewCreated collects the seven bars for scores zero to
 * six and takes the largest distribution value. It hands the bars, that maximum and the container
 * to a global layout listener on the container, then attaches share and new-game listeners.
 */
package com.dralenia.wordgame.lars.ui.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.dralenia.wordgame.lars.R;

import app.ui.binding.DialogFragmentStatisticsBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.shop.BarWidthLayoutListener;
import app.shop.DialogWindowSizeFragment;
import app.shop.StatisticsClickListener;

import app.game.state.GameStatsStore;

/**
 * Fragment to handle statistics and its UI.
 */
public final class StatisticsDialogFragment extends DialogWindowSizeFragment {
    /**
     * This list is filled in onCreateView, and onViewCreated reads it, so onCreateView must run
     * first.
     */
    public ArrayList distribution;

    // SECTION: UI init

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                        final ViewGroup inflateParent, final Bundle savedInstanceState) {
        final DialogFragmentStatisticsBinding binding = (DialogFragmentStatisticsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_statistics, inflateParent, false);
        final View ui = binding.getRoot();
        final GameStatsStore stats = new GameStatsStore(requireContext());
        // The list is raw, and its entries are cast to Number later, so an entry of any other type
        // throws ClassCastException in onViewCreated.
        distribution = stats.getRowDistribution();
        binding.setStatsStore(stats);

        return ui;
    }

    @Override
    public final void onViewCreated(final View root, final Bundle savedInstanceState) {
        // SECTION: init group: score distribution

        final ArrayList<View> bars = new ArrayList<>();

        // Views have no measured size yet during onViewCreated, so sizing is left to a listener
        // that runs after layout.
        final View distributionContainer = root.findViewById(R.id.score_distribution_container);
        final View distributionZero = root.findViewById(R.id.score_distribution_zero);
        // Bars are added in score order, so index i in bars is the view for score i.
        bars.add(distributionZero);
        bars.add(root.findViewById(R.id.score_distribution_one));
        bars.add(root.findViewById(R.id.score_distribution_two));
        bars.add(root.findViewById(R.id.score_distribution_three));
        bars.add(root.findViewById(R.id.score_distribution_four));
        bars.add(root.findViewById(R.id.score_distribution_five));
        bars.add(root.findViewById(R.id.score_distribution_six));

        // calculate the maximum bar value
        final int maxDistribution;
        Iterator<Integer> iterator = distribution.iterator();
        // An empty score list throws here, so getRowDistribution must return at least one value.
        if (!iterator.hasNext()) throw new NoSuchElementException();
        // The maximum starts at the first entry, and intValue narrows each Number to int. For [2,
        // 5, 3] it goes 2, then 5, then stays 5; if every entry is 0 the listener receives 0.
        int max = ((Number)iterator.next()).intValue();
        while (iterator.hasNext()) {
            int value = ((Number)iterator.next()).intValue();
            if (max < value) max = value;
        }
        maxDistribution = max;

        // configure the bars for the score distribution
        distributionContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new BarWidthLayoutListener(
                        distributionContainer,
                        this,
                        bars,
                        maxDistribution
                )
        );

        final MaterialButton shareButton = root.findViewById(R.id.statistics_button_share);
        // The two buttons share one listener class and differ only by the second argument, 0 for
        // share and 1 for new game.
        shareButton.setOnClickListener(new StatisticsClickListener(this, 0));

        final MaterialButton newGameButton = root.findViewById(R.id.statistics_button_new_game);
        newGameButton.setOnClickListener(new StatisticsClickListener(this, 1));
    }
}
