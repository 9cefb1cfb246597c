/*
 * Turns one of several fragment actions into a bound, reflectable zero-argument function, with an
 * integer kind that decides both the action and the reflection metadata. The companion helpers
 * choose the owner class, name and JVM signature from that same kind in the superclass constructor
 * call. invoke handles kind 3 itself and returns true. Every other kind goes through run and
 * returns Unit. The receiver is cast to PlayFragment for kinds 2 to 4 and to ShopDialogFragment
 * for every other kind, so the target passed in must match the kind.
 */
package app.dispatch

import callbacks.BillingCallback
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dralenia.wordgame.lars.R
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment
import errors.MissingCorrectLetterException
import errors.MissingKnownLetterException
import errors.IncompleteGuessException
import errors.UnknownWordException
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import billing.BillingManager
import billing.PurchaseListener
import wordgame.board.LetterCell

// Bound function references, told apart by [kind].
class FragmentFunctionReference(kind: Int, target: Any?) : FunctionReferenceImpl(
    0, target, ownerOf(kind), nameOf(kind), signatureOf(kind), flagsOf(kind)
), Function0<Any?> {
    /**
     * Kinds 2, 3 and 4 pick PlayFragment actions; any other value falls through to the shop
     * billing queries.
     */
    @JvmField
    val kind: Int = kind

    override fun invoke(): Any? {
        val target = receiver
        return when (kind) {
            3 -> {
                val board = (target as PlayFragment).board
                @Suppress("UNCHECKED_CAST")
                val unconfirmed = (board.guesses.getNextRow().second as List<LetterCell>).filter { it.state == null }
                for (cell in unconfirmed) {
                    cell.setLetter(null)
                }
                // The Boolean result matches the "()Z" signature that signatureOf gives kind 3.
                true
            }
            else -> {
                run()
                Unit
            }
        }
    }

    fun run() {
        val target = receiver
        when (kind) {
            2 -> {
                val cells = (target as PlayFragment).board.guesses
                // Last cell with a typed letter that is not evaluated yet.
                val index = cells.indexOfLast { it.letter != null && it.state == null }
                if (index != -1) {
                    cells[index].setLetter(null)
                }
            }
            4 -> {
                val fragment = target as PlayFragment
                // Both success paths return early, so message holds a value, and the snackbar
                // appears, only when submitGuess throws one of the four exceptions.
                val message = try {
                    fragment.board.submitGuess()
                    // The solved check runs before the end check, so a correct guess on the last
                    // row goes to handleGuess rather than showFinishedState.
                    if (fragment.board.guesses.isRowSolved()) {
                        fragment.handleGuess(true)
                        return
                    }
                    if (fragment.board.guesses.isAtEnd()) {
                        fragment.showFinishedState(true)
                    }
                    return
                } catch (e: IncompleteGuessException) {
                    fragment.getString(R.string.play_not_enough_letters)
                } catch (e: UnknownWordException) {
                    fragment.getString(R.string.play_unknown_word)
                } catch (e: MissingCorrectLetterException) {
                    // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
                    val letter = e.letter.toString().uppercase(Locale.ROOT)
                    // e.index is zero-based, so index 0 is shown as position 1.
                    fragment.getString(R.string.play_hard_mode_position, letter, e.index + 1)
                } catch (e: MissingKnownLetterException) {
                    val letter = e.letter.toString().uppercase(Locale.ROOT)
                    fragment.getString(R.string.play_hard_mode_contains, letter)
                }
                fragment.showSnackbar(message, null, null)
            }
            else -> {
                val fragment = target as ShopDialogFragment
                val manager = fragment.purchaseClient
                if (manager != null) {
                    // The list needs at least three entries, or the indexing below throws.
                    val productIds = BillingManager.PRODUCT_IDS
                    val first = QueryProductDetailsParams.Product.newBuilder()
                    first.setProductId(productIds[0])
                    first.setProductType("inapp")
                    val firstProduct = first.build()
                    val second = QueryProductDetailsParams.Product.newBuilder()
                    second.setProductId(productIds[1])
                    second.setProductType("inapp")
                    val secondProduct = second.build()
                    val third = QueryProductDetailsParams.Product.newBuilder()
                    third.setProductId(productIds[2])
                    third.setProductType("inapp")
                    val products = listOf(firstProduct, secondProduct, third.build())
                    val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
                    val listener = BillingCallback(10, manager)
                    manager.billingClient.queryProductDetailsAsync(params, listener)
                }
                // purchaseClient is read again, so the purchase query runs only if the client is
                // still non-null.
                val purchasesManager = fragment.purchaseClient
                if (purchasesManager != null) {
                    val purchasesParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                    val purchasesListener = PurchaseListener(purchasesManager)
                    purchasesManager.billingClient.queryPurchasesAsync(purchasesParams, purchasesListener)
                }
            }
        }
    }

    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            // The owner class matches the receiver cast that run and invoke use for the same kind.
            2, 3, 4 -> PlayFragment::class.java
            else -> ShopDialogFragment::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "undoClickLister"
            3 -> "undoLongClickLister"
            4 -> "submitClickListener"
            else -> "billingClientSetupFinished"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            // These are JVM descriptors: V means the method returns void and Z means it returns a
            // boolean.
            2 -> "undoClickLister()V"
            3 -> "undoLongClickLister()Z"
            4 -> "submitClickListener()V"
            else -> "billingClientSetupFinished()V"
        }

        /**
         * Every kind gets 0 flags.
         */
        fun flagsOf(kind: Int): Int = 0
    }
}
