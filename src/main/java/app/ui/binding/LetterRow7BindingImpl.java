/*
 * Binds seven LetterCell values to the seven LetterCellView children of a ConstraintLayout row.
 * Each cell's letter is shown in upper case, and its state becomes the view's letter state, text
 * color and tag. Setters and setVariable store a cell, register for its property changes and set a
 * dirty bit, and onFieldChange turns property notifications into further bits. executeBindings
 * reads and clears the bits under the object lock, then updates only the views whose bits are set.
 * Cells D through J appear in cellView1 through cellView7 in that order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import app.board.GameBoard;
import adapter.LetterCellBindingAdapter;
import wordgame.board.LetterCell;
import wordgame.board.LetterState;

public final class LetterRow7BindingImpl extends LetterRow7Binding {

  /**
   * Each cell has a reference bit (J 0x1, F 0x2, I 0x4, E 0x10, H 0x20, D 0x40, G 0x80), a state
   * bit for property 32 and a letter bit for property 19 (J 0x100/0x200, F 0x400/0x800, I
   * 0x1000/0x2000, E 0x4000/0x8000, H 0x10000/0x20000, D 0x40000/0x80000, G 0x100000/0x200000).
   * 0x8 belongs to the board and 0x400000 forces every view update. The starting value -1 is
   * replaced in the constructor.
   */
  public long mDirtyFlags = -1L;

  public LetterRow7BindingImpl(View view) {
    // Asks mapBindings for eight slots, the root layout plus seven cell views, with no binding
    // component, included layouts or id-only views.
    this(view, mapBindings(null, view, 8, null, null));
  }

  // bindings[0] is the root layout, bindings[1..7] are the letter cells
  private LetterRow7BindingImpl(View view, Object[] bindings) {
    // The cast order maps bindings[1] through bindings[7] onto cellView1 through cellView7, which
    // the cell-to-view pairing in executeBindings relies on.
    super(view, (LetterCellView) bindings[1], (LetterCellView) bindings[2], (LetterCellView) bindings[3],
        (LetterCellView) bindings[4], (LetterCellView) bindings[5], (LetterCellView) bindings[6],
        (LetterCellView) bindings[7]);
    // Clears the tags the layout used to locate these views, which frees the tag slot for the
    // state string written in executeBindings.
    cellView1.setTag(null);
    cellView2.setTag(null);
    cellView3.setTag(null);
    cellView4.setTag(null);
    cellView5.setTag(null);
    cellView6.setTag(null);
    cellView7.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links the root view back to this binding so the binding can be found from the view.
    setRootTag(view);
    synchronized (this) {
      // Only the 0x400000 bit is set, and every mask in executeBindings includes it, so the first
      // pass fills all seven cells.
      mDirtyFlags = 0x400000L;
    }
    // Schedules executeBindings rather than running it inside the constructor.
    requestRebind();
  }

  // Colors: R.color.cell_text_empty for a cell without state, R.color.cell_text_colored for a cell with state
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing the flags in one locked step means a change arriving during the pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The rest of the pass reads only these local copies, so it works on one set of cell
    // references.
    LetterCell tileJ = cellJ;
    LetterCell tileF = cellF;
    LetterCell tileI = cellI;
    LetterCell tileE = cellE;
    LetterCell tileH = cellH;
    LetterCell tileD = cellD;
    LetterCell tileG = cellG;

    LetterState stateJ;
    String tagJ;
    String letterJ;
    int colorJ;
    // 0x400301 combines J's reference bit 0x1, its state bit 0x100, its letter bit 0x200 and the
    // full-rebind bit, and each cell block below follows this pattern with its own bits. The 0 or
    // null values left on skipped branches are never applied, because each view update at the end
    // checks the same narrower mask.
    if((0x400301L & dirtyFlags) != 0L) {
        // State, color and tag are recomputed only when the cell reference, property 32 or a full
        // rebind is dirty.
        long stateFlags = dirtyFlags & 0x400101L;
        if(stateFlags != 0L) {
            if(tileJ != null) {
                stateJ = tileJ.state;
            } else {
                stateJ = null;
            }
            if(stateJ != null) {
                tagJ = stateJ.toString();
            } else {
                tagJ = null;
            }
            boolean emptyJ = stateJ == null;
            if(stateFlags != 0L) {
                dirtyFlags |= emptyJ ? 0x1000000000L : 0x800000000L;
            }
            if(emptyJ) {
                colorJ = ViewDataBinding.getColorFromResource(cellView7, R.color.cell_text_empty);
            } else {
                colorJ = ViewDataBinding.getColorFromResource(cellView7, R.color.cell_text_colored);
            }
        } else {
            colorJ = 0;
            stateJ = null;
            tagJ = null;
        }
        // The letter is recomputed only for the reference bit, property 19 (0x200) or a full
        // rebind. After a state-only change letterJ stays null, but the matching setLetterText
        // call is skipped as well.
        if((dirtyFlags & 0x400201L) != 0L) {
            // A null tile or letter still yields a non-null string from String.valueOf, so the
            // null branch after this can only run if safeUnbox returns a value whose String form is null.
            String letter = String.valueOf(safeUnbox(tileJ != null ? tileJ.letter : null));
            if(letter != null) {
                letterJ = letter.toUpperCase();
            } else {
                letterJ = null;
            }
        } else {
            letterJ = null;
        }
    } else {
        colorJ = 0;
        letterJ = null;
        stateJ = null;
        tagJ = null;
    }

    LetterState stateF;
    String tagF;
    String letterF;
    int colorF;
    // Cell F, shown in cellView3, uses mask 0x400c02: reference bit 0x2 plus 0x400 for state and
    // 0x800 for letter. This block works out the letter before the state.
    if((dirtyFlags & 0x400c02L) != 0L) {
        if((dirtyFlags & 0x400802L) != 0L) {
            // A null tile or letter unboxes to the primitive default before being turned into
            // text, and toUpperCase follows the default locale.
            String letter = String.valueOf(safeUnbox(tileF != null ? tileF.letter : null));
            if(letter != null) {
                letterF = letter.toUpperCase();
            } else {
                letterF = null;
            }
        } else {
            letterF = null;
        }
        long stateFlags = dirtyFlags & 0x400402L;
        if(stateFlags != 0L) {
            if(tileF != null) {
                stateF = tileF.state;
            } else {
                stateF = null;
            }
            boolean emptyF = stateF == null;
            if(stateFlags != 0L) {
                dirtyFlags |= emptyF ? 0x10000000L : 0x8000000L;
            }
            if(stateF != null) {
                tagF = stateF.toString();
            } else {
                tagF = null;
            }
            if(emptyF) {
                colorF = ViewDataBinding.getColorFromResource(cellView3, R.color.cell_text_empty);
            } else {
                colorF = ViewDataBinding.getColorFromResource(cellView3, R.color.cell_text_colored);
            }
        } else {
            colorF = 0;
            tagF = null;
            stateF = null;
        }
    } else {
        colorF = 0;
        tagF = null;
        stateF = null;
        letterF = null;
    }

    LetterState stateI;
    String tagI;
    String letterI;
    int colorI;
    // Cell I, shown in cellView6, uses reference bit 0x4, 0x1000 for state and 0x2000 for letter.
    if((dirtyFlags & 0x403004L) != 0L) {
        if((dirtyFlags & 0x402004L) != 0L) {
            String letter = String.valueOf(safeUnbox(tileI != null ? tileI.letter : null));
            if(letter != null) {
                letterI = letter.toUpperCase();
            } else {
                letterI = null;
            }
        } else {
            letterI = null;
        }
        long stateFlags = dirtyFlags & 0x401004L;
        if(stateFlags != 0L) {
            if(tileI != null) {
                stateI = tileI.state;
            } else {
                stateI = null;
            }
            boolean emptyI = stateI == null;
            if(stateFlags != 0L) {
                dirtyFlags |= emptyI ? 0x400000000L : 0x200000000L;
            }
            if(stateI != null) {
                tagI = stateI.toString();
            } else {
                tagI = null;
            }
            if(emptyI) {
                colorI = ViewDataBinding.getColorFromResource(cellView6, R.color.cell_text_empty);
            } else {
                colorI = ViewDataBinding.getColorFromResource(cellView6, R.color.cell_text_colored);
            }
        } else {
            colorI = 0;
            tagI = null;
            stateI = null;
        }
    } else {
        colorI = 0;
        letterI = null;
        tagI = null;
        stateI = null;
    }

    LetterState stateE;
    String tagE;
    String letterE;
    int colorE;
    // Cell E, shown in cellView2, uses 0x10, 0x4000 (state) and 0x8000 (letter). For example, a
    // property 32 change on E sets 0x4000, which matches 0x40c010 and 0x404010, so state, color
    // and tag are refreshed. It does not match 0x408010, so letterE stays null and setLetterText
    // on cellView2 is not called.
    if((dirtyFlags & 0x40c010L) != 0L) {
        long stateFlags = dirtyFlags & 0x404010L;
        if(stateFlags != 0L) {
            if(tileE != null) {
                stateE = tileE.state;
            } else {
                stateE = null;
            }
            boolean emptyE = stateE == null;
            if(stateFlags != 0L) {
                dirtyFlags |= emptyE ? 0x40000000L : 0x20000000L;
            }
            if(stateE != null) {
                tagE = stateE.toString();
            } else {
                tagE = null;
            }
            if(emptyE) {
                colorE = ViewDataBinding.getColorFromResource(cellView2, R.color.cell_text_empty);
            } else {
                colorE = ViewDataBinding.getColorFromResource(cellView2, R.color.cell_text_colored);
            }
        } else {
            colorE = 0;
            stateE = null;
            tagE = null;
        }
        if((dirtyFlags & 0x408010L) != 0L) {
            String letter = String.valueOf(safeUnbox(tileE != null ? tileE.letter : null));
            if(letter != null) {
                letterE = letter.toUpperCase();
            } else {
                letterE = null;
            }
        } else {
            letterE = null;
        }
    } else {
        colorE = 0;
        stateE = null;
        letterE = null;
        tagE = null;
    }

    LetterState stateH;
    String tagH;
    String letterH;
    int colorH;
    // Cell H, shown in cellView5, uses reference bit 0x20, 0x10000 for state and 0x20000 for
    // letter.
    if((dirtyFlags & 0x430020L) != 0L) {
        long stateFlags = dirtyFlags & 0x410020L;
        if(stateFlags != 0L) {
            if(tileH != null) {
                stateH = tileH.state;
            } else {
                stateH = null;
            }
            if(stateH != null) {
                tagH = stateH.toString();
            } else {
                tagH = null;
            }
            boolean emptyH = stateH == null;
            if(stateFlags != 0L) {
                dirtyFlags |= emptyH ? 0x4000000L : 0x2000000L;
            }
            if(emptyH) {
                colorH = ViewDataBinding.getColorFromResource(cellView5, R.color.cell_text_empty);
            } else {
                colorH = ViewDataBinding.getColorFromResource(cellView5, R.color.cell_text_colored);
            }
        } else {
            colorH = 0;
            stateH = null;
            tagH = null;
        }
        if((dirtyFlags & 0x420020L) != 0L) {
            String letter = String.valueOf(safeUnbox(tileH != null ? tileH.letter : null));
            if(letter != null) {
                letterH = letter.toUpperCase();
            } else {
                letterH = null;
            }
        } else {
            letterH = null;
        }
    } else {
        colorH = 0;
        tagH = null;
        stateH = null;
        letterH = null;
    }

    LetterState stateD;
    String tagD;
    String letterD;
    int colorD;
    // Cell D, shown in cellView1, uses reference bit 0x40, 0x40000 for state and 0x80000 for
    // letter.
    if((dirtyFlags & 0x4c0040L) != 0L) {
        if((dirtyFlags & 0x480040L) != 0L) {
            String letter = String.valueOf(safeUnbox(tileD != null ? tileD.letter : null));
            if(letter != null) {
                letterD = letter.toUpperCase();
            } else {
                letterD = null;
            }
        } else {
            letterD = null;
        }
        long stateFlags = dirtyFlags & 0x440040L;
        if(stateFlags != 0L) {
            if(tileD != null) {
                stateD = tileD.state;
            } else {
                stateD = null;
            }
            tagD = stateD != null ? stateD.toString() : null;
            boolean emptyD = stateD == null;
            if(stateFlags != 0L) {
                dirtyFlags |= emptyD ? 0x100000000L : 0x80000000L;
            }
            if(emptyD) {
                colorD = ViewDataBinding.getColorFromResource(cellView1, R.color.cell_text_empty);
            } else {
                colorD = ViewDataBinding.getColorFromResource(cellView1, R.color.cell_text_colored);
            }
        } else {
            colorD = 0;
            stateD = null;
            tagD = null;
        }
    } else {
        colorD = 0;
        stateD = null;
        letterD = null;
        tagD = null;
    }

    LetterState stateG;
    String tagG;
    String letterG;
    int colorG;
    // Cell G, shown in cellView4, uses 0x80, 0x100000 (state) and 0x200000 (letter). Its property
    // changes arrive through case 7 of onFieldChange rather than a separate handler.
    if((dirtyFlags & 0x700080L) != 0L) {
        if((dirtyFlags & 0x600080L) != 0L) {
            String letter = String.valueOf(safeUnbox(tileG != null ? tileG.letter : null));
            if(letter != null) {
                letterG = letter.toUpperCase();
            } else {
                letterG = null;
            }
        } else {
            letterG = null;
        }
        long stateFlags = dirtyFlags & 0x500080L;
        if(stateFlags != 0L) {
            if(tileG != null) {
                stateG = tileG.state;
            } else {
                stateG = null;
            }
            if(stateG != null) {
                tagG = stateG.toString();
            } else {
                tagG = null;
            }
            boolean emptyG = stateG == null;
            if(stateFlags != 0L) {
                dirtyFlags |= emptyG ? 0x1000000L : 0x800000L;
            }
            if(emptyG) {
                colorG = ViewDataBinding.getColorFromResource(cellView4, R.color.cell_text_empty);
            } else {
                colorG = ViewDataBinding.getColorFromResource(cellView4, R.color.cell_text_colored);
            }
        } else {
            colorG = 0;
            stateG = null;
            tagG = null;
        }
    } else {
        colorG = 0;
        stateG = null;
        tagG = null;
        letterG = null;
    }

    // View updates run from cellView1 to cellView7 and reuse the masks from the computations
    // above, so a view is touched only when its values were recomputed in this pass. State, color
    // and tag are written together, and the letter text is written separately.
    if((dirtyFlags & 0x440040L) != 0L) {
        LetterCellBindingAdapter.setLetterState(cellView1, stateD);
        LetterCellBindingAdapter.setCellColor(cellView1, colorD);
        cellView1.setTag(tagD);
    }
    if((dirtyFlags & 0x480040L) != 0L) {
        LetterCellBindingAdapter.setLetterText(cellView1, letterD);
    }
    if((dirtyFlags & 0x404010L) != 0L) {
        LetterCellBindingAdapter.setLetterState(cellView2, stateE);
        LetterCellBindingAdapter.setCellColor(cellView2, colorE);
        cellView2.setTag(tagE);
    }
    if((dirtyFlags & 0x408010L) != 0L) {
        LetterCellBindingAdapter.setLetterText(cellView2, letterE);
    }
    if((dirtyFlags & 0x400402L) != 0L) {
        LetterCellBindingAdapter.setLetterState(cellView3, stateF);
        LetterCellBindingAdapter.setCellColor(cellView3, colorF);
        cellView3.setTag(tagF);
    }
    if((dirtyFlags & 0x400802L) != 0L) {
        LetterCellBindingAdapter.setLetterText(cellView3, letterF);
    }
    if((dirtyFlags & 0x500080L) != 0L) {
        LetterCellBindingAdapter.setLetterState(cellView4, stateG);
        LetterCellBindingAdapter.setCellColor(cellView4, colorG);
        cellView4.setTag(tagG);
    }
    if((dirtyFlags & 0x600080L) != 0L) {
        LetterCellBindingAdapter.setLetterText(cellView4, letterG);
    }
    if((dirtyFlags & 0x410020L) != 0L) {
        LetterCellBindingAdapter.setLetterState(cellView5, stateH);
        LetterCellBindingAdapter.setCellColor(cellView5, colorH);
        cellView5.setTag(tagH);
    }
    if((dirtyFlags & 0x420020L) != 0L) {
        LetterCellBindingAdapter.setLetterText(cellView5, letterH);
    }
    if((dirtyFlags & 0x401004L) != 0L) {
        LetterCellBindingAdapter.setLetterState(cellView6, stateI);
        LetterCellBindingAdapter.setCellColor(cellView6, colorI);
        cellView6.setTag(tagI);
    }
    if((dirtyFlags & 0x402004L) != 0L) {
        LetterCellBindingAdapter.setLetterText(cellView6, letterI);
    }
    // cellView7 shows cell J, with the same 0x400101 and 0x400201 masks used when J's values were
    // computed at the top.
    if((0x400101L & dirtyFlags) != 0L) {
        LetterCellBindingAdapter.setLetterState(cellView7, stateJ);
        LetterCellBindingAdapter.setCellColor(cellView7, colorJ);
        cellView7.setTag(tagJ);
    }
    if((dirtyFlags & 0x400201L) != 0L) {
        LetterCellBindingAdapter.setLetterText(cellView7, letterJ);
    }
  }

  /**
   * Any set bit counts as pending, whichever cell or property it belongs to, and the check is made
   * under the same lock that guards every write.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 J, 1 F, 2 I, 4 E, 5 H, 6 D, 7 G,
    // with 3 handled by onChangeGameBoard. A true result tells the data binding framework a rebind
    // is needed. Unknown slots or property ids fall through and return false.
    switch(localFieldId) {
      case 0:
        return onChangeTileJ(fieldId);

      case 1:
        return onChangeTileF(fieldId);

      case 2:
        return onChangeTileI(fieldId);

      case 3:
        return onChangeGameBoard(fieldId);

      case 4:
        return onChangeTileE(fieldId);

      case 5:
        return onChangeTileH(fieldId);

      case 6:
        return onChangeTileD(fieldId);

      case 7:
        // Cell G is handled inline: 0 sets reference bit 0x80, 32 sets state bit 0x100000, and 19
        // sets letter bit 0x200000.
        if(fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x80L;
          }
          return true;
        }
        if(fieldId == 32) {
          synchronized(this) {
            mDirtyFlags |= 0x100000L;
          }
          return true;
        }
        if(fieldId == 19) {
          synchronized(this) {
            mDirtyFlags |= 0x200000L;
          }
          return true;
        }
        break;
    }
    return false;
  }

  // Variable ids: 36..42 are the tiles D..J, 4 is the board
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every recognised id casts the value, so a value of the wrong type throws ClassCastException.
    // An unknown id returns false so the caller can tell the variable was not taken.
    if(41 == variableId) {
      setTileI((LetterCell)variable);
    } else
    if(4 == variableId) {
      variable = (GameBoard)variable;
    } else
    if(40 == variableId) {
      setTileH((LetterCell)variable);
    } else
    if(36 == variableId) {
      setTileD((LetterCell)variable);
    } else
    if(37 == variableId) {
      setTileE((LetterCell)variable);
    } else
    if(42 == variableId) {
      // Cell J is set inline with the same steps as the other setters: listener slot 0, dirty bit
      // 0x1, variable id 42.
      LetterCell lettercell = (LetterCell)variable;
      updateRegistration(0, lettercell);
      cellJ = lettercell;
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(42);
      requestRebind();
    } else
    if(39 == variableId) {
      setTileG((LetterCell)variable);
    } else
    if(38 == variableId) {
      setTileF((LetterCell)variable);
    } else {
      return false;
    }
    return true;
  }

  public final void setTileG(@Nullable LetterCell lettercell) {
    // updateRegistration moves the property listener from the previous cell to this one under slot
    // 7, which onFieldChange maps back to G. A null cell only removes the listener. The reference
    // bit 0x80 is then set, observers of variable id 39 are notified, and a pass is scheduled.
    updateRegistration(7, lettercell);
    cellG = lettercell;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(39);
    requestRebind();
  }

  /**
   * Same sequence for H: slot 5, bit 0x20, variable id 40.
   */
  public final void setTileH(@Nullable LetterCell lettercell) {
    updateRegistration(5, lettercell);
    cellH = lettercell;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(40);
    requestRebind();
  }

  /**
   * Same sequence for I: slot 2, bit 0x4, variable id 41.
   */
  public final void setTileI(@Nullable LetterCell lettercell) {
    updateRegistration(2, lettercell);
    cellI = lettercell;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  /**
   * Same sequence for D: slot 6, bit 0x40, variable id 36.
   */
  public final void setTileD(@Nullable LetterCell lettercell) {
    updateRegistration(6, lettercell);
    cellD = lettercell;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }

  /**
   * Same sequence for E: slot 4, bit 0x10, variable id 37.
   */
  public final void setTileE(@Nullable LetterCell lettercell) {
    updateRegistration(4, lettercell);
    cellE = lettercell;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }

  /**
   * Same sequence for F: slot 1, bit 0x2, variable id 38.
   */
  public final void setTileF(@Nullable LetterCell lettercell) {
    updateRegistration(1, lettercell);
    cellF = lettercell;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  /**
   * Only property id 0 of the board is recognised and sets bit 0x8. Any other id returns false, so
   * no rebind is requested.
   */
  public final boolean onChangeGameBoard(int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  // Field id 0 marks the whole cell as changed, 32 and 19 single properties of it
  public final boolean onChangeTileD(int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // Property 32 sets D's state bit 0x40000, which refreshes the state, color and tag of
    // cellView1 but leaves its text alone.
    if(fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    // Property 19 sets D's letter bit 0x80000, which refreshes only the text of cellView1.
    if(fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same checks for E: 0 sets 0x10, 32 sets 0x4000 for cellView2's state, and 19 sets 0x8000 for
   * its text.
   */
  public final boolean onChangeTileE(int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if(fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    if(fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same checks for F: 0 sets 0x2, 32 sets 0x400 for cellView3's state, and 19 sets 0x800 for its
   * text.
   */
  public final boolean onChangeTileF(int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    if(fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    if(fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same checks for H: 0 sets 0x20, 32 sets 0x10000 for cellView5's state, and 19 sets 0x20000 for
   * its text.
   */
  public final boolean onChangeTileH(int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if(fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    if(fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same checks for I: 0 sets 0x4, 32 sets 0x1000 for cellView6's state, and 19 sets 0x2000 for
   * its text.
   */
  public final boolean onChangeTileI(int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    if(fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    if(fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same checks for J: 0 sets 0x1, 32 sets 0x100 for cellView7's state, and 19 sets 0x200 for its
   * text.
   */
  public final boolean onChangeTileJ(int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    if(fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    if(fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
}
