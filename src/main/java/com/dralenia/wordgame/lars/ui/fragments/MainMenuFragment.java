/*
 * Builds the main menu screen. It binds a GameStatsStore and a ContextHolder into the data-binding
 * layout and gives each tile and button a MainMenuClickListener whose integer picks the action. It
 * also colours the three daily tiles from saved results for word lengths 5, 6 and 7. The binding
 * field is the state shared by the lifecycle callbacks and the two refresh methods: it is set in
 * onCreateView and cleared in onDestroyView. Tile colours are worked out on creation and again on
 * each resume, while the coin count is redrawn whenever the LiveData from resultLiveData emits
 * PURCHASED_KEY.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.FragmentMainMenuBinding;

import wordgame.board.LetterCellList;


import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.view.CoinTextView;
import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import util.PrefUtils;

import app.settings.MainMenuClickListener;

import app.game.state.ContextHolder;
import app.game.state.GameStatsStore;

import app.storage.GameStorage;

import extensions.ResultsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainMenuFragment extends Fragment {
    /**
     * Null before the first onCreateView and after each onDestroyView, so every reader outside
     * onCreateView has to check it.
     */
    public FragmentMainMenuBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The binding is kept in a field so that updateTileColors and refreshCoinBalance can reach
        // the views later. onDestroyView clears it when the view is destroyed.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_menu, container, false);

        // A fresh store is built for each view, and updateTileColors makes its own instead of
        // sharing this one.
        GameStatsStore stats = new GameStatsStore(requireContext());

        FragmentMainMenuBinding currentBinding = this.binding;
        // Fails here at once if inflation gave no binding, rather than at the first view lookup.
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.setItem(stats);
        currentBinding.setCell(new ContextHolder(requireContext()));

        View view = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        CoinTextView coinTextView = view.findViewById(R.id.menu_coin_text);
        // Each listener's integer selects its action. Across this method the values 0 to 11 are
        // each used exactly once.
        coinTextView.setOnClickListener(new MainMenuClickListener(this, 0));

        LetterCellView daily5TileHalf = view.findViewById(R.id.button_daily_five);
        daily5TileHalf.setOnClickListener(new MainMenuClickListener(this, 3));

        LetterCellView daily6TileHalf = view.findViewById(R.id.button_daily_six);
        daily6TileHalf.setOnClickListener(new MainMenuClickListener(this, 4));

        LetterCellView daily7TileHalf = view.findViewById(R.id.button_daily_seven);
        daily7TileHalf.setOnClickListener(new MainMenuClickListener(this, 5));

        // The daily tiles are coloured as soon as the view exists and again in onResume, so results
        // saved elsewhere show on return.
        updateTileColors();

        LetterCellView unlimited5LetterCell = view.findViewById(R.id.button_unlimited_five);
        // The unlimited tiles get the plain background here and are never recoloured, unlike the
        // daily tiles that updateTileColors changes.
        unlimited5LetterCell.setBackgroundResource(R.drawable.tile_plain);
        unlimited5LetterCell.setOnClickListener(new MainMenuClickListener(this, 6));

        LetterCellView unlimited6LetterCell = view.findViewById(R.id.button_unlimited_six);
        unlimited6LetterCell.setBackgroundResource(R.drawable.tile_plain);
        unlimited6LetterCell.setOnClickListener(new MainMenuClickListener(this, 7));

        LetterCellView unlimited7LetterCell = view.findViewById(R.id.button_unlimited_seven);
        unlimited7LetterCell.setBackgroundResource(R.drawable.tile_plain);
        unlimited7LetterCell.setOnClickListener(new MainMenuClickListener(this, 8));

        AppCompatImageButton daily5GameStats = view.findViewById(R.id.button_stats_daily_five);
        daily5GameStats.setOnClickListener(new MainMenuClickListener(this, 9));

        AppCompatImageButton daily6GameStats = view.findViewById(R.id.button_stats_daily_six);
        daily6GameStats.setOnClickListener(new MainMenuClickListener(this, 10));

        AppCompatImageButton daily7GameStats = view.findViewById(R.id.button_stats_daily_seven);
        daily7GameStats.setOnClickListener(new MainMenuClickListener(this, 11));

        AppCompatImageButton unlimitedGameStats = view.findViewById(R.id.button_stats_unlimited);
        // One stats button covers unlimited play, while each daily length has its own stats button
        // above.
        unlimitedGameStats.setOnClickListener(new MainMenuClickListener(this, 1));

        TextView solveTimes = view.findViewById(R.id.button_solve_times);
        solveTimes.setOnClickListener(new MainMenuClickListener(this, 2));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes the later update calls no-ops until onCreateView runs again,
        // since both check it for null.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateTileColors();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The result is only observed when resultLiveData returns non-null. The observer is tied to
        // the view lifecycle owner, so it stops with the view.
        LiveData<String> results = ResultsKt.resultLiveData(this);
        if (results != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Every emitted string reaches refreshCoinBalance, which ignores all keys but
            // PURCHASED_KEY.
            Observer<String> wrappedObserver = this::refreshCoinBalance;
            results.observe(viewLifecycleOwner, wrappedObserver);
        }
    }

    /**
     * Recolours the three daily tiles from stored state. For each length a three-way result is
     * worked out: true when the saved board's row is solved, false when the board is at its end
     * unsolved or no saved cells file exists, and null while a game is in progress. A length whose
     * cache is not fresh gets the plain look without any loading.
     */
    public final void updateTileColors() {
        // Needs both a binding and an attached context. Before attach or after onDestroyView the
        // call returns without touching any view.
        if (this.binding != null) {
            Context context = getContext();
            if (context != null) {
                ViewDataBinding currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                LetterCellView daily5TileHalf = currentBinding.getRoot().findViewById(R.id.button_daily_five);
                LetterCellView daily6TileHalf = currentBinding.getRoot().findViewById(R.id.button_daily_six);
                LetterCellView daily7TileHalf = currentBinding.getRoot().findViewById(R.id.button_daily_seven);

                // Built again on every call. Its context also feeds GameStorage and the
                // colour-blind lookup below.
                GameStatsStore model = new GameStatsStore(requireContext());

                // Each daily puzzle size is paired with its tile, which is coloured by the saved result.
                Integer[] wordLengths = new Integer[]{5, 6, 7};
                List wordLengthsList = CollectionsKt.listOf(wordLengths);
                LetterCellView[] tiles = new LetterCellView[]{daily5TileHalf, daily6TileHalf, daily7TileHalf};
                List tilesList = CollectionsKt.listOf(tiles);
                // zip pairs by position, giving (5, five-letter tile), (6, six-letter tile) and
                // (7, seven-letter tile). It stops at the shorter list, so both arrays must keep
                // the same length and order.
                List<Pair> zipped = CollectionsKt.zip(wordLengthsList, tilesList);
                for (Pair pair : zipped) {
                    int wordLength = ((Number) pair.getFirst()).intValue();
                    LetterCellView tile = (LetterCellView) pair.getSecond();
                    // When the cache for this length is not fresh, nothing is loaded and the tile
                    // drops to the plain look in the final else.
                    if (model.isCellsCacheFresh(wordLength)) {
                        Context modelContext = model.context;
                        GameStorage gameStorage = new GameStorage(modelContext);
                        Boolean isSolved = null;
                        // A fresh cache with no saved cells file counts as failed, so the tile
                        // shows the failed background rather than the plain one.
                        if (gameStorage.cellsFileExists(wordLength, "")) {
                            LetterCellList round = gameStorage.loadGame(wordLength, "").cells;
                            // Solved is tested before at-end, so a board solved on its last
                            // allowed row is coloured solved, not failed.
                            if (round.isRowSolved()) {
                                isSolved = true;
                            } else {
                                if (round.isAtEnd()) {
                                    isSolved = false;
                                } else {
                                    // Neither solved nor at its end means a round still in
                                    // progress, which keeps the neutral look.
                                    isSolved = null;
                                }
                            }
                        } else {
                            isSolved = false;
                        }
                        if (Intrinsics.areEqual(isSolved, true)) {
                            Intrinsics.checkNotNullParameter(modelContext, "context");
                            // The colour-blind flag comes from the GLOBAL preferences and is false
                            // when unset. It only changes the solved background, since failed
                            // tiles use one drawable either way.
                            boolean prefsColorBlind = modelContext.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("COLOR_BLIND_KEY", false);
                            if (prefsColorBlind) {
                                tile.setBackgroundResource(R.drawable.tile_solved_colorblind);
                            } else {
                                if (!prefsColorBlind) {
                                    tile.setBackgroundResource(R.drawable.tile_solved);
                                }
                            }
                            // Solved and failed tiles share the result text colour; only their
                            // backgrounds differ.
                            ColorStateList resultTextColor = ContextCompat.getColorStateList(requireContext(), R.color.tile_text_result);
                            tile.setTextColor(resultTextColor);
                        } else {
                            if (Intrinsics.areEqual(isSolved, false)) {
                                tile.setBackgroundResource(R.drawable.tile_failed);
                                ColorStateList resultTextColor = ContextCompat.getColorStateList(requireContext(), R.color.tile_text_result);
                                tile.setTextColor(resultTextColor);
                            } else {
                                if (isSolved == null) {
                                    // An in-progress round looks the same as a stale cache: plain
                                    // background and neutral text.
                                    tile.setBackgroundResource(R.drawable.tile_plain);
                                    ColorStateList neutralTextColor = ContextCompat.getColorStateList(requireContext(), R.color.tile_text_neutral);
                                    tile.setTextColor(neutralTextColor);
                                }
                            }
                        }
                    } else {
                        tile.setBackgroundResource(R.drawable.tile_plain);
                        ColorStateList neutralTextColor = ContextCompat.getColorStateList(requireContext(), R.color.tile_text_neutral);
                        tile.setTextColor(neutralTextColor);
                    }
                }
            }
        }
    }

    /**
     * Called for every string the result LiveData emits. Only PURCHASED_KEY, with a live binding
     * and an attached context, updates the coin view; any other key is ignored.
     */
    public final void refreshCoinBalance(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(key, "PURCHASED_KEY") && this.binding != null) {
            Context context = getContext();
            if (context != null) {
                ViewDataBinding currentBinding = this.binding;
                Intrinsics.checkNotNull(currentBinding);
                CoinTextView coinTextView = currentBinding.getRoot().findViewById(R.id.menu_coin_text);
                // If the layout has no coin view, the balance is left as it is.
                if (coinTextView != null) {
                    SharedPreferences prefs = requireContext().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
                    String defaultCoins = "F51b5FhMzAwsT=a7Q";
                    String coinsEncoded = prefs.getString("5=hF+33Q09JTlNfS0VZX0VOQ1JZUFRFRA==hw=T==", defaultCoins);
                    // Guards against a null result from getString, so decode is given the fallback
                    // instead of null.
                    if (coinsEncoded == null) {
                        coinsEncoded = defaultCoins;
                    }
                    // The coin balance is stored encoded and decoded before display.
                    String decoded = PrefUtils.decode(coinsEncoded);
                    // parseInt throws NumberFormatException if the decoded text is not a whole
                    // number, and nothing here catches it.
                    int coinCount = Integer.parseInt(decoded);
                    coinTextView.setCoins(coinCount);
                }
            }
        }
    }
}
