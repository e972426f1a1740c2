/*
 * Coroutine body that puts the watermark screen into a busy state: it shows the loading bar,
 * disables the left panel and scroll view subtrees, backs the ad container with a blurred capture
 * from the activity and then shows that container. It completes with Unit without suspending, and
 * it throws when binding is not yet set or when it is resumed with a failure.
 */
package app.editor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.ui.binding.EditorScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfWatermarkActivity1 activity;

    public ApplyBackgroundCoroutine(PdfWatermarkActivity1 pdfWatermarkActivity1, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfWatermarkActivity1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyBackgroundCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A coroutine builder runs this lambda through invoke: create builds the instance and
        // invokeSuspend runs the body with Unit as the initial result.
        return ((ApplyBackgroundCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        EditorScreenBinding editorScreenBinding = this.activity.binding;
        if (editorScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editorScreenBinding.loadingBar.setVisibility(View.VISIBLE);
        EditorScreenBinding editorScreenBinding2 = this.activity.binding;
        if (editorScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.activity.disableViewTree(editorScreenBinding2.leftPanel);
        EditorScreenBinding editorScreenBinding3 = this.activity.binding;
        if (editorScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.activity.disableViewTree(editorScreenBinding3.scrollView);
        EditorScreenBinding editorScreenBinding4 = this.activity.binding;
        if (editorScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The blurred drawable is set before the container is made visible, so the container never
        // shows without its backdrop.
        View view = editorScreenBinding4.adContainer;
        PdfWatermarkActivity1 pdfWatermarkActivity1 = this.activity;
        view.setBackground(new BitmapDrawable(pdfWatermarkActivity1.getResources(), pdfWatermarkActivity1.captureBlurredBackground()));
        EditorScreenBinding editorScreenBinding5 = this.activity.binding;
        if (editorScreenBinding5 != null) {
            editorScreenBinding5.adContainer.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
