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

import kotlin.collections.IntIterator;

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

/**
 * TutorialFragment shows a sample five-letter board with a legend and a three-step showcase. The
 * showcase targets rows by the tags "row 0" and "row 1".
 */
public final class TutorialFragment extends Fragment {
    public static final int DEFAULT_ID;
    public PlainGameBoard board;
    public LinearLayout boardContainer;
    public LinearLayout legendContainer;
    public FancyShowCaseQueue tutorialSequence;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int unusedFlag = FragmentPlayBinding.DEFAULT_VALUE;
        FragmentPlayBinding viewDataBinding = (FragmentPlayBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_play, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, container, false)");

        Context context = requireContext();
        GameStorage gameStorage = new GameStorage(context);

        String localeLanguage = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(localeLanguage, "getDefault().language");

        int wordLength = 5;

        // The tutorial board always uses five letters, whatever the game settings are.
        PlainGameBoard plainGameBoard = new PlainGameBoard(gameStorage, localeLanguage, wordLength, false);

        String[] validTutorialWords = new String[]{"games", "great", "tests", "brise", "spiel", "sechs"};
        List validTutorialWordsList = CollectionsKt.listOf(validTutorialWords);
        // These words let tutorial guesses in English or German pass the word check.
        plainGameBoard.validWords.addAll(validTutorialWordsList);

        // One empty cell for every letter of every row on the board.
        int cellCount = wordLength * 6;
        // With 5 letters and 6 rows this makes 5 * 6 = 30 empty cells. The row loop below gets 30
        // / 5 = 6 rows.
        IntRange rangeGuesses = RangesKt.until(0, cellCount);
        int capacityGuess = CollectionsKt.collectionSizeOrDefault(rangeGuesses, 10);
        ArrayList guessesTutorial = new ArrayList(capacityGuess);
        for (IntProgressionIterator iterator = (IntProgressionIterator) rangeGuesses.iterator(); iterator.hasNext();) {
            ((IntIterator) iterator).nextInt();
            guessesTutorial.add(new LetterCell());
        }
        plainGameBoard.guesses.addAll(guessesTutorial);

        String answer = plainGameBoard.answer;

        Board keyboardTutorial = new Board(answer);
        boolean isGerman = Intrinsics.areEqual(localeLanguage, "de");
        if (isGerman) {
            Map keyboardMapDE = PrefUtils.getQwerzRows();
            keyboardTutorial.putAll(keyboardMapDE);
        } else {
            Map keyboardMap = PrefUtils.getQwertyRows();
            keyboardTutorial.putAll(keyboardMap);
        }
        // Only German gets its own key layout. Every other language uses the default map.
        plainGameBoard.keyboard = keyboardTutorial;

        this.board = plainGameBoard;
        String dailyTutorial = getString(R.string.tutorial_sample_target_word);
        Intrinsics.checkNotNullExpressionValue(dailyTutorial, "getString(R.string.tutorial_sample_target_word)");
        // The answer is replaced by the localized sample word after the keyboard was built with
        // the earlier answer.
        plainGameBoard.setAnswer(dailyTutorial);

        Context stat = requireContext();
        GameStatsStore model = new GameStatsStore(stat);

        PlainGameBoard currentPlainGameBoard = this.board;
        if (currentPlainGameBoard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        viewDataBinding.setSettings(currentPlainGameBoard);

        viewDataBinding.setItem(model);
        
        View viewContainer = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewContainer, "binding.root");

