package util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import wordgame.board.Defaults;
import wordgame.board.LetterTile;

/**
 * The app's static helpers: the wrapping of stored values, the keyboard layouts and the next
 * local midnight.
 */
public final class PrefUtils {

	// the Base64 text is wrapped between 7 random leading and 6 random trailing chars
	public static String encode(String value) {

		// decode uses UTF-8 too; the two must match or non-ASCII values come back changed.
		byte[] bytes = value.getBytes(Charsets.UTF_8);
		// Flag 2 is Base64.NO_WRAP, so no line breaks enter the text and decode can cut at
		// fixed offsets.
		String encoded = android.util.Base64.encodeToString(bytes, 2);

		// The 7 and 6 here must match the prefix and suffix lengths that decode strips.
		return randomString(7) + encoded + randomString(6);
	}

	/**
	 * Keeps the middle of the string, from index 7 to length minus 6. For a 20-char input that is
	 * substring(7, 14). Inputs shorter than 14 chars do not fit this layout.
	 */
	public static String decode(String value) {

		// skip the random prefix and suffix
		String substring = value.substring(7,
		new IntRange(7, value.length() - 7).getLast() + 1);

		// remaining substring will contain encoded string
		// that needs base64 decode

		// decoding of byte array now
		byte[] data = android.util.Base64.decode(substring, 2);

		// finally new string from bytes
		return new String(data, Charsets.UTF_8);
	}

	/**
	 * Returns row index (0 top, 1 middle, 2 bottom) mapped to that row's LetterTiles, in key
	 * order. Rows have 11, 11 and 7 keys, including the umlaut keys.
	 */
	public static HashMap<Integer, List<LetterTile>> getQwerzRows() {

		Pair[] rows = new Pair[3];

		Iterable<Character> topKeys = CollectionsKt.listOf(new Character[]{'q', 'w', 'e', 'r', 't', 'z', 'u', 'i', 'o', 'p',
			'\u00fc'});
		// listOf returns a Collection, so its size (11) is used and the default 10 is not.
		ArrayList topRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topKeys, 10));
		for (Character ch : topKeys) {
			topRow.add(new LetterTile(ch.charValue()));
		}
		rows[0] = new Pair(0, topRow);

		Iterable<Character> middleKeys = CollectionsKt.listOf(new Character[]{'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l', '\u00f6',
			'\u00e4'});
		ArrayList middleRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(middleKeys, 10));
		for (Character ch : middleKeys) {
			middleRow.add(new LetterTile(ch.charValue()));
		}
		rows[1] = new Pair(1, middleRow);

		// QWERZ swaps y and z against getQwertyRows: z sits in the top row and y starts this one.
		Iterable<Character> bottomKeys = CollectionsKt.listOf(new Character[]{'y', 'x', 'c', 'v', 'b', 'n', 'm'});
		ArrayList bottomRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bottomKeys, 10));
		for (Character ch : bottomKeys) {
			bottomRow.add(new LetterTile(ch.charValue()));
		}
		rows[2] = new Pair(2, bottomRow);

		// mapCapacity(3) sizes the map so the three rows fit without a resize.
		HashMap map = new HashMap<>(MapsKt.mapCapacity(3));
		// Each Pair's first value becomes the key and its second the row, so the keys are 0, 1 and
		// 2.
		MapsKt.putAll(map, rows);
		return map;
	}

	/**
	 * Same keys 0 to 2 and tile type as getQwerzRows, so callers can swap layouts. Rows have 10, 9
	 * and 7 keys.
	 */
	public static HashMap<Integer, List<LetterTile>> getQwertyRows() {

		Pair[] rows = new Pair[3];

		Iterable<Character> topKeys = CollectionsKt.listOf(new Character[]{'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p'});
		ArrayList topRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topKeys, 10));
		for (Character ch : topKeys) {
			topRow.add(new LetterTile(ch.charValue()));
		}
		rows[0] = new Pair(0, topRow);

		Iterable<Character> middleKeys = CollectionsKt.listOf(new Character[]{'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l'});
		ArrayList middleRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(middleKeys, 10));
		for (Character ch : middleKeys) {
			middleRow.add(new LetterTile(ch.charValue()));
		}
		rows[1] = new Pair(1, middleRow);

		// z starts this row here, where getQwerzRows has y.
		Iterable<Character> bottomKeys = CollectionsKt.listOf(new Character[]{'z', 'x', 'c', 'v', 'b', 'n', 'm'});
		ArrayList bottomRow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bottomKeys, 10));
		for (Character ch : bottomKeys) {
			bottomRow.add(new LetterTile(ch.charValue()));
		}
		rows[2] = new Pair(2, bottomRow);

		HashMap map = new HashMap<>(MapsKt.mapCapacity(3));
		MapsKt.putAll(map, rows);
		return map;
	}

	/**
	 * Each character is picked on its own from the fixed alphabet, so repeats can occur. A length
	 * of 0 returns an empty string.
	 */
	public static String randomString(int length) {
		StringBuilder sb = new StringBuilder();

		// decode strips by position, never by content, so this alphabet may share characters such
		// as '+' and '=' with Base64 text.
		String randoms = "ahZwI+Q==17TsBnb=mF53";

		for (int i = 0; i < length; ++i) {
			// nextInt(n) gives 0 to n - 1, always a valid index into randoms.
			int nextInt = Defaults.RANDOM.nextInt(randoms.length());
			sb.append(randoms.charAt(nextInt));
		}

		String str = sb.toString();

		return str;
	}

	/**
	 * A lenient Calendar carries the last day of the year into the next year. Called at 15:30 on
	 * day 100, this returns local midnight at the start of day 101.
	 */
	public static long getNextDayMillis() {

		// getInstance uses the current time in the default time zone, so the result is local
		// midnight.
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_YEAR);
		calendar.set(Calendar.DAY_OF_YEAR, day + 1);
		// All four fields are zeroed; leaving any one set would put the result after midnight.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		// getTimeInMillis recomputes the fields, and that is where the lenient year rollover
		// happens.
		return calendar.getTimeInMillis();
	}
}
