/*
 * Binds six LetterCell models to the six LetterCellView children of a row layout. For each cell it
 * shows the letter in upper case, passes on the state, picks a text color by whether a state is
 * present, and writes the state's text into the view tag. Setters and setVariable store a model,
 * register it for change callbacks and set its dirty bits, and onFieldChange sets narrower bits
 * when a registered model reports a change. executeBindings then takes and clears those bits under
 * the object's lock, recomputes only the values whose bits are set, and pushes them to the views
 * through LetterCellBindingAdapter.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import adapter.LetterCellBindingAdapter;

import wordgame.board.LetterCell;
import wordgame.board.LetterState;

import app.board.GameBoard;

public final class LetterRow6BindingImpl extends LetterRow6Binding {
    // Bit 0x80000 requests a full rebind; the lower bits track each cell model and its letter and state.
    public long dirtyFlags = -1L;

    /**
     * mapBindings collects 7 views: the root ConstraintLayout at index 0 and the six cells at
     * indexes 1 to 6, in the order they are handed to the superclass.
     */
    public LetterRow6BindingImpl(View view) {
        this(view, mapBindings(null, view, 7, null, null));
    }

    private LetterRow6BindingImpl(View view, Object[] views) {
        super(view, (LetterCellView) views[1], (LetterCellView) views[2], (LetterCellView) views[3],
                (LetterCellView) views[4], (LetterCellView) views[5], (LetterCellView) views[6]);
        // Clears the tags the views carried from inflation; executeBindings later writes each
        // cell's state text into its tag.
        firstCell.setTag(null);
        secondCell.setTag(null);
        thirdCell.setTag(null);
        fourthCell.setTag(null);
        fifthCell.setTag(null);
        sixthCell.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view.
        setRootTag(view);
        synchronized (this) {
            // Leaves only the full-rebind bit, so the first executeBindings computes and applies
            // all six cells; a cell whose model is still null gets a null state, a null tag and
            // the empty-text color.
            dirtyFlags = 524288L;
        }
        // Schedules executeBindings for a later pass instead of binding immediately.
        requestRebind();
    }

    /**
     * Registering in slot 1 routes this model's change callbacks to case 1 of onFieldChange, and
     * replacing the model moves the registration off the old one. Bit 2 is the sixth cell's object
     * bit, so text, state, color and tag are all recomputed; property id 41 is the same id that
     * setVariable routes here.
     */
    public final void setSixthCellModel(LetterCell cell) {
        updateRegistration(1, cell);
        sixthCellModel = cell;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    /**
     * Copying the dirty bits and zeroing them in one locked step means a change that lands during
     * binding sets fresh bits for another pass instead of being lost. A cell's block is entered
     * when its object bit, state bit, letter bit or the full-rebind bit is set. Inside the block,
     * the letter part and the state part each run only under their own mask, and the apply phase
     * at the end uses the same masks, so values that were not recomputed are never pushed to the
     * view.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each model field is read once into a local, so all of a cell's values in this pass come
        // from the same model object.
        LetterCell thirdModel = thirdCellModel;
        LetterCell sixthModel = sixthCellModel;
        LetterCell secondModel = secondCellModel;
        LetterCell fifthModel = fifthCellModel;
        LetterCell firstModel = firstCellModel;
        LetterCell fourthModel = fourthCellModel;
        // Unlike the other cells, the fourth cell's missing flag and tag start at their null-state
        // values here and are changed only when a state is found.
        int fourthStateMissing = 1;
        String fourthTag = null;
        LetterState thirdState;
        int thirdColor;
        String thirdTag;
        String thirdText;
        // Example: a letter change on the third model sets only 0x100. 0x80181 & 0x100 enters this
        // block, and 0x80101 lets the text be recomputed. 0x80081 is zero, so state, color and tag
        // are not computed, and later only setLetterText runs for this cell.
        if ((0x80181L & flags) != 0L) {
            String letter;
            if ((flags & 0x80101L) != 0L
                    && (letter = String.valueOf(ViewDataBinding.safeUnbox(thirdModel != null ? thirdModel.letter : null))) != null) {
                thirdText = letter.toUpperCase();
            } else {
                thirdText = null;
            }
            // The state part covers the object bit 0x1, the state bit 0x80 and the full rebind,
            // but not the letter bit.
            long stateFlags = flags & 0x80081L;
            if (stateFlags != 0L) {
                if (thirdModel != null) {
                    thirdState = thirdModel.state;
                } else {
                    thirdState = null;
                }
                int stateMissing;
                if (thirdState == null) {
                    stateMissing = 1;
                } else {
                    stateMissing = 0;
                }
                if (stateFlags != 0L) {
                    flags |= stateMissing != 0 ? 33554432L : 16777216L;
                }
                // The tag holds the state's toString text, or null when the cell has no state.
                thirdTag = thirdState != null ? thirdState.toString() : null;
                LetterCellView view = thirdCell;
                // A cell with no state gets one color resource; any non-null state gets the other.
                // The state itself is passed on separately through setLetterState.
                thirdColor = stateMissing != 0 ? ViewDataBinding.getColorFromResource(view, R.color.cell_text_empty)
                        : ViewDataBinding.getColorFromResource(view, R.color.cell_text_colored);
            } else {
                thirdColor = 0;
                thirdState = null;
                thirdTag = null;
            }
        } else {
            thirdColor = 0;
            thirdState = null;
            thirdText = null;
            thirdTag = null;
        }
        String sixthTag;
        String sixthText;
        int sixthColor;
        LetterState sixthState;
        // Sixth cell, same pattern: object bit 0x2, state bit 0x200, letter bit 0x400, plus the
        // full rebind.
        if ((flags & 0x80602L) != 0L) {
            String letter;
            if ((flags & 0x80402L) != 0L
                    && (letter = String.valueOf(ViewDataBinding.safeUnbox(sixthModel != null ? sixthModel.letter : null))) != null) {
                sixthText = letter.toUpperCase();
            } else {
                sixthText = null;
            }
            long stateFlags = flags & 0x80202L;
            if (stateFlags != 0L) {
                if (sixthModel != null) {
                    sixthState = sixthModel.state;
                } else {
                    sixthState = null;
                }
                int stateMissing;
                if (sixthState == null) {
                    stateMissing = 1;
                } else {
                    stateMissing = 0;
                }
                if (stateFlags != 0L) {
                    flags |= stateMissing != 0 ? 2147483648L : 1073741824L;
                }
                // Tag and color follow the same null-state rule as the third cell.
                sixthTag = sixthState != null ? sixthState.toString() : null;
                LetterCellView view = sixthCell;
                if (stateMissing != 0) {
                    sixthColor = ViewDataBinding.getColorFromResource(view, R.color.cell_text_empty);
                } else {
                    sixthColor = ViewDataBinding.getColorFromResource(view, R.color.cell_text_colored);
                }
            } else {
                sixthColor = 0;
                sixthTag = null;
                sixthState = null;
            }
        } else {
            sixthColor = 0;
            sixthTag = null;
            sixthState = null;
            sixthText = null;
        }
        int secondColor;
        String secondText;
        String secondTag;
        LetterState secondState;
        // Second cell: object bit 0x8, state bit 0x800, letter bit 0x1000. The state part runs
        // before the letter part here, which changes nothing because the two parts share no
        // values.
        if ((flags & 0x81808L) != 0L) {
            long stateFlags = flags & 0x80808L;
            if (stateFlags != 0L) {
                if (secondModel != null) {
                    secondState = secondModel.state;
                } else {
                    secondState = null;
                }
                int stateMissing;
                if (secondState == null) {
                    stateMissing = 1;
                } else {
                    stateMissing = 0;
                }
                if (stateFlags != 0L) {
                    flags |= stateMissing != 0 ? 134217728L : 67108864L;
                }
                secondTag = secondState != null ? secondState.toString() : null;
                LetterCellView view;
                int colorRes;
                if (stateMissing != 0) {
                    view = secondCell;
                    colorRes = R.color.cell_text_empty;
                } else {
                    view = secondCell;
                    colorRes = R.color.cell_text_colored;
                }
                secondColor = ViewDataBinding.getColorFromResource(view, colorRes);
            } else {
                secondColor = 0;
                secondState = null;
                secondTag = null;
            }
            String letter;
            if ((flags & 0x81008L) != 0L
                    && (letter = String.valueOf(ViewDataBinding.safeUnbox(secondModel != null ? secondModel.letter : null))) != null) {
                secondText = letter.toUpperCase();
            } else {
                secondText = null;
            }
        } else {
            secondColor = 0;
            secondTag = null;
            secondText = null;
            secondState = null;
        }
        String fifthText;
        String fifthTag;
        int fifthColor;
        LetterState fifthState;
        // Fifth cell: object bit 0x10, state bit 0x2000, letter bit 0x4000.
        if ((flags & 0x86010L) != 0L) {
            long stateFlags = flags & 0x82010L;
            if (stateFlags != 0L) {
                if (fifthModel != null) {
                    fifthState = fifthModel.state;
                } else {
                    fifthState = null;
                }
                if (fifthState != null) {
                    fifthTag = fifthState.toString();
                } else {
                    fifthTag = null;
                }
                int stateMissing;
                if (fifthState == null) {
                    stateMissing = 1;
                } else {
                    stateMissing = 0;
                }
                if (stateFlags != 0L) {
                    flags |= stateMissing != 0 ? 8388608L : 4194304L;
                }
                LetterCellView view;
                int colorRes;
                if (stateMissing != 0) {
                    view = fifthCell;
                    colorRes = R.color.cell_text_empty;
                } else {
                    view = fifthCell;
                    colorRes = R.color.cell_text_colored;
                }
                fifthColor = ViewDataBinding.getColorFromResource(view, colorRes);
            } else {
                fifthColor = 0;
                fifthState = null;
                fifthTag = null;
            }
            // The letter part is tested separately, so a state-only change (0x2000) leaves
            // fifthText null; it is not applied, because 0x84010 is then zero.
            if ((flags & 0x84010L) != 0L) {
                String letter = String.valueOf(ViewDataBinding.safeUnbox(fifthModel != null ? fifthModel.letter : null));
                if (letter != null) {
                    fifthText = letter.toUpperCase();
                } else {
                    fifthText = null;
                }
            } else {
                fifthText = null;
            }
        } else {
            fifthColor = 0;
            fifthState = null;
            fifthTag = null;
            fifthText = null;
        }
        LetterState firstState;
        String firstText;
        int firstColor;
        String firstTag;
        // First cell: object bit 0x20, state bit 0x8000, letter bit 0x10000.
        if ((flags & 0x98020L) != 0L) {
            String letter;
            if ((flags & 0x90020L) != 0L
                    && (letter = String.valueOf(ViewDataBinding.safeUnbox(firstModel != null ? firstModel.letter : null))) != null) {
                firstText = letter.toUpperCase();
            } else {
                firstText = null;
            }
            long stateFlags = flags & 0x88020L;
            if (stateFlags != 0L) {
                if (firstModel != null) {
                    firstState = firstModel.state;
                } else {
                    firstState = null;
                }
                firstTag = firstState != null ? firstState.toString() : null;
                int stateMissing;
                if (firstState == null) {
                    stateMissing = 1;
                } else {
                    stateMissing = 0;
                }
                if (stateFlags != 0L) {
                    flags |= stateMissing != 0 ? 536870912L : 268435456L;
                }
                LetterCellView view;
                int colorRes;
                if (stateMissing != 0) {
                    view = firstCell;
                    colorRes = R.color.cell_text_empty;
                } else {
                    view = firstCell;
                    colorRes = R.color.cell_text_colored;
                }
                firstColor = ViewDataBinding.getColorFromResource(view, colorRes);
            } else {
                firstColor = 0;
                firstState = null;
                firstTag = null;
            }
        } else {
            firstColor = 0;
            firstState = null;
            firstTag = null;
            firstText = null;
        }
        String fourthText;
        LetterState fourthState;
        int fourthColor;
        // Fourth cell: object bit 0x40, state bit 0x20000, letter bit 0x40000. Its change
        // callbacks are handled inline in onFieldChange case 6 rather than in a helper.
        if ((flags & 0xe0040L) != 0L) {
            String letter;
            if ((flags & 0xc0040L) != 0L
                    && (letter = String.valueOf(ViewDataBinding.safeUnbox(fourthModel != null ? fourthModel.letter : null))) != null) {
                fourthText = letter.toUpperCase();
            } else {
                fourthText = null;
            }
            long stateFlags = flags & 0xa0040L;
            if (stateFlags != 0L) {
                if (fourthModel != null) {
                    fourthState = fourthModel.state;
                } else {
                    fourthState = null;
                }
                if (fourthState != null) {
                    fourthTag = fourthState.toString();
                }
                // A null state keeps the preset missing flag of 1, which selects the empty-text
                // color below.
                if (fourthState != null) {
                    fourthStateMissing = 0;
                }
                if (stateFlags != 0L) {
                    flags |= fourthStateMissing != 0 ? 2097152L : 1048576L;
                }
                LetterCellView view;
                int colorRes;
                if (fourthStateMissing != 0) {
                    view = fourthCell;
                    colorRes = R.color.cell_text_empty;
                } else {
                    view = fourthCell;
                    colorRes = R.color.cell_text_colored;
                }
                fourthColor = ViewDataBinding.getColorFromResource(view, colorRes);
            } else {
                fourthColor = 0;
                fourthState = null;
                fourthTag = null;
            }
        } else {
            fourthColor = 0;
            fourthState = null;
            fourthTag = null;
            fourthText = null;
        }
        // Apply phase: state, color and tag travel together under a cell's state mask, and text
        // under its letter mask. For example, a state change on the first model sets 0x8000, which
        // passes this test but not the 0x90020 test below, so the shown letter is left as it is.
        if ((flags & 0x88020L) != 0L) {
            LetterCellBindingAdapter.setLetterState(firstCell, firstState);
            LetterCellBindingAdapter.setCellColor(firstCell, firstColor);
            firstCell.setTag(firstTag);
        }
        if ((flags & 0x90020L) != 0L) {
            LetterCellBindingAdapter.setLetterText(firstCell, firstText);
        }
        if ((flags & 0x80808L) != 0L) {
            LetterCellBindingAdapter.setLetterState(secondCell, secondState);
            LetterCellBindingAdapter.setCellColor(secondCell, secondColor);
            secondCell.setTag(secondTag);
        }
        if ((flags & 0x81008L) != 0L) {
            LetterCellBindingAdapter.setLetterText(secondCell, secondText);
        }
        // Third cell: the masks are the same ones that guarded the computation above, so the
        // values applied here were set in this pass.
        if ((0x80081L & flags) != 0L) {
            LetterCellBindingAdapter.setLetterState(thirdCell, thirdState);
            LetterCellBindingAdapter.setCellColor(thirdCell, thirdColor);
            thirdCell.setTag(thirdTag);
        }
        if ((0x80101L & flags) != 0L) {
            LetterCellBindingAdapter.setLetterText(thirdCell, thirdText);
        }
        // Fourth cell, applied under its own state and letter masks.
        if ((flags & 0xa0040L) != 0L) {
            LetterCellBindingAdapter.setLetterState(fourthCell, fourthState);
            LetterCellBindingAdapter.setCellColor(fourthCell, fourthColor);
            fourthCell.setTag(fourthTag);
        }
        if ((flags & 0xc0040L) != 0L) {
            LetterCellBindingAdapter.setLetterText(fourthCell, fourthText);
        }
        if ((flags & 0x82010L) != 0L) {
            LetterCellBindingAdapter.setLetterState(fifthCell, fifthState);
            LetterCellBindingAdapter.setCellColor(fifthCell, fifthColor);
            fifthCell.setTag(fifthTag);
        }
        if ((flags & 0x84010L) != 0L) {
            LetterCellBindingAdapter.setLetterText(fifthCell, fifthText);
        }
        // Sixth cell, the last to be applied; the order of cells has no effect, since each touches
        // only its own view.
        if ((flags & 0x80202L) != 0L) {
            LetterCellBindingAdapter.setLetterState(sixthCell, sixthState);
            LetterCellBindingAdapter.setCellColor(sixthCell, sixthColor);
            sixthCell.setTag(sixthTag);
        }
        if ((flags & 0x80402L) != 0L) {
            LetterCellBindingAdapter.setLetterText(sixthCell, sixthText);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set; this layout has no nested bindings to
     * consult.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 third, 1 sixth, 3 second, 4 fifth,
     * 5 first, 6 fourth, with slot 2 going to the board handler. Judged by the masks in
     * executeBindings, field id 0 redoes a whole cell, 32 its state, color and tag, and 19 its
     * text. Returning true tells the base class a rebind is needed; unknown ids return false and
     * set no bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                {
                    return onChangeThirdCellModel(fieldId);
                }
            case 1:
                {
                    return onChangeSixthCellModel(fieldId);
                }
            case 2:
                {
                    return onChangeGameBoard(fieldId);
                }
            case 3:
                {
                    return onChangeSecondCellModel(fieldId);
                }
            case 4:
                {
                    return onChangeFifthCellModel(fieldId);
                }
            case 5:
                {
                    return onChangeFirstCellModel(fieldId);
                }
            case 6:
                {
                    // Same scheme as the helper methods, using the fourth cell's bits 0x40,
                    // 0x20000 and 0x40000.
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                    } else if (fieldId == 32) {
                        synchronized (this) {
                            dirtyFlags |= 0x20000L;
                        }
                    } else {
                        if (fieldId != 19) {
                            return false;
                        }
                        synchronized (this) {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Routes a variable id to its model: 36 through 41 are the first through sixth cell models in
     * order, and 4 is the board. Any other id returns false, so the caller learns this binding
     * does not declare it. Passing an object of the wrong type for a known id fails at the cast
     * with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (38 == variableId) {
            // The third cell is set inline with the same steps as the setters: slot 0 for change
            // callbacks, object bit 1, property id 38.
            LetterCell cell = (LetterCell) variable;
            updateRegistration(0, cell);
            thirdCellModel = cell;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(38);
            requestRebind();
        } else if (41 == variableId) {
            setSixthCellModel((LetterCell) variable);
        } else if (4 == variableId) {
            GameBoard gameBoard = (GameBoard) variable;
        } else if (37 == variableId) {
            setSecondCellModel((LetterCell) variable);
        } else if (40 == variableId) {
            setFifthCellModel((LetterCell) variable);
        } else if (36 == variableId) {
            setFirstCellModel((LetterCell) variable);
        } else {
            if (39 != variableId) {
                return false;
            }
            setFourthCellModel((LetterCell) variable);
        }
        return true;
    }

    /**
     * Only a whole-object change, field id 0, is accepted; it sets bit 0x4, and any other id
     * returns false.
     */
    public final boolean onChangeGameBoard(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the first cell's change ids to its bits: 0 to 0x20, which redoes text and state; 32 to
     * 0x8000, for state, color and tag; 19 to 0x10000, for text only.
     */
    public final boolean onChangeFirstCellModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Second cell: 0 maps to 0x8, 32 to 0x800 and 19 to 0x1000.
     */
    public final boolean onChangeSecondCellModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Third cell: 0 maps to 1, 32 to 0x80 and 19 to 0x100; these are the bits tested by the third
     * cell's masks in executeBindings.
     */
    public final boolean onChangeThirdCellModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Fifth cell: 0 maps to 0x10, 32 to 0x2000 and 19 to 0x4000.
     */
    public final boolean onChangeFifthCellModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sixth cell: 0 maps to 2, 32 to 0x200 and 19 to 0x400.
     */
    public final boolean onChangeSixthCellModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 must match case 5 in onFieldChange; otherwise the new model's change callbacks would
     * set the wrong cell's bits.
     */
    public final void setFirstCellModel(LetterCell cell) {
        updateRegistration(5, cell);
        firstCellModel = cell;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * Slot 3 pairs with case 3 in onFieldChange, and property id 37 with the id setVariable routes
     * here.
     */
    public final void setSecondCellModel(LetterCell cell) {
        updateRegistration(3, cell);
        secondCellModel = cell;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Slot 6 pairs with the inline handling in case 6 of onFieldChange.
     */
    public final void setFourthCellModel(LetterCell cell) {
        updateRegistration(6, cell);
        fourthCellModel = cell;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    /**
     * Slot 4 pairs with case 4 in onFieldChange, and bit 0x10 redoes the fifth cell's text, state,
     * color and tag.
     */
    public final void setFifthCellModel(LetterCell cell) {
        updateRegistration(4, cell);
        fifthCellModel = cell;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }
}
