package adapter;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import wordgame.board.LetterState;

/**
 * Binding adapters of a board cell: its background follows the letter state (with the colour-blind
 * variants), its text colour the resolved colour, its text the letter.
 */
public final class LetterCellBindingAdapter {

    private LetterCellBindingAdapter() {
    }

    public static void setLetterState(LetterCellView view, LetterState state) {
        Context context = view.getContext();
        boolean colorBlind = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("COLOR_BLIND_KEY", false);
        int backgroundId;
        if (state == null) {
            backgroundId = R.drawable.letter_background_none;
        } else if (state == LetterState.CORRECT) {
            backgroundId = colorBlind ? R.drawable.letter_background_correct_colorblind : R.drawable.letter_background_correct;
        } else if (state == LetterState.IN_WORD) {
            backgroundId = colorBlind ? R.drawable.letter_background_present_colorblind : R.drawable.letter_background_present;
        } else {
            backgroundId = R.drawable.letter_background_absent;
        }
        view.setBackground(AppCompatResources.getDrawable(context, backgroundId));
    }

    public static void setCellColor(LetterCellView view, int color) {
        view.setTextColor(color);
    }

    public static void setLetterText(LetterCellView view, String letter) {
        // An empty cell's letter unboxes to '\0', which shows as no text.
        TextViewBindingAdapter.setText(view, "\u0000".equals(letter) ? "" : letter);
    }
}
