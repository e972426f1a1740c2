package app;

import app.runner.ResultCallback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil.target.Target;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

/**
 * One instance serves one interface, chosen by kind: kind 8 is the old photo watermark screen's render result, kind 5 the
 * Coil target of the scanned-signature screen. The target is cast to whatever that callback
 * expects, so calling another callback throws ClassCastException.
 */
public final class ActionHolder implements ResultCallback, Target {
    public final int kind;
    public Object target;

    @Override
    public final void onResult(Object result) {
        Bitmap bitmap = (Bitmap) result;
        ImgWatermarkActivity imgWatermarkActivity = (ImgWatermarkActivity) this.target;
        imgWatermarkActivity.cachedBitmap = bitmap;
        if (bitmap != null) {
            imgWatermarkActivity.previewView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        ScanSignActivity scanSignActivity = (ScanSignActivity) this.target;
        // Expects a BitmapDrawable. Any other drawable type fails the cast.
        scanSignActivity.drawingView.setBitmap(((BitmapDrawable) drawable).getBitmap());
        scanSignActivity.drawingView.invalidate();
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    public ActionHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
