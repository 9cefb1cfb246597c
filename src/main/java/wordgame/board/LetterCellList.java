/*
 * Flat list of LetterCells read as rows of boardSize cells, so cell i lies in row i / boardSize.
 * Progress is tracked through the locked flag. lastLockedIndex finds the last locked cell, and
 * isAtEnd, isRowSolved and getNextRow derive the current row from it. getHints compares earlier
 * rows with the next row to find the columns not yet solved.
 */
package wordgame.board;

import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class LetterCellList extends ArrayList<LetterCell> {
    public static final LetterCellListCompanion Companion = new LetterCellListCompanion();
    public final int boardSize;

    public LetterCellList(int boardSize) {
        this.boardSize = boardSize;
    }

    /**
     * Returns the columns that are not CORRECT in the next row and were not CORRECT in any earlier
     * row. Example with boardSize 5: rows 0 and 1 are CORRECT at {0} and {0, 3}, and row 2 is
     * CORRECT at 4, so the result is [1, 2]. When the last cell is locked, the result is empty.
     */
    public final List<Integer> getHints() {
        Pair nextRow = this.getNextRow();
        int rowIndex = ((Number) nextRow.getFirst()).intValue();
        List rowCells = (List) nextRow.getSecond();
        if (rowIndex == -1) {
            return (List) EmptyList.INSTANCE;
        } else {
            List correctColumns = new ArrayList();
            int size = boardSize;
            // correctColumns may hold duplicates, which is harmless because it is only queried
            // with contains. column is boxed to an Integer there, matching the Integers taken from
            // the range.
            if (rowIndex > 0) {
                for (int row = 0; row < rowIndex; row++) {
                    List cells = getRow(row);
                    Iterable columns = RangesKt.until(0, size);
                    Collection matches = new ArrayList();
                    for (Object element : columns) {
                        if (((LetterCell) cells.get(((Number) element).intValue())).state == LetterState.CORRECT) {
                            matches.add(element);
                        }
                    }

                    correctColumns.addAll(matches);
                }
            }

            Iterable columns = RangesKt.until(0, size);
            Collection hints = new ArrayList();
            for (Object element : columns) {
                int column = ((Number) element).intValue();
                if (((LetterCell) rowCells.get(column)).state != LetterState.CORRECT && !correctColumns.contains(column)) {
                    hints.add(element);
                }
            }

            return (List) hints;
        }
    }

    /**
     * True when the last cell is locked. An empty list compares -1 with -1, so it also counts as
     * at end.
     */
    public final boolean isAtEnd() {
        return this.lastLockedIndex() == super.size() - 1;
    }

    /**
     * Checks the boardSize cells ending at the last locked cell; e.g. boardSize 5 with last locked
     * index 9 checks cells 5 to 9, and all must be CORRECT. No locked cell gives false. The last
     * locked index must be at least boardSize - 1, or get is called with a negative index.
     */
    public final boolean isRowSolved() {
        boolean solved = false;
        int lastLockedIdx = this.lastLockedIndex();
        if (lastLockedIdx == -1) {
            return false;
        } else {
            IntProgression cellRange = new IntRange(lastLockedIdx - this.boardSize + 1, lastLockedIdx);
            // IntRange is not a Collection, so the iterator is always reached. An empty range, as
            // with boardSize 0, loops zero times and yields true.
            if (!(cellRange instanceof Collection) || !((Collection) cellRange).isEmpty()) {
                Iterator iterator = cellRange.iterator();

                while (iterator.hasNext()) {
                    int cellIndex = ((IntIterator) iterator).nextInt();
                    if (this.get(cellIndex).state != LetterState.CORRECT) {
                        return solved;
                    }
                }
            }

            solved = true;
            return solved;
        }
    }

    /**
     * After previous() returns the locked cell, nextIndex() is that cell's own index; e.g. with
     * cells 0 to 4 locked and 5 to 9 unlocked it returns 4.
     */
    public final int lastLockedIndex() {
        ListIterator<LetterCell> iterator = this.listIterator(this.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().locked) {
                return iterator.nextIndex();
            }
        }

        return -1;
    }

    /**
     * The next row starts right after the last locked cell; e.g. boardSize 5 and last locked index
     * 4 give row 1 with cells 5 to 9 as a subList view. With nothing locked this is row 0. Integer
     * division rounds down any start that is not on a row boundary. subList throws if the list
     * holds fewer than rowEnd cells.
     */
    public final Pair getNextRow() {
        Pair nextRow;
        if (this.isAtEnd()) {
            nextRow = new Pair(-1, EmptyList.INSTANCE);
        } else {
            int rowStart = this.lastLockedIndex() + 1;
            int rowEnd = rowStart + this.boardSize;
            int row = rowStart / this.boardSize;
            List rowCells = super.subList(rowStart, rowEnd);
            nextRow = new Pair(row, rowCells);
        }

        return nextRow;
    }

    /**
     * Returns a view of cells index*boardSize up to, but not including, (index+1)*boardSize; e.g.
     * index 2 with boardSize 5 gives cells 10 to 14. A row past the end makes subList throw
     * IndexOutOfBoundsException.
     */
    public final List getRow(int index) {
        int rowStart = index * boardSize;
        int rowEnd = (index + 1) * boardSize;
        List cells = super.subList(rowStart, rowEnd);
        Intrinsics.checkNotNullExpressionValue(cells, "this.subList(index * boa\u2026 (index + 1) * boardSize)");
        return cells;
    }

    @Override
    public final boolean contains(Object element) {
        boolean result;
        if (element instanceof LetterCell) {
            result = super.contains((LetterCell) element);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int indexOf(Object element) {
        int result;
        if (element instanceof LetterCell) {
            result = super.indexOf((LetterCell) element);
        } else {
            result = -1;
        }

        return result;
    }

    @Override
    public final int lastIndexOf(Object element) {
        int result;
        if (element instanceof LetterCell) {
            result = super.lastIndexOf((LetterCell) element);
        } else {
            result = -1;
        }

        return result;
    }

    @Override
    public final boolean remove(Object element) {
        boolean result;
        if (element instanceof LetterCell) {
            result = super.remove((LetterCell) element);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Called by LetterCellListSerializer with its bitmask of decoded elements. The list starts
     * empty because only boardSize is decoded.
     */
    public LetterCellList(int seen, int boardSize) {
        super();
        // The required boardSize element must have been decoded.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, LetterCellListSerializer.descriptor);
            throw null;
        }
        this.boardSize = boardSize;
    }
}
