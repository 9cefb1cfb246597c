package com.dralenia.wordgame.lars.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.I_2;

import app.ui.binding.FiveLetterCellBinding;
import app.ui.binding.PanelBinding;

import wordgame.board.Board;
import wordgame.board.LetterCell;

import collections.CollectionSizes;
import collections.IntSequenceIterator;

import util.PrefUtils;

import app.board.GameBoard;
import app.board.PlainGameBoard;

import legend.LegendViewFactory;

import app.settings.BoardTileConsumer;
import app.settings.ConstantReturnFunction;
import listeners.TutorialEndListener;
import listeners.TutorialStepListener;

import ranges.IntSpan;
import ranges.IntSpanIterator;

import rangeutil.RangeFactory;

import showcase.FocusShape;
import showcase.ShowcaseSequence;
import showcase.ShowcaseStep;

import showcaseconfig.ShowcaseExtras;
import showcaseconfig.ShowcaseOptions;
import showcaseconfig.ViewTarget;

import app.game.state.GameStatsStore;

import app.storage.GameStorage;

import util.RuntimeChecks;

import java.util.ArrayList;
import java.util.LinkedList;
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
    public ShowcaseSequence tutorialSequence;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        RuntimeChecks.checkParameter("inflater", inflater);

        int unusedFlag = PanelBinding.DEFAULT_FLAG;
        PanelBinding viewDataBinding = (PanelBinding) DataBindingUtil.a(inflater, 2131427384, container);
        RuntimeChecks.checkExpression("inflate(inflater, container, false)", viewDataBinding);

        Context context = requireContext();
        GameStorage gameStorage = new GameStorage(context);

        String localeLanguage = Locale.getDefault().getLanguage();
        RuntimeChecks.checkExpression("getDefault().language", localeLanguage);

        int wordLength = 5;

        // The tutorial board always uses five letters, whatever the game settings are.
        PlainGameBoard plainGameBoard = new PlainGameBoard(gameStorage, localeLanguage, wordLength, false);

        String[] validTutorialWords = new String[]{"games", "great", "tests", "brise", "spiel", "sechs"};
        List validTutorialWordsList = RuntimeChecks.listOf(validTutorialWords);
        // These words let tutorial guesses in English or German pass the word check.
        plainGameBoard.validWords.addAll(validTutorialWordsList);

        // One empty cell for every letter of every row on the board.
        int cellCount = wordLength * 6;
        // With 5 letters and 6 rows this makes 5 * 6 = 30 empty cells. The row loop below gets 30
        // / 5 = 6 rows.
        IntSpan rangeGuesses = RangeFactory.until(0, cellCount);
        int capacityGuess = CollectionSizes.sizeOrDefault(rangeGuesses, 10);
        ArrayList guessesTutorial = new ArrayList(capacityGuess);
        for (IntSpanIterator iterator = (IntSpanIterator) rangeGuesses.iterator(); iterator.hasNext;) {
            ((IntSequenceIterator) iterator).nextInt();
            guessesTutorial.add(new LetterCell());
        }
        plainGameBoard.guesses.addAll(guessesTutorial);

        String answer = plainGameBoard.answer;

        Board keyboardTutorial = new Board(answer);
        boolean isGerman = RuntimeChecks.areEqual(localeLanguage, "de");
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
        String dailyTutorial = getString(2131820922);
        RuntimeChecks.checkExpression("getString(R.string.tutorial_sample_target_word)", dailyTutorial);
        // The answer is replaced by the localized sample word after the keyboard was built with
        // the earlier answer.
        plainGameBoard.setAnswer(dailyTutorial);

        Context stat = requireContext();
        GameStatsStore model = new GameStatsStore(stat);

        PlainGameBoard currentPlainGameBoard = this.board;
        if (currentPlainGameBoard == null) {
            RuntimeChecks.throwUninitialized("board");
            throw null;
        }
        viewDataBinding.setSettings(currentPlainGameBoard);

        viewDataBinding.setItem(model);
        
        View viewContainer = viewDataBinding.mRoot;
        RuntimeChecks.checkExpression("binding.root", viewContainer);

        this.boardContainer = viewContainer.findViewById(2131231033);
        GameBoard gameBoard = this.board;
        if (gameBoard == null) {
            RuntimeChecks.throwUninitialized("board");
            throw null;
        }
        int boardGuesses = gameBoard.guesses.size();
        gameBoard = this.board;
        if (gameBoard == null) {
            RuntimeChecks.throwUninitialized("board");
            throw null;
        }
        // The row count is the total cells divided by the word length. The switch below binds only
        // the first five cells of a row, which fits the fixed length of 5.
        int boardGuessesFive = boardGuesses / gameBoard.wordLength;
        for (int i = 0; i < boardGuessesFive; i++) {
            gameBoard = this.board;
            if (gameBoard == null) {
                RuntimeChecks.throwUninitialized("board");
                throw null;
            }
            List boardGuessesList = gameBoard.guesses.getRow(i);

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            ViewDataBinding viewDataBindingGuesses = DataBindingUtil.a(layoutInflater, 2131427393, this.boardContainer);

            RuntimeChecks.checkExpression("inflate(\n            Lay\u2026          false\n        )", viewDataBindingGuesses);
            FiveLetterCellBinding viewDataRowBinding = (FiveLetterCellBinding) viewDataBindingGuesses;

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
            View view = viewDataRowBinding.mRoot;
            view.setLayoutParams(layoutParams);

            view.setTag("row " + i);
            ViewGroup boardContainerGroup = this.boardContainer;
            if (boardContainerGroup != null) {
                boardContainerGroup.addView(view);
            }
        }

        this.legendContainer = viewContainer.findViewById(2131231032);

        I_2 fragmentManager = k();
        gameBoard = this.board;
        if (gameBoard == null) {
            RuntimeChecks.throwUninitialized("board");
            throw null;
        }
        Board legendKeyboard = gameBoard.keyboard;

        ConstantReturnFunction constantFalseFirstRow = ConstantReturnFunction.unitInstance;
        ConstantReturnFunction constantTrue = ConstantReturnFunction.trueInstance;
        ConstantReturnFunction constantFalse = ConstantReturnFunction.defaultInstance;
        BoardTileConsumer nullBlock = BoardTileConsumer.instance;

        LegendViewFactory legendHelper = new LegendViewFactory(fragmentManager, legendKeyboard, constantFalseFirstRow, constantTrue, constantFalse, nullBlock);

        ViewGroup legendContainerGroup = this.legendContainer;
        if (legendContainerGroup != null) {
            View correct = legendHelper.createCorrectView();
            legendContainerGroup.addView(correct);
        }

        legendContainerGroup = this.legendContainer;
        if (legendContainerGroup != null) {
            View valid = legendHelper.createValidView();
            legendContainerGroup.addView(valid);
        }

        legendContainerGroup = this.legendContainer;
        if (legendContainerGroup != null) {
            View empty = legendHelper.createEmptyView();
            legendContainerGroup.addView(empty);
        }

        // Every step uses the same theme and can be dismissed. Step two highlights row 0 and step
        // three highlights row 1, so at least two rows must have been added.
        I_2 fragmentManagerLocal = R();
        ShowcaseOptions irb = new ShowcaseOptions();
        ShowcaseExtras vto = new ShowcaseExtras();

        irb.variant = 0;
        irb.themeResId = 2131886527;
        String displayTutorial = requireContext().getString(2131820915);
        RuntimeChecks.checkExpression("requireContext().getStri\u2026(R.string.tutorial_intro)", displayTutorial);
        irb.message = displayTutorial;
        vto.action = null;
        irb.dismissible = true;
        irb.listener = new TutorialStepListener(this, 1);
        ShowcaseStep step1 = new ShowcaseStep(fragmentManagerLocal, irb, vto);

        I_2 fragmentManagerLocal2 = R();
        ShowcaseOptions irb2 = new ShowcaseOptions();
        ShowcaseExtras vto2 = new ShowcaseExtras();
        irb2.variant = 0;
        irb2.themeResId = 2131886527;
        String displayTutorial2 = requireContext().getString(2131820920);
        RuntimeChecks.checkExpression("requireContext().getStri\u2026string.tutorial_sample_1)", displayTutorial2);
        irb2.message = displayTutorial2;
        vto2.action = null;
        irb2.dismissible = true;
        View view2 = viewContainer.findViewWithTag("row 0");
        RuntimeChecks.checkExpression("view.findViewWithTag(\"row 0\")", view2);
        irb2.target = new ViewTarget(view2);
        FocusShape shape = FocusShape.ROUNDED_RECTANGLE;
        RuntimeChecks.checkParameter("focusShape", shape);
        irb2.focusShape = shape;
        irb2.focusScale = 1.1d;
        irb2.focusPadding = 40;
        irb2.listener = new TutorialStepListener(this, 0);
        ShowcaseStep step2 = new ShowcaseStep(fragmentManagerLocal2, irb2, vto2);

        I_2 fragmentManagerLocal3 = R();
        ShowcaseOptions irb3 = new ShowcaseOptions();
        ShowcaseExtras vto3 = new ShowcaseExtras();
        irb3.variant = 0;
        irb3.themeResId = 2131886527;
        String displayTutorial3 = requireContext().getString(2131820921);
        RuntimeChecks.checkExpression("requireContext().getStri\u2026string.tutorial_sample_2)", displayTutorial3);
        irb3.message = displayTutorial3;
        vto3.action = null;
        irb3.dismissible = true;
        View view3 = viewContainer.findViewWithTag("row 1");
        RuntimeChecks.checkExpression("view.findViewWithTag(\"row 1\")", view3);
        irb3.target = new ViewTarget(view3);
        irb3.focusShape = shape;
        irb3.focusScale = 1.1d;
        irb3.focusPadding = 40;
        // Only the last step gets the end listener, which receives the root view.
        irb3.listener = new TutorialEndListener(this, viewContainer);
        ShowcaseStep step3 = new ShowcaseStep(fragmentManagerLocal3, irb3, vto3);

        ShowcaseSequence tutorialSequence = new ShowcaseSequence();
        tutorialSequence.add(step1);
        tutorialSequence.add(step2);
        tutorialSequence.add(step3);


        this.tutorialSequence = tutorialSequence;
        ShowcaseSequence tutorialSequenceLocal = this.tutorialSequence;
        tutorialSequenceLocal.start();

        return viewContainer;
    }

    @Override
    public final void E() {
        mCalled = true;
        // The board is kept; only the view containers are released with the view.
        this.boardContainer = null;
        this.legendContainer = null;
    }

    @Override
    public final void F() {
        mCalled = true;
        // This dismisses the visible step and clears the queue, so no showcase outlives the
        // screen. The same is done in I.
        ShowcaseSequence tutorialSequenceLocal = this.tutorialSequence;
        if (tutorialSequenceLocal != null) {
            ShowcaseStep stepLocal = tutorialSequenceLocal.current;
            if (stepLocal != null) {
                stepLocal.dismiss();
            }

            LinkedList queueStepsLocal = tutorialSequenceLocal.queue;
            if (!queueStepsLocal.isEmpty()) {
                queueStepsLocal.clear();
            }
        }
    }

    @Override
    public final void I() {
        mCalled = true;
        ShowcaseSequence tutorialSequenceLocal = this.tutorialSequence;
        if (tutorialSequenceLocal != null) {
            ShowcaseStep stepLocal = tutorialSequenceLocal.current;
            if (stepLocal != null) {
                stepLocal.dismiss();
            }

            LinkedList queueStepsLocal = tutorialSequenceLocal.queue;
            if (!queueStepsLocal.isEmpty()) {
                queueStepsLocal.clear();
            }
        }
    }
}
