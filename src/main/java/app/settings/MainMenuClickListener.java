package app.settings;

import android.view.View;

import com.dralenia.wordgame.lars.ui.fragments.MainMenuFragment;

import app.nav.Destination;

import helpers.LetterCellBindingAdapter;
import helpers.ListenerBindings;

import navutil.NavFinder;

import tuples.ValuePair;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int index;
    public final MainMenuFragment fragment;

    public MainMenuClickListener(MainMenuFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Reset to false when the current destination is missing or differs, which blocks
        // navigation.
        boolean z = true;
        // Board sizes 5, 6 and 7 are passed as the boardSize argument below.
        int i = 5;
        int i2 = 6;
        int i3 = 7;

        // Each index maps to one menu target; the same menu instance cannot navigate twice because
        // the check below fails after leaving it.
        switch (this.index) {
            case 0:
                int i4 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination = NavFinder.controllerFor(this.fragment).currentDestination();
                // Navigation only happens from the menu destination, so double taps after leaving
                // it are ignored.
                if (destination == null || destination.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    // Indexes 0 and 10 lead to the same destination.
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231103, null);
                }
                return;
            case 1:
                int i5 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination2 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination2 == null || destination2.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231104, null);
                }
                return;
            case 2:
                int i6 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination3 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination3 == null || destination3.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231101, null);
                }
                return;
            case 3:
                int i7 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination4 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination4 == null || destination4.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    // Indexes 3 to 5 open the game destination in DAY mode with board sizes 5, 6
                    // and 7.
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231100, ListenerBindings.argumentsOf(new ValuePair("mode", "DAY"), new ValuePair("boardSize", Integer.valueOf(i))));
                    return;
                }
                return;
            case 4:
                int i8 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination5 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination5 == null || destination5.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231100, ListenerBindings.argumentsOf(new ValuePair("mode", "DAY"), new ValuePair("boardSize", Integer.valueOf(i2))));
                    return;
                }
                return;
            case 5:
                int i9 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination6 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination6 == null || destination6.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231100, ListenerBindings.argumentsOf(new ValuePair("mode", "DAY"), new ValuePair("boardSize", Integer.valueOf(i3))));
                    return;
                }
                return;
            case 6:
                int i10 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination7 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination7 == null || destination7.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    // Indexes 6 to 8 open the same destination in ENDLESS mode with board sizes 5,
                    // 6 and 7.
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231100, ListenerBindings.argumentsOf(new ValuePair("mode", "ENDLESS"), new ValuePair("boardSize", Integer.valueOf(i))));
                    return;
                }
                return;
            case 7:
                int i11 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination8 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination8 == null || destination8.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231100, ListenerBindings.argumentsOf(new ValuePair("mode", "ENDLESS"), new ValuePair("boardSize", Integer.valueOf(i2))));
                    return;
                }
                return;
            case 8:
                int i12 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination9 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination9 == null || destination9.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231100, ListenerBindings.argumentsOf(new ValuePair("mode", "ENDLESS"), new ValuePair("boardSize", Integer.valueOf(i3))));
                    return;
                }
                return;
            case 9:
                int i13 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination10 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination10 == null || destination10.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231105, null);
                    return;
                }
                return;
            case 10:
                int i14 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination11 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination11 == null || destination11.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231103, null);
                    return;
                }
                return;
            // Any index above 10 falls through to this destination.
            default:
                int i15 = MainMenuFragment.unusedIndex;
                LetterCellBindingAdapter.checkParameter("this$0", this.fragment);
                Destination destination12 = NavFinder.controllerFor(this.fragment).currentDestination();
                if (destination12 == null || destination12.destinationId != 2131231037) {
                    z = false;
                }
                if (z) {
                    NavFinder.controllerFor(this.fragment).navigateTo(2131231102, null);
                    return;
                }
                return;
        }
    }
}
