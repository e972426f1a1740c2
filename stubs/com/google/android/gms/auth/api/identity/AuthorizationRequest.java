// Stand-in for Google Identity's AuthorizationRequest: the scopes an authorisation asks for.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AuthorizationRequest {
    private final List<Scope> scopes;
    private final String offlineAccessClientId;

    private AuthorizationRequest(List<Scope> scopes, String offlineAccessClientId) {
        this.scopes = scopes;
        this.offlineAccessClientId = offlineAccessClientId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Scope> getRequestedScopes() {
        return Collections.unmodifiableList(scopes);
    }

    public String getServerClientId() {
        return offlineAccessClientId;
    }

    public static final class Builder {
        private final List<Scope> scopes = new ArrayList<>();
        private String offlineAccessClientId;

        public Builder setRequestedScopes(List<Scope> requested) {
            scopes.clear();
            scopes.addAll(requested);
            return this;
        }

        public Builder requestOfflineAccess(String serverClientId) {
            this.offlineAccessClientId = serverClientId;
            return this;
        }

        public AuthorizationRequest build() {
            return new AuthorizationRequest(new ArrayList<>(scopes), offlineAccessClientId);
        }
    }
}
