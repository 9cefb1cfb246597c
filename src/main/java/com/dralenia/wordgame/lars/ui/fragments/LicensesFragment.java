/*
 * Shows the bundled licences page in a WebView, loading an HTML file from the app's assets each
 * time the view is created.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import com.dralenia.wordgame.lars.R;

import kotlin.jvm.internal.Intrinsics;

public final class LicensesFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_licenses, container, false);

        View webViewView = view.findViewById(R.id.licenses_webview);
        Intrinsics.checkNotNullExpressionValue(webViewView, "view.findViewById(R.id.licenses_webview)");
        WebView webView = (WebView) webViewView;
        // Overview mode together with a wide viewport makes the page open zoomed out to fit the
        // screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/licenses.html");

        return view;
    }
}
