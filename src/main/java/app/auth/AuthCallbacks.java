/*
 * Callback contract that adds account-change and sign-out notifications to the AuthEvents
 * callbacks it extends.
 */
package app.auth;

import accounts.AccountInfo;

import apis.AuthEvents;

public interface AuthCallbacks extends AuthEvents {
    void onAccountChanged(AccountInfo info);

    void onSignedOut();
}
