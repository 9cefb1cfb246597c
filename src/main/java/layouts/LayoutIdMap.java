package layouts;

import java.util.HashMap;

/**
 * The root tag of each bound layout and its layout id.
 */
public final class LayoutIdMap {
    public static final HashMap<String, Integer> ids = new HashMap<>(10);

    static {
        ids.put("layout/dialog_fragment_shop_0", 2131427377);
        ids.put("layout/dialog_fragment_statistics_0", 2131427378);
        ids.put("layout/fragment_licenses_0", 2131427382);
        ids.put("layout/fragment_main_menu_0", 2131427383);
        ids.put("layout/fragment_play_0", 2131427384);
        ids.put("layout/fragment_settings_0", 2131427385);
        ids.put("layout/keyboard_letter_0", 2131427390);
        ids.put("layout/letter_row_5_0", 2131427393);
        ids.put("layout/letter_row_6_0", 2131427394);
        ids.put("layout/letter_row_7_0", 2131427395);
    }

    private LayoutIdMap() {
    }
}
