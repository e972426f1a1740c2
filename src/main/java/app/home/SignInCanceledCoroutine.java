/*
 * Coroutine body that tells the user a credential request was canceled. It keeps the exception and
 * activity it was built with, creates a copy of itself for each launch through create, and shows
 * one short toast when run.
 */
package app.home;

import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignInCanceledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final androidx.credentials.exceptions.GetCredentialException credentialRequest;
    public final GetStarted_1Activity activity;

    public SignInCanceledCoroutine(androidx.credentials.exceptions.GetCredentialException exception, GetStarted_1Activity getStarted_1Activity, Continuation continuation) {
        super(2, continuation);
        this.credentialRequest = exception;
        this.activity = getStarted_1Activity;

    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SignInCanceledCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy reuses the same exception and activity, so only the continuation differs
        // between instances.
        return new SignInCanceledCoroutine(credentialRequest,  activity,   continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed Result passed in is rethrown before the toast.
        kotlin.ResultKt.throwOnFailure(value);
        this.credentialRequest.getMessage();
        // Toast.makeText needs a thread with a Looper, so this body must be launched on the main
        // dispatcher.
        Toast.makeText(activity, "Sign-in canceled.", Toast.LENGTH_SHORT).show();

        return Unit.INSTANCE;
    }

}
