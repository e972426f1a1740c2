/*
 * Coroutine task that returns a bitmap of the first page of the PDF at activity.uri, opened with
 * activity.password when that is non-empty; renderFirstPage holds the work so it can be called
 * directly. Every failure path logs under "TAG" and returns null instead of throwing, and the
 * finally block releases the PDF handles however the method exits.
 */
package watermark;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import java.io.IOException;

public final class RenderPdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WatermarkActivity activity;

    public RenderPdfTask(WatermarkActivity watermarkActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke returns the rendered Bitmap, or null on any failure.
        return ((RenderPdfTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new RenderPdfTask(this.activity, continuation);
    }

    // Renders the first page of the PDF into a bitmap whose longer side is at most 2048 pixels.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return renderFirstPage(this.activity);
    }

    /** The body of this task, for callers outside a coroutine task (WatermarkActivity). */
    public static Bitmap renderFirstPage(WatermarkActivity watermarkActivity) {
        Uri uri = watermarkActivity.uri;
        String password = watermarkActivity.password;
        PdfiumCore core = new PdfiumCore(watermarkActivity);
        PdfDocument document = null;
        ParcelFileDescriptor descriptor = null;
        try {
            descriptor = watermarkActivity.getContentResolver()
                    .openFileDescriptor(uri, "r");
            if (descriptor == null) {
                Log.e("TAG", "Unable to open file descriptor for URI: " + uri);
                return null;
            }
            // A null password and an empty one are treated alike: the document is opened with no
            // password.
            document = password != null && password.length() != 0 ? core.openDocument(descriptor, password)
                    : core.openDocument(descriptor, null);
            // The page count is checked before page 0 is loaded, so an empty document never has
            // its first page requested.
            if (core.getPageCount(document) == 0) {
                Log.e("TAG", "PDF document has no pages.");
                return null;
            }
            core.loadPage(document, 0);
            int width = core.getPageWidthPixel(document);
            int height = core.getPageHeightPixel(document);
            // The image is only shrunk, never enlarged: 4096x3072 gives scale 0.5 and 2048x1536,
            // while 1000x800 gives 2.048, capped at 1, and stays 1000x800. If both sides are 0,
            // 2048/0 is infinity, the scale is 1, and the size check below rejects it.
            float scale = Math.min(1.0F, (float) 2048 / Math.max(width, height));
            int scaledWidth = (int) (width * scale);
            int scaledHeight = (int) (height * scale);
            // Truncation can also reach 0 on a very thin page: 10000x2 scales by 0.2048, so the
            // height becomes 0.41 and then 0.
            if (scaledWidth > 0 && scaledHeight > 0) {
                Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                // Page 0 is drawn from the origin across the whole scaled size, filling the new
                // bitmap.
                core.renderPageBitmap(document, bitmap, 0, 0, 0, scaledWidth, scaledHeight, false);
                return bitmap;
            }
            Log.e("TAG", "Invalid bitmap dimensions: width=" + scaledWidth + ", height=" + scaledHeight);
            return null;
        } catch (IOException e) {
            Log.e("TAG", "Error opening PDF file", e);
            return null;
        } catch (IllegalArgumentException e) {
            Log.e("TAG", "Password-protected PDF or invalid password", e);
            return null;
        } catch (OutOfMemoryError e) {
            Log.e("TAG", "OutOfMemoryError while rendering PDF", e);
            return null;
        } finally {
            // Runs after every return and caught error. closeDocument also closes the descriptor,
            // which is closed alone when the document did not open.
            if (document != null) {
                core.closeDocument(document);
            } else if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
