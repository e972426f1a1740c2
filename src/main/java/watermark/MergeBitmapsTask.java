/*
 * Coroutine task that composites two bitmaps into a new one and returns it as its result; the
 * static merge holds the work so it can be called without a coroutine. Both bitmaps are anchored
 * at the top-left corner, and the background is drawn first.
 */
package watermark;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class MergeBitmapsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap background;
    public final Bitmap overlay;

    public MergeBitmapsTask(Bitmap bitmap, Bitmap bitmap2, Continuation continuation) {
        super(2, continuation);
        this.background = bitmap;
        this.overlay = bitmap2;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike tasks that return Unit, invoke hands back whatever invokeSuspend returns, here
        // the merged Bitmap.
        return ((MergeBitmapsTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MergeBitmapsTask(this.background, this.overlay, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return merge(this.background, this.overlay);
    }

    /** Draws overlay over background on a canvas that fits both; used by the Kotlin jobs too. */
    public static Bitmap merge(Bitmap bitmap, Bitmap bitmap2) {
        // Both inputs are required; background is checked first, so when both are null the message
        // names the background.
        if (bitmap == null) {
            throw new IllegalArgumentException("Background bitmap is null");
        }
        if (bitmap2 != null) {
            // Each side is the larger of the two: an 800x600 background with a 1000x400 overlay
            // gives a 1000x600 result, and areas covered by neither stay transparent.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(Math.max(bitmap.getWidth(), bitmap2.getWidth()), Math.max(bitmap.getHeight(), bitmap2.getHeight()), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            // Drawn last, the overlay covers the background wherever it is opaque; a null paint
            // draws with default settings.
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
            return bitmapCreateBitmap;
        }
        throw new IllegalArgumentException("Overlay bitmap is null");
    }
}
