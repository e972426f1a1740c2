package app.editor;

import pdf.annotate.AnnotationListener;
import pdfsource.PdfDocumentSource;
import markup.MarkTarget;

import drawing.BrushTipPainter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;

import app.items.ItemListener;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;

import java.io.File;
import java.io.IOException;

public class EditorCallbacks
        implements
        ItemListener,
        AnnotationListener,
        PdfDocumentSource
{
    public static EditorCallbacks instance;
    public final int mode;
    public EditorCallbacks(int mode) {
        this.mode = mode;
    }

    private final void clearBounds(
            RectF r2,
            final int i,
            String str,
            BrushTipPainter r) {
    }

    @Override
    public void onAnnotationCreated(
            RectF r,
            int i,
            String str,
            MarkTarget r2) {
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore pdfiumCore, String str) throws IOException {
        File file = new File(context.getCacheDir(), "guide.pdf-" + "pdfview.pdf");
        java.nio.file.Files.copy(context.getAssets().open("guide.pdf"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return pdfiumCore.openDocument(ParcelFileDescriptor.open(file, 268435456), str);
    }

    @Override
    public void onFinished() {
    }

    private final void updateBounds(
            final RectF r,
            final int i,
            String str,
            final BrushTipPainter r2) {
    }

    private final void skip() {
    }

    private final void pass() {
    }

    @Override
    public void onItemChanged(String receiver) {
        com.bumptech.glide.d_2.B(MyApplication.instance,"PURCHASED_KEY",true);
    }

}
