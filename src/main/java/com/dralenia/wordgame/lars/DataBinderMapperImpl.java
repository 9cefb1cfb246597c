/*
 * Maps data-binding layouts to their generated binding classes. A static table turns each of ten
 * R.layout ids into a local index from 1 to 10. getDataBinder looks a layout up there, requires
 * the view's tag to equal the expected "layout/<name>_0" string, and builds the matching binding
 * around that view. getLayoutId resolves a tag string back to a layout id through LayoutIdMap.ids.
 * collectDependencies names the library's base-adapters mapper as this mapper's one dependency.
 */
package com.dralenia.wordgame.lars;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import layouts.LayoutIdMap;

import app.ui.binding.DialogFragmentStatisticsBindingImpl;
import bindings.ShopDialogBinding;
import app.ui.binding.FragmentLicensesBindingImpl;
import app.ui.binding.FragmentMainMenuBindingImpl;
import app.ui.binding.FragmentPlayBindingImpl;
import app.ui.binding.FragmentSettingsBindingImpl;
import app.ui.binding.KeyboardLetterBindingImpl;
import app.ui.binding.LetterRow5BindingImpl;
import app.ui.binding.LetterRow6BindingImpl;
import app.ui.binding.LetterRow7BindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not one of these layouts".
     */
    private static final int LAYOUT_DIALOGFRAGMENTSHOP = 1;
    private static final int LAYOUT_DIALOGFRAGMENTSTATISTICS = 2;
    private static final int LAYOUT_FRAGMENTLICENSES = 3;
    private static final int LAYOUT_FRAGMENTMAINMENU = 4;
    private static final int LAYOUT_FRAGMENTPLAY = 5;
    private static final int LAYOUT_FRAGMENTSETTINGS = 6;
    private static final int LAYOUT_KEYBOARDLETTER = 7;
    private static final int LAYOUT_LETTERROW5 = 8;
    private static final int LAYOUT_LETTERROW6 = 9;
    private static final int LAYOUT_LETTERROW7 = 10;

    /**
     * Filled once in the static block below and sized for its ten entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);
    static {
        layoutIds.put(R.layout.dialog_fragment_shop, LAYOUT_DIALOGFRAGMENTSHOP);
        layoutIds.put(R.layout.dialog_fragment_statistics, LAYOUT_DIALOGFRAGMENTSTATISTICS);
        layoutIds.put(R.layout.fragment_licenses, LAYOUT_FRAGMENTLICENSES);
        layoutIds.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
        layoutIds.put(R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.keyboard_letter, LAYOUT_KEYBOARDLETTER);
        layoutIds.put(R.layout.letter_row_5, LAYOUT_LETTERROW5);
        layoutIds.put(R.layout.letter_row_6, LAYOUT_LETTERROW6);
        layoutIds.put(R.layout.letter_row_7, LAYOUT_LETTERROW7);
    }

    /**
     * Builds a fresh one-element list on each call, holding the data binding library's
     * base-adapters mapper as the dependency.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null when layoutId is not in layoutIds. For a known layout it throws
     * RuntimeException on an untagged view and IllegalArgumentException on any other tag, so a
     * mismatched view never yields a binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_play maps to 5, which selects the fragment_play case; an id
        // not put in the static block yields 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is checked before the switch, so every known layout demands a tagged view.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGFRAGMENTSHOP: {
                    // Calling equals on the literal means a tag of any other value or type, such
                    // as the tag string of another layout, falls through to the exception below.
                    if ("layout/dialog_fragment_shop_0".equals(tag)) {
                        // Only this case builds a class from the bindings package; the other nine
                        // build classes from app.ui.binding.
                        return new ShopDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_shop is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFRAGMENTSTATISTICS: {
                    if ("layout/dialog_fragment_statistics_0".equals(tag)) {
                        return new DialogFragmentStatisticsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_statistics is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLICENSES: {
                    if ("layout/fragment_licenses_0".equals(tag)) {
                        return new FragmentLicensesBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_licenses is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINMENU: {
                    if ("layout/fragment_main_menu_0".equals(tag)) {
                        return new FragmentMainMenuBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAY: {
                    if ("layout/fragment_play_0".equals(tag)) {
                        return new FragmentPlayBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_KEYBOARDLETTER: {
                    if ("layout/keyboard_letter_0".equals(tag)) {
                        return new KeyboardLetterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for keyboard_letter is invalid. Received: " + tag);
                }
                case  LAYOUT_LETTERROW5: {
                    if ("layout/letter_row_5_0".equals(tag)) {
                        return new LetterRow5BindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for letter_row_5 is invalid. Received: " + tag);
                }
                case  LAYOUT_LETTERROW6: {
                    if ("layout/letter_row_6_0".equals(tag)) {
                        return new LetterRow6BindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for letter_row_6 is invalid. Received: " + tag);
                }
                case  LAYOUT_LETTERROW7: {
                    if ("layout/letter_row_7_0".equals(tag)) {
                        return new LetterRow7BindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for letter_row_7 is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutIds has no entry for layoutId, since each switch case either returns
        // or throws.
        return null;
    }

    /**
     * Both a null tag and a tag missing from LayoutIdMap.ids give 0, the same "unknown" value that
     * layoutIds uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.ids.get(tag);
        // The null check before unboxing makes an absent entry return 0 instead of throwing a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
}
