package listeners;

import android.view.View;

import androidx.navigation.Navigation;

import com.dralenia.wordgame.lars.ui.fragments.TutorialFragment;

import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * Ends the tutorial when its last step is dismissed: the screen is left for the one below it.
 */
public final class TutorialEndListener implements DismissListener {

    public final TutorialFragment fragment;
    public final View root;

    public TutorialEndListener(TutorialFragment fragment, View root) {
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public final void onDismiss(String id) {
        // A dismiss can arrive after the fragment is gone. Checking isAdded keeps it from popping
        // the screen that replaced it.
        if (fragment.isAdded()) {
            Navigation.findNavController(root).popBackStack();
        }
    }
}
