// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In, not served
// by any registry here): the player signed in on this device and the scopes granted to it.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String displayName;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String id, String displayName, Set<Scope> grantedScopes) {
        this.id = id;
        this.displayName = displayName;
        this.grantedScopes = grantedScopes;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Set<Scope> getGrantedScopes() {
        return new HashSet<>(grantedScopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the id, name and scopes are written to the parcel in this stub; the real account
        // also carries fields such as email, ID token and photo URL.
        out.writeString(id);
        out.writeString(displayName);
        out.writeTypedArray(grantedScopes.toArray(new Scope[0]), flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            Set<Scope> scopes = new HashSet<>();
            for (Scope scope : in.createTypedArray(Scope.CREATOR)) {
                scopes.add(scope);
            }
            return new GoogleSignInAccount(id, name, scopes);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
