/*
 * Base binding that holds the licenses WebView; the 0 passed to super means no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLicensesBinding extends ViewDataBinding {

  public final WebView webView;

  public FragmentLicensesBinding(View _root, WebView webView) {
    super(null, _root, 0);
    this.webView = webView;
  }
}
