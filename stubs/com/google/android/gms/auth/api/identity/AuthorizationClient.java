// Stand-in for Google Identity's AuthorizationClient. With no Google account on this host an authorisation fails
// with "sign-in required"; after a test's own GoogleSignIn.setAccountForTest it grants the asked scopes with the
// test's access token.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class AuthorizationClient {
    private final android.content.Context context;

    AuthorizationClient(android.content.Context context) {
        this.context = context;
    }

    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        String token = GoogleSignIn.accessTokenForTest();
        if (account == null || token == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                "No Google account on this device.")));
        }
        List<String> granted = new ArrayList<>();
        for (Scope scope : request.getRequestedScopes()) {
            granted.add(scope.getScopeUri());
        }
        return Tasks.forResult(new AuthorizationResult(token, granted, null, account));
    }

    /**
     * The authorisation a consent screen returned in data: the test's access token when a test signed in, else
     * "sign-in required".
     */
    public AuthorizationResult getAuthorizationResultFromIntent(android.content.Intent data) throws ApiException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        String token = GoogleSignIn.accessTokenForTest();
        if (account == null || token == null) {
            throw new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account on this device."));
        }
        return new AuthorizationResult(token, new ArrayList<String>(), null, account);
    }
}
