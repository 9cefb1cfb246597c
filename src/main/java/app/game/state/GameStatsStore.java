/*
 * Keeps the player's game statistics and settings in two private SharedPreferences files:
 * STATISTICS for counters and GLOBAL for coins and toggles. Numeric values are written as text run
 * through PrefUtils.encode and read back through PrefUtils.decode and Integer.parseInt, so each
 * getter and setter pair must use the same key. Getters fall back to a fixed stored default when a
 * key is absent. setCoins, also reached through addScore, is the one writer that then builds a
 * SavedGame from every current statistic and passes it to the saved-game repository. The
 * high-score and coin setters also notify bound observers.
 */
package app.game.state;

import util.PrefUtils;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import app.savedgame.GoogleSignInHelper;
import app.savedgame.SavedGameRepository;
import app.savedgame.SignInNotifier;
import app.savedgame.SignInClientHolder;

import kotlin.collections.CollectionsKt;

public final class GameStatsStore extends BaseObservable {
    /**
     * Every preference read and write and the cache-file lookup use this Context.
     */
    public final Context context;
    public final SavedGameRepository savedGames;
    public final SignInClientHolder signInClient;
    public final SignInNotifier achievements;

    public GameStatsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // One sign-in helper is shared by all three collaborators below, so they work from the
        // same data source.
        GoogleSignInHelper dataSource = new GoogleSignInHelper(context);
        this.savedGames = new SavedGameRepository(dataSource);
        this.signInClient = new SignInClientHolder(dataSource);
        this.achievements = new SignInNotifier(dataSource);
    }

    /**
     * Writes under the same key that getHighScore7 reads, so the two share one stored value.
     */
    public final void setHighScore7(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getHighScore7 already sees the new value.
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("75nZ++=SElHSF9TQ09SRV83X0tFWV9FTkNSWVBURUQ===IIas", encoded).apply();
        // Unlike setMaxStreak and the other STATISTICS counter setters, the high-score setters
        // notify observers after writing.
        notifyPropertyChanged(16);
    }

    /**
     * Writes under the same key that getMaxStreak reads.
     */
    public final void setMaxStreak(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // No change notification follows, so bound views are not told of this write.
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("=Z=+==bTUFYX1NUUkVBS19LRVlfRU5DUllQVEVEI=hswQ", encoded).apply();
    }

    /**
     * Stored as one comma-joined string under the key getRowDistribution reads, so items must print
     * as integers or that read will fail to parse them.
     */
    public final void setRowDistribution(ArrayList list) {
        // Example: a list [1, 2, 3] joins to "1,2,3" before encoding; the limit of -1 means
        // nothing is truncated.
        String encoded = PrefUtils.encode(CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("a=7===IUk9XX0RJU1RSSUJVVElPTl9LRVlfRU5DUllQVEVEZ7=QFm", encoded).apply();
    }

    /**
     * Goes through setCoins, so each call also saves a SavedGame and sends the change
     * notification.
     */
    public final void addScore(int amount) {
        // Example: 120 stored coins plus amount 30 stores 150; a negative amount subtracts, as the
        // sum is written without bounds checks.
        int current = this.getCoins();
        this.setCoins(current + amount);
    }

    /**
     * A non-null coins value is used in place of the stored coins, because setCoins calls
     * this with the value it has just written.
     */
    public final SavedGame buildSavedGame(Integer coins) {
        // The snapshot is stamped with the current wall-clock time in milliseconds.
        long timeMs = Calendar.getInstance().getTimeInMillis();
        int coinCount = coins != null ? coins : this.getCoins();
        // All remaining fields are read back from preferences, each decoded and parsed by its own
        // getter.
        int highScore5 = this.getHighScore5();
        int highScore6 = this.getHighScore6();
        int highScore7 = this.getHighScore7();
        int gamesPlayed = this.getGamesPlayed();
        int gamesWon = this.getGamesWon();
        int currentStreak = this.getCurrentStreak();
        int maxStreak = this.getMaxStreak();
        // The row distribution goes back into the same comma-joined text form used for storage,
        // but without the encode step.
        String rowDistribution = CollectionsKt.joinToString(this.getRowDistribution(), ",", "", "", -1, "...", null);
        return new SavedGame(timeMs, coinCount, highScore5, highScore6, highScore7, gamesPlayed, gamesWon, currentStreak, maxStreak, rowDistribution);
    }

    public final int getCoins() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // getString returns the encoded default when the key is absent, and the null check
        // substitutes that same default otherwise.
        boolean found = (stored = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("5=hF+33Q09JTlNfS0VZX0VOQ1JZUFRFRA==hw=T==", "F51b5FhMzAwsT=a7Q")) != null;
        if (!found) {
            stored = "F51b5FhMzAwsT=a7Q";
        }
        // parseInt throws NumberFormatException if the decoded text is not an integer, so both
        // stored values and the default must decode to a number.
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final boolean isConfirmBoostsEnabled() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Boolean toggles in GLOBAL are stored plainly under readable keys without the encode
        // step; confirm boosts defaults to off.
        return context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("CONFIRM_BOOSTS_KEY", false);
    }

    public final int getCurrentStreak() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Current streak, games played, games won and max streak all share one stored default
        // string.
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("+BQ753sQ1VSUkVOVF9TVFJFQUtfS0VZX0VOQ1JZUFRFRA==B7I5nQ", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final boolean isDailyNotificationEnabled() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike the other toggles, daily notifications default to on when never set.
        return context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("DAILY_NOTIFICATION_KEY", true);
    }

    public final int getGamesPlayed() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Same read path as getCurrentStreak, under its own key.
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("T=5BmI3R0FNRVNfUExBWUVEX0tFWV9FTkNSWVBURUQ=s7n7Bw", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final int getGamesWon() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("1Thw==aR0FNRVNfV09OX0tFWV9FTkNSWVBURUQ=QITQ3m", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final boolean isHardModeEnabled() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Hard mode defaults to off.
        return context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("HARD_MODE_KEY", false);
    }

    public final int getHighScore5() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The three high-score getters share a default string distinct from the one used by the
        // streak and game counters.
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("7=mb3wnSElHSF9TQ09SRV9LRVlfRU5DUllQVEVEwTh1b=", "s71ZZ=nMA==h=+1=3")) == null) {
            stored = "s71ZZ=nMA==h=+1=3";
        }
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final int getHighScore6() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("Iah5=wISElHSF9TQ09SRV82X0tFWV9FTkNSWVBURUQ==QIT=Z", "s71ZZ=nMA==h=+1=3")) == null) {
            stored = "s71ZZ=nMA==h=+1=3";
        }
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final int getHighScore7() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("75nZ++=SElHSF9TQ09SRV83X0tFWV9FTkNSWVBURUQ===IIas", "s71ZZ=nMA==h=+1=3")) == null) {
            stored = "s71ZZ=nMA==h=+1=3";
        }
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    /**
     * Modes 6 and 7 pick highScore6 and highScore7; 5 and any other value fall back to highScore5.
     */
    public final int getCounterFor(int mode) {
        if (mode == 5) return this.getHighScore5();
        if (mode != 6) {
            if (mode != 7) return this.getHighScore5();
            return this.getHighScore7();
        }
        return this.getHighScore6();
    }

    public final int getMaxStreak() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Kept under its own key and changed only through setMaxStreak, not by setCurrentStreak.
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("=Z=+==bTUFYX1NUUkVBS19LRVlfRU5DUllQVEVEI=hswQ", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final ArrayList getRowDistribution() {
        String stored;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Falls back to its own stored default, which goes through the same decode and split as a
        // written value.
        if ((stored = context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).getString("a=7===IUk9XX0RJU1RSSUJVVElPTl9LRVlfRU5DUllQVEVEZ7=QFm", "ZBhsBTTMCwwLDAsMCwwLDAsMA==QnbQ5Q")) == null) {
            stored = "ZBhsBTTMCwwLDAsMCwwLDAsMA==QnbQ5Q";
        }
        // Splits on every comma with no limit; example: decoded "0,2,5" gives [0, 2, 5], and a
        // non-numeric piece makes parseInt throw.
        Iterable<String> parts = StringsKt.split(PrefUtils.decode(stored), new String[]{","}, false, 0);
        // collectionSizeOrDefault presizes the list to the number of parts when parts is a
        // collection, and otherwise to 10.
        ArrayList<Integer> distribution = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            distribution.add(Integer.parseInt(part));
        }
        return distribution;
    }

    public final boolean isSimpleWordsEnabled() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Simple words defaults to off.
        return context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("SIMPLE_WORDS_KEY", false);
    }

    public final boolean isCellsCacheFresh(int index) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The file name embeds the index: index 3 checks cells_3.json in the app's private files
        // directory. A missing file gives null and so returns false.
        Long lastModified = new File(context.getFilesDir(), "cells_" + index + ".json").exists()
                ? Long.valueOf(new File(context.getFilesDir(), "cells_" + index + ".json").lastModified())
                : null;
        if (lastModified != null) {
            boolean fresh;
            long modifiedMs = lastModified.longValue();
            // start of today
            Calendar calendar = Calendar.getInstance();
            // Zeroing hour, minute, second and millisecond in the default time zone gives today's
            // local midnight.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long startOfDay = calendar.getTimeInMillis();
            // The range includes midnight and excludes the bound from getNextDayMillis; example: a
            // file modified at 09:00 today is fresh, one modified at 23:59 yesterday is not.
            if (modifiedMs >= startOfDay && modifiedMs < PrefUtils.getNextDayMillis()) {
                fresh = true;
            } else {
                fresh = false;
            }
            return fresh;
        }
        return false;
    }

    /**
     * The preference is written first and the SavedGame is built afterwards from the passed value,
     * so the snapshot carries the new coins.
     */
    public final void setCoins(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // apply makes the new value visible to getters at once, so the snapshot's other fields are
        // current even though coins come from the argument.
        context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putString("5=hF+33Q09JTlNfS0VZX0VOQ1JZUFRFRA==hw=T==", encoded).apply();
        SavedGame savedGame = this.buildSavedGame(value);
        // Every coin change pushes a full snapshot to the repository, including changes made
        // through addScore.
        this.savedGames.save(savedGame);
        // Notification comes last, after both the preference write and the snapshot save.
        this.notifyPropertyChanged(5);
    }

    public final void setCurrentStreak(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // Like the other streak and game counters, this writes without notifying observers or
        // saving a snapshot.
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("+BQ753sQ1VSUkVOVF9TVFJFQUtfS0VZX0VOQ1JZUFRFRA==B7I5nQ", encoded).apply();
    }

    public final void setDarkMode(int mode) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Stored as a plain int, unlike the encoded counters, and not included in the SavedGame
        // snapshot.
        context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putInt("DARK_MODE_KEY", mode).apply();
    }

    public final void setGamesPlayed(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // Sends no notification; the new value reaches SavedGame only on the next setCoins.
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("T=5BmI3R0FNRVNfUExBWUVEX0tFWV9FTkNSWVBURUQ=s7n7Bw", encoded).apply();
    }

    public final void setGamesWon(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // As with games played, a new count reaches the saved game only when coins next change.
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("1Thw==aR0FNRVNfV09OX0tFWV9FTkNSWVBURUQ=QITQ3m", encoded).apply();
    }

    public final void setHighScore5(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // The write lands under the key getHighScore5 reads, which getCounterFor also uses for
        // every mode other than 6 and 7.
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("7=mb3wnSElHSF9TQ09SRV9LRVlfRU5DUllQVEVEwTh1b=", encoded).apply();
        notifyPropertyChanged(14);
    }

    public final void setHighScore6(int value) {
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(encoded, "value");
        // Reaches saved games only on the next coin change, like every non-coin setter.
        context.getSharedPreferences("STATISTICS", Context.MODE_PRIVATE).edit().putString("Iah5=wISElHSF9TQ09SRV82X0tFWV9FTkNSWVBURUQ==QIT=Z", encoded).apply();
        notifyPropertyChanged(15);
    }
}
