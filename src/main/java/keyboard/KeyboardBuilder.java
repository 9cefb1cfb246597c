package keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.KeyboardLetterBindingImpl;

import com.dralenia.wordgame.lars.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wordgame.board.Board;
import wordgame.board.LetterTile;

/**
 * Builds the on-screen keyboard: one row of keys per keyboard row of the Board (0 to 2), each key
 * bound to its LetterTile so it shows the tile's colour. The last row also holds Enter (at its
 * start) and Delete (at its end; a long press clears the row).
 */
public final class KeyboardBuilder {

    public final FragmentActivity activity;
    public final Board keyboard;
    public final Function0 onDelete;
    public final Function0 onDeleteLong;
    public final Function0 onEnter;
    public final Function1 onKey;

    public KeyboardBuilder(FragmentActivity activity, Board keyboard, Function0 onDelete, Function0 onDeleteLong,
                           Function0 onEnter, Function1 onKey) {
        this.activity = activity;
        this.keyboard = keyboard;
        this.onDelete = onDelete;
        this.onDeleteLong = onDeleteLong;
        this.onEnter = onEnter;
        this.onKey = onKey;
    }

    public final View firstRow() {
        return buildRow(0);
    }

    public final View secondRow() {
        return buildRow(1);
    }

    public final View thirdRow() {
        // Enter is inserted at index 0 after the letter keys are built, so it comes before them.
        // Delete is appended, so it comes last.
        LinearLayout row = buildRow(2);
        Button enter = actionKey(R.string.keyboard_enter);
        enter.setOnClickListener(v -> onEnter.invoke());
        row.addView(enter, 0);
        Button delete = actionKey(R.string.keyboard_delete);
        delete.setOnClickListener(v -> onDelete.invoke());
        // onDeleteLong must return a Boolean. Returning true consumes the long press, so the plain
        // Delete click does not also fire.
        delete.setOnLongClickListener(v -> (Boolean) onDeleteLong.invoke());
        row.addView(delete);
        return row;
    }

    private LinearLayout buildRow(int index) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (LetterTile tile : keyboard.get(index)) {
            // Inflating with the row as parent, but not attaching, turns the layout's layout_
            // attributes into LinearLayout params. addView below attaches the key.
            KeyboardLetterBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.keyboard_letter, row, false);
            binding.setLetter(tile);
            View key = binding.getRoot();
            // Each lambda captures its own tile, so every key reports the letter it shows.
            key.setOnClickListener(v -> onKey.invoke(tile));
            // The key keeps the size its layout gives it inside the row.
            row.addView(key);
        }
        return row;
    }

    private Button actionKey(int textId) {
        Button key = new Button(activity);
        key.setText(textId);
        // With width 0 and weight 1.5, the key's width is its share of the row's free space by
        // weight.
        key.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.5f));
        return key;
    }
}
