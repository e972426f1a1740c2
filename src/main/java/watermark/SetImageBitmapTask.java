package watermark;

import android.graphics.Bitmap;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import app.ui.binding.SettingsBinding;

/**
 * Puts the given bitmap on arrowOne. The bitmap is passed into each copy made by l, so a recreated
 * task shows the same image.
 */
public final class SetImageBitmapTask extends Sc.j implements ad.p_2 {
    public final WatermarkActivity activity;
    public final Bitmap bitmap;

    public SetImageBitmapTask(WatermarkActivity watermarkActivity, Bitmap bitmap, Qc.c_2 continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        SetImageBitmapTask task = (SetImageBitmapTask) l((Qc.c_2) continuation, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        task.n(unit);
        return unit;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object scope) {
        return new SetImageBitmapTask(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object n(Object result) {
        k2.f_2.D(result);
        SettingsBinding settingsBinding = this.activity.binding;
        // A null binding ends in a throw, not a skipped update.
        if (settingsBinding != null) {
            settingsBinding.arrowOne.setImageBitmap(this.bitmap);
            return Mc.w_2.a;
        }
        bd.i_2.m("binding");
        throw null;
    }
}
