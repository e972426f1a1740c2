// Stand-in for Google Identity's AuthorizationResult: an access token for the granted scopes.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Collections;
import java.util.List;

public final class AuthorizationResult {
    private final String accessToken;
    private final List<String> grantedScopes;
    private final PendingIntent pendingIntent;
    private final GoogleSignInAccount account;

    public AuthorizationResult(String accessToken, List<String> grantedScopes, PendingIntent pendingIntent,
            GoogleSignInAccount account) {
        this.accessToken = accessToken;
        this.grantedScopes = grantedScopes;
        this.pendingIntent = pendingIntent;
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getGrantedScopes() {
        return Collections.unmodifiableList(grantedScopes);
    }

    public boolean hasResolution() {
        return pendingIntent != null;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public GoogleSignInAccount toGoogleSignInAccount() {
        return account;
    }
}
