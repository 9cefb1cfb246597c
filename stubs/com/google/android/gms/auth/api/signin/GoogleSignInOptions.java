// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google Sign-In, not served
// by any registry here): the scopes a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(new HashSet<>(Arrays.asList(new Scope("https://www.googleapis.com/auth/games_lite"))));

    final Set<Scope> scopes;

    GoogleSignInOptions(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    /**
     * This stub's builder can only add scopes, while the real one also has calls such as
     * requestEmail and requestIdToken.
     */
    public static final class Builder {
        private final Set<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            this.scopes = new HashSet<>(options.scopes);
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes);
        }
    }
}
