/*
 * This coroutine body hands a bitmap to the stamp view of a StampMakerActivity. invoke builds a
 * fresh copy through create and runs its invokeSuspend straight away. invokeSuspend has no
 * suspension point, so the work finishes in one step and invoke returns Unit.
 */
package stamp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

public final class SetStampBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final StampMakerActivity activity;

    public SetStampBitmapCoroutine(Bitmap bitmap, StampMakerActivity stampMakerActivity, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.activity = stampMakerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver argument obj goes to create, but create does not keep it; only the bitmap
        // and the activity carry over to the copy.
        SetStampBitmapCoroutine coroutine = (SetStampBitmapCoroutine) create(obj, (Continuation) obj2);
        Unit nl = Unit.INSTANCE;
        coroutine.invokeSuspend(nl);
        return nl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetStampBitmapCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure carried in the resumed result before doing any work.
        ResultKt.throwOnFailure(result);
        final Bitmap bitmap = this.bitmap;
        // A null bitmap leaves the view untouched and still completes with Unit.INSTANCE. stampView is
        // only checked when there is a bitmap to set.
        if (bitmap != null) {
            StampView stampView = this.activity.stampView;
            if (stampView != null) {
                stampView.setStamp(bitmap);
            } else {
                // An unset stampView ends the call with Kotlin's uninitialized-property exception,
                // so control never reaches the throw null.
                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