        this.boardContainer = viewContainer.findViewById(R.id.board_layout);
        GameBoard gameBoard = this.board;
        if (gameBoard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        int boardGuesses = gameBoard.guesses.size();
        gameBoard = this.board;
        if (gameBoard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        // The row count is the total cells divided by the word length. The switch below binds only
        // the first five cells of a row, which fits the fixed length of 5.
        int boardGuessesFive = boardGuesses / gameBoard.wordLength;
        for (int i = 0; i < boardGuessesFive; i++) {
            gameBoard = this.board;
            if (gameBoard == null) {
                Intrinsics.throwUninitializedPropertyAccessException("board");
                throw null;
            }
            List boardGuessesList = gameBoard.guesses.getRow(i);

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            ViewDataBinding viewDataBindingGuesses = DataBindingUtil.inflate(layoutInflater, R.layout.letter_row_5, this.boardContainer, false);

            Intrinsics.checkNotNullExpressionValue(viewDataBindingGuesses, "inflate(\n            Lay\u2026          false\n        )");
            LetterRow5Binding viewDataRowBinding = (LetterRow5Binding) viewDataBindingGuesses;

            int boardGuessesListSize = boardGuessesList.size();

            for (int j = 0; j < boardGuessesListSize; j++) {

                switch (j) {
                    case 0:
                        // The numbers 36 to 40 are the binding variable ids for the five cells of
                        // the row layout. They must stay in step with that layout.
                        viewDataRowBinding.setVariable(36, boardGuessesList.get(j));
                        break;
                    case 1:
                        viewDataRowBinding.setVariable(37, boardGuessesList.get(j));
                        break;
                    case 2:
                        viewDataRowBinding.setVariable(38, boardGuessesList.get(j));
                        break;
                    case 3:
                        viewDataRowBinding.setVariable(39, boardGuessesList.get(j));
                        break;
                    case 4:
                        viewDataRowBinding.setVariable(40, boardGuessesList.get(j));
                        break;
                    default:

                }
            }


            // Rows wrap their width and fill the height, weighted equally. The tag lets the
            // showcase steps find each row.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1, 1.0f);
            View view = viewDataRowBinding.getRoot();
            view.setLayoutParams(layoutParams);

            view.setTag("row " + i);
            ViewGroup boardContainerGroup = this.boardContainer;
            if (boardContainerGroup != null) {
                boardContainerGroup.addView(view);
            }
        }

        this.legendContainer = viewContainer.findViewById(R.id.action_row);

        FragmentActivity fragmentManager = getActivity();
        gameBoard = this.board;
        if (gameBoard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("board");
            throw null;
        }
        Board legendKeyboard = gameBoard.keyboard;

        ConstantReturnFunction constantFalseFirstRow = ConstantReturnFunction.unitInstance;
        ConstantReturnFunction constantTrue = ConstantReturnFunction.trueInstance;
        ConstantReturnFunction constantFalse = ConstantReturnFunction.defaultInstance;
        BoardTileConsumer nullBlock = BoardTileConsumer.instance;

        KeyboardBuilder legendHelper = new KeyboardBuilder(fragmentManager, legendKeyboard, constantFalseFirstRow, constantTrue, constantFalse, nullBlock);

        ViewGroup legendContainerGroup = this.legendContainer;
        if (legendContainerGroup != null) {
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

        // Every step uses the same theme and can be dismissed. Step two highlights row 0 and step
        // three highlights row 1, so at least two rows must have been added.
        FragmentActivity fragmentManagerLocal = requireActivity();
        String displayTutorial = requireContext().getString(R.string.tutorial_intro);
        Intrinsics.checkNotNullExpressionValue(displayTutorial, "requireContext().getStri\u2026(R.string.tutorial_intro)");
        FancyShowCaseView step1 = new FancyShowCaseView.Builder(fragmentManagerLocal)
                .titleStyle(R.style.TutorialTitle, 0)
                .title(displayTutorial)
                .closeOnTouch(true)
                .dismissListener(new TutorialStepListener(this, 1))
                .build();

        FragmentActivity fragmentManagerLocal2 = requireActivity();
        String displayTutorial2 = requireContext().getString(R.string.tutorial_sample_1);
        Intrinsics.checkNotNullExpressionValue(displayTutorial2, "requireContext().getStri\u2026string.tutorial_sample_1)");
        View view2 = viewContainer.findViewWithTag("row 0");
        Intrinsics.checkNotNullExpressionValue(view2, "view.findViewWithTag(\"row 0\")");
        FocusShape shape = FocusShape.ROUNDED_RECTANGLE;
        FancyShowCaseView step2 = new FancyShowCaseView.Builder(fragmentManagerLocal2)
                .titleStyle(R.style.TutorialTitle, 0)
                .title(displayTutorial2)
                .closeOnTouch(true)
                .focusOn(view2)
                .focusShape(shape)
                .focusCircleRadiusFactor(1.1d)
                .roundRectRadius(40)
                .dismissListener(new TutorialStepListener(this, 0))
                .build();

        FragmentActivity fragmentManagerLocal3 = requireActivity();
        String displayTutorial3 = requireContext().getString(R.string.tutorial_sample_2);
        Intrinsics.checkNotNullExpressionValue(displayTutorial3, "requireContext().getStri\u2026string.tutorial_sample_2)");
        View view3 = viewContainer.findViewWithTag("row 1");
        Intrinsics.checkNotNullExpressionValue(view3, "view.findViewWithTag(\"row 1\")");
        // Only the last step gets the end listener, which receives the root view.
        FancyShowCaseView step3 = new FancyShowCaseView.Builder(fragmentManagerLocal3)
                .titleStyle(R.style.TutorialTitle, 0)
                .title(displayTutorial3)
                .closeOnTouch(true)
                .focusOn(view3)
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
        FancyShowCaseQueue tutorialSequenceLocal = this.tutorialSequence;
        tutorialSequenceLocal.show();

        return viewContainer;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The board is kept; only the view containers are released with the view.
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
        FancyShowCaseQueue tutorialSequenceLocal = this.tutorialSequence;
        if (tutorialSequenceLocal != null) {
            tutorialSequenceLocal.cancel(true);
        }
    }
}
