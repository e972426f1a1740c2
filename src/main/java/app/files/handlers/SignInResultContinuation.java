package app.files.handlers;

import D0.l_2;
import D0.o_2;

import ad.p_2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.work.C_2;

import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;

import nd.w_2;

/**
 * Coroutine body that applies a credential result to the fragment.
 */
public final class SignInResultContinuation extends Sc.j implements p_2 {
    public final FilesFragment fragment;
    public final o_2 result;

    public SignInResultContinuation(FilesFragment fragment, o_2 result, Qc.c_2 completion) {
        super(2, completion);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object j(Object o1, Object o2) {
        w_2 scope = (w_2) o1;
        SignInResultContinuation continuation = (SignInResultContinuation) l((Qc.c_2) o2, scope);
        Mc.w_2 unit = Mc.w_2.a;
        continuation.n(unit);
        return unit;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, Object o1) {
        // Builds a fresh copy bound to the given completion. j() runs that copy with Unit.
        return new SignInResultContinuation(fragment, result, completion);
    }

    @Override
    public final Object n(Object o1) {
        k2.f_2.D(o1);
        FilesFragment fragment = this.fragment;
        fragment.getClass();
        o_2 result = this.result;
        D0.c_2 credential = result.a;
        // Only a custom credential of the Google ID token type is handled. Anything else returns
        // without touching the UI.
        if (credential instanceof l_2) {
            String type = (String) credential.a;
            Bundle data = (Bundle) credential.b;
            if (type.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                String idToken = C_2.l(data).i;
                Log.e("TAG", "handleSignIn: token received");
                Log.e("SettingsFragment", "Google Access Token received");
                fragment.handleSignedIn();
                L6.b_2 googleCredential = C_2.l(data);
                String displayName = googleCredential.c;
                String userId = googleCredential.n;
                Uri photoUri = googleCredential.q;
                Context context = fragment.getContext();
                // Details are saved only while the fragment has a context. The UI updates below
                // still run.
                if (context != null) {
                    new TokenManager(context).saveUserDetails(userId, displayName, String.valueOf(photoUri), idToken);
                }
                fragment.refreshUi();
                View view = fragment.viewaftersignin;
                // The signed-in view is shown (0) and the sign-in view hidden (8).
                view.setVisibility(0);
                View signInView = fragment.viewsign;
                signInView.setVisibility(8);
            }
        }
        return Mc.w_2.a;
    }
}
