/*
 * Checks the statistics kept by GameStatsStore and their round trip through the cloud save. load()
 * hands a callback to savedGames.load and then runs the main looper, so any posted result arrives
 * before it is read. A fresh store holds zeros, and loading it without sign-in throws. After
 * sign-in, a run of setters ending with setCoins is read back as one SavedGame.
 */
package app.savedgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.game.state.GameStatsStore;
import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import errors.NotSignedInException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics kept by GameStatsStore and their cloud save in the "WORD_GAME_SAVED_GAME" snapshot. */
@RunWith(RobolectricTestRunner.class)
public class SavedGameRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SavedGame load(GameStatsStore store) {
        AtomicReference<SavedGame> loaded = new AtomicReference<>();
        // The callback stores whatever game it is given. If it never runs, or is given null, load
        // returns null.
        store.savedGames.load(game -> {
            loaded.set((SavedGame) game);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return loaded.get();
    }

    @Test
    public void freshStatsHaveNoGamesAndSevenEmptyRowsAndNeedSignInToLoad() {
        GameStatsStore store = new GameStatsStore(context);
        assertEquals(0, store.getGamesPlayed());
        assertEquals(0, store.getMaxStreak());
        // The distribution has seven counters, all zero at first.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), store.getRowDistribution());
        try {
            // NotSignedInException propagates out of load, since no account has signed in here.
            load(store);
            fail();
        } catch (NotSignedInException expected) {
        }
    }

    @Test
    public void coinChangeUploadsEveryStatAndLoadReturnsThem() {
        GameStatsStore store = new GameStatsStore(context);
        // After this sign-in activity is created, load stops throwing. With nothing uploaded yet,
        // it yields null.
        Robolectric.buildActivity(SignInHubActivity.class,
                GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent()).create();
        assertNull(load(store));

        store.setHighScore5(5);
        store.setHighScore6(6);
        store.setHighScore7(7);
        store.setGamesPlayed(9);
        store.setGamesWon(8);
        store.setCurrentStreak(3);
        store.setMaxStreak(4);
        store.setRowDistribution(new ArrayList<>(Arrays.asList(0, 1, 2, 3, 2, 1, 0)));
        // setCoins comes last, and the loaded game still carries every value set before it.
        store.setCoins(120);
        shadowOf(Looper.getMainLooper()).idle();

        SavedGame saved = load(store);
        // The timestamp is taken from the loaded game because it is not predictable. The
        // distribution is stored as its seven counts joined by commas.
        assertEquals(new SavedGame(saved.getTimestamp(), 120, 5, 6, 7, 9, 8, 3, 4, "0,1,2,3,2,1,0"), saved);
        // getCounterFor(6) returns the value given to setHighScore6.
        assertEquals(6, store.getCounterFor(6));
    }
}
