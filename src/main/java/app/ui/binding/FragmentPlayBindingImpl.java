/*
 * Binds the play screen's views to a game board and a stats store. Setters and field-change
 * callbacks set bits in dirtyFlags, and executeBindings later takes and clears those bits under
 * the lock, then recomputes only the view values those bits feed. Board bits drive the score, the
 * answer text, the enabled state of three buttons and whether the title and score views are shown.
 * Store bits drive the coin count and the high-score title. The title joins both sources, since
 * the board's word length picks which of the store's high scores is shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.board.GameBoard;
import app.board.ShareGameBoard;
import app.game.state.GameStatsStore;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.view.CoinTextView;
import com.dralenia.wordgame.lars.ui.view.DrawableTextView;

import wordgame.board.Board;
import wordgame.board.LetterCellList;

import java.util.List;

public final class FragmentPlayBindingImpl extends FragmentPlayBinding {

    /**
     * Layout ids of views that take no bound value, each given a fixed slot from 11 to 22 in the
     * array mapBindings fills; slots 0 to 10 hold the tagged views that bindings write to.
     */
    public static final SparseIntArray sViewsWithIds;
    public final DrawableTextView text25;
    public final DrawableTextView text5;
    public final DrawableTextView text20;
    /**
     * Pending work as bits: 0x1 board replaced, 0x2 store replaced, 0x4 to 0x20 single board
     * fields, 0x40 to 0x200 single store fields, 0x400 the first full pass. Higher bits are only
     * ever set on the local copy in executeBindings, to record which branch was taken.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_overlay, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.board_layout, 15);
        sViewsWithIds.put(R.id.play_layout, 16);
        sViewsWithIds.put(R.id.action_row, 17);
        sViewsWithIds.put(R.id.result_layout, 18);
        sViewsWithIds.put(R.id.play_header, 19);
        sViewsWithIds.put(R.id.settings_button, 20);
        sViewsWithIds.put(R.id.statistics_button, 21);
        sViewsWithIds.put(R.id.home_button, 22);
    }

    public FragmentPlayBindingImpl(View view) {
        // Collects 23 views from the layout into an array indexed by the slots in sViewsWithIds
        // and by tag.
        this(view, mapBindings(null, view, 23, null, sViewsWithIds));
    }

    private FragmentPlayBindingImpl(View view, Object[] bindings) {
        super(view, (AppCompatImageButton) bindings[9], (AppCompatImageButton) bindings[5], (AppCompatImageButton) bindings[7], (FrameLayout) bindings[14], (View) bindings[11], (ConstraintLayout) bindings[0], (TextView) bindings[1], (CoinTextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        // Each view is taken from its slot in the mapped array, and its tag is cleared to remove
        // the binding tag mapBindings used to find it.
        closeButton.setTag(null);
        helpButton.setTag(null);
        settingsButton.setTag(null);
        text25 = (DrawableTextView) bindings[10];
        text25.setTag(null);
        text5 = (DrawableTextView) bindings[6];
        text5.setTag(null);
        text20 = (DrawableTextView) bindings[8];
        text20.setTag(null);
        infoCell.setTag(null);
        infoCellTitle.setTag(null);
        coinView.setTag(null);
        scoreView.setTag(null);
        timeView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 0x400 alone stands for the first full pass: it lies in every mask tested against the
            // incoming flags, so the scheduled rebind sets every view once.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings clears the flags; no nested bindings are
            // consulted.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the game board and 1 is the stats item, matching the
        // updateRegistration ids in the setters.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Store field ids map to bits as follows: 0 (the whole object) to 0x2; 14, 15 and 16
            // to 0x40, 0x80 and 0x100, which feed only the high-score title; and 5 to 0x200, which
            // feeds only the coin text. Any other id returns false and causes no rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
            } else if (fieldId == 14) {
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
            } else if (fieldId == 15) {
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
            } else if (fieldId == 16) {
                synchronized (this) {
                    dirtyFlags |= 0x100;
                }
            } else if (fieldId == 5) {
                synchronized (this) {
                    dirtyFlags |= 0x200;
                }
            } else {
                return false;
            }
            return true;
        }
        return onChangeBoard(fieldId);
    }

    /**
     * Maps board field ids to bits: 0 to 0x1 (everything the board feeds), 27 to 0x4 (score), 34
     * to 0x8 (answer text), 18 to 0x10 (help button via the keyboard) and 20 to 0x20 (close and
     * settings buttons via the guesses). Any other id returns false and triggers no rebind.
     */
    public final boolean onChangeBoard(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Both variables are read once, so every value in this pass comes from the same board and
        // store.
        GameBoard gameBoard = mBoard;
        GameStatsStore item = mItem;
        String titleText = null;
        int panelVisibility;
        String scoreText;
        boolean nextEnabled;
        int wordLength;
        boolean fiveLetters;
        boolean closeEnabled;
        boolean retryEnabled;
        String timeText;
        // 0x5ff covers every incoming bit except 0x200, the coin bit, which is handled after this
        // block; when none apply, the else branch gives neutral defaults.
        if ((0x5ffL & localDirtyFlags) != 0L) {
            long boardTypeFlags = localDirtyFlags & 0x401L;
            if (boardTypeFlags != 0L) {
                // A ShareGameBoard hides the title and score views, and INVISIBLE keeps their
                // space in the layout; any other board, including null, shows them.
                boolean shareBoard = gameBoard instanceof ShareGameBoard;
                if (boardTypeFlags != 0L) {
                    localDirtyFlags |= shareBoard ? 4096L : 2048L;
                }
                if (shareBoard) {
                    panelVisibility = View.INVISIBLE;
                } else {
                    panelVisibility = View.VISIBLE;
                }
            } else {
                panelVisibility = View.VISIBLE;
            }
            // A null game board shows a score of "0" instead of clearing the text.
            scoreText = (localDirtyFlags & 0x405L) != 0L ? String.valueOf(gameBoard != null ? gameBoard.guessCount : 0) : null;
            if ((localDirtyFlags & 0x411L) != 0L) {
                Board board;
                if (gameBoard != null) {
                    board = gameBoard.keyboard;
                } else {
                    board = null;
                }
                List entries;
                if (board != null) {
                    entries = board.getUnsolvedTiles();
                } else {
                    entries = null;
                }
                // The help button is enabled only while the board's keyboard reports at least one
                // unsolved tile; a null board, keyboard or list disables it.
                nextEnabled = entries != null && entries.size() > 0;
            } else {
                nextEnabled = false;
            }
            int cellCapacity;
            // The word length feeds both the title (mask 0x5c3) and the close button's capacity
            // (mask 0x421), so it is read when either applies; a null board gives 0.
            if ((localDirtyFlags & 0x5e3L) != 0L) {
                if (gameBoard != null) {
                    wordLength = gameBoard.wordLength;
                } else {
                    wordLength = 0;
                }
                long titleFlags = localDirtyFlags & 0x5c3L;
                if (titleFlags != 0L) {
                    // The branch is recorded in bit 0x4000 (five letters) or 0x2000 (any other
                    // length), so the high-score lookups below read only the matching score.
                    fiveLetters = wordLength == 5;
                    if (titleFlags != 0L) {
                        if (fiveLetters) {
                            localDirtyFlags |= 0x4000L;
                        } else {
                            localDirtyFlags |= 0x2000L;
                        }
                    }
                } else {
                    fiveLetters = false;
                }
                // six rows of wordLength cells each
                cellCapacity = (localDirtyFlags & 0x421L) != 0L ? wordLength * 6 : 0;
            } else {
                wordLength = 0;
                cellCapacity = 0;
                fiveLetters = false;
            }
            // Close is enabled when the guesses list holds exactly wordLength times 6 cells, for
            // example 30 cells for a five-letter word. The settings button is enabled when the
            // list reports at least one hint.
            if ((localDirtyFlags & 0x421L) != 0L) {
                LetterCellList cells;
                if (gameBoard != null) {
                    cells = gameBoard.guesses;
                } else {
                    cells = null;
                }
                List cellEntries;
                int cellCount;
                if (cells != null) {
                    cellEntries = cells.getHints();
                    cellCount = cells.size();
                } else {
                    cellEntries = null;
                    cellCount = 0;
                }
                int entryCount = cellEntries != null ? cellEntries.size() : 0;
                // With no game board both count and capacity are 0, so close stays enabled.
                closeEnabled = cellCount == cellCapacity;
                retryEnabled = entryCount > 0;
            } else {
                closeEnabled = false;
                retryEnabled = false;
            }
            // Time text is taken from the game board only when it is not null; otherwise the time view
            // is cleared.
            timeText = (localDirtyFlags & 0x409L) != 0L && gameBoard != null ? gameBoard.answer : null;
        } else {
            timeText = null;
            scoreText = null;
            panelVisibility = View.VISIBLE;
            nextEnabled = false;
            wordLength = 0;
            closeEnabled = false;
            retryEnabled = false;
            fiveLetters = false;
        }
        // Coins depend on the store alone, so they are computed outside the board block; a null
        // store shows 0.
        String coinsText = (localDirtyFlags & 0x602L) != 0L ? String.valueOf(item != null ? item.getCoins() : 0) : null;
        // For lengths other than five, 0x10000 marks six letters and 0x8000 all other lengths; for
        // example, a null board's length of 0 falls to 0x8000.
        long notFiveFlags = localDirtyFlags & 0x2000L;
        boolean sixLetters;
        if (notFiveFlags != 0L) {
            sixLetters = wordLength == 6;
            if (notFiveFlags != 0L) {
                if (sixLetters) {
                    localDirtyFlags |= 0x10000L;
                } else {
                    localDirtyFlags |= 0x8000L;
                }
            }
        } else {
            sixLetters = false;
        }
        // Each high score is read only when its branch bit is set and the store is present, and is
        // 0 otherwise. Length 5 reads getHighScore5, length 6 reads getHighScore6, and any other
        // length reads getHighScore7.
        int fiveLetterValue = (0x4000L & localDirtyFlags) != 0L && item != null ? item.getHighScore5() : 0;
        int defaultValue;
        int sixLetterValue;
        if ((0x18000L & localDirtyFlags) != 0L) {
            defaultValue = (localDirtyFlags & 0x8000L) != 0L && item != null ? item.getHighScore7() : 0;
            sixLetterValue = (localDirtyFlags & 0x10000L) != 0L && item != null ? item.getHighScore6() : 0;
        } else {
            sixLetterValue = 0;
            defaultValue = 0;
        }
        int notFiveValue;
        if ((localDirtyFlags & 0x2000L) != 0L) {
            notFiveValue = sixLetters ? sixLetterValue : defaultValue;
        } else {
            notFiveValue = 0;
        }
        long titleFlags = localDirtyFlags & 0x5c3L;
        if (titleFlags != 0L) {
            int value = fiveLetters ? fiveLetterValue : notFiveValue;
            // The chosen score is formatted into play_highscore_title; for example, with a
            // six-letter board and getHighScore6 returning 12, the title carries 12.
            titleText = infoCellTitle.getResources().getString(R.string.play_highscore_title, Integer.valueOf(value));
        }
        if ((localDirtyFlags & 0x421L) != 0L) {
            closeButton.setEnabled(closeEnabled);
            settingsButton.setEnabled(retryEnabled);
        }
        if ((localDirtyFlags & 0x411L) != 0L) {
            helpButton.setEnabled(nextEnabled);
        }
        // The fixed texts 25, 5 and 20 depend on no variable, so they are set only on the first
        // pass.
        if ((0x400L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(text25, String.valueOf(25));
            TextViewBindingAdapter.setText(text5, String.valueOf(5));
            TextViewBindingAdapter.setText(text20, String.valueOf(20));
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(infoCellTitle, titleText);
        }
        if ((localDirtyFlags & 0x401L) != 0L) {
            infoCellTitle.setVisibility(panelVisibility);
            scoreView.setVisibility(panelVisibility);
        }
        if ((localDirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(coinView, coinsText);
        }
        if ((localDirtyFlags & 0x405L) != 0L) {
            TextViewBindingAdapter.setText(scoreView, scoreText);
        }
        if ((0x409L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(timeView, timeText);
        }
    }

    @Override
    public final void setBoard(GameBoard Board) {
        // Registers the board as observable field 0 so its property changes reach onFieldChange
        // with localFieldId 0, replacing any earlier registration in that slot.
        updateRegistration(0, Board);
        this.mBoard = Board;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // 4 is the variable id that setVariable maps to the board.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setItem(GameStatsStore item) {
        // Registers the store as observable field 1; 25 is the variable id that setVariable maps
        // to the store.
        updateRegistration(1, item);
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, telling the caller nothing was
        // set.
        if (4 == variableId) {
            setBoard((app.board.GameBoard) variable);
        } else if (25 == variableId) {
            setItem((app.game.state.GameStatsStore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
