/*
 * Coroutine body for a successful credential response. When the credential is a custom one of the
 * Google ID token type, it reads the token and profile fields, calls the fragment's
 * requestDriveAuthorization, stores the details through TokenManager, refreshes the profile and
 * shows the account layout in place of the sign-in layout. Any other credential leaves everything
 * unchanged. invoke makes a copy through create and runs it once with Unit.
 */
package app.files.handlers;

import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;

import kotlinx.coroutines.CoroutineScope;

public final class SignInResultContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FilesFragment fragment;
    public final GetCredentialResponse result;

    public SignInResultContinuation(FilesFragment fragment, GetCredentialResponse result, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        CoroutineScope scope = (CoroutineScope) o1;
        SignInResultContinuation continuation = (SignInResultContinuation) create(scope, (kotlin.coroutines.Continuation) o2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o1, kotlin.coroutines.Continuation completion) {
        return new SignInResultContinuation(fragment, result, completion);
    }

    @Override
    public final Object invokeSuspend(Object o1) {
        kotlin.ResultKt.throwOnFailure(o1);
        FilesFragment fragment = this.fragment;
        fragment.getClass();
        GetCredentialResponse result = this.result;
        androidx.credentials.Credential credential = result.getCredential();
        // Both checks must pass; a plain credential or a custom one of another type skips every
        // step below.
        if (credential instanceof CustomCredential) {
            String type = credential.getType();
            Bundle data = credential.getData();
            if (type.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                // createFrom parses the credential's data bundle, and it is called a second time
                // below to read the profile fields.
                String idToken = GoogleIdTokenCredential.createFrom(data).getIdToken();
                Log.e("TAG", "handleSignIn: token received");
                Log.e("SettingsFragment", "Google Access Token received");
                fragment.requestDriveAuthorization();
                GoogleIdTokenCredential googleCredential = GoogleIdTokenCredential.createFrom(data);
                // saveUserDetails receives, in order, userId (the credential's display name),
                // displayName (its id), the picture Uri as text and the token.
                String displayName = googleCredential.getId();
                String userId = googleCredential.getDisplayName();
                // A null picture Uri is stored as the text "null" through String.valueOf.
                Uri photoUri = googleCredential.getProfilePictureUri();
                Context context = fragment.getContext();
                // Saving is skipped when the fragment has no context, but the profile refresh and
                // layout swap below still run.
                if (context != null) {
                    new TokenManager(context).saveUserDetails(userId, displayName, String.valueOf(photoUri), idToken);
                }
                fragment.updateProfileUi();
                // The account layout is shown and the sign-in layout hidden only after the details
                // have been handled.
                View view = fragment.accountLayout;
                view.setVisibility(View.VISIBLE);
                View signInView = fragment.signInLayout;
                signInView.setVisibility(View.GONE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
