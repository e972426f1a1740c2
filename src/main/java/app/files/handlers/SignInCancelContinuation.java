/*
 * Coroutine body for a failed credential request that shows a short "Sign-in canceled." toast in
 * the fragment's context. invoke builds a new instance through create with the same error and
 * fragment, then runs its body once with Unit and returns Unit.
 */
package app.files.handlers;

import kotlin.jvm.functions.Function2;

import android.widget.Toast;

import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;

import kotlinx.coroutines.CoroutineScope;

public final class SignInCancelContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.credentials.exceptions.GetCredentialException error;
    public final FilesFragment fragment;

    public SignInCancelContinuation(androidx.credentials.exceptions.GetCredentialException error, FilesFragment fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.error = error;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        SignInCancelContinuation continuation = (SignInCancelContinuation) create(scope, (kotlin.coroutines.Continuation) o1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation completion) {
        return new SignInCancelContinuation(error, fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the value it was resumed with holds a failure, before any UI work.
        kotlin.ResultKt.throwOnFailure(o);
        error.getMessage();
        // requireContext() throws when the fragment is not attached, so this body must run while
        // it still is.
        Toast.makeText(fragment.requireContext(), "Sign-in canceled.", Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
