/*
 * Keeps the sign-in helper and its context together; it adds no behavior of its own.
 */
package app.savedgame;

import android.content.Context;

public final class SignInClientHolder {
    public final GoogleSignInHelper signIn;
    public final Context context;

    public SignInClientHolder(GoogleSignInHelper signIn) {
        this.signIn = signIn;
        this.context = signIn.context;
    }
}
