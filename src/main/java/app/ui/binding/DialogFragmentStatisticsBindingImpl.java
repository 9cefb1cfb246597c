/*
 * Fills the statistics dialog's text views from a GameStatsStore held in mStats. setStatsStore
 * stores the object, registers it as observed slot 0 and marks bit 0x1. Later property changes
 * arrive in onFieldChange, which turns field ids 10, 11, 8, 22 and 26 into bits 0x2 to 0x20.
 * executeBindings takes and clears the dirty bits under the lock, builds only the strings whose
 * dependency mask meets those bits, and writes just those views. The constructor sets bit 0x40 so
 * the first pass fills every bound view; bits 0x80 and 0x100 exist only inside one pass, to pick a
 * win rate branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dralenia.wordgame.lars.R;
import com.google.android.material.button.MaterialButton;

import app.game.state.GameStatsStore;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

public final class DialogFragmentStatisticsBindingImpl extends DialogFragmentStatisticsBinding {

    /**
     * Maps layout view ids to their slots in the bindings array for views that have no binding
     * expression. Slots 1 to 11 are absent here because mapBindings finds those views by their
     * layout tags; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statistics_header, 12);
        sViewsWithIds.put(R.id.statistics_title, 13);
        sViewsWithIds.put(R.id.guideline_start, 14);
        sViewsWithIds.put(R.id.guideline_end, 15);
        sViewsWithIds.put(R.id.statistics_played_layout, 16);
        sViewsWithIds.put(R.id.statistics_played_label, 17);
        sViewsWithIds.put(R.id.statistics_win_rate_layout, 18);
        sViewsWithIds.put(R.id.statistics_win_rate_label, 19);
        sViewsWithIds.put(R.id.statistics_current_streak_layout, 20);
        sViewsWithIds.put(R.id.statistics_current_streak_label, 21);
        sViewsWithIds.put(R.id.statistics_max_streak_layout, 22);
        sViewsWithIds.put(R.id.statistics_max_streak_label, 23);
        sViewsWithIds.put(R.id.statistics_divider_top, 24);
        sViewsWithIds.put(R.id.statistics_divider_bottom, 25);
        sViewsWithIds.put(R.id.statistics_distribution_title, 26);
        sViewsWithIds.put(R.id.statistics_label_0, 27);
        sViewsWithIds.put(R.id.score_distribution_five, 28);
        sViewsWithIds.put(R.id.statistics_label_1, 29);
        sViewsWithIds.put(R.id.score_distribution_four, 30);
        sViewsWithIds.put(R.id.statistics_label_2, 31);
        sViewsWithIds.put(R.id.score_distribution_one, 32);
        sViewsWithIds.put(R.id.statistics_label_3, 33);
        sViewsWithIds.put(R.id.score_distribution_six, 34);
        sViewsWithIds.put(R.id.statistics_label_4, 35);
        sViewsWithIds.put(R.id.score_distribution_three, 36);
        sViewsWithIds.put(R.id.statistics_label_5, 37);
        sViewsWithIds.put(R.id.score_distribution_two, 38);
        sViewsWithIds.put(R.id.statistics_label_6, 39);
        sViewsWithIds.put(R.id.score_distribution_zero, 40);
        sViewsWithIds.put(R.id.statistics_button_share, 41);
        sViewsWithIds.put(R.id.statistics_button_new_game, 42);
    }

    /**
     * Starts with every bit set, so nothing counts as clean before the constructor assigns the
     * initial 0x40.
     */
    public long mDirtyFlags = -1L;

    public DialogFragmentStatisticsBindingImpl(View root) {
        // Sizes the bindings array to 43, one past the highest slot (42) used in sViewsWithIds.
        this(root, mapBindings(null, root, 43, null, sViewsWithIds));
    }

    private DialogFragmentStatisticsBindingImpl(View root, Object[] bindings) {
        // Hands the base class its views by slot: the eleven tagged text views from slots 1 to 11,
        // the dividers from 24 and 25, and the seven score_distribution views from the even slots
        // 28 to 40.
        super(root, (View) bindings[24], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[2],
                (View) bindings[28], (View) bindings[30], (View) bindings[32], (View) bindings[34], (View) bindings[36],
                (View) bindings[38], (View) bindings[40], (View) bindings[25]);
        // Views without bindings are only type-checked.
        MaterialButton rightButton = (MaterialButton) bindings[42];
        MaterialButton leftButton = (MaterialButton) bindings[41];
        ConstraintLayout playedLayout = (ConstraintLayout) bindings[16];
        ConstraintLayout winRateLayout = (ConstraintLayout) bindings[18];
        ConstraintLayout maxStreakLayout = (ConstraintLayout) bindings[22];
        ConstraintLayout currentStreakLayout = (ConstraintLayout) bindings[20];
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[12];
        Guideline startGuide = (Guideline) bindings[14];
        Guideline endGuide = (Guideline) bindings[15];
        TextView titleText = (TextView) bindings[13];
        TextView playedLabel = (TextView) bindings[17];
        TextView maxStreakLabel = (TextView) bindings[23];
        TextView scoreLabel0 = (TextView) bindings[27];
        TextView scoreLabel1 = (TextView) bindings[29];
        TextView scoreLabel2 = (TextView) bindings[31];
        TextView scoreLabel3 = (TextView) bindings[33];
        TextView scoreLabel4 = (TextView) bindings[35];
        TextView scoreLabel5 = (TextView) bindings[37];
        TextView scoreLabel6 = (TextView) bindings[39];
        TextView distributionTitle = (TextView) bindings[26];
        TextView currentStreakLabel = (TextView) bindings[21];
        TextView winRateLabel = (TextView) bindings[19];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tags on the root and on each bound text view once mapBindings has used
        // them to find the views.
        this.playedText.setTag(null);
        this.currentStreakText.setTag(null);
        this.scoreCountText0.setTag(null);
        this.scoreCountText1.setTag(null);
        this.scoreCountText2.setTag(null);
        this.scoreCountText3.setTag(null);
        this.scoreCountText4.setTag(null);
        this.scoreCountText5.setTag(null);
        this.scoreCountText6.setTag(null);
        this.maxStreakText.setTag(null);
        this.winRateText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        synchronized(this) {
            // 0x40 is the initial-bind bit and is part of every dependency mask below, so the
            // first executeBindings writes all eleven text views, using zeros while mStats is
            // still null.
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the initial 0x40, means a pass is still owed.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed slot 0, the stats object registered in setStatsStore, is tracked; changes
        // from other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 means the whole object changed and sets 0x1, which every mask includes. Each
        // other id dirties one group of views: for example id 26 sets 0x20, which only the
        // distribution mask 0x61 contains.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 8) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 22) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        } else {
            // Returning false for an unknown id tells the framework that no rebind is needed.
            if (fieldId != 26) {
                return false;
            }
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // setVariable accepts only variable id 33; any other id returns false and leaves mStats
        // unchanged.
        if (33 == variableId) {
            setStatsStore((GameStatsStore) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change marked while this pass runs
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works from one object.
        GameStatsStore stats = mStats;
        String currentStreakValue;
        boolean noGamesPlayed;
        String count0Value;
        String count1Value;
        String count2Value;
        String count3Value;
        String count4Value;
        String count5Value;
        String count6Value;
        String maxStreakValue;
        String playedValue;
        int gamesPlayed;
        // 0x7f covers bits 0x1 to 0x40. If none is set, every value stays null and each write
        // below is skipped by its own mask.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Mask 0x49 is the initial bit, the whole-object bit and field id 8's bit; a null
            // store shows 0.
            currentStreakValue = (dirtyFlags & 0x49L) != 0L
                    ? String.valueOf(stats != null ? stats.getCurrentStreak() : 0) : null;
            // 0x47 gathers the bits for field ids 10 and 11 together with 0x1 and 0x40; both the
            // played count and the win rate depend on it.
            long playedFlags = dirtyFlags & 0x47L;
            if (playedFlags != 0L) {
                if (stats != null) {
                    gamesPlayed = stats.getGamesPlayed();
                } else {
                    gamesPlayed = 0;
                }
                // Decides the win rate branch here, so the later division runs only when at least
                // one game was played.
                noGamesPlayed = gamesPlayed == 0;
                if (playedFlags != 0L) {
                    // 0x100 shows a zero win rate, 0x80 computes it from the counts
                    if (noGamesPlayed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The played text uses only 0x43, so a change to field id 11 alone recomputes the
                // win rate but leaves the played text untouched.
                if ((dirtyFlags & 0x43L) != 0L) {
                    playedValue = String.valueOf(gamesPlayed);
                } else {
                    playedValue = null;
                }
            } else {
                gamesPlayed = 0;
                noGamesPlayed = false;
                playedValue = null;
            }
            // 0x61 covers field id 26, the whole object and the initial bind.
            if ((dirtyFlags & 0x61L) != 0L) {
                ArrayList rowDistribution;
                if (stats != null) {
                    rowDistribution = stats.getRowDistribution();
                } else {
                    rowDistribution = null;
                }
                Integer count0;
                Integer count1;
                Integer count2;
                Integer count3;
                Integer count4;
                Integer count5;
                Integer count6;
                // getFromList returns null for an index past the list's end, and safeUnbox turns
                // null into 0. A list of five entries therefore shows 0 for rows 5 and 6, and a
                // null store or list shows 0 in all seven.
                if (rowDistribution != null) {
                    count5 = (Integer) getFromList(rowDistribution, 5);
                    count1 = (Integer) getFromList(rowDistribution, 1);
                    count4 = (Integer) getFromList(rowDistribution, 4);
                    count0 = (Integer) getFromList(rowDistribution, 0);
                    count3 = (Integer) getFromList(rowDistribution, 3);
                    count6 = (Integer) getFromList(rowDistribution, 6);
                    count2 = (Integer) getFromList(rowDistribution, 2);
                } else {
                    count6 = null;
                    count3 = null;
                    count2 = null;
                    count5 = null;
                    count4 = null;
                    count0 = null;
                    count1 = null;
                }
                int safeUnboxCount5 = safeUnbox(count5);
                int safeUnboxCount1 = safeUnbox(count1);
                int safeUnboxCount4 = safeUnbox(count4);
                int safeUnboxCount0 = safeUnbox(count0);
                int safeUnboxCount3 = safeUnbox(count3);
                int safeUnboxCount6 = safeUnbox(count6);
                int safeUnboxCount2 = safeUnbox(count2);
                count5Value = String.valueOf(safeUnboxCount5);
                count1Value = String.valueOf(safeUnboxCount1);
                count4Value = String.valueOf(safeUnboxCount4);
                count0Value = String.valueOf(safeUnboxCount0);
                count3Value = String.valueOf(safeUnboxCount3);
                count6Value = String.valueOf(safeUnboxCount6);
                count2Value = String.valueOf(safeUnboxCount2);
            } else {
                count6Value = null;
                count3Value = null;
                count2Value = null;
                count5Value = null;
                count4Value = null;
                count0Value = null;
                count1Value = null;
            }
            // 0x51 is whole-object, max streak or initial bind.
            maxStreakValue = (dirtyFlags & 0x51L) != 0L
                    ? String.valueOf(stats != null ? stats.getMaxStreak() : 0) : null;
        } else {
            count6Value = null;
            count3Value = null;
            currentStreakValue = null;
            playedValue = null;
            count2Value = null;
            count5Value = null;
            count4Value = null;
            count0Value = null;
            count1Value = null;
            maxStreakValue = null;
            gamesPlayed = 0;
            noGamesPlayed = false;
        }
        String computedWinRateValue;
        if ((dirtyFlags & 0x80L) != 0L) {
            // Integer division truncates: 7 games won of 9 played gives 700 / 9 = 77. Bit 0x80 is
            // set in this same pass only when gamesPlayed is nonzero, so the divisor is nonzero
            // whenever this runs; a null store counts 0 won.
            Integer winRate = (stats != null ? stats.getGamesWon() : 0) * 100 / gamesPlayed;
            // The percentage is formatted through the statistics_win_rate string resource, taken
            // from the win rate view's resources.
            computedWinRateValue = this.winRateText.getResources().getString(R.string.statistics_win_rate, winRate);
        } else {
            computedWinRateValue = null;
        }
        long winRateFlags = dirtyFlags & 0x47L;
        // With no games played the same resource is formatted with 0 instead of dividing; the text
        // is written only when a bit of 0x47 is set.
        String winRateValue = winRateFlags != 0L
                ? noGamesPlayed
                        ? this.winRateText.getResources().getString(R.string.statistics_win_rate, Integer.valueOf(0))
                        : computedWinRateValue
                : null;
        // Each view is written only when its own mask meets the dirty bits, the same mask used to
        // compute its value above, so a value left null in this pass is never written.
        if ((dirtyFlags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(this.playedText, playedValue);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(this.currentStreakText, currentStreakValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.scoreCountText0, count0Value);
            TextViewBindingAdapter.setText(this.scoreCountText1, count1Value);
            TextViewBindingAdapter.setText(this.scoreCountText2, count2Value);
            TextViewBindingAdapter.setText(this.scoreCountText3, count3Value);
            TextViewBindingAdapter.setText(this.scoreCountText4, count4Value);
            TextViewBindingAdapter.setText(this.scoreCountText5, count5Value);
            TextViewBindingAdapter.setText(this.scoreCountText6, count6Value);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.maxStreakText, maxStreakValue);
        }
        if (winRateFlags != 0L) {
            TextViewBindingAdapter.setText(this.winRateText, winRateValue);
        }
    }

    @Override
    public final void setStatsStore(GameStatsStore stats) {
        // Registers the new object in slot 0, dropping the listener on any earlier one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, stats);
        this.mStats = stats;
        synchronized(this) {
            // 0x1 is part of every mask, so a new store refreshes all eleven bound views.
            mDirtyFlags |= 0x1L;
        }
        // Announces variable id 33, the same id that setVariable accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
}
