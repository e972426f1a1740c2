package app.scanner.ui;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

import app.imaging.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Receives a processed bitmap for ApplyFilterActivity. Both modes do the same thing: the result
 * replaces originalBitmap and is shown in the image view, and a null result clears the view.
 */
public final class BitmapResultCallback implements ResultCallback, Consumer {
    public final int mode;
    public final ApplyFilterActivity activity;

    public BitmapResultCallback(ApplyFilterActivity applyFilterActivity, int i) {
        this.mode = i;
        this.activity = applyFilterActivity;
    }

    /**
     * The filter job's end as RxJava delivers it (mode 0). The job answers FALSE and leaves its bitmap in
     * originalBitmap (ImageFilterCallable kind 0), so that bitmap is the one shown.
     */
    @Override
    public void accept(Object obj) {
        onResult(this.activity.originalBitmap);
    }

    @Override
    public void onResult(Object obj) {
        int i = this.mode;
        Bitmap result = (Bitmap) obj;
        switch (i) {
            case 1:
                this.activity.originalBitmap = result;
                this.activity.getBinding().photoView.setImageBitmap(this.activity.originalBitmap);
                return;
            default:
                this.activity.originalBitmap = result;
                this.activity.getBinding().photoView.setImageBitmap(this.activity.originalBitmap);
                return;
        }
    }
}
