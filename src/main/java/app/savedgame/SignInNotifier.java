package app.savedgame;

import V0.h_2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import i2.D_2;

public final class SignInNotifier {
    public final GoogleSignInHelper signIn;
    public final Context context;

    public SignInNotifier(GoogleSignInHelper signIn) {
        this.signIn = signIn;
        this.context = signIn.context;
    }

    /**
     * Does nothing unless hasScopes holds, which means unless an account is signed in. Otherwise
     * it sends the resource text as a request under code 6607, with r set to 1.
     */
    public final void notifyError(int messageResId) {
        if (!signIn.hasScopes()) return;

        GoogleSignInAccount account = signIn.getAccount();
        D_2.d(account);
        W1.e_2 clientSettings = W1.f_2.a(account);
        K1.f_2 client = new j2.b_2(context, clientSettings);
        // messageResId must name a string resource, or getString throws
        // Resources.NotFoundException.
        String message = context.getString(messageResId);
        
        V0.e_2 getterConfig = V0.e_2.b();
        h_2 serviceCall = new h_2();
        serviceCall.q = message;
        serviceCall.r = 1;
        getterConfig.d = serviceCall;
        getterConfig.c = 6607;
        client.c(1, getterConfig.a());
    }

    /**
     * Has the same guard as notifyError, but wraps the text in a B1.e_2 request under code 6605.
     */
    public final void notifyInfo(int messageResId) {
        if (!signIn.hasScopes()) return;

        GoogleSignInAccount account = signIn.getAccount();
        D_2.d(account);
        W1.e_2 clientSettings = W1.f_2.a(account);
        K1.f_2 client = new j2.b_2(context, clientSettings);
        String message = context.getString(messageResId);
        
        V0.e_2 getterConfig = V0.e_2.b();
        B1.e_2 messageRequest = new B1.e_2(message);
        getterConfig.d = messageRequest;
        getterConfig.c = 6605;
        client.c(1, getterConfig.a());
    }
}
