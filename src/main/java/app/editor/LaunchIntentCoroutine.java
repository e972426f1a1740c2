/*
 * Coroutine body that opens the given intent and then closes the watermark screen, finishing with
 * Unit without suspending.
 */
package app.editor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.content.Intent;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchIntentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfWatermarkActivity1 activity;
    public final Intent intent;

    public LaunchIntentCoroutine(PdfWatermarkActivity1 pdfWatermarkActivity1, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfWatermarkActivity1;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same activity and intent.
        return new LaunchIntentCoroutine(this.activity, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchIntentCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any side effect happens.
        ResultKt.throwOnFailure(obj);
        // startActivity comes before finish, so the next screen is requested while this activity
        // is still alive; finish then ends this activity, so going back does not return to it.
        this.activity.startActivity(this.intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
