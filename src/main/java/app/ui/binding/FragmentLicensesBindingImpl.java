/*
 * Binds the licenses layout, whose only located view is the WebView in slot 1 of a two-slot array.
 * The layout has no expressions, so executeBindings only clears the dirty bits that the
 * constructor set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.dralenia.wordgame.lars.R;

public final class FragmentLicensesBindingImpl extends FragmentLicensesBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.licenses_webview, 1);
  }
  public long mDirtyFlags = -1L;
  public FragmentLicensesBindingImpl(View root) {
    this(root, mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private FragmentLicensesBindingImpl(View root, Object[] bindings) {
    super(root, (WebView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // The single initial bit makes hasPendingBindings report true until the first pass clears
      // it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports any variable id as set without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
