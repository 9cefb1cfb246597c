package app.game.state;

import util.StringUtils;
import util.PrefUtils;

import text.StringSplitter;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;

import bindings.LetterCellBindingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import data.GameDataSource;
import data.SavedGameRepository;
import data.SettingsRepository;
import data.StatisticsRepository;

import collections.CollectionSizes;
import collections.JoinUtils;

import wordgame.board.Defaults;

/**
 * Stats and settings kept in the "STATISTICS" and "GLOBAL" SharedPreferences; numeric values are
 * stored as strings passed through PrefUtils.encode and read back through PrefUtils.decode.
 */
public final class GameStatsStore extends BaseObservable {
    public final Context context;
    public final SavedGameRepository savedGames;
    public final StatisticsRepository stats;
    public final SettingsRepository settings;

    public GameStatsStore(Context context) {
        LetterCellBindingAdapter.checkNotNull("context", context);
        this.context = context;
        GameDataSource dataSource = new GameDataSource(context);
        this.savedGames = new SavedGameRepository(dataSource);
        this.stats = new StatisticsRepository(dataSource);
        this.settings = new SettingsRepository(dataSource);
    }

    /**
     * Writes under the same key that getTimerCount reads, so the two share one stored value.
     */
    public final void setPrimaryCounter(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("75nZ++=SElHSF9TQ09SRV83X0tFWV9FTkNSWVBURUQ===IIas", encoded).apply();
        notifyPropertyChanged(16);
    }

    /**
     * Writes under the same key that getTotalTime reads.
     */
    public final void setSecondaryCounter(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("=Z=+==bTUFYX1NUUkVBS19LRVlfRU5DUllQVEVEI=hswQ", encoded).apply();
    }

