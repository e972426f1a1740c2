/*
 * Coroutine body that hides the compress screen's options layout. invoke builds a fresh instance
 * bound to the same activity through create, runs its invokeSuspend at once with Unit, and returns
 * Unit. The body has no suspension point, so all the work finishes inside that one call.
 */
package app.pdf.tools;

import android.widget.LinearLayout;

import kotlin.ResultKt;

import databinding.ActivityCompressPdfBinding;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import android.view.View;

/**
 * Coroutine body that hides the options layout of the compress activity; it never suspends.
 */
public final class HideLayoutContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompressPDFActivity activity;

    public HideLayoutContinuation(CompressPDFActivity compressPDFActivity, Continuation continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, continuation);
        this.activity = compressPDFActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call gets a new instance with its own continuation instead of reusing this one.
        HideLayoutContinuation hideLayoutContinuation = (HideLayoutContinuation) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideLayoutContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideLayoutContinuation(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        ActivityCompressPdfBinding binding = this.activity.binding;
        // The activity's binding must still exist, or checkNotNull throws.
        Intrinsics.checkNotNull(binding);
        ((LinearLayout) binding.optionsLayout).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
