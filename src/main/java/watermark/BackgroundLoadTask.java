/*
 * Coroutine task that puts the settings screen into a busy state: it shows the progress indicator,
 * disables the views under sectionOne and scrollView, and makes frameContainer visible over a
 * background made from the activity's blurred bitmap. Each binding access reads activity.binding
 * again and throws Kotlin's uninitialized-property exception if it is still null, so the task must
 * run only after the binding is assigned. Every step touches views, so it has to run on the main
 * thread.
 */
package watermark;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import app.ui.binding.SettingsBinding;

public final class BackgroundLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WatermarkActivity activity;

    public BackgroundLoadTask(WatermarkActivity watermarkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies the captured activity into a new task tied to the given continuation, so
        // each invocation runs on its own instance.
        BackgroundLoadTask task = (BackgroundLoadTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so its return value is dropped and Unit is returned.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new BackgroundLoadTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value handed in is a failed Result; invoke always passes Unit, so this
        // only matters on a resumption.
        ResultKt.throwOnFailure(result);
        WatermarkActivity watermarkActivity = this.activity;
        SettingsBinding settingsBinding = watermarkActivity.binding;
        // If binding is null this throws an exception naming the property; the throw null after it
        // is never reached.
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        settingsBinding.progressIndicator.setVisibility(View.VISIBLE);
        SettingsBinding settingsBinding2 = watermarkActivity.binding;
        if (settingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WatermarkActivity.disableViews(settingsBinding2.sectionOne);
        SettingsBinding settingsBinding3 = watermarkActivity.binding;
        if (settingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WatermarkActivity.disableViews(settingsBinding3.scrollView);
        SettingsBinding settingsBinding4 = watermarkActivity.binding;
        if (settingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = settingsBinding4.frameContainer;
        // The blurred bitmap is produced on the calling thread, and the activity's resources give
        // the drawable the screen's density.
        Bitmap blurredBitmap = watermarkActivity.getBlurredBitmap();
        view.setBackground(new BitmapDrawable(watermarkActivity.getResources(), blurredBitmap));
        SettingsBinding settingsBinding5 = watermarkActivity.binding;
        if (settingsBinding5 != null) {
            settingsBinding5.frameContainer.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
