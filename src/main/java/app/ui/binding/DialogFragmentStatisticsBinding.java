/*
 * An abstract data-binding holder for the statistics dialog. The constructor only stores the views
 * it is given, and a concrete subclass supplies setStatsStore to push a GameStatsStore into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.game.state.GameStatsStore;

/**
 * Holds the statistics dialog's texts (games played, win rate, streaks, the count of each score)
 * and its seven distribution bars; the subclass binds them to a GameStatsStore.
 */
public abstract class DialogFragmentStatisticsBinding extends ViewDataBinding {
    public final View headerDivider;
    public final TextView playedText;
    public final TextView currentStreakText;
    /**
     * The seven count texts, 0 to 6, pair with the seven bars scoreDistributionZero to
     * scoreDistributionSix.
     */
    public final TextView scoreCountText0;
    public final TextView scoreCountText1;
    public final TextView scoreCountText2;
    public final TextView scoreCountText3;
    public final TextView scoreCountText4;
    public final TextView scoreCountText5;
    public final TextView scoreCountText6;
    public final TextView maxStreakText;
    public final TextView winRateText;
    /**
     * The bars are declared out of numeric order (Five, Four, One, Six, Three, Two, Zero), and the
     * constructor takes them in that same order. Callers must match arguments by name, not by
     * score.
     */
    public final View scoreDistributionFive;
    public final View scoreDistributionFour;
    public final View scoreDistributionOne;
    public final View scoreDistributionSix;
    public final View scoreDistributionThree;
    public final View scoreDistributionTwo;
    public final View scoreDistributionZero;
    public final View footerDivider;

    // variables
    public GameStatsStore mStats;

    /**
     * Views arrive in field order. Swapping two TextView or View arguments still compiles, but
     * each value then shows in the other's place.
     */
    public DialogFragmentStatisticsBinding(View root, View headerDivider, TextView playedText, TextView currentStreakText,
            TextView scoreCountText0, TextView scoreCountText1, TextView scoreCountText2, TextView scoreCountText3,
            TextView scoreCountText4, TextView scoreCountText5, TextView scoreCountText6, TextView maxStreakText,
            TextView winRateText, View scoreDistributionFive, View scoreDistributionFour, View scoreDistributionOne,
            View scoreDistributionSix, View scoreDistributionThree, View scoreDistributionTwo,
            View scoreDistributionZero, View footerDivider) {
        // No DataBindingComponent is passed. The 1 is ViewDataBinding's local field count, one
        // slot that a subclass can fill with updateRegistration to observe an object.
        super(null, root, 1);
        this.headerDivider = headerDivider;
        this.playedText = playedText;
        this.currentStreakText = currentStreakText;
        this.scoreCountText0 = scoreCountText0;
        this.scoreCountText1 = scoreCountText1;
        this.scoreCountText2 = scoreCountText2;
        this.scoreCountText3 = scoreCountText3;
        this.scoreCountText4 = scoreCountText4;
        this.scoreCountText5 = scoreCountText5;
        this.scoreCountText6 = scoreCountText6;
        this.maxStreakText = maxStreakText;
        this.winRateText = winRateText;
        this.scoreDistributionFive = scoreDistributionFive;
        this.scoreDistributionFour = scoreDistributionFour;
        this.scoreDistributionOne = scoreDistributionOne;
        this.scoreDistributionSix = scoreDistributionSix;
        this.scoreDistributionThree = scoreDistributionThree;
        this.scoreDistributionTwo = scoreDistributionTwo;
        this.scoreDistributionZero = scoreDistributionZero;
        this.footerDivider = footerDivider;
    }

    /**
     * This class holds no binding logic, so the subclass decides how a new store reaches the
     * views.
     */
    public abstract void setStatsStore(GameStatsStore stats);
}
