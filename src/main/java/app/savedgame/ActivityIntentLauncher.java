/*
 * Kotlin function object that takes an Intent and starts it from the stored activity for a result,
 * returning Unit. The variant chosen at construction decides the request code, so onActivityResult
 * can tell the two launches apart.
 */
package app.savedgame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class ActivityIntentLauncher extends Lambda implements Function1 {
    public final int variant;
    public final Activity activity;

    public ActivityIntentLauncher(FragmentActivity fragmentActivity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = fragmentActivity;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Variant 0 always starts with request code 4646, and every other variant, for example 1,
        // uses 4747, because the inner switches test constants.
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the argument is not an Intent.
                Intent achievementsIntent = (Intent) obj;
                switch (0) {
                    case 0:
                        this.activity.startActivityForResult(achievementsIntent, 4646);
                        break;
                    default:
                        this.activity.startActivityForResult(achievementsIntent, 4747);
                        break;
                }
                return unit;
            default:
                Intent leaderboardIntent = (Intent) obj;
                switch (1) {
                    case 0:
                        this.activity.startActivityForResult(leaderboardIntent, 4646);
                        break;
                    default:
                        this.activity.startActivityForResult(leaderboardIntent, 4747);
                        break;
                }
                return unit;
        }
    }
}
