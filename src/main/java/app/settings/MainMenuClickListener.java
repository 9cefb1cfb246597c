/*
 * Handles the main menu buttons with one listener class: index picks a navigation action and, for
 * play, the mode and board size arguments. Each branch first asks the fragment's NavController for
 * its current destination and navigates only when that destination is main_menu. A tap that
 * arrives after the menu has already been left therefore does nothing. Indexes 3 to 8 share one
 * play action and differ only in their bundle.
 */
package app.settings;

import android.view.View;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.MainMenuFragment;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Keeps no navigation state of its own; the current destination is read fresh on every click.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Indexes 0 to 10 have their own branch, and any other value, negative
     * ones included, falls through to the settings branch.
     */
    public final int index;
    public final MainMenuFragment fragment;

    public MainMenuClickListener(MainMenuFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is only ever set to false. Each click runs exactly one branch, so the
        // flag only reflects that branch's own check.
        boolean onMainMenu = true;

        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtShopTap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                // A null destination counts as not being on the menu, and the null test comes
                // first so getId is never called on null. Example: once a shop tap has moved away
                // from the menu, a second quick tap finds an id other than main_menu here and is
                // dropped.
                if (destinationAtShopTap == null || destinationAtShopTap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_shop, null);
                }
                return;
            // Statistics, like shop, about and tutorial, takes no arguments and passes a null
            // bundle.
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtStatisticsTap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtStatisticsTap == null || destinationAtStatisticsTap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_statistics, null);
                }
                return;
            // Index 2 opens the about and privacy screen through its own action.
            case 2:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtAboutTap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtAboutTap == null || destinationAtAboutTap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_about_privacy, null);
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtDaily5Tap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtDaily5Tap == null || destinationAtDaily5Tap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    // Daily play: the bundle pairs mode "DAY" with boardSize 5 as an Integer.
                    // Indexes 4 and 5 send the same mode with 6 and 7.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "DAY"), new Pair("boardSize", Integer.valueOf(5))));
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtDaily6Tap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtDaily6Tap == null || destinationAtDaily6Tap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                // Example: index 4 reaches here and, if still on main_menu, opens play with mode
                // DAY and boardSize 6.
                if (onMainMenu) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "DAY"), new Pair("boardSize", Integer.valueOf(6))));
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtDaily7Tap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtDaily7Tap == null || destinationAtDaily7Tap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    // Index 5 completes the daily set with boardSize 7; all three daily buttons
                    // use the same play action.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "DAY"), new Pair("boardSize", Integer.valueOf(7))));
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtEndless5Tap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtEndless5Tap == null || destinationAtEndless5Tap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    // Endless play mirrors the daily set: indexes 6, 7 and 8 send mode "ENDLESS"
                    // with boardSize 5, 6 and 7. The size here is index minus 1, while for the
                    // daily buttons it is index plus 2.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "ENDLESS"), new Pair("boardSize", Integer.valueOf(5))));
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtEndless6Tap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtEndless6Tap == null || destinationAtEndless6Tap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    // Index 7 sends ENDLESS with boardSize 6.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "ENDLESS"), new Pair("boardSize", Integer.valueOf(6))));
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtEndless7Tap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtEndless7Tap == null || destinationAtEndless7Tap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    // Index 8 sends ENDLESS with boardSize 7, the largest size either mode sends.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_play, BundleKt.bundleOf(new Pair("mode", "ENDLESS"), new Pair("boardSize", Integer.valueOf(7))));
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtTutorialTap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtTutorialTap == null || destinationAtTutorialTap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    // Tutorial opens with a null bundle, like shop, statistics and about.
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_tutorial, null);
                    return;
                }
                return;
            // Index 10 repeats index 0 and uses the same shop action, so two different buttons
            // lead to the shop.
            case 10:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtSecondShopTap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtSecondShopTap == null || destinationAtSecondShopTap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_shop, null);
                    return;
                }
                return;
            // Settings is the fallback for any index not listed above, including values below 0 or
            // above 10.
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NavDestination destinationAtSettingsTap = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                if (destinationAtSettingsTap == null || destinationAtSettingsTap.getId() != R.id.main_menu) {
                    onMainMenu = false;
                }
                if (onMainMenu) {
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_main_menu_to_settings, null);
                    return;
                }
                return;
        }
    }
}
