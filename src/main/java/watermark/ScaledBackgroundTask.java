/*
 * Coroutine task that shows the progress indicator, resizes the activity's blurred bitmap to a
 * 1024-pixel longer side, and sets the result as the background of frameContainer, which it then
 * makes visible. Unlike BackgroundLoadTask, it disables no views. invoke drops the body's result
 * and returns Unit, and each binding access reads activity.binding again and throws if it is still
 * null.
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

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import app.ui.binding.SettingsBinding;
import android.view.View;

public final class ScaledBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WatermarkActivity activity;

    public ScaledBackgroundTask(WatermarkActivity watermarkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScaledBackgroundTask task = (ScaledBackgroundTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ScaledBackgroundTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WatermarkActivity watermarkActivity = this.activity;
        // If binding has not been assigned yet, the uninitialized-property exception is raised
        // before any view changes.
        SettingsBinding settingsBinding = watermarkActivity.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        settingsBinding.progressIndicator.setVisibility(View.VISIBLE);
        Bitmap blurredBitmap = watermarkActivity.getBlurredBitmap();
        // Scale so that the longer side is 1024 pixels.
        int height = 1024;
        int width = 1024;
        // The width is cast to float before dividing, so the ratio keeps its fraction. A 3000x2000
        // image gives ratio 1.5 and 1024x682 (682.67 truncated). A 1500x3000 image gives 0.5 and
        // 512x1024. A square image takes the else branch and becomes 1024x1024. Smaller images are
        // enlarged: 400x300 becomes 1024x768.
        float ratio = (float) blurredBitmap.getWidth() / blurredBitmap.getHeight();
        if (ratio > 1.0f) {
            height = (int) (1024 / ratio);
        } else {
            width = (int) (1024 * ratio);
        }
        // Passing true asks for filtered, smoother scaling.
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(blurredBitmap, width, height, true);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap, "createScaledBitmap(...)");
        // A new drawable is built on every run, using the activity's resources for density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(watermarkActivity.getResources(), bitmapCreateScaledBitmap);
        SettingsBinding settingsBinding2 = watermarkActivity.binding;
        if (settingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        settingsBinding2.frameContainer.setBackground(bitmapDrawable);
        SettingsBinding settingsBinding3 = watermarkActivity.binding;
        if (settingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        settingsBinding3.frameContainer.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
