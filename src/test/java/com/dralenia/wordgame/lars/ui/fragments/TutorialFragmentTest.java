/*
 * Drives the tutorial from the main menu under Robolectric: after the tap it checks the sample
 * board's two containers, then clicks each showcase overlay in turn until none is left. It
 * collects each overlay's title as it goes. After the first step it expects one letter in the
 * first cell of the first row. At the end it checks the three titles in order, that every cell of
 * the second guess row is correct, and that the menu is back on top.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import static com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragmentTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dralenia.wordgame.lars.ui.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import me.toptas.fancyshowcase.FancyShowCaseView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import wordgame.board.LetterCell;
import wordgame.board.LetterState;

/** The tutorial button opens the sample board, whose steps are tapped through back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class TutorialFragmentTest {

    /**
     * Looks only at direct children of the activity's content frame and returns the first overlay
     * found, or null, which is what ends the stepping loop below.
     */
    private static FancyShowCaseView overlay(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FancyShowCaseView) {
                return (FancyShowCaseView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void stepsShowOneByOneOverTheSampleBoardAndEndAtTheMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the posted main-thread work so the navigation and fragment transactions have
        // finished before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(2131230823).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TutorialFragment tutorial = (TutorialFragment) top(activity);
        // Both containers are found only by raw resource ids; 6 and 3 children are the fixed sizes
        // this test expects of the sample board.
        assertEquals(6, ((ViewGroup) activity.findViewById(2131231033)).getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(2131231032)).getChildCount());

        List<String> titles = new ArrayList<>();
        for (FancyShowCaseView step = overlay(activity); step != null; step = overlay(activity)) {
            // The title is taken from the overlay's last child, so this relies on the overlay
            // adding its title view after its other children.
            titles.add(((TextView) step.getChildAt(step.getChildCount() - 1)).getText().toString());
            step.performClick();
            // Idling after each click lets the next overlay appear, or the return to the menu
            // happen, before the loop looks again.
            shadowOf(Looper.getMainLooper()).idle();
            // Only once the first step has been dismissed must the first cell of row 0 show
            // exactly one character.
            if (titles.size() == 1) {
                View row0 = activity.findViewById(2131231033).findViewWithTag("row 0");
                assertTrue(((TextView) ((ViewGroup) row0).getChildAt(0)).getText().length() == 1);
            }
        }
        // Three titles in this order mean exactly three steps were shown; one overlay more or
        // fewer makes the lists differ.
        assertEquals(Arrays.asList(activity.getString(2131820915), activity.getString(2131820920),
                activity.getString(2131820921)), titles);
        for (Object cell : tutorial.board.guesses.getRow(1)) {
            assertEquals(LetterState.CORRECT, ((LetterCell) cell).state);
        }
        assertTrue(top(activity) instanceof MainMenuFragment);
    }
}
