/*
 * Coroutine task that shows a captured bitmap in the arrowOne image view of the activity's
 * binding; the static show holds the work so it can be called without a coroutine. invoke runs a
 * fresh copy from create and always returns Unit.
 */
package watermark;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import app.ui.binding.SettingsBinding;

public final class SetImageBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WatermarkActivity activity;
    public final Bitmap bitmap;

    public SetImageBitmapTask(WatermarkActivity watermarkActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies the activity and bitmap into a new instance tied to the given
        // continuation.
        SetImageBitmapTask task = (SetImageBitmapTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SetImageBitmapTask(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only when resumed with a failed Result; invoke passes Unit.
        ResultKt.throwOnFailure(result);
        return show(this.activity, this.bitmap);
    }

    /** Shows bitmap as the watermark preview; used by the Kotlin jobs too. */
    public static Object show(WatermarkActivity activity, Bitmap bitmap) {
        // Because it sets an image on a view, show must run on the main thread, and it throws the
        // uninitialized-property exception if binding is not set yet.
        SettingsBinding settingsBinding = activity.binding;
        if (settingsBinding != null) {
            settingsBinding.arrowOne.setImageBitmap(bitmap);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
