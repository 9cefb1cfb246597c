/*
 * Binds a row of five letter cells to their views. Setters and field-change callbacks set bits in
 * mDirtyFlags, and executeBindings later turns those bits into text, state, color and tag updates.
 * Each cell owns three bits: one for replacing the whole cell, one read only by its state mask and
 * one read only by its text mask. Bit 65536 forces every cell. Setters register the cell for
 * observation, set its bit and request a rebind, and onFieldChange maps an observed field id to a
 * bit. executeBindings takes and clears the bits under the object lock, computes values per cell,
 * and writes to a view only where a mask matches.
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

public final class LetterRow5BindingImpl extends LetterRow5Binding {
    /**
     * The -1 initializer sets every bit until the constructor body replaces it with the single
     * 65536 bit.
     */
    public long mDirtyFlags = -1;

    public LetterRow5BindingImpl(View root) {
        // mapBindings returns six entries: index 0 is the root ConstraintLayout and indexes 1 to 5
        // are the five cell views, passed on to the superclass in that order.
        this(root, mapBindings(null, root, 6, null, null));
    }

    private LetterRow5BindingImpl(View root, Object[] bindings) {
        super(root, (LetterCellView) bindings[1], (LetterCellView) bindings[2], (LetterCellView) bindings[3], (LetterCellView) bindings[4], (LetterCellView) bindings[5]);
        // Tags are cleared once the views are mapped, so afterwards a cell's tag holds only the
        // state string written in executeBindings.
        this.firstCell.setTag(null);
        this.secondCell.setTag(null);
        this.thirdCell.setTag(null);
        this.fourthCell.setTag(null);
        this.fifthCell.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        synchronized (this) {
            // 65536 is part of every mask in executeBindings, so the first pass computes and
            // writes all five cells; for example, 65536 & 65729 is nonzero.
            this.mDirtyFlags = 65536;
        }
        // Schedules a binding pass rather than running executeBindings at once.
        requestRebind();
    }

    /**
     * Runs one binding pass. It takes the pending bits and computes text, state, color and tag for
     * each cell whose bits are set, then writes them. Each cell's block is guarded by an outer
     * mask that joins its text and state masks, and the inner masks choose which values to
     * compute.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so bits set by a callback while this pass
        // runs stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read once into locals: cellD feeds the first view, cellE the second, cellF
        // the third, cellG the fourth and cellH the fifth.
        LetterCell cellF = this.cellF;
        LetterCell cellE = this.cellE;
        LetterCell cellH = this.cellH;
        LetterCell cellD = this.cellD;
        LetterCell cellG = this.cellG;
        // color resource for a cell without a state
        int colorRes = R.color.cell_text_empty;
        // noFourthState and fourthTag keep these initial values unless the fourth cell has a
        // state; the other cells assign their equivalents inside their own blocks.
        int noFourthState = 1;
        String fourthTag = null;
        LetterState thirdState;
        int thirdColor;
        String thirdTag;
        String thirdLetter;
        // Third cell: 65729 = 65536 | 128 | 1 combines the invalidate-all, letter and whole-cell
        // bits. 65665 leaves out 64 and 65601 leaves out 128. A field-32 change on cellF sets only
        // 64, so the letter stays null here and is not written.
        if ((dirtyFlags & 65729) != 0) {
            String letter;
            if ((dirtyFlags & 65665) != 0
                    && (letter = String.valueOf(safeUnbox(cellF != null ? cellF.letter : null))) != null) {
                thirdLetter = letter.toUpperCase();
            } else {
                thirdLetter = null;
            }
            long stateDirty = dirtyFlags & 65601;
            if (stateDirty != 0) {
                if (cellF != null) {
                    thirdState = cellF.state;
                } else {
                    thirdState = null;
                }
                int noState;
                // A cell with no state gets cell_text_empty and any state gets cell_text_colored;
                // the same rule holds for all five cells.
                if (thirdState == null) {
                    noState = 1;
                } else {
                    noState = 0;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= noState != 0 ? 4194304 : 2097152;
                }
                // The tag is the state's toString(), or null when there is no state.
                thirdTag = thirdState != null ? thirdState.toString() : null;
                LetterCellView view = this.thirdCell;
                // getColorFromResource resolves the color id to a color value using the context of
                // the view passed in.
                thirdColor = noState != 0 ? getColorFromResource(view, R.color.cell_text_empty) : getColorFromResource(view, R.color.cell_text_colored);
            } else {
                thirdColor = 0;
                thirdState = null;
                thirdTag = null;
            }
        } else {
            thirdColor = 0;
            thirdState = null;
            thirdLetter = null;
            thirdTag = null;
        }
        LetterState secondState;
        int secondColor;
        String secondLetter;
        String secondTag;
        // Second cell: whole-cell bit 4, state bit 256 and letter bit 512 give the state mask
        // 65796 and the text mask 66052, both inside 66308.
        if ((dirtyFlags & 66308) != 0) {
            long stateDirty = dirtyFlags & 65796;
            if (stateDirty != 0) {
                if (cellE != null) {
                    secondState = cellE.state;
                } else {
                    secondState = null;
                }
                int noState;
                if (secondState == null) {
                    noState = 1;
                } else {
                    noState = 0;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= noState != 0 ? 16777216 : 8388608;
                }
                secondTag = secondState != null ? secondState.toString() : null;
                LetterCellView view;
                // Both branches use the same view; only the state branch replaces colorRes, which
                // otherwise keeps the empty color set above.
                if (noState != 0) {
                    view = this.secondCell;
                } else {
                    view = this.secondCell;
                    colorRes = R.color.cell_text_colored;
                }
                secondColor = getColorFromResource(view, colorRes);
            } else {
                secondColor = 0;
                secondState = null;
                secondTag = null;
            }
            String letter;
            if ((dirtyFlags & 66052) != 0
                    && (letter = String.valueOf(safeUnbox(cellE != null ? cellE.letter : null))) != null) {
                secondLetter = letter.toUpperCase();
            } else {
                secondLetter = null;
            }
        } else {
            secondColor = 0;
            secondLetter = null;
            secondState = null;
            secondTag = null;
        }
        String fifthLetter;
        String fifthTag;
        int fifthColor;
        LetterState fifthState;
        // Fifth cell: whole-cell bit 8, state bit 1024 and letter bit 2048 give the state mask
        // 66568 and the text mask 67592, both inside 68616.
        if ((dirtyFlags & 68616) != 0) {
            long stateDirty = dirtyFlags & 66568;
            if (stateDirty != 0) {
                if (cellH != null) {
                    fifthState = cellH.state;
                } else {
                    fifthState = null;
                }
                fifthTag = fifthState != null ? fifthState.toString() : null;
                int noState;
                if (fifthState == null) {
                    noState = 1;
                } else {
                    noState = 0;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= noState != 0 ? 1048576 : 524288;
                }
                LetterCellView view;
                int color;
                if (noState != 0) {
                    view = this.fifthCell;
                    color = R.color.cell_text_empty;
                } else {
                    view = this.fifthCell;
                    color = R.color.cell_text_colored;
                }
                fifthColor = getColorFromResource(view, color);
            } else {
                fifthColor = 0;
                fifthState = null;
                fifthTag = null;
            }
            if ((dirtyFlags & 67592) != 0) {
                // Here the conversion runs before the null check, which passes for the same reason
                // as in the other cells.
                String letter = String.valueOf(safeUnbox(cellH != null ? cellH.letter : null));
                if (letter != null) {
                    fifthLetter = letter.toUpperCase();
                } else {
                    fifthLetter = null;
                }
            } else {
                fifthLetter = null;
            }
        } else {
            fifthColor = 0;
            fifthState = null;
            fifthTag = null;
            fifthLetter = null;
        }
        LetterState firstState;
        String firstLetter;
        int firstColor;
        String firstTag;
        // First cell: whole-cell bit 16, letter bit 8192 and state bit 4096 give the text mask
        // 73744 and the state mask 69648, both inside 77840.
        if ((dirtyFlags & 77840) != 0) {
            String letter;
            if ((dirtyFlags & 73744) != 0
                    && (letter = String.valueOf(safeUnbox(cellD != null ? cellD.letter : null))) != null) {
                firstLetter = letter.toUpperCase();
            } else {
                firstLetter = null;
            }
            long stateDirty = dirtyFlags & 69648;
            if (stateDirty != 0) {
                if (cellD != null) {
                    firstState = cellD.state;
                } else {
                    firstState = null;
                }
                firstTag = firstState != null ? firstState.toString() : null;
                int noState;
                if (firstState == null) {
                    noState = 1;
                } else {
                    noState = 0;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= noState != 0 ? 67108864 : 33554432;
                }
                LetterCellView view;
                int color;
                if (noState != 0) {
                    view = this.firstCell;
                    color = R.color.cell_text_empty;
                } else {
                    view = this.firstCell;
                    color = R.color.cell_text_colored;
                }
                firstColor = getColorFromResource(view, color);
            } else {
                firstColor = 0;
                firstState = null;
                firstTag = null;
            }
        } else {
            firstColor = 0;
            firstState = null;
            firstTag = null;
            firstLetter = null;
        }
        String fourthLetter;
        LetterState fourthState;
        int fourthColor;
        // Fourth cell: whole-cell bit 32, state bit 16384 and letter bit 32768. A field-19 change
        // on cellG sets 32768, which matches 114720 and 98336 but not 81952, so only the text is
        // recomputed and written.
        if ((dirtyFlags & 114720) != 0) {
            String letter;
            if ((dirtyFlags & 98336) != 0
                    && (letter = String.valueOf(safeUnbox(cellG != null ? cellG.letter : null))) != null) {
                fourthLetter = letter.toUpperCase();
            } else {
                fourthLetter = null;
            }
            long stateDirty = dirtyFlags & 81952;
            if (stateDirty != 0) {
                if (cellG != null) {
                    fourthState = cellG.state;
                } else {
                    fourthState = null;
                }
                // With a null state, fourthTag stays null and noFourthState stays 1, which follows
                // the empty-state rule of the other cells.
                if (fourthState != null) {
                    fourthTag = fourthState.toString();
                }
                if (fourthState != null) {
                    noFourthState = 0;
                }
                if (stateDirty != 0) {
                    dirtyFlags |= noFourthState != 0 ? 262144 : 131072;
                }
                LetterCellView view;
                int color;
                if (noFourthState != 0) {
                    view = this.fourthCell;
                    color = R.color.cell_text_empty;
                } else {
                    view = this.fourthCell;
                    color = R.color.cell_text_colored;
                }
                fourthColor = getColorFromResource(view, color);
            } else {
                fourthColor = 0;
                fourthState = null;
                fourthTag = null;
            }
        } else {
            fourthColor = 0;
            fourthState = null;
            fourthTag = null;
            fourthLetter = null;
        }
        // Writes start only after all values are computed and use the same masks, so a view whose
        // bits are clear keeps its previous text, state, color and tag. Each inner mask lies
        // inside its outer mask, so the zero and null defaults above are never written.
        if ((dirtyFlags & 69648) != 0) {
            // State, color and tag are written together because all three come from the cell's
            // state.
            LetterCellBindingAdapter.setLetterState(this.firstCell, firstState);
            LetterCellBindingAdapter.setCellColor(this.firstCell, firstColor);
            this.firstCell.setTag(firstTag);
        }
        if ((dirtyFlags & 73744) != 0) {
            LetterCellBindingAdapter.setLetterText(this.firstCell, firstLetter);
        }
        if ((dirtyFlags & 65796) != 0) {
            LetterCellBindingAdapter.setLetterState(this.secondCell, secondState);
            LetterCellBindingAdapter.setCellColor(this.secondCell, secondColor);
            this.secondCell.setTag(secondTag);
        }
        if ((dirtyFlags & 66052) != 0) {
            LetterCellBindingAdapter.setLetterText(this.secondCell, secondLetter);
        }
        if ((dirtyFlags & 65601) != 0) {
            LetterCellBindingAdapter.setLetterState(this.thirdCell, thirdState);
            LetterCellBindingAdapter.setCellColor(this.thirdCell, thirdColor);
            this.thirdCell.setTag(thirdTag);
        }
        if ((dirtyFlags & 65665) != 0) {
            LetterCellBindingAdapter.setLetterText(this.thirdCell, thirdLetter);
        }
        if ((dirtyFlags & 81952) != 0) {
            LetterCellBindingAdapter.setLetterState(this.fourthCell, fourthState);
            LetterCellBindingAdapter.setCellColor(this.fourthCell, fourthColor);
            this.fourthCell.setTag(fourthTag);
        }
        if ((dirtyFlags & 98336) != 0) {
            LetterCellBindingAdapter.setLetterText(this.fourthCell, fourthLetter);
        }
        if ((dirtyFlags & 66568) != 0) {
            LetterCellBindingAdapter.setLetterState(this.fifthCell, fifthState);
            LetterCellBindingAdapter.setCellColor(this.fifthCell, fifthColor);
            this.fifthCell.setTag(fifthTag);
        }
        if ((dirtyFlags & 67592) != 0) {
            LetterCellBindingAdapter.setLetterText(this.fifthCell, fifthLetter);
        }
    }

    /**
     * Reports true while any bit is waiting for executeBindings, reading under the same lock the
     * writers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Called when an observed object reports a change. Returning true makes the framework schedule
     * a rebind, while false means the change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot given to updateRegistration() by the matching setter: 0 cellF, 1 model, 2
        // cellE, 3 cellH, 4 cellD, 5 cellG.
        switch (localFieldId) {
            case 0: {
                return onChangeCellF(fieldId);
            }
            case 1: {
                return onChangeModel(fieldId);
            }
            case 2: {
                return onChangeCellE(fieldId);
            }
            case 3: {
                return onChangeCellH(fieldId);
            }
            case 4: {
                return onChangeCellD(fieldId);
            }
            case 5: {
                // Same mapping as the onChangeCell methods: field 0 sets bit 32, the same bit
                // setCellG sets, so both state and text are recomputed. Field 32 sets 16384
                // (state, color and tag) and field 19 sets 32768 (text only); any other id is
                // ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                } else if (fieldId == 32) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16384;
                    }
                } else if (fieldId != 19) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 32768;
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Dispatches by variable id: it returns false for unknown ids and true for every listed id,
     * including model id 4.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each variable id matches the id that its setter passes to notifyPropertyChanged(): 36 cellD, 37 cellE, 38
        // cellF, 39 cellG, 40 cellH.
        if (38 == variableId) {
            LetterCell cell = (LetterCell) variable;
            // The cell is registered in its observed slot before the field is assigned. The dirty
            // bit and requestRebind() come last, so a rebind reads the new value.
            updateRegistration(0, cell);
            this.cellF = cell;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(38);
            requestRebind();
        } else if (4 == variableId) {
            // the model is accepted but not bound by this layout
            GameBoard model = (GameBoard) variable;
        } else {
            if (37 == variableId) {
                setCellE((LetterCell) variable);
            } else if (40 == variableId) {
                setCellH((LetterCell) variable);
            } else if (36 == variableId) {
                setCellD((LetterCell) variable);
            } else if (39 != variableId) {
                return false;
            } else {
                setCellG((LetterCell) variable);
            }
        }
        return true;
    }

    /**
     * Field id 0 on the model sets bit 2 and is reported as handled; other ids are ignored.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field 0 sets bit 16, the same bit setCellD sets, which lies in both the text and state masks
     * of the first view. Field 32 sets 4096 (state, color and tag) and field 19 sets 8192 (text
     * only).
     */
    public final boolean onChangeCellD(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
    }

    /**
     * Second view: field 0 sets 4, field 32 sets 256 (state mask 65796) and field 19 sets 512
     * (text mask 66052).
     */
    public final boolean onChangeCellE(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * Third view: field 0 sets 1, the same bit setVariable sets for cellF, field 32 sets 64 and
     * field 19 sets 128.
     */
    public final boolean onChangeCellF(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    /**
     * Fifth view: field 0 sets 8, field 32 sets 1024 and field 19 sets 2048.
     */
    public final boolean onChangeCellH(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
    }

    /**
     * Moves observation to the new cell in slot 4 before storing it, so later changes on it reach
     * onFieldChange as slot 4. A null cell is stored like any other value, and executeBindings
     * then draws the first view with the empty color.
     */
    public final void setCellD(LetterCell cell) {
        updateRegistration(4, cell);
        this.cellD = cell;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * Same steps as setCellD, using slot 2, bit 4 and id 37, for the second view.
     */
    public final void setCellE(LetterCell cell) {
        updateRegistration(2, cell);
        this.cellE = cell;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Same steps as setCellD, using slot 5, bit 32 and id 39, for the fourth view.
     */
    public final void setCellG(LetterCell cell) {
        updateRegistration(5, cell);
        this.cellG = cell;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    /**
     * Same steps as setCellD, using slot 3, bit 8 and id 40, for the fifth view.
     */
    public final void setCellH(LetterCell cell) {
        updateRegistration(3, cell);
        this.cellH = cell;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }
}
