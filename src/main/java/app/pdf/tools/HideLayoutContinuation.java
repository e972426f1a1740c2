package app.pdf.tools;

import android.widget.LinearLayout;

import app.data.ResultKt;

import app.ui.binding.RequestQueue;

import runtime.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;

import unit.Unit;

import continuations.Continuation;

import coroutines.SuspendLambda;

import functions.Function2;

import scopes.CoroutineScope;

/**
 * Coroutine body that hides the resolvedKeys layout of the compress activity; it never suspends.
 */
public final class HideLayoutContinuation extends SuspendLambda implements Function2 {
    public final CompressPDFActivity activity;

    public HideLayoutContinuation(CompressPDFActivity compressPDFActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = compressPDFActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh instance and runs it at once, and the result is always Unit.
        HideLayoutContinuation hideLayoutContinuation = (HideLayoutContinuation) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        hideLayoutContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new HideLayoutContinuation(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resumption before any view is touched.
        ResultKt.throwOnFailure(obj);
        RequestQueue binding = this.activity.binding;
        // The activity's view binding must still be set.
        Intrinsics.checkNotNull(binding);
        ((LinearLayout) binding.resolvedKeys).setVisibility(8);
        return Unit.INSTANCE;
    }
}
