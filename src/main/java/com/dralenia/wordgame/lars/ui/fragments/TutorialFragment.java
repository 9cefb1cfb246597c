/*
 * Builds the tutorial screen from a five-letter PlainGameBoard with six empty rows, a short list
 * of accepted words, a keyboard laid out for the device language and the sample answer from
 * resources. It then inflates one row layout per board row and three keyboard rows as a legend. A
 * three-step FancyShowCaseQueue follows: an intro, then highlights of rows 0 and 1, found by the
 * tags set while the rows were built. The board, both containers and the queue live in fields. The
 * containers are cleared in onDestroyView, and the queue is cancelled in onPause and onDetach.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dralenia.wordgame.lars.R;

import app.ui.binding.LetterRow5Binding;
import app.ui.binding.FragmentPlayBinding;

import wordgame.board.Board;
import wordgame.board.LetterCell;

import util.PrefUtils;

import app.board.GameBoard;
import app.board.PlainGameBoard;

import keyboard.KeyboardBuilder;

import app.settings.BoardTileConsumer;
import app.settings.ConstantReturnFunction;
import listeners.TutorialEndListener;
import listeners.TutorialStepListener;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import app.game.state.GameStatsStore;

import app.storage.GameStorage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TutorialFragment extends Fragment {
    /**
     * Assigned in onCreateView. Each later read throws an uninitialized-property error if it is
     * still null.
     */
    public PlainGameBoard board;
    public LinearLayout boardContainer;
    public LinearLayout legendContainer;
    /**
     * Kept so onPause and onDetach can cancel whatever steps are still showing or queued.
     */
    public FancyShowCaseQueue tutorialSequence;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentPlayBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_play, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        Context context = requireContext();
        GameStorage gameStorage = new GameStorage(context);

        String localeLanguage = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(localeLanguage, "getDefault().language");

        // The row layout inflated below has five cell slots and only indices 0 to 4 get bound, so
        // this length must stay 5.
        int wordLength = 5;

        PlainGameBoard plainGameBoard = new PlainGameBoard(gameStorage, localeLanguage, wordLength, false);

        String[] validTutorialWords = new String[]{"games", "great", "tests", "brise", "spiel", "sechs"};
        List validTutorialWordsList = CollectionsKt.listOf(validTutorialWords);
        plainGameBoard.validWords.addAll(validTutorialWordsList);

        // One empty cell for every letter of every row on the board.
        int cellCount = wordLength * 6;
        IntRange rangeGuesses = RangesKt.until(0, cellCount);
        // IntRange is not a Collection, so collectionSizeOrDefault returns its default 10 as the
        // initial capacity; the list still grows to hold all 30 cells.
        int capacityGuess = CollectionsKt.collectionSizeOrDefault(rangeGuesses, 10);
        ArrayList guessesTutorial = new ArrayList(capacityGuess);
        for (IntProgressionIterator iterator = (IntProgressionIterator) rangeGuesses.iterator(); iterator.hasNext();) {
            // The index itself is unused; only the count of new cells matters.
            iterator.nextInt();
            guessesTutorial.add(new LetterCell());
        }
        plainGameBoard.guesses.addAll(guessesTutorial);

        String answer = plainGameBoard.answer;

        // The keyboard is created from the answer the constructor set, which is read before
        // setAnswer replaces it with the sample word below.
        Board keyboardTutorial = new Board(answer);
        // Only the language code "de" gets the QWERTZ rows; every other language, English
        // included, gets QWERTY.
        boolean isGerman = Intrinsics.areEqual(localeLanguage, "de");
        if (isGerman) {
            Map keyboardMapDE = PrefUtils.getQwerzRows();
            keyboardTutorial.putAll(keyboardMapDE);
        } else {
            Map keyboardMap = PrefUtils.getQwertyRows();
            keyboardTutorial.putAll(keyboardMap);
        }
        plainGameBoard.keyboard = keyboardTutorial;

        // The field is set before setAnswer, so the sample answer lands on the same board the
        // binding receives below.
        this.board = plainGameBoard;
        String sampleWord = getString(R.string.tutorial_sample_target_word);
        Intrinsics.checkNotNullExpressionValue(sampleWord, "getString(R.string.tutorial_sample_target_word)");
        plainGameBoard.setAnswer(sampleWord);

        GameStatsStore model = new GameStatsStore(requireContext());

        PlainGameBoard currentPlainGameBoard = this.board;
        if (currentPlainGameBoard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        binding.setBoard(currentPlainGameBoard);

        binding.setItem(model);
        
        View viewContainer = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewContainer, "binding.root");

        this.boardContainer = viewContainer.findViewById(R.id.board_layout);
        GameBoard gameBoard = this.board;
        if (gameBoard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        int boardGuesses = gameBoard.guesses.size();
        // Rows come from the board: 30 cells divided by 5 letters gives 6 rows, each inflated in
        // this loop.
        int rowCount = boardGuesses / gameBoard.wordLength;
        for (int i = 0; i < rowCount; i++) {
            gameBoard = this.board;
            if (gameBoard == null) {
                Intrinsics.throwUninitializedPropertyAccessException("board");
                throw null;
            }
            List rowCells = gameBoard.guesses.getRow(i);

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            // attachToRoot is false, and the row is added to boardContainer by hand once its
            // layout params and tag are set.
            ViewDataBinding inflatedRow = DataBindingUtil.inflate(layoutInflater, R.layout.letter_row_5, this.boardContainer, false);

            Intrinsics.checkNotNullExpressionValue(inflatedRow, "inflate(\n            Lay\u2026          false\n        )");
            LetterRow5Binding rowBinding = (LetterRow5Binding) inflatedRow;

            int rowSize = rowCells.size();

            for (int j = 0; j < rowSize; j++) {

                // Cell j goes to setVariable with id 36 + j for j from 0 to 4; a cell beyond the
                // fifth would not be bound.
                switch (j) {
                    case 0:
                        rowBinding.setVariable(36, rowCells.get(j));
                        break;
                    case 1:
                        rowBinding.setVariable(37, rowCells.get(j));
                        break;
                    case 2:
                        rowBinding.setVariable(38, rowCells.get(j));
                        break;
                    case 3:
                        rowBinding.setVariable(39, rowCells.get(j));
                        break;
                    case 4:
                        rowBinding.setVariable(40, rowCells.get(j));
                        break;
                    default:

                }
            }


            // Height matches the parent, and weight 1.0 gives every row an equal share of the
            // container along its orientation.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            View view = rowBinding.getRoot();
            view.setLayoutParams(layoutParams);

            // The tag "row i" is how the showcase steps below locate rows 0 and 1 with
            // findViewWithTag, so renaming it breaks those lookups.
            view.setTag("row " + i);
            ViewGroup boardContainerGroup = this.boardContainer;
            // If the layout has no board_layout, the row is built but never shown.
            if (boardContainerGroup != null) {
                boardContainerGroup.addView(view);
            }
        }

        this.legendContainer = viewContainer.findViewById(R.id.action_row);

        FragmentActivity activity = getActivity();
        gameBoard = this.board;
        if (gameBoard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        Board legendKeyboard = gameBoard.keyboard;

        // The four key callbacks are shared constant instances, not handlers bound to this board.
        ConstantReturnFunction onDelete = ConstantReturnFunction.unitInstance;
        ConstantReturnFunction onDeleteLong = ConstantReturnFunction.trueInstance;
        ConstantReturnFunction onEnter = ConstantReturnFunction.defaultInstance;
        BoardTileConsumer onKey = BoardTileConsumer.instance;

        KeyboardBuilder legendHelper = new KeyboardBuilder(activity, legendKeyboard, onDelete, onDeleteLong, onEnter, onKey);

        ViewGroup legendContainerGroup = this.legendContainer;
        if (legendContainerGroup != null) {
            // Legend rows are added top to bottom in builder order, each only when the action_row
            // container exists.
            View correct = legendHelper.firstRow();
            legendContainerGroup.addView(correct);
        }

        legendContainerGroup = this.legendContainer;
        if (legendContainerGroup != null) {
            View valid = legendHelper.secondRow();
            legendContainerGroup.addView(valid);
        }

        legendContainerGroup = this.legendContainer;
        if (legendContainerGroup != null) {
            View empty = legendHelper.thirdRow();
            legendContainerGroup.addView(empty);
        }

        FragmentActivity step1Activity = requireActivity();
        String introText = requireContext().getString(R.string.tutorial_intro);
        Intrinsics.checkNotNullExpressionValue(introText, "requireContext().getStri\u2026(R.string.tutorial_intro)");
        // Step 1 sets a title but no focus view, and its dismissal calls TutorialStepListener with
        // selector 1.
        FancyShowCaseView step1 = new FancyShowCaseView.Builder(step1Activity)
                .titleStyle(R.style.TutorialTitle, 0)
                .title(introText)
                .closeOnTouch(true)
                .dismissListener(new TutorialStepListener(this, 1))
                .build();

        FragmentActivity step2Activity = requireActivity();
        String sample1Text = requireContext().getString(R.string.tutorial_sample_1);
        Intrinsics.checkNotNullExpressionValue(sample1Text, "requireContext().getStri\u2026string.tutorial_sample_1)");
        // findViewWithTag searches the root, which already holds the rows added above. A null
        // result fails the check that follows.
        View row0View = viewContainer.findViewWithTag("row 0");
        Intrinsics.checkNotNullExpressionValue(row0View, "view.findViewWithTag(\"row 0\")");
        FocusShape shape = FocusShape.ROUNDED_RECTANGLE;
        // Steps 2 and 3 share the focus shape, radius factor and corner radius, so the two
        // highlighted rows look alike.
        FancyShowCaseView step2 = new FancyShowCaseView.Builder(step2Activity)
                .titleStyle(R.style.TutorialTitle, 0)
                .title(sample1Text)
                .closeOnTouch(true)
                .focusOn(row0View)
                .focusShape(shape)
                .focusCircleRadiusFactor(1.1d)
                .roundRectRadius(40)
                .dismissListener(new TutorialStepListener(this, 0))
                .build();

        FragmentActivity step3Activity = requireActivity();
        String sample2Text = requireContext().getString(R.string.tutorial_sample_2);
        Intrinsics.checkNotNullExpressionValue(sample2Text, "requireContext().getStri\u2026string.tutorial_sample_2)");
        View row1View = viewContainer.findViewWithTag("row 1");
        Intrinsics.checkNotNullExpressionValue(row1View, "view.findViewWithTag(\"row 1\")");
        // Only the last step ends with TutorialEndListener, which is given the root view instead
        // of a selector.
        FancyShowCaseView step3 = new FancyShowCaseView.Builder(step3Activity)
                .titleStyle(R.style.TutorialTitle, 0)
                .title(sample2Text)
                .closeOnTouch(true)
                .focusOn(row1View)
                .focusShape(shape)
                .focusCircleRadiusFactor(1.1d)
                .roundRectRadius(40)
                .dismissListener(new TutorialEndListener(this, viewContainer))
                .build();

        FancyShowCaseQueue tutorialSequence = new FancyShowCaseQueue();
        tutorialSequence.add(step1);
        tutorialSequence.add(step2);
        tutorialSequence.add(step3);


        this.tutorialSequence = tutorialSequence;
        // The queue shows steps in the order added: intro, row 0, row 1, each closing on touch.
        tutorialSequence.show();

        return viewContainer;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the containers are dropped; the board and queue fields stay until the fragment
        // itself goes.
        this.boardContainer = null;
        this.legendContainer = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // This dismisses the visible step and clears the queue, so no showcase outlives the
        // screen. The same is done in onPause.
        FancyShowCaseQueue tutorialSequenceLocal = this.tutorialSequence;
        if (tutorialSequenceLocal != null) {
            tutorialSequenceLocal.cancel(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The queue is cancelled on every pause and nothing reshows it on resume, so the tutorial
        // only starts again when onCreateView builds a new queue.
        FancyShowCaseQueue tutorialSequenceLocal = this.tutorialSequence;
        if (tutorialSequenceLocal != null) {
            tutorialSequenceLocal.cancel(true);
        }
    }
}
