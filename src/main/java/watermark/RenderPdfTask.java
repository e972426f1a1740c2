package watermark;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import java.io.IOException;

public final class RenderPdfTask extends Sc.j implements ad.p_2 {
    public final WatermarkActivity activity;

    public RenderPdfTask(WatermarkActivity watermarkActivity, Qc.c_2 continuation) {
        super(2, continuation);
        this.activity = watermarkActivity;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((RenderPdfTask) l((Qc.c_2) continuation, (nd.w_2) scope)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object scope) {
        return new RenderPdfTask(this.activity, continuation);
    }

    // Renders the first page of the PDF into a bitmap whose longer side is at most 2048 pixels.
    @Override
    public final Object n(Object result) {
        k2.f_2.D(result);
        WatermarkActivity watermarkActivity = this.activity;
        Uri uri = watermarkActivity.getPdfUri();
        String password = watermarkActivity.pdfPassword;
        PdfiumCore core = new PdfiumCore(watermarkActivity);
        PdfDocument document = null;
        try {
            ParcelFileDescriptor descriptor = watermarkActivity.getContentResolver()
                    .openFileDescriptor(uri, "r");
            // Every failure path returns null instead of throwing, so callers must handle a null
            // bitmap.
            if (descriptor == null) {
                Log.e("TAG", "Unable to open file descriptor for URI: " + uri);
                return null;
            }
            // An empty password is treated the same as no password.
            document = password != null && password.length() != 0 ? core.V(descriptor, password)
                    : core.V(descriptor, null);
            if (core.L(document) == 0) {
                Log.e("TAG", "PDF document has no pages.");
                return null;
            }
            core.W(document, 0);
            int width = core.Q(document);
            int height = core.M(document);
            // The scale is capped at 1, so small pages keep their size. A 4096x3072 page gives 0.5
            // and a 2048x1536 bitmap.
            float scale = Math.min(1.0F, (float) 2048 / Math.max(width, height));
            int scaledWidth = (int) (width * scale);
            int scaledHeight = (int) (height * scale);
            // The int casts can shrink a very thin side to 0. Such sizes are logged and return
            // null.
            if (scaledWidth > 0 && scaledHeight > 0) {
                Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                core.Z(document, bitmap, 0, 0, 0, scaledWidth, scaledHeight, false);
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
            // Runs after every return and caught error once a document exists.
            if (document != null) {
                core.E(document);
            }
        }
    }
}
