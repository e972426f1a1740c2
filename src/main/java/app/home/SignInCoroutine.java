/*
 * Processes the response of a credential request. Only a CustomCredential of the Google ID token
 * type is handled; any other credential returns without effect. It starts an authorization request
 * for two Drive scopes, sending success to a CallbackDispatcher wrapping a CallbackAdapter and
 * failure to AuthResultHandler. It then stores the user's name, id, picture and ID token in
 * TokenManager without waiting for that authorization.
 */
package app.home;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.callbacks.CallbackAdapter;
import app.callbacks.CallbackDispatcher;

import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.credentials.Credential;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import kotlin.collections.CollectionsKt;

/**
 * Sign in coroutine.
 */
public final class SignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Activity.
     */
    public final GetStarted_1Activity activity;

    /**
     * Result.
     */
    public final GetCredentialResponse result;

    public SignInCoroutine(GetStarted_1Activity activity, GetCredentialResponse result, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SignInCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SignInCoroutine(activity, result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);

        GetCredentialResponse res = result;
        // This throws if result is null, so a coroutine built without a response fails here before
        // reading any credential.
        Intrinsics.checkNotNullParameter(res, "result");
        Credential credential = res.getCredential();

        // Password, passkey and other non-custom credentials fall through to the return, and
        // nothing is stored or requested for them.
        if (credential instanceof CustomCredential) {
            String type = credential.getType();
            Bundle data = credential.getData();

            // Check specifically for Google ID Token credential
            if (type.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                // createFrom parses the credential's bundle, and any exception it throws
                // propagates out of invokeSuspend to the launching scope.
                GoogleIdTokenCredential credentials = GoogleIdTokenCredential.createFrom(data);

                String idToken = credentials.getIdToken();

                // Log only that a token was received
                Log.e("TAG", "handleSignIn: ID token received");
                Log.e("SettingsFragment", "Google Access Token received");
                // Request authorization to access Google Drive

                Scope driveScope = new com.google.android.gms.common.api.Scope(
                        "https://www.googleapis.com/auth/drive.appdata");
                Scope files_API = new com.google.android.gms.common.api.Scope(
                        "https://www.googleapis.com/auth/drive.file");

                // Both scopes go into one request, so the user sees a single consent covering app
                // data and per-file access.
                List requestedScopes = CollectionsKt.listOf(new Scope[]{driveScope, files_API});

                // Build the authorization request
                AuthorizationRequest authorizationRequest = AuthorizationRequest.builder().setRequestedScopes((List) requestedScopes).build();

                GetStarted_1Activity activity = this.activity;
                // authorize returns a Task at once; its listeners run later, after this method has
                // already saved the user details below.
                Task<AuthorizationResult> obj = Identity.getAuthorizationClient(activity)
                        .authorize((AuthorizationRequest) authorizationRequest);
                CallbackAdapter callback = new CallbackAdapter(activity, 17);

                // Success is routed through CallbackDispatcher with action 24 wrapping
                // CallbackAdapter action 17, while failures go to AuthResultHandler.onFailure,
                // which logs and toasts the message.
                obj.addOnSuccessListener(new CallbackDispatcher(callback, 24))
                        .addOnFailureListener(new AuthResultHandler(activity));
                // Store the user's profile details along with the ID token
                GoogleIdTokenCredential userDetails = GoogleIdTokenCredential.createFrom(data);

                String email = userDetails.getId();
                String displayName = userDetails.getDisplayName();
                Uri profilePictureUri = userDetails.getProfilePictureUri();
                TokenManager tokenManager = new TokenManager(activity);
                // String.valueOf turns a missing picture Uri into the text "null", so TokenManager
                // always receives a non-null string for the picture.
                tokenManager.saveUserDetails(displayName, email, String.valueOf(profilePictureUri), idToken);
            }
        }
        return Unit.INSTANCE;
    }
}
