// Stand-in for Google Sign-In's GoogleSignInOptions: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null, new LinkedHashSet<>());

    private final boolean email;
    private final String serverClientId;
    private final Set<Scope> scopes;

    private GoogleSignInOptions(boolean email, String serverClientId, Set<Scope> scopes) {
        this.email = email;
        this.serverClientId = serverClientId;
        this.scopes = scopes;
    }

    public boolean isEmailRequested() {
        return email;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public Set<Scope> getScopes() {
        return Collections.unmodifiableSet(scopes);
    }

    public static final class Builder {
        private boolean email;
        private String serverClientId;
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public Builder(GoogleSignInOptions base) {
            this.email = base.email;
            this.serverClientId = base.serverClientId;
            this.scopes.addAll(base.scopes);
        }

        public Builder requestEmail() {
            this.email = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, serverClientId, new LinkedHashSet<>(scopes));
        }
    }
}
