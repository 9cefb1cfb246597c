/*
 * Packs several small parameterless callbacks into one function object: invoke switches on kind,
 * casts target to the type that branch needs, and either runs a fragment action and returns Unit
 * or hands back a value.
 */
package app.dispatch

import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment
import extensions.publishResult

/** Several small lambdas in one class; [kind] selects which one runs on [target]. */
class FragmentCallback(
    val kind: Int,
    val target: Any?
) : () -> Any? {
    fun runEffect() {
        when (kind) {
            3 -> {
                val fragment = target as SettingsFragment
                fragment.showSignedOutState()
            }

            4 -> {
                val fragment = target as ShopDialogFragment
                fragment.requireActivity().publishResult("PURCHASED_KEY")
            }

        }
    }

    override fun invoke(): Any? = when (kind) {
        3 -> {
            // A target of the wrong type makes this cast throw ClassCastException, so kind and
            // target must be paired at construction.
            val fragment = target as SettingsFragment
            fragment.showSignedOutState()
            Unit
        }

        4 -> {
            val fragment = target as ShopDialogFragment
            fragment.requireActivity().publishResult("PURCHASED_KEY")
            Unit
        }

        5 -> {
            // Kind 5 returns an iterator over the array's elements, and kind 6 returns target
            // unchanged.
            val array = target as Array<*>
            array.iterator()
        }

        6 -> target

        else -> {
            runEffect()
            Unit
        }


    }

}
