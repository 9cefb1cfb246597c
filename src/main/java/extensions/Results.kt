package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.dralenia.wordgame.lars.R

/** The result handed to this screen by the screens above it, e.g. "PURCHASED_KEY" after coins were bought. */
fun Fragment.resultLiveData(): LiveData<String>? =
    NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData("result")

/** Hands a result to the screen that the activity's navigation host shows now, and to the one under it (below a dialog). */
fun FragmentActivity.publishResult(result: String) {
    // The activity must host its navigation under R.id.nav_host.
    val navController = Navigation.findNavController(this, R.id.nav_host)
    // listOfNotNull skips a missing previous entry, so on the first screen only the current entry
    // receives the result.
    listOfNotNull(navController.currentBackStackEntry, navController.previousBackStackEntry)
        .forEach { it.savedStateHandle.set("result", result) }
}
