// Stand-in for Google Sign-In's GoogleSignIn. There is no Google account on this host: nobody is signed in and a
// sign-in result is "sign-in required", unless a test's own call to setAccountForTest signs an account in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount account;
    private static String accessToken;

    private GoogleSignIn() {
    }

    /** For tests only: the signed-in account and the OAuth access token its authorisations give (null: none). */
    public static synchronized void setAccountForTest(GoogleSignInAccount signedIn, String token) {
        account = signedIn;
        accessToken = token;
    }

    public static synchronized String accessTokenForTest() {
        return accessToken;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (account != null) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
            "No Google account on this device.")));
    }
}
