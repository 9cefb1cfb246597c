package app.savedgame;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;

import kotlin.jvm.internal.Intrinsics;

public final class SignInNotifier {
    public final GoogleSignInHelper signIn;
    public final Context context;

    public SignInNotifier(GoogleSignInHelper signIn) {
        this.signIn = signIn;
        this.context = signIn.context;
    }

    /**
     * Does nothing unless isSignedIn holds. Otherwise it increments the achievement whose id is
     * the resource text by one step.
     */
    public final void increment(int achievementResId) {
        if (!signIn.isSignedIn()) return;

        GoogleSignInAccount account = signIn.getAccount();
        Intrinsics.checkNotNull(account);
        AchievementsClient client = Games.getAchievementsClient(context, account);
        // achievementResId must name a string resource, or getString throws
        // Resources.NotFoundException.
        String achievementId = context.getString(achievementResId);
        client.increment(achievementId, 1);
    }

    /**
     * Has the same guard as increment, but unlocks the achievement.
     */
    public final void unlock(int achievementResId) {
        if (!signIn.isSignedIn()) return;

        GoogleSignInAccount account = signIn.getAccount();
        Intrinsics.checkNotNull(account);
        AchievementsClient client = Games.getAchievementsClient(context, account);
        String achievementId = context.getString(achievementResId);
        client.unlock(achievementId);
    }
}
