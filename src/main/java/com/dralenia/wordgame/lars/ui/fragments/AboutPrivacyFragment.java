package com.dralenia.wordgame.lars.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import runtime.LetterCellBindingAdapter;

public final class AboutPrivacyFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LetterCellBindingAdapter.checkParameter("inflater", inflater);
        View view = inflater.inflate(2131427381, container, false);

        TextView contentVersion = view.findViewById(2131231371);
        contentVersion.setText(getString(2131820573, "1.7.4", 68));

        TextView contentPrivacy = view.findViewById(2131231372);
        String bodyText = getString(2131820815);
        // Only API 24 and above take the flags argument passed here (0). Older levels fall back to
        // the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            contentPrivacy.setText(Html.fromHtml(bodyText, 0));
        } else {
            contentPrivacy.setText(Html.fromHtml(bodyText));
        }

        return view;
    }
}
