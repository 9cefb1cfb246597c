/*
 * A static lookup from each bound layout's root tag to its layout resource id, filled once when
 * the class loads.
 */
package layouts;

import java.util.HashMap;
import com.dralenia.wordgame.lars.R;

/**
 * The root tag of each bound layout and its layout id.
 */
public final class LayoutIdMap {
    /**
     * A capacity of 10 rounds up to a 16-slot table with a resize threshold of 12, so the ten
     * entries fit without rehashing.
     */
    public static final HashMap<String, Integer> ids = new HashMap<>(10);

    static {
        ids.put("layout/dialog_fragment_shop_0", R.layout.dialog_fragment_shop);
        ids.put("layout/dialog_fragment_statistics_0", R.layout.dialog_fragment_statistics);
        ids.put("layout/fragment_licenses_0", R.layout.fragment_licenses);
        ids.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
        ids.put("layout/fragment_play_0", R.layout.fragment_play);
        ids.put("layout/fragment_settings_0", R.layout.fragment_settings);
        ids.put("layout/keyboard_letter_0", R.layout.keyboard_letter);
        ids.put("layout/letter_row_5_0", R.layout.letter_row_5);
        ids.put("layout/letter_row_6_0", R.layout.letter_row_6);
        ids.put("layout/letter_row_7_0", R.layout.letter_row_7);
    }

    /**
     * No instances are made, and the map is read statically.
     */
    private LayoutIdMap() {
    }
}