    /**
     * Stored as one comma-joined string under the key getRecentScores reads, so items must print
     * as integers or that read will fail to parse them.
     */
    public final void saveIdList(ArrayList list) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(JoinUtils.joinToString(list, ",", null, null, null, 62));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("a=7===IUk9XX0RJU1RSSUJVVElPTl9LRVlfRU5DUllQVEVEZ7=QFm", encoded).apply();
    }

    /**
     * Goes through setLevelIndex, so each call also saves a SavedGame and sends the change
     * notification.
     */
    public final void addScore(int amount) {
        int current = this.getLevelIndex();
        this.setLevelIndex(current + amount);
    }

    /**
     * A non-null level is used in place of the stored level index, because setLevelIndex calls
     * this with the value it has just written.
     */
    public final SavedGame buildSavedGame(Integer level) {
        long timeMs = Calendar.getInstance().getTimeInMillis();
        int levelIndex = level != null ? level : this.getLevelIndex();
        int wordsFound = this.getWordsFound();
        int movesCount = this.getMovesCount();
        int timerCount = this.getTimerCount();
        int timesPlayed = this.getTimesPlayed();
        int hintsUsed = this.getHintsUsed();
        int statsCount = this.getStatsCount();
        int totalTime = this.getTotalTime();
        String recentScores = JoinUtils.joinToString(this.getRecentScores(), ",", null, null, null, 62);
        return new SavedGame(timeMs, levelIndex, wordsFound, movesCount, timerCount, timesPlayed, hintsUsed, statsCount, totalTime, recentScores);
    }

    public final int getLevelIndex() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        // The stored string and the default both pass through decode and then parseInt, so a value
        // that does not decode to an integer throws.
        boolean found = (stored = context.getSharedPreferences("GLOBAL", 0).getString("5=hF+33Q09JTlNfS0VZX0VOQ1JZUFRFRA==hw=T==", "F51b5FhMzAwsT=a7Q")) != null;
        if (!found) {
            stored = "F51b5FhMzAwsT=a7Q";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final boolean isConfirmBoostsEnabled() {
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        return context.getSharedPreferences("GLOBAL", 0).getBoolean("CONFIRM_BOOSTS_KEY", false);
    }

    public final int getStatsCount() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        // Apply writes asynchronously, but reads on this same SharedPreferences instance see the
        // new value at once.
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("+BQ753sQ1VSUkVOVF9TVFJFQUtfS0VZX0VOQ1JZUFRFRA==B7I5nQ", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final boolean isDailyNotificationEnabled() {
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        return context.getSharedPreferences("GLOBAL", 0).getBoolean("DAILY_NOTIFICATION_KEY", true);
    }

    public final int getTimesPlayed() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("T=5BmI3R0FNRVNfUExBWUVEX0tFWV9FTkNSWVBURUQ=s7n7Bw", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final int getHintsUsed() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("1Thw==aR0FNRVNfV09OX0tFWV9FTkNSWVBURUQ=QITQ3m", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final boolean isHardModeEnabled() {
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        return context.getSharedPreferences("GLOBAL", 0).getBoolean("HARD_MODE_KEY", false);
    }

    public final int getWordsFound() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("7=mb3wnSElHSF9TQ09SRV9LRVlfRU5DUllQVEVEwTh1b=", "s71ZZ=nMA==h=+1=3")) == null) {
            stored = "s71ZZ=nMA==h=+1=3";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final int getMovesCount() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("Iah5=wISElHSF9TQ09SRV82X0tFWV9FTkNSWVBURUQ==QIT=Z", "s71ZZ=nMA==h=+1=3")) == null) {
            stored = "s71ZZ=nMA==h=+1=3";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    public final int getTimerCount() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("75nZ++=SElHSF9TQ09SRV83X0tFWV9FTkNSWVBURUQ===IIas", "s71ZZ=nMA==h=+1=3")) == null) {
            stored = "s71ZZ=nMA==h=+1=3";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    /**
     * Modes 6 and 7 pick moves and timer; 5 and any other value fall back to words found.
     */
    public final int getCounterFor(int mode) {
        if (mode == 5) return this.getWordsFound();
        if (mode != 6) {
            if (mode != 7) return this.getWordsFound();
            return this.getTimerCount();
        }
        return this.getMovesCount();
    }

    public final int getTotalTime() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("=Z=+==bTUFYX1NUUkVBS19LRVlfRU5DUllQVEVEI=hswQ", "==TnT15MA==55nnsn")) == null) {
            stored = "==TnT15MA==55nnsn";
        }
        Random random = Defaults.RANDOM;
        return Integer.parseInt(PrefUtils.decode(stored));
    }

    /**
     * The whole stored string is split on commas, so an empty entry makes parseInt throw.
     */
    public final ArrayList getRecentScores() {
        String stored;
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        if ((stored = context.getSharedPreferences("STATISTICS", 0).getString("a=7===IUk9XX0RJU1RSSUJVVElPTl9LRVlfRU5DUllQVEVEZ7=QFm", "ZBhsBTTMCwwLDAsMCwwLDAsMA==QnbQ5Q")) == null) {
            stored = "ZBhsBTTMCwwLDAsMCwwLDAsMA==QnbQ5Q";
        }
        Random random = Defaults.RANDOM;
        Iterable iterable = (Iterable) StringSplitter.split(PrefUtils.decode(stored), new String[]{","});
        // The capacity is only an initial size; 10 is used when the split result's size is not
        // known.
        ArrayList<Integer> arrayList = new ArrayList<Integer>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (String part : (Iterable<String>) iterable) {
            arrayList.add(Integer.parseInt(part));
        }
        return arrayList;
    }

    public final boolean isSimpleWordsEnabled() {
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        return context.getSharedPreferences("GLOBAL", 0).getBoolean("SIMPLE_WORDS_KEY", false);
    }

    public final boolean isCellsCacheFresh(int index) {
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        // The first path is built with plain concatenation and the second with StringUtils.concat;
        // both have to name the same file.
        Long lastModified = new File(context.getFilesDir(), "cells_" + index + ".json").exists()
                ? Long.valueOf(new File(context.getFilesDir(), StringUtils.concat("cells_", index, ".json")).lastModified())
                : null;
        if (lastModified != null) {
            boolean bl;
            long modifiedMs = lastModified.longValue();
            // start of today
            Calendar calendar = Calendar.getInstance();
            // Fields 11, 12, 13 and 14 of Calendar are HOUR_OF_DAY, MINUTE, SECOND and
            // MILLISECOND, so this moves the calendar to local midnight today.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long startOfDay = calendar.getTimeInMillis();
            // Fresh only when the file was modified today and strictly before now; a timestamp in
            // the future counts as stale.
            if (modifiedMs >= startOfDay && modifiedMs < PrefUtils.getNextDayMillis()) {
                bl = true;
            } else {
                bl = false;
            }
            return bl;
        }
        return false;
    }

    /**
     * The preference is written first and the SavedGame is built afterwards from the passed value,
     * so the snapshot carries the new level.
     */
    public final void setLevelIndex(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("GLOBAL", 0).edit().putString("5=hF+33Q09JTlNfS0VZX0VOQ1JZUFRFRA==hw=T==", encoded).apply();
        SavedGame savedGame = this.buildSavedGame(value);
        this.savedGames.save(savedGame);
        this.notifyPropertyChanged(5);
    }

    public final void setStatsCount(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("+BQ753sQ1VSUkVOVF9TVFJFQUtfS0VZX0VOQ1JZUFRFRA==B7I5nQ", encoded).apply();
    }

    /**
     * Stored as a plain int, unlike the encoded counters.
     */
    public final void setDarkMode(int mode) {
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        context.getSharedPreferences("GLOBAL", 0).edit().putInt("DARK_MODE_KEY", mode).apply();
    }

    public final void setTimesPlayed(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("T=5BmI3R0FNRVNfUExBWUVEX0tFWV9FTkNSWVBURUQ=s7n7Bw", encoded).apply();
    }

    public final void setHintsUsed(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("1Thw==aR0FNRVNfV09OX0tFWV9FTkNSWVBURUQ=QITQ3m", encoded).apply();
    }

    public final void setWordsFound(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("7=mb3wnSElHSF9TQ09SRV9LRVlfRU5DUllQVEVEwTh1b=", encoded).apply();
        notifyPropertyChanged(14);
    }

    public final void setMovesCount(int value) {
        Random random = Defaults.RANDOM;
        String encoded = PrefUtils.encode(String.valueOf(value));
        Context context = this.context;
        LetterCellBindingAdapter.checkNotNull("context", context);
        LetterCellBindingAdapter.checkNotNull("value", encoded);
        context.getSharedPreferences("STATISTICS", 0).edit().putString("Iah5=wISElHSF9TQ09SRV82X0tFWV9FTkNSWVBURUQ==QIT=Z", encoded).apply();
        notifyPropertyChanged(15);
    }
}
