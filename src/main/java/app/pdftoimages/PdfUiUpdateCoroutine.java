/*
 * Passes a page index and a page count from a coroutine to the UI thread. The coroutine stores
 * both numbers with the activity, create copies them into a new instance per continuation, and
 * invokeSuspend hands them to a PdfPageUpdater run through runOnUiThread. The coroutine finishes
 * right after posting, before that UI work runs.
 */
package app.pdftoimages;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;

import kotlinx.coroutines.CoroutineScope;

public final class PdfUiUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfToImagesActivity $activity;
    /**
     * Fixed when the instance is built, so every run of this coroutine reports the same page and
     * count.
     */
    public final int $pageIndex;
    public final int $pageCount;

    public PdfUiUpdateCoroutine(PdfToImagesActivity activity, int i, int i2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$pageIndex = i;
        this.$pageCount = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope is not used, and the body starts with Unit as its result.
        return ((PdfUiUpdateCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.$pageIndex;
        int i2 = this.$pageCount;
        return new PdfUiUpdateCoroutine(this.$activity, i, i2, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // A failure in the result is thrown here, before anything is posted.
        kotlin.ResultKt.throwOnFailure(obj);
        int i2 = this.$pageIndex;
        int i3 = this.$pageCount;
        Activity activity = this.$activity;
        // Posting through runOnUiThread lets this body run on any dispatcher, and it returns
        // without waiting for the update to happen.
        activity.runOnUiThread(new PdfPageUpdater(i2, i3, 1, activity));
        return kotlin.Unit.INSTANCE;
    }
}
