/*
 * Holds one shared ScopeConfig, built once with the value 5 when the class is first loaded.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import apiclient.ScopeConfig;

public abstract class AuthScopes {

    public static final ScopeConfig scopeConfig;

    static {
        scopeConfig = new ScopeConfig(5);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
