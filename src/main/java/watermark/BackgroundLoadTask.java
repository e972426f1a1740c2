package watermark;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import app.ui.binding.SettingsBinding;

/**
 * Shows progress and disables input in section one and the scroll view, then sets the blurred
 * bitmap as the frame background and shows the frame.
 */
public final class BackgroundLoadTask extends Sc.j implements ad.p_2 {
    public final WatermarkActivity activity;

    public BackgroundLoadTask(WatermarkActivity watermarkActivity, Qc.c_2 continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        BackgroundLoadTask task = (BackgroundLoadTask) l((Qc.c_2) continuation, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        task.n(unit);
        return unit;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object scope) {
        return new BackgroundLoadTask(this.activity, continuation);
    }

    @Override
    public final Object n(Object result) {
        k2.f_2.D(result);
        WatermarkActivity watermarkActivity = this.activity;
        SettingsBinding settingsBinding = watermarkActivity.binding;
        if (settingsBinding == null) {
            bd.i_2.m("binding");
            throw null;
        }
        settingsBinding.progressIndicator.setVisibility(0);
        SettingsBinding settingsBinding2 = watermarkActivity.binding;
        if (settingsBinding2 == null) {
            bd.i_2.m("binding");
            throw null;
        }
        // Controls are disabled before the background changes, so they stay locked while the frame
        // updates.
        WatermarkActivity.disableViews(settingsBinding2.sectionOne);
        SettingsBinding settingsBinding3 = watermarkActivity.binding;
        if (settingsBinding3 == null) {
            bd.i_2.m("binding");
            throw null;
        }
        WatermarkActivity.disableViews(settingsBinding3.scrollView);
        SettingsBinding settingsBinding4 = watermarkActivity.binding;
        if (settingsBinding4 == null) {
            bd.i_2.m("binding");
            throw null;
        }
        View view = settingsBinding4.frameContainer;
        // Unlike ScaledBackgroundTask, the blurred bitmap is used here at its full size.
        Bitmap blurredBitmap = watermarkActivity.getBlurredBitmap();
        view.setBackground(new BitmapDrawable(watermarkActivity.getResources(), blurredBitmap));
        SettingsBinding settingsBinding5 = watermarkActivity.binding;
        // Every binding access is checked again; a null binding ends in a throw instead of
        // skipping the remaining steps.
        if (settingsBinding5 != null) {
            settingsBinding5.frameContainer.setVisibility(0);
            return Mc.w_2.a;
        }
        bd.i_2.m("binding");
        throw null;
    }
}
