package androidx.lifecycle

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment

/** Several small lambdas in one class; [kind] selects which one runs on [target]. */
class T_2(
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
                i2.D_2.G(fragment)
            }

            else -> {
                val binding = target as Z3.b_2
                binding.s.t.javaClass
            }
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val owner = target as f0_2
            S_2.f(owner)
        }

        1 -> {
            val host = target as g0.u_2
            app.nav.G_2(
                host.a, host.u
            )
        }

        2 -> {
            val fragment = target as NavHostFragment
            val context: Context = fragment.context ?: throw IllegalStateException(
                "NavController cannot be created before the fragment is attached"
            )

            val controller = app.nav.F_2(context)
            // Only rebinds when the fragment changes: the observer is removed from the old owner's
            // lifecycle before being added to the new one, so it is never registered twice.
            if (fragment != controller.n) {
                if (controller.n != null) {
                    val lifecycle = (controller.n)!!.g()
                    if (lifecycle != null) {
                        lifecycle.g(controller.r_3)
                    }
                }

                controller.n = fragment
                fragment.e0.a(controller.r_3)
            }

            val fragmentViewModelStore = fragment.e()
            // Compares against the store-scoped instance; asking the same store again returns the
            // same object, so an unchanged store skips the reassignment and the check below.
            if (controller.o != f.c_2(
                    fragmentViewModelStore,
                    g0.v_2.e,
                    0
                ).k(
                    g0.v_2::class
                        .java
                ) as g0.v_2
            ) {
                // Swapping the view-model holder after entries exist would orphan their state, so
                // a non-empty back stack here is an error.
                if ((!controller.g.isEmpty())) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                controller.o = f.c_2(fragmentViewModelStore, g0.v_2.e, 0).k(
                    g0.v_2::class
                        .java
                ) as g0.v_2
            }
            val navigatorProvider: app.nav.W_2 = controller.u
            val fragmentContext = fragment.S()
            val childFragmentManager = fragment.l()
            navigatorProvider.a(i0.d_2(fragmentContext, childFragmentManager))
            val fragmentContext2 = fragment.S()
            val childFragmentManager2 = fragment.l()
            navigatorProvider.a(
                i0.l_2(
                    fragmentContext2,
                    childFragmentManager2,
                    fragment.N.let { if (it == 0 || it == -1) R.id.nav_host_fragment_container else it }
                )
            )

            // Saved state is read before the provider is re-registered below, because registering
            // under the same key would otherwise replace what is read here.
            val navControllerState =
                fragment.h0.b.a("android-support-nav:fragment:navControllerState") as Bundle?
            if (navControllerState != null) {
                navControllerState.classLoader = context.classLoader
                controller.d = navControllerState.getBundle("android-support-nav:controller:navigatorState")

                controller.e =
                    navControllerState.getParcelableArray("android-support-nav:controller:backStack")

                // Cleared first so restored states never mix with entries from an earlier restore.
                controller.m.clear()
                val destinationIds = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                val ids = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                // Ids and destination ids are parallel lists: index i of one pairs with index i of
                // the other, and both must be present.
                if (destinationIds != null && ids != null) {
                    for ((index, id) in destinationIds.withIndex()) {
                        controller.l[id] = ids[index]
                    }
                }
                val backStackStateIds =
                    navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStateIds != null) {
                    for (id in backStackStateIds) {
                        val state: Array<Parcelable>? =
                            navControllerState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (state != null) {
                            // Sized to the saved array so each restored entry is appended in its
                            // saved order.
                            val backStackState = t3.g_2(state.size)
                            for (parcelable in state) {
                                backStackState.h(parcelable as g0.l_2)
                            }
                            controller.m[id] = backStackState
                        }
                    }
                }
                controller.f =
                    navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }

            fragment.h0.b.d(
                "android-support-nav:fragment:navControllerState",
                androidx.activity.f_2(3, controller)
            )

            // A graph id saved in state takes precedence over the one in arguments, so a recreated
            // fragment keeps the graph it last had.
            val id = fragment.h0.b.a("android-support-nav:fragment:graphId") as Bundle?
            if (id != null) {
                fragment.o0 = id.getInt("android-support-nav:fragment:graphId")
            }

            fragment.h0.b.d("android-support-nav:fragment:graphId", androidx.activity.f_2(4, fragment))
            // Zero means no graph was saved; then the arguments decide, and with no graph id there
            // no graph is set.
            if (fragment.o0 != 0) {
                controller.t((controller.B.value as app.nav.G_2).b(fragment.o0), null)
            } else {
                val arguments: Bundle? = fragment.v
                val graphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (graphId != 0) {
                    controller.t((controller.B.value as app.nav.G_2).b(graphId), startDestinationArgs)
                }

            }

            controller
        }

        7 -> {
            val serializer = target as S3.e_2
            val serialDescriptor =
                w3.f_2.g(
                    "kotlinx.serialization.Polymorphic",
                    T3.c_2.a,
                    arrayOf<T3.g_2>(),
                    androidx.fragment.app.r_2(
                        9,
                        serializer
                    )
                )
            T3.b_2(serialDescriptor, serializer.a)

        }

        8 -> {
            val serialDescriptor = target as T3.h_2
            x3.b_2.t(serialDescriptor, serialDescriptor.k)
        }

        // Same effects as runEffect, but returns Unit so invoke always yields a value.
        3 -> {
            val fragment = target as SettingsFragment
            fragment.showSignedOutState()
            Unit
        }

        4 -> {
            val fragment = target as ShopDialogFragment
            i2.D_2.G(fragment)
            Unit
        }

        5 -> {
            val array = target as Array<*>
            r.o_2(array)
        }

        // Returns the target unchanged.
        6 -> target

        else -> {
            runEffect()
            Unit
        }


    }

}
