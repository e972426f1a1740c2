package watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class MergeBitmapsTask extends Sc.j implements ad.p_2 {
    public final Bitmap background;
    public final Bitmap overlay;

    public MergeBitmapsTask(Bitmap bitmap, Bitmap bitmap2, Qc.c_2 continuation) {
        super(2, continuation);
        this.background = bitmap;
        this.overlay = bitmap2;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((MergeBitmapsTask) l((Qc.c_2) continuation, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object scope) {
        return new MergeBitmapsTask(this.background, this.overlay, continuation);
    }

    @Override
    public final Object n(Object result) {
        k2.f_2.D(result);
        Bitmap bitmap = this.background;
        // If either bitmap is missing, the task throws IllegalArgumentException instead of
        // returning a partial result.
        if (bitmap == null) {
            throw new IllegalArgumentException("Background bitmap is null");
        }
        Bitmap bitmap2 = this.overlay;
        if (bitmap2 != null) {
            // The canvas takes the larger width and the larger height, so neither image is
            // cropped. An 800x600 background with a 400x900 overlay gives 800x900. Uncovered
            // pixels stay transparent.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(Math.max(bitmap.getWidth(), bitmap2.getWidth()), Math.max(bitmap.getHeight(), bitmap2.getHeight()), Bitmap.Config.ARGB_8888);
            bd.i_2.e(bitmapCreateBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            // Both images are drawn at the top-left corner, and the overlay goes last so it sits
            // on top.
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
            return bitmapCreateBitmap;
        }
        throw new IllegalArgumentException("Overlay bitmap is null");
    }
}
