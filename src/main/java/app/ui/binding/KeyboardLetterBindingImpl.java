/*
 * Draws one keyboard key from a letter tile: the upper-cased letter as text, plus a background,
 * text color, padding and auto-size chosen from the tile's state. setLetter and field changes on
 * the tile set bits in dirtyFlags, and executeBindings redraws only the parts those bits touch.
 * The background also depends on the COLOR_BLIND_KEY preference, read at bind time. A change to
 * that preference therefore shows on a key only once the key's look is rebound.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dralenia.wordgame.lars.R;

import wordgame.board.LetterState;
import wordgame.board.LetterTile;

public final class KeyboardLetterBindingImpl extends KeyboardLetterBinding {

    /**
     * Pending work as bits: 0x1 tile replaced, 0x2 its state changed, 0x4 its letter changed, 0x8
     * the first pass; 0x10 and 0x20 are only set on the local copy.
     */
    public long dirtyFlags;

    public KeyboardLetterBindingImpl(View view, AppCompatTextView textView) {
        // This constructor leaves dirtyFlags at 0, so nothing is drawn until a letter is set or a
        // rebind is requested.
        super(view, textView);
    }

    public KeyboardLetterBindingImpl(View view) {
        // The key's text view is the layout's root, the single bound view.
        this(view, (AppCompatTextView) mapBindings(null, view, 1, null, null)[0]);
        textView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 8 marks the first pass; it lies in both masks 0xb and 0xd, so the key's look and its
            // text are both set.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        final LetterTile letter = this.letter;

        String upperCaseLetter = null;
        LetterState letterState = null;
        ColorStateList textColor;
        if ((localDirtyFlags & 0xfL) != 0L) {
            // 0xb covers the tile, its state and the first pass. The text color is the default
            // list when the state is null and the colored list otherwise.
            long stateFlags = localDirtyFlags & 0xbL;
            if (stateFlags != 0L) {
                if (letter != null) {
                    letterState = letter.state;
                } else {
                    letterState = null;
                }
                boolean stateIsNull = letterState == null;
                if (stateFlags != 0L) {
                    localDirtyFlags |= stateIsNull ? 0x20L : 0x10L;
                }
                textColor = AppCompatResources.getColorStateList(textView.getContext(), stateIsNull ? R.color.key_text_default : R.color.key_text_colored);
            } else {
                textColor = null;
                letterState = null;
            }
            if ((localDirtyFlags & 0xdL) != 0L) {
                // A null tile yields the character '\0' as text, which is upper-cased like any
                // letter.
                String letterString = String.valueOf(letter != null ? letter.letter : '\0');
                if (letterString != null) {
                    upperCaseLetter = letterString.toUpperCase();
                }
            }
        } else {
            upperCaseLetter = null;
            textColor = null;
        }
        if ((localDirtyFlags & 0xbL) != 0L) {
            AppCompatTextView view = textView;
            Context context = view.getContext();
            // The color-blind choice is read from GLOBAL preferences each time the key's look is
            // redrawn, not held in the binding.
            boolean colorBlind = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("COLOR_BLIND_KEY", false);
            Context drawableContext;
            int backgroundId;
            if (letterState == null) {
                drawableContext = view.getContext();
                backgroundId = R.drawable.letter_background_none;
            } else {
                // Only CORRECT and IN_WORD have color-blind variants; WRONG and any other state
                // use fixed backgrounds.
                switch (letterState) {
                    case CORRECT:
                        drawableContext = view.getContext();
                        backgroundId = colorBlind ? R.drawable.letter_background_correct_colorblind : R.drawable.letter_background_correct;
                        break;
                    case IN_WORD:
                        drawableContext = view.getContext();
                        backgroundId = colorBlind ? R.drawable.letter_background_present_colorblind : R.drawable.letter_background_present;
                        break;
                    case WRONG:
                        drawableContext = view.getContext();
                        backgroundId = R.drawable.letter_background_absent;
                        break;
                    default:
                        drawableContext = view.getContext();
                        backgroundId = R.drawable.letter_background_none;
                        break;
                }
            }
            view.setBackground(AppCompatResources.getDrawable(drawableContext, backgroundId));
            // The vertical padding comes from an integer resource and is applied in pixels to top
            // and bottom, with no side padding.
            int padding = view.getContext().getResources().getInteger(R.integer.key_padding_vertical);
            view.setPadding(0, padding, 0, padding);
            // Both branches make the same call: uniform auto-size from 12 to 37 in steps of 4,
            // in sp.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                view.setAutoSizeTextTypeUniformWithConfiguration(12, 37, 4, TypedValue.COMPLEX_UNIT_SP);
            } else {
                view.setAutoSizeTextTypeUniformWithConfiguration(12, 37, 4, TypedValue.COMPLEX_UNIT_SP);
            }
            // The color was computed above under the same mask, so it matches the state used for
            // the background.
            textView.setTextColor(textColor);
        }
        if ((localDirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(textView, upperCaseLetter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
        } else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setLetter(LetterTile Letter) {
        // Observes the tile as field 0: field id 32 later redraws the look and 19 the text; 35 is
        // the variable id setVariable maps here.
        updateRegistration(0, Letter);
        this.letter = Letter;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setLetter((wordgame.board.LetterTile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
