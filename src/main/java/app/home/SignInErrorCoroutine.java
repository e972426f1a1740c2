/*
 * Coroutine body that reports a failed sign-in. It keeps the exception and the activity, and
 * builds a copy of itself for each launch through create. When run it logs the error with its
 * stack trace and shows a generic retry toast.
 */
package app.home;

import android.util.Log;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignInErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Exception error;
    public final GetStarted_1Activity activity;

    public SignInErrorCoroutine(Exception exception, GetStarted_1Activity getStarted_1Activity, Continuation continuation) {
        super(2, continuation);
        this.error = exception;
        this.activity = getStarted_1Activity;

    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SignInErrorCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same error and activity; only the continuation is new.
        return new SignInErrorCoroutine(error, activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        // Passing the exception as the third argument makes Log print its full stack trace, not
        // just the message.
        Log.e("SignIn", "An error occurred during sign-in: " + this.error.getMessage(), this.error);
        // The toast leaves out the exception text, and Toast.makeText needs the main thread.
        Toast.makeText(activity, "An error occurred. Please try again.", Toast.LENGTH_SHORT).show();

        return Unit.INSTANCE;
    }

}
