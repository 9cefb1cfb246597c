/*
 * Groups LetterTile lists under Integer keys and keeps the target word. applyGuess walks guessed
 * LetterCells, finds a tile for each letter through findTile, and only ever moves the tile's state
 * toward CORRECT. getUnsolvedTiles collects tiles that have no state and whose letter is absent
 * from targetWord. The Map overrides narrow Object arguments to Integer keys and List values
 * instead of casting them.
 */
package wordgame.board;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class Board extends HashMap<Integer, List<LetterTile>> {
    public String targetWord;

    public Board(String targetWord) {
        super();
        Intrinsics.checkNotNullParameter(targetWord, "targetWord");
        this.targetWord = targetWord;
    }

    /**
     * Flattens all rows in the map's iteration order and returns the first tile whose char equals
     * letter exactly (case-sensitive), or null if none does. With duplicate letters, only that
     * first tile is ever found.
     */
    public final LetterTile findTile(char letter) {
        Collection<List<LetterTile>> values = super.values();
        Intrinsics.checkNotNullExpressionValue(values, "this.values");
        Collection<LetterTile> tiles = new ArrayList<>();

        for (List<LetterTile> row : values) {
            CollectionsKt.addAll(tiles, row);
        }

        Iterator<LetterTile> iterator = tiles.iterator();

        LetterTile result;
        while (true) {
            if (iterator.hasNext()) {
                LetterTile it = iterator.next();
                if (!(it.letter == letter)) {
                    continue;
                }

                result = it;
                break;
            }

            result = null;
            break;
        }

        return result;
    }

    /**
     * cells is used as a List of LetterCell without a check, so any other element type fails with
     * ClassCastException.
     */
    public final void applyGuess(List cells) {
        Intrinsics.checkNotNullParameter(cells, "cells");
        List<LetterCell> letterCells = cells;
        Iterator<LetterCell> iterator = letterCells.iterator();

        while (iterator.hasNext()) {
            LetterCell cell = iterator.next();
            Character letter = cell.letter;
            // Cells without a letter are skipped.
            if (letter == null) {
                continue;
            }

            LetterTile tile = this.findTile(letter);
            LetterState tileState = tile != null ? tile.state : null;
            // A tile with no state takes the cell's state as is, even when that is null. A letter
            // with no matching tile is ignored.
            if (tileState == null) {
                if (tile != null) {
                    tile.setState(cell.state);
                }
            } else {
                LetterState cellState;
                switch ((tileState)) {
                    // CORRECT is final: no later guess changes it.
                    case CORRECT:
                        continue;
                    // IN_WORD only moves up to CORRECT; a cell that is IN_WORD, WRONG or null
                    // leaves it unchanged.
                    case IN_WORD:
                        cellState = cell.state;
                        if (cellState != LetterState.CORRECT) {
                            continue;
                        }

                        tile.setState(LetterState.CORRECT);
                        break;
                    // WRONG moves to any better cell state; e.g. a WRONG tile E guessed as IN_WORD
                    // becomes IN_WORD. A WRONG or null cell state leaves it unchanged.
                    case WRONG:
                        cellState = cell.state;
                        if (cellState != LetterState.CORRECT) {
                            if (cellState != LetterState.IN_WORD) {
                                continue;
                            }
                        }

                        tile.setState(cellState);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns, in flattened row order, tiles with a null state whose letter does not occur in
     * targetWord. The ignoreCase false argument makes the match case-sensitive. E.g. targetWord
     * "CRANE" with unset tiles C and Q returns only Q.
     */
    public final ArrayList getUnsolvedTiles() {
        Collection<List<LetterTile>> values = super.values();
        Intrinsics.checkNotNullExpressionValue(values, "this.values");
        ArrayList<LetterTile> tiles = new ArrayList<>();

        for (List<LetterTile> row : values) {
            CollectionsKt.addAll(tiles, row);
        }

        ArrayList<LetterTile> unset = new ArrayList<>();
        for (LetterTile it : tiles) {
            if (it.state == null) {
                unset.add(it);
            }
        }

        ArrayList<LetterTile> result = new ArrayList<>();
        for (LetterTile it : unset) {
            if (!StringsKt.contains(this.targetWord, it.letter, false)) {
                result.add(it);
            }
        }

        return result;
    }

    /**
     * These overrides pass only Integer keys (and List values) on to HashMap. Any other type gets
     * the absent result directly: false, null or the given default.
     */
    @Override
    public final boolean containsKey(Object key) {
        boolean result;
        if (key instanceof Integer) {
            result = super.containsKey((Integer) key);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean containsValue(Object value) {
        boolean result;
        if (value instanceof List) {
            result = super.containsValue((List) value);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final List<LetterTile> get(Object key) {
        List<LetterTile> result;
        if (key instanceof Integer) {
            result = super.get((Integer) key);
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public final List<LetterTile> getOrDefault(Object key, List<LetterTile> defaultValue) {
        List<LetterTile> result;
        if (key instanceof Integer) {
            result = super.getOrDefault((Integer) key, defaultValue);
        } else {
            result = defaultValue;
        }

        return result;
    }

    @Override
    public final List<LetterTile> remove(Object key) {
        List<LetterTile> result;
        if (key instanceof Integer) {
            result = super.remove((Integer) key);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * The pair is removed only when both the key and the value have the right type; otherwise the
     * result is false and the map is unchanged.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof Integer)) {
            return false;
        }
        if (!(value instanceof List)) {
            return false;
        }
        return super.remove((Integer) key, (List) value);
    }
}
