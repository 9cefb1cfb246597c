package com.dralenia.wordgame.lars.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import com.dralenia.wordgame.lars.R;

import app.savedgame.GoogleSignInHelper;

/**
 * Extension of a drawable button to handle the display of the sign-in status.
 */
public class PlayGamesLoginButton extends DrawableButton {

    // SECTION: Components

    public PlayGamesLoginButton(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
    }

    // SECTION: Exposed API

    /**
     * Set the status of this button using the client provided to the button.
     * @param client the client providing status information about the sign-in state
     */
    public void setPlayGamesServicesClient(final GoogleSignInHelper client) {
        // The client must not be null.
        final boolean isConnected = client.isSignedIn();

        // Only the connected state changes the icon and text. Otherwise the button keeps its
        // current look.
        if (isConnected) {
            setDrawableStart(R.drawable.ic_play_games_signed_in);
            setText(R.string.play_games_signed_in);
        }
    }
}
