/*
 * Drives the main menu's icon, hint text and coin view from two variables. setCell stores a
 * ContextHolder whose context reads a launch counter from the APPRATER shared preferences; once
 * that counter passes 1, the icon and hint are hidden. setItem stores a GameStatsStore, registers
 * it as observed slot 0, and its coin count fills the coin view. Bits 0x1 (item object), 0x2
 * (cell), 0x4 (item field id 5) and 0x8 (initial bind) record what changed. executeBindings clears
 * them under the lock and writes only the affected views.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.view.CoinTextView;
import com.dralenia.wordgame.lars.ui.view.LetterCellView;

import app.game.state.ContextHolder;
import app.game.state.GameStatsStore;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding {

  /**
   * Slots 4 to 23 belong to views without expressions. Slots 1 to 3, the coin view, icon and hint
   * text, are found by tag, and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_horizontal, 4);
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_end, 6);
    sViewsWithIds.put(R.id.menu_daily_layout, 7);
    sViewsWithIds.put(R.id.menu_daily_title, 8);
    sViewsWithIds.put(R.id.menu_daily_subtitle, 9);
    sViewsWithIds.put(R.id.button_daily_five, 10);
    sViewsWithIds.put(R.id.button_daily_six, 11);
    sViewsWithIds.put(R.id.button_daily_seven, 12);
    sViewsWithIds.put(R.id.menu_unlimited_layout, 13);
    sViewsWithIds.put(R.id.menu_unlimited_title, 14);
    sViewsWithIds.put(R.id.menu_unlimited_subtitle, 15);
    sViewsWithIds.put(R.id.button_unlimited_five, 16);
    sViewsWithIds.put(R.id.button_unlimited_six, 17);
    sViewsWithIds.put(R.id.button_unlimited_seven, 18);
    sViewsWithIds.put(R.id.button_stats_daily_five, 19);
    sViewsWithIds.put(R.id.button_stats_daily_six, 20);
    sViewsWithIds.put(R.id.button_stats_unlimited, 21);
    sViewsWithIds.put(R.id.button_stats_daily_seven, 22);
    sViewsWithIds.put(R.id.button_solve_times, 23);
  }
  public long mDirtyFlags = -1L;
  /**
   * Declared here rather than in the base class; it always receives the same visibility as the
   * icon.
   */
  public final TextView hintText;

  public FragmentMainMenuBindingImpl(View root) {
    // 24 slots, one past the highest index, 23.
    this(root, mapBindings(null, root, 24, null, sViewsWithIds));
  }

  private FragmentMainMenuBindingImpl(View root, Object[] bindings) {
    // Slot 2 is the icon and slot 1 the coin view, in the order the base constructor takes them.
    super(root, (AppCompatImageView) bindings[2], (CoinTextView) bindings[1]);
    // Views without bindings are only type-checked.
    TextView solveTimesText = (TextView) bindings[23];
    LetterCellView letterCell0 = (LetterCellView) bindings[10];
    LetterCellView letterCell2 = (LetterCellView) bindings[12];
    LetterCellView letterCell1 = (LetterCellView) bindings[11];
    LetterCellView letterCell3 = (LetterCellView) bindings[16];
    LetterCellView letterCell5 = (LetterCellView) bindings[18];
    LetterCellView letterCell4 = (LetterCellView) bindings[17];
    AppCompatImageButton imageButton3 = (AppCompatImageButton) bindings[22];
    AppCompatImageButton imageButton1 = (AppCompatImageButton) bindings[20];
    AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[21];
    AppCompatImageButton imageButton0 = (AppCompatImageButton) bindings[19];
    ConstraintLayout unlimitedLayout = (ConstraintLayout) bindings[13];
    ConstraintLayout dailyLayout = (ConstraintLayout) bindings[7];
    Guideline guideline0 = (Guideline) bindings[4];
    Guideline guideline1 = (Guideline) bindings[5];
    Guideline guideline2 = (Guideline) bindings[6];
    TextView unlimitedTitle = (TextView) bindings[14];
    TextView unlimitedSubtitle = (TextView) bindings[15];
    TextView dailyTitle = (TextView) bindings[8];
    TextView dailySubtitle = (TextView) bindings[9];
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.hintText = (TextView) bindings[3];
    this.hintText.setTag(null);
    this.coinView.setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Initial bit 0x8 lies inside both masks, 0xa and 0xd, so the first pass sets both the coin
      // text and the hint visibility.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ContextHolder cell = mCell;
    GameStatsStore item = mItem;
    // 0xa combines the cell bit 0x2 with the initial bit, so item changes never recompute the hint
    // visibility.
    long cellFlags = dirtyFlags & 0xaL;
    int noCoins = 0;
    int hintVisibility;
    if (cellFlags != 0L) {
      // The hint stays visible until the app has been launched more than once
      boolean firstLaunch = true;
      // A null cell leaves the hint visible. A launch count of 0 or 1, or a missing key read as 0,
      // also keeps it visible; a count of 2 or more hides both icon and hint with GONE.
      if (cell != null) {
        Context context = cell.context;
        // Throws if the holder's context is null instead of reading the preferences.
        Intrinsics.checkNotNullParameter(context, "context");
        if (context.getSharedPreferences("APPRATER", Context.MODE_PRIVATE).getInt("TIMES_LAUNCHED_KEY", 0) > 1) {
          firstLaunch = false;
        }
      }
      if (cellFlags != 0L) {
        dirtyFlags |= firstLaunch ? 0x20L : 0x10L;
      }
      if (!firstLaunch) {
        hintVisibility = View.GONE;
      } else {
        hintVisibility = View.VISIBLE;
      }
    } else {
      hintVisibility = View.VISIBLE;
    }
    // 0xd is the item object bit, the item field id 5 bit and the initial bit.
    long itemFlags = dirtyFlags & 0xdL;
    // A null item shows "0".
    String coinsText = itemFlags != 0L ? String.valueOf(item != null ? item.getCoins() : noCoins) : null;
    if ((dirtyFlags & 0xaL) != 0L) {
      this.icon.setVisibility(hintVisibility);
      this.hintText.setVisibility(hintVisibility);
    }
    if (itemFlags != 0L) {
      TextViewBindingAdapter.setText(this.coinView, coinsText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the item registered in setItem, is watched. Field id 0 (whole object) sets 0x1
    // and id 5 sets 0x4; any other id returns false and skips the rebind.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else {
      if (fieldId != 5) {
        return false;
      }
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the cell and 25 the item; any other id is rejected with false.
    if (1 == variableId) {
      setCell((ContextHolder) variable);
    }
    else if (25 == variableId) {
      setItem((GameStatsStore) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCell(ContextHolder Cell) {
    // The cell is not registered for observation, so only another setCell call refreshes the hint.
    this.mCell = Cell;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void setItem(GameStatsStore Item) {
    // Registers the item in slot 0, dropping the listener on any earlier item, so its field
    // changes reach onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
}
