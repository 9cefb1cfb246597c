/*
 * Checks that a five-cell row binding follows a LetterCell. A letter or state set on the cell,
 * once the looper runs, changes the first cell view's text, text colour and background.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import com.dralenia.wordgame.lars.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wordgame.board.LetterCell;
import wordgame.board.LetterState;

/** A board row follows its cells: a letter or state set on a cell re-runs the row's bindings. */
@RunWith(RobolectricTestRunner.class)
public class LetterRow5BindingImplTest {

    /**
     * Reads the fill colour of the view's GradientDrawable background.
     */
    private static int background(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void cellChangesRecolourTheirView() {
        Context context = RuntimeEnvironment.getApplication();
        LetterRow5BindingImpl row = new LetterRow5BindingImpl(
                LayoutInflater.from(context).inflate(R.layout.letter_row_5, null, false));
        LetterCell cell = new LetterCell();
        // The cell is bound through setVariable with id 36, and every check below reads firstCell.
        row.setVariable(36, cell);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty cell shows no text, the letter_none fill and the empty-cell text colour.
        assertEquals(context.getColor(R.color.letter_none), background(row.firstCell));
        assertEquals(context.getColor(R.color.cell_text_empty), row.firstCell.getCurrentTextColor());
        assertEquals("", row.firstCell.getText().toString());

        cell.setLetter('a');
        cell.setState(LetterState.CORRECT);
        shadowOf(Looper.getMainLooper()).idle();
        // The lowercase letter is shown as "A".
        assertEquals("A", row.firstCell.getText().toString());
        assertEquals(context.getColor(R.color.letter_correct), background(row.firstCell));
        assertEquals(context.getColor(R.color.cell_text_colored), row.firstCell.getCurrentTextColor());

        // The colour-blind preference is set before the next state change. That change gives
        // IN_WORD the colour-blind fill.
        context.getSharedPreferences("GLOBAL", 0).edit().putBoolean("COLOR_BLIND_KEY", true).apply();
        cell.setState(LetterState.IN_WORD);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getColor(R.color.letter_present_colorblind), background(row.firstCell));
    }
}
