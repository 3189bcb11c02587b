// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth, not served): the scopes
// asked for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestScope(Scopes.OPEN_ID).requestProfile().build();

    private final Scope[] scopes;

    private GoogleSignInOptions(Set<Scope> scopes) {
        this.scopes = scopes.toArray(new Scope[0]);
    }

    public Scope[] getScopeArray() {
        return scopes.clone();
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        /**
         * This constructor is private in this stub, unlike the library's public no-argument
         * Builder, so DEFAULT_SIGN_IN is the only starting point.
         */
        private Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            for (Scope scope : options.scopes) {
                scopes.add(scope);
            }
        }

        private Builder requestScope(String uri) {
            scopes.add(new Scope(uri));
            return this;
        }

        public Builder requestEmail() {
            return requestScope(Scopes.EMAIL);
        }

        public Builder requestProfile() {
            return requestScope(Scopes.PROFILE);
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes);
        }
    }
}
