package app.database.schema;

import android.graphics.RectF;

import app.imaging.ImageFileUtils;
import app.pdf.view.PdfFile;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import editing.TapResult;
import pdf.annotate.BoundsListener;

/**
 * Left out of the build (build/left-out.txt): TaggedHolder's BoundsListener, the app's own, kept verbatim from the
 * first commit. It is the viewer's undo step for a form-field edit: onBoundsChanged finds the field named in first
 * on the tapped page of the TapResult in third, sets it back to the value in second, redraws the field and the page,
 * closes the popup and jumps to the rect; onReset then shows a toast. The viewer's undo (MultiTypeDispatcher's
 * undo button: listener.onBoundsChanged(bounds), listener.onReset()) would run it, but nothing records such a step:
 * the holder's constructor (third, first, value, kind) has no caller, the TapResult of a form field
 * (editing.TapResult: its view, page and dismiss) is in no file, and the pdfium stand-in has no form fields
 * (PdfFile.getFieldHandle, findField, formFields, invalidateField are in no file).
 */
final class TaggedHolderOrphanCases implements BoundsListener {
    public Object first;
    public Object second;
    public Object third;

    @Override
    public void onBoundsChanged(RectF visibleRect) {
        TapResult tapResult = (TapResult) this.third;
        PdfFile pdfFile = ((PDFView) tapResult.view).pdfFile;
        int index = tapResult.page;
        // The field is found by the name in first on the tapped page and set to the value in
        // second. The field and then the page are invalidated before the popup is dismissed and
        // the view jumps to the given rect.
        long fieldHandle = pdfFile.getFieldHandle(index, pdfFile.findField(index, (String) this.first));
        PdfFile pdfFile2 = ((PDFView) tapResult.view).pdfFile;
        String str = (String) this.second;
        pdfFile2.formFields.setFieldValue(fieldHandle, str);
        ((PDFView) tapResult.view).pdfFile.invalidateField(fieldHandle);
        ((PDFView) tapResult.view).pdfFile.invalidatePage(tapResult.page);
        tapResult.dismiss();
        ((PDFView) tapResult.view).jumpToRect(tapResult.page, visibleRect);
    }

    @Override
    public void onReset() {
        ImageFileUtils.showToast(2132017582, ((PDFView) ((TapResult) this.third).view).getContext());
    }
}
