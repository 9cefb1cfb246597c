package app.settings;

import android.view.View;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.MainMenuFragment;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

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
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                // Navigation only happens from the menu destination, so double taps after leaving
                // it are ignored.
                if (destination == null || destination.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    // Indexes 0 and 10 lead to the same destination.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_shop, null);
                }
                return;
            case 1:
                int i5 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination2 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination2 == null || destination2.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_statistics, null);
                }
                return;
            case 2:
                int i6 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination3 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination3 == null || destination3.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_about_privacy, null);
                }
                return;
            case 3:
                int i7 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination4 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination4 == null || destination4.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    // Indexes 3 to 5 open the game destination in DAY mode with board sizes 5, 6
                    // and 7.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "DAY"), new Pair("boardSize", Integer.valueOf(i))));
                    return;
                }
                return;
            case 4:
                int i8 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination5 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination5 == null || destination5.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "DAY"), new Pair("boardSize", Integer.valueOf(i2))));
                    return;
                }
                return;
            case 5:
                int i9 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination6 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination6 == null || destination6.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "DAY"), new Pair("boardSize", Integer.valueOf(i3))));
                    return;
                }
                return;
            case 6:
                int i10 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination7 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination7 == null || destination7.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    // Indexes 6 to 8 open the same destination in ENDLESS mode with board sizes 5,
                    // 6 and 7.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "ENDLESS"), new Pair("boardSize", Integer.valueOf(i))));
                    return;
                }
                return;
            case 7:
                int i11 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination8 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination8 == null || destination8.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "ENDLESS"), new Pair("boardSize", Integer.valueOf(i2))));
                    return;
                }
                return;
            case 8:
                int i12 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination9 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination9 == null || destination9.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "ENDLESS"), new Pair("boardSize", Integer.valueOf(i3))));
                    return;
                }
                return;
            case 9:
                int i13 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination10 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination10 == null || destination10.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_tutorial, null);
                    return;
                }
                return;
            case 10:
                int i14 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination11 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination11 == null || destination11.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_shop, null);
                    return;
                }
                return;
            // Any index above 10 falls through to this destination.
            default:
                int i15 = MainMenuFragment.unusedIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destination12 = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destination12 == null || destination12.getId() != R.id.main_menu) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_settings, null);
                    return;
                }
                return;
        }
    }
}
