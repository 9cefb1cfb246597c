package androidx.activity

import billing.BillingLog
import billing.BillingResults
import billing.ProductBuilder
import billing.QueryParams
import billing.QueryTask
import callbacks.BillingCallback
import com.dralenia.wordgame.lars.R
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment
import errors.MissingCorrectLetterException
import errors.MissingKnownLetterException
import errors.IncompleteGuessException
import errors.UnknownWordException
import json.NamesMaps
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import query.PurchaseQueryBuilder
import billing2.BillingManager
import billing2.PurchaseListener
import support.QueryParamsBuilder
import util.CallbackTask

// Bound function references, told apart by [y].
class y_2(kind: Int, target: Any?) : FunctionReferenceImpl(
    0, target, ownerOf(kind), nameOf(kind), signatureOf(kind), flagsOf(kind)
), Function0<Any?> {
    /**
     * Chosen at construction and never changed, so each instance always runs the same branch.
     */
    @JvmField
    val y: Int = kind

    override fun invoke(): Any? {
        val target = receiver
        return when (y) {
            0 -> {
                j()
                Unit
            }
            1 -> {
                j()
                Unit
            }
            2 -> {
                j()
                Unit
            }
            3 -> {
                val board = (target as PlayFragment).board
                // Only cells without an evaluation are cleared, so letters from rows already
                // judged stay as they are.
                val unconfirmed = board.cells.currentRow().letters.filter { it.evaluation == null }
                for (cell in unconfirmed) {
                    cell.updateLetter(null)
                }
                // Returning true reports the long click as handled, which matches the "()Z"
                // signature given for kind 3.
                true
            }
            4 -> {
                j()
                Unit
            }
            5 -> {
                j()
                Unit
            }
            6 -> {
                // This inner when can only match 6, so both branches make the same call.
                val map: Map<*, *> = when (y) {
                    6 -> NamesMaps.buildAlternativeNamesMap(target as SerialDescriptor)
                    else -> NamesMaps.buildAlternativeNamesMap(target as SerialDescriptor)
                }
                map
            }
            else -> {
                val map: Map<*, *> = when (y) {
                    6 -> NamesMaps.buildAlternativeNamesMap(target as SerialDescriptor)
                    else -> NamesMaps.buildAlternativeNamesMap(target as SerialDescriptor)
                }
                map
            }
        }
    }

    fun j() {
        val target = receiver
        when (y) {
            0 -> (target as z_2).d()
            1 -> (target as z_2).d()
            2 -> {
                val cells = (target as PlayFragment).board.cells
                // Last cell with a typed letter that is not evaluated yet.
                val index = cells.indexOfLast { it.letter != null && it.evaluation == null }
                // indexOfLast returns -1 when no unevaluated letter exists, so undo on an empty
                // row does nothing.
                if (index != -1) {
                    cells[index].updateLetter(null)
                }
            }
            4 -> {
                val fragment = target as PlayFragment
                val message = try {
                    fragment.board.submitGuess()
                    // A solved board ends the game as won before the exhausted check runs, so a
                    // correct last guess never counts as a loss.
                    if (fragment.board.cells.isSolved()) {
                        fragment.finishWon(true)
                        return
                    }
                    if (fragment.board.cells.isExhausted()) {
                        fragment.finishLost(true)
                    }
                    // Returning here skips showMessage, so a message is shown only when a guess is
                    // rejected.
                    return
                } catch (e: IncompleteGuessException) {
                    fragment.getString(R.string.play_not_enough_letters)
                } catch (e: UnknownWordException) {
                    fragment.getString(R.string.play_unknown_word)
                } catch (e: MissingCorrectLetterException) {
                    // Locale.ROOT keeps the uppercasing the same on every device locale.
                    val letter = e.letter.toString().uppercase(Locale.ROOT)
                    // e.index + 1 turns the zero-based index into a position starting at 1, so
                    // index 0 is shown as 1.
                    fragment.getString(2131820808, letter, e.index + 1)
                } catch (e: MissingKnownLetterException) {
                    val letter = e.letter.toString().uppercase(Locale.ROOT)
                    fragment.getString(2131820809, letter)
                }
                fragment.showMessage(message, null, null)
            }
            else -> {
                val fragment = target as ShopDialogFragment
                val manager = fragment.billingManager
                if (manager != null) {
                    val productIds = BillingManager.productIds
                    val first = ProductBuilder()
                    first.productId = productIds[0]
                    first.productType = "inapp"
                    val firstProduct = first.build()
                    val second = ProductBuilder()
                    second.productId = productIds[1]
                    second.productType = "inapp"
                    val secondProduct = second.build()
                    val third = ProductBuilder()
                    third.productId = productIds[2]
                    third.productType = "inapp"
                    // The three products must all share the "inapp" type, or the check below
                    // throws.
                    val products = listOf(firstProduct, secondProduct, third.build())
                    val paramsBuilder = QueryParamsBuilder()
                    if (products.isEmpty()) {
                        throw IllegalArgumentException("Product list cannot be empty.")
                    }
                    val productTypes = HashSet<String>()
                    for (product in products) {
                        // "play_pass_subs" products do not count toward the single-type rule.
                        if ("play_pass_subs" != product.productType) {
                            productTypes.add(product.productType)
                        }
                    }
                    if (productTypes.size > 1) {
                        throw IllegalArgumentException("All products should be of the same product type.")
                    }
                    paramsBuilder.productList = com.google.android.gms.internal.play_billing.f_2.o(products)
                    val params = QueryParams(paramsBuilder)
                    val listener = BillingCallback(10, manager)
                    val client = manager.client
                    // When the client is not ready, the listener still gets a result with an empty
                    // list, so callers always receive a response.
                    if (!client.isReady()) {
                        val result = BillingResults.serviceDisconnected
                        client.log(BillingLog.entry(2, 7, result))
                        listener.onResponse(result, ArrayList())
                    } else {
                        if (!client.productDetailsSupported) {
                            com.google.android.gms.internal.play_billing.s_2.e(
                                "BillingClient",
                                "Querying product details is not supported."
                            )
                            val result = BillingResults.featureNotSupported
                            client.log(BillingLog.entry(20, 7, result))
                            listener.onResponse(result, ArrayList())
                        } else if (client.runAsync(
                                QueryTask(1, client, params, listener),
                                30000L,
                                CallbackTask(client, listener, 14),
                                client.handler()
                            ) == null
                        ) {
                            val result = client.failedFutureResult()
                            client.log(BillingLog.entry(25, 7, result))
                            listener.onResponse(result, ArrayList())
                        }
                    }
                }
                // Purchases are queried on their own path, even when the product query above
                // failed or was skipped.
                val purchasesManager = fragment.billingManager
                if (purchasesManager != null) {
                    val queryBuilder = PurchaseQueryBuilder()
                    queryBuilder.productType = "inapp"
                    val purchasesParams = androidx.emoji2.text.s_2(queryBuilder)
                    val purchasesListener = PurchaseListener(purchasesManager)
                    purchasesManager.client.queryPurchases(purchasesParams, purchasesListener)
                }
            }
        }
    }

    private companion object {
        /**
         * Kinds 0 and 1 fall to the else branch together with any other value, so they share the
         * owner z_2 and the name updateEnabledCallbacks.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            2, 3, 4 -> PlayFragment::class.java
            5 -> ShopDialogFragment::class.java
            6, 7 -> NamesMaps::class.java
            else -> z_2::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "undoClickLister"
            3 -> "undoLongClickLister"
            4 -> "submitClickListener"
            5 -> "billingClientSetupFinished"
            6, 7 -> "buildAlternativeNamesMap"
            else -> "updateEnabledCallbacks"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            2 -> "undoClickLister()V"
            3 -> "undoLongClickLister()Z"
            4 -> "submitClickListener()V"
            5 -> "billingClientSetupFinished()V"
            6, 7 -> "buildAlternativeNamesMap(Lkotlinx/serialization/descriptors/SerialDescriptor;)Ljava/util/Map;"
            else -> "updateEnabledCallbacks()V"
        }

        fun flagsOf(kind: Int): Int = when (kind) {
            // Only the buildAlternativeNamesMap references (kinds 6 and 7) get flag 1. All the
            // others get 0.
            6, 7 -> 1
            else -> 0
        }
    }
}
