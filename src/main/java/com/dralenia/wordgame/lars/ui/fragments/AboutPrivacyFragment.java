/*
 * Inflates the about and privacy screen, fills the version line from the about_version format
 * string and shows the privacy policy string resource rendered from HTML in a TextView. Each
 * onCreateView rebuilds both texts from resources, and the fragment keeps no state of its own.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.dralenia.wordgame.lars.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutPrivacyFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about_privacy, container, false);

        TextView contentVersion = view.findViewById(R.id.content_version);
        // The two literal arguments fill the format placeholders of about_version in order.
        contentVersion.setText(getString(R.string.about_version, "1.7.4", 68));

        TextView contentPrivacy = view.findViewById(R.id.content_privacy);
        String bodyText = getString(R.string.privacy_policy_text);
        // Only API 24 and above take the flags argument passed here (FROM_HTML_MODE_LEGACY). Older
        // levels fall back to the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentPrivacy.setText(Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentPrivacy.setText(Html.fromHtml(bodyText));
        }

        return view;
    }
}
