package app.pdf.bridge;



import app.pdf.toolbar.AnnotationToolbar;
import app.pdf.toolbar.StyleListener;








import colorpicker.ColorPickListener;













import imageload.ImageTarget;






import com.google.android.material.snackbar.Snackbar;

import com.lowagie.text.DocumentException;

import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import app.pdf.view.TextEditorOverlay;











import app.util.ViewInflater;


import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.TextView;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.comments.CommentList;
import app.comments.model.CommentItem;
import app.highlight.CommentsDialog;
import app.highlight.OverflowMenuClickListener;
import app.highlight.OverflowEditConfirmListener;
import com.ixnetro.signaturemakerpros.R;


import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import com.google.android.gms.common.util.Strings;


import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import android.view.View;


/**
 * Multi-purpose callback: {@code kind} selects the behaviour and {@code target}
 * holds the object the callbacks work on.
 */
public final class DelegatingWrapper
	   implements ImageTarget, StyleListener, ColorPickListener, PopupMenu.OnMenuItemClickListener {
	/**
	 * Chooses which behaviour the instance serves; none of the methods here reads it, and each one
	 * casts target to the type its callback expects.
	 */
	public final int kind;
	/**
	 * Object the callbacks act on: an AnnotationToolbar for the colour, style-flag and font
	 * callbacks, a ScanSignActivity for image loading, a DocumentEditor_Activity for colour picks,
	 * a SplitPdfPagesActivity for the split helpers and an OverflowMenuClickListener for menu
	 * clicks; a cast fails if it holds another type.
	 */
	public Object target;

    /**
     * Sets only the kind, so target stays null until a caller assigns it before any callback runs.
     */
    public DelegatingWrapper(int kind, boolean z10) {
        this.kind = kind;
    }

    /**
     * Applies a toolbar colour choice to whichever annotation tool is selected, after tinting the
     * overlay icon for every tool. The selected tool is the static
     * AnnotationToolbar.selectedToolId, compared against each panel's view id.
     */
    @Override
    public void onColorChanged(int color) {
        AnnotationToolbar annotationToolbar = (AnnotationToolbar)this.target;
        PDFViewActivity pDFViewActivity = annotationToolbar.activity;
        annotationToolbar.overlayIcon.setColorFilter(color);
        Log.e((String)"TAG", (String)("setPDFFillAndSignBottomBarContainer: selected id" + color));
        // Circle, underline and pen tools share the annotator's stroke colour, and a redraw is
        // requested so the change shows at once.
        if(AnnotationToolbar.selectedToolId == annotationToolbar.circlePanel.getId()) {
            pDFViewActivity.pdfView.annotator.setStrokeColor(color);
			pDFViewActivity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.underlinePanel.getId()) {
            pDFViewActivity.pdfView.annotator.setStrokeColor(color);
			pDFViewActivity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.penPanel.getId()) {
            pDFViewActivity.pdfView.annotator.setStrokeColor(color);
			pDFViewActivity.pdfView.invalidate();
        }
		// Text-based tools (arrow and line-sub panels) colour the text overlay instead; the style
		// is reapplied, annotations are refreshed and the overlay is laid out again before the
		// view is invalidated, so the recoloured text is measured and drawn.
		if(AnnotationToolbar.selectedToolId == annotationToolbar.arrowPanel.getId()) {
            pDFViewActivity.pdfView.annotator.textOverlay.setColor(color);
            pDFViewActivity.pdfView.annotator.applyTextStyle();
            pDFViewActivity.pdfView.annotator.refreshAnnotations();
            pDFViewActivity.pdfView.annotator.textOverlay.relayout();
            pDFViewActivity.pdfView.invalidate();
            Log.e((String)"Color", (String)("setPDFFillAndSignBottomBarContainer: text" + color));
        }
        if(AnnotationToolbar.selectedToolId == annotationToolbar.lineSubPanel.getId()) {
            Log.e((String)"Color", (String)("setPDFFillAndSignBottomBarContainer: date" + color));
            pDFViewActivity.pdfView.annotator.textOverlay.setColor(color);
			pDFViewActivity.pdfView.annotator.applyTextStyle();
			pDFViewActivity.pdfView.annotator.refreshAnnotations();
			pDFViewActivity.pdfView.annotator.textOverlay.relayout();
			pDFViewActivity.pdfView.invalidate();
        }
    }

    /**
     * Image-load success for the signature scanner: the loaded drawable is cast to BitmapDrawable
     * and its bitmap becomes the drawing view's content.
     */
    @Override
    public void onDrawableLoaded(Drawable drawable) {
        ((ScanSignActivity)this.target).drawingView.setBitmap(((BitmapDrawable)drawable).getBitmap());
    }

    /**
     * Nothing to release when the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    /**
     * Passes three style flags straight to the text overlay's setStyle, in the order they arrive,
     * and only when the arrow or line-sub panel is selected; other tools ignore them. The same
     * reapply, refresh, relayout and invalidate sequence as a colour change follows.
     */
    @Override
    public void onFlagsChanged(boolean v, boolean v1, boolean v2) {
        AnnotationToolbar annotationToolbar = (AnnotationToolbar)this.target;
		PDFViewActivity activity = annotationToolbar.activity;
        if(AnnotationToolbar.selectedToolId == annotationToolbar.arrowPanel.getId()) {
            activity.pdfView.annotator.textOverlay.setStyle(v, v1, v2);
            activity.pdfView.annotator.applyTextStyle();
            activity.pdfView.annotator.refreshAnnotations();
            activity.pdfView.annotator.textOverlay.relayout();
            activity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.lineSubPanel.getId()) {
            activity.pdfView.annotator.textOverlay.setStyle(v, v1, v2);
            activity.pdfView.annotator.applyTextStyle();
            activity.pdfView.annotator.refreshAnnotations();
            activity.pdfView.annotator.textOverlay.relayout();
            activity.pdfView.invalidate();
        }
    }

    /**
     * No placeholder is shown while the image loads.
     */
    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    /** The photo editor's colour pick (target a DocumentEditor_Activity): brush and shape take the colour. */
    @Override
    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] integerArray) {
        DocumentEditor_Activity documentEditor_Activity = (DocumentEditor_Activity)this.target;
        documentEditor_Activity.brushColor = color;
        DrawingView drawingSurface = documentEditor_Activity.drawingView;
        if(drawingSurface != null) {
            ShapeBuilder shapeSettings = drawingSurface.getCurrentShapeBuilder();
            if(shapeSettings != null) {
                shapeSettings.withShapeColor(color);
            }
        }
        // Opacity is the alpha byte of the picked colour, so 0x80FF0000 gives 128 and a fully
        // opaque colour gives 255; the drawing view is read and null-checked again before use.
        int opacity = Color.alpha((int)color);
        if((drawingSurface = documentEditor_Activity.drawingView) != null) {
            ShapeBuilder shapeSettings = drawingSurface.getCurrentShapeBuilder();
            if(shapeSettings != null) {
                shapeSettings.withShapeOpacity(opacity);
            }
        }
        // After the pick, the tab icons and label colours are reset and the shape options panel
        // replaces the brush options panel.
        documentEditor_Activity.shapeIcon.setImageResource(2131231057);
        documentEditor_Activity.sizeIcon.setImageResource(2131231055);
        ViewInflater.applyTextColor(documentEditor_Activity, 2131099693, documentEditor_Activity.shapeTabLabel);
        ViewInflater.applyTextColor(documentEditor_Activity, 2131099827, documentEditor_Activity.brushTabLabel);
        ViewInflater.applyTextColor(documentEditor_Activity, 2131099827, documentEditor_Activity.eraserTabLabel);
        documentEditor_Activity.shapeOptions.setVisibility(View.VISIBLE);
        documentEditor_Activity.brushOptions.setVisibility(View.GONE);
    }


    /**
     * Font choice for the text tools: the overlay keeps the typeface in its field and sets it on
     * the primary and secondary text views, skipping either one that is null, then the text is
     * restyled and redrawn; other tools ignore the choice.
     */
    @Override
    public void onFontChanged(Typeface typeface) {
        AnnotationToolbar annotationToolbar = (AnnotationToolbar)this.target;
		PDFViewActivity activity = annotationToolbar.activity;
        if(AnnotationToolbar.selectedToolId == annotationToolbar.arrowPanel.getId()) {
            TextEditorOverlay overlay = activity.pdfView.annotator.textOverlay;
            overlay.typeface = typeface;
            TextView textView = overlay.primaryText;
            if(textView != null) {
                textView.setTypeface(typeface);
            }
            textView = overlay.secondaryText;
            if(textView != null) {
                textView.setTypeface(overlay.typeface);
            }
            activity.pdfView.annotator.applyTextStyle();
			activity.pdfView.annotator.refreshAnnotations();
			activity.pdfView.annotator.textOverlay.relayout();
			activity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.lineSubPanel.getId()) {
            TextEditorOverlay overlay = activity.pdfView.annotator.textOverlay;
            overlay.typeface = typeface;
            TextView textView = overlay.primaryText;
            if(textView != null) {
                textView.setTypeface(typeface);
            }
            textView = overlay.secondaryText;
            if(textView != null) {
                textView.setTypeface(overlay.typeface);
            }
            activity.pdfView.annotator.applyTextStyle();
			activity.pdfView.annotator.refreshAnnotations();
			activity.pdfView.annotator.textOverlay.relayout();
			activity.pdfView.invalidate();
        }
    }

    /**
     * Returns a display name for the uri, reading through the target activity's content resolver.
     * For a content uri it takes the _display_name column of the first row; the cursor is closed
     * both on the normal path and when reading throws.
     */
    public String getFileName(Uri uri) {
        String string = null;
        if(uri.getScheme().equals("content")) {
            Cursor cursor = ((SplitPdfPagesActivity)this.target).getContentResolver().query(uri, null, null, null, null);
            if(cursor != null) {
				try {
                    if(cursor.moveToFirst()) {
                        string = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                }
                catch (Throwable throwable) {
                    cursor.close();
                    throw throwable;
                }
                cursor.close();
            }
        }
        // Only the text after the last character with code 47 is kept, both here for the resolver
        // name and below for the path fallback.
        if(string != null) {
            int nameCut = string.lastIndexOf(47);
            if(nameCut != -1) {
                string = string.substring(nameCut + 1);
            }
        }
        // With no resolver name (not a content uri, no row, or a null column value) the tail of
        // the uri path is used.
        if(string == null) {
            String path = uri.getPath();
            int cut = path.lastIndexOf(47);
            if(cut != -1) {
                path = path.substring(cut + 1);
            }
            return path;
        }
        return string;
    }

    /**
     * Splits the PDF at uri into one file per comma-separated page range in string, opening it
     * with string2 as password unless that is empty or whitespace. Returns the paths written; on a
     * rejected spec or read error it shows a snackbar and returns an empty list.
     */
    public ArrayList splitPdfByConfig(Uri uri, String string, String string2) {
        SplitPdfPagesActivity splitPdfPagesActivity = (SplitPdfPagesActivity)this.target;
        // Whitespace is removed first, so " 1 - 3 , 5 " becomes "1-3,5" and splits into "1-3" and
        // "5".
        String compact = string.replaceAll("\\s+", "");
        ArrayList arrayList = new ArrayList<>();
        String[] stringArray2 = compact.split("[,]");
        Arrays.toString(stringArray2);
        if(uri != null) {
            try {
                // This first read only counts pages for validation; the stream and descriptor are
                // closed in finally even if PdfReader throws.
                ParcelFileDescriptor descriptor = splitPdfPagesActivity.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                int pageCount;
                try {
                    PdfReader countReader = Strings.isEmptyOrWhitespace(string2) ? new PdfReader(fileInputStream)
                            : new PdfReader(fileInputStream, string2.getBytes());
                    pageCount = countReader.getNumberOfPages();
                    countReader.close();
                } finally {
                    fileInputStream.close();
                    descriptor.close();
                }
                // 0: valid, 1: page out of range, 2: start after end, 3: empty or unparsable
                int result;
                // Each range is checked in order and the first failure decides the code. With 4
                // pages, "1-3,5" gives 1 because 5 is past the end, and "3-2" gives 2; a lone "2"
                // or "2-2" is a single page.
                validation: {
                    if(stringArray2.length != 0) {
                        int n5 = stringArray2.length;
                        int n6 = 0;
                        while(true) {
                            if(n6 >= n5) {
                                result = 0;
                                break validation;
                            }
                            // A range like "3-" splits to one element and is read as the single
                            // page 3; "-3" leaves an empty first element whose parse throws.
                            String[] bounds = stringArray2[n6].split("-");
                            try {
                                int start = Integer.parseInt(bounds[0]);
                                int end;
                                if(bounds.length == 2) {
                                    end = Integer.parseInt(bounds[1]);
                                } else {
                                    end = start;
                                }
                                // Pages are 1-based: a bound below 1 or above the page count is
                                // out of range, and this is tested before order, so "0-5" on 3
                                // pages reports 1.
                                if(start <= 0 || end <= 0 || start > pageCount || end > pageCount) {
                                    result = 1;
                                    break validation;
                                }
                                if(start > end) {
                                    result = 2;
                                    break validation;
                                }
                                ++n6;
                            }
                            catch (NumberFormatException numberFormatException) {
                                numberFormatException.printStackTrace();
                                // Breaking out of the loop on a parse or index error reaches
                                // result = 3 below, the same code as an empty array; a blank spec
                                // splits into one empty string and also ends here.
                                break;
                            }
                            catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                                indexOutOfBoundsException.printStackTrace();
                                break;
                            }
                        }
                    }
                    result = 3;
                }
                if(result == 1) {
                    Snackbar.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017647, 0).show();
                    return arrayList;
                }
                if(result == 2) {
                    Snackbar.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017648, 0).show();
                    return arrayList;
                }
                if(result == 3) {
                    Snackbar.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017639, 0).show();
                    return arrayList;
                }
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
                Snackbar.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017683, 0).show();
                return arrayList;
            }
            // The file is opened again for copying because the counting reader and its stream were
            // already closed.
            try {
                MyApplication application = MyApplication.instance;
                String outputDir = app.storage.AppFolders.convertedFolder();
                ParcelFileDescriptor descriptor = splitPdfPagesActivity.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                PdfReader pdfInput;
                if(Strings.isEmptyOrWhitespace(string2)) {
                    pdfInput = new PdfReader(fileInputStream);
                } else {
                    pdfInput = new PdfReader(fileInputStream, string2.getBytes());
                }
                HashMap hashMap = new HashMap<>();
                // Each range produces its own output file, even when ranges repeat or overlap; all
                // pages come from the same reader.
                for(String string3 : stringArray2) {
                    String string4 = outputDir + "/" + this.getFileName(uri);
                    // A single-page input writes nothing: each range only shows a snackbar, so the
                    // returned list stays empty.
                    if(pdfInput.getNumberOfPages() > 1) {
                        int firstPage;
                        int lastPage;
                        if(!string3.contains("-")) {
                            firstPage = Integer.parseInt(string3);
                            lastPage = firstPage;
                        } else {
                            firstPage = Integer.parseInt(string3.substring(0, string3.indexOf("-")));
                            lastPage = Integer.parseInt(string3.substring(string3.indexOf("-") + 1));
                        }
                        // Repeated ranges get a "(n)" suffix so earlier files are not overwritten
                        int copyIndex;
                        if(hashMap.containsKey(string3)) {
                            copyIndex = (Integer)hashMap.get(string3);
                        } else {
                            copyIndex = 0;
                        }
                        hashMap.put(string3, copyIndex + 1);
                        // Names are the output folder, the display name, "_", the range text and
                        // ".pdf"; for doc.pdf with "1-2,1-2" the files are doc.pdf_1-2.pdf then
                        // doc.pdf_1-2(1).pdf, because the map counts earlier uses of the same
                        // range text.
                        String outputPath = string4 + "_" + string3 + (copyIndex > 0 ? "(" + copyIndex + ")" : "") + ".pdf";
                        com.lowagie.text.Document document = new com.lowagie.text.Document();
                        // PdfCopy writes into the document, which must be opened before pages are
                        // added and closed afterwards to finish the file.
                        PdfCopy pageCopier = new PdfCopy(document, new FileOutputStream(outputPath));
                        document.open();
                        // Copies pages firstPage through lastPage inclusive, numbered from 1 as
                        // PdfReader numbers them, so "2-4" adds three pages.
                        for(; firstPage <= lastPage; ++firstPage) {
                            pageCopier.addPage(pageCopier.getImportedPage(pdfInput, firstPage));
                        }
                        document.close();
                        arrayList.add(outputPath);
                        Log.e("TAG", "splitPDFByConfig_api_30: " + outputPath);
                    } else {
                        Snackbar.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132018516, 0).show();
                    }
                }
                pdfInput.close();
                fileInputStream.close();
                descriptor.close();
            }
            catch (IOException | DocumentException | NumberFormatException exception) {
                exception.printStackTrace();
                Snackbar.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017683, 0).show();
            }
        }
        return arrayList;
    }

    /**
     * Kind 13: a choice in the options popup of one comment (OverflowMenuClickListener): edit it in the dialog's
     * form (confirmed by OverflowEditConfirmListener), delete it, or delete all of the point's comments and close.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The row listener supplies the dialog, the comment list and the row position used by all
        // three actions.
        OverflowMenuClickListener row = (OverflowMenuClickListener) this.target;
        CommentsDialog dialog = row.popup;
        CommentList comments = row.comments;
        int itemId = item.getItemId();
        if (itemId == R.id.comment_menu_edit) {
            // Edit opens the dialog's form prefilled with the comment's author and text, and this
            // wrapper is handed to the confirm listener.
            CommentItem comment = (CommentItem) ((ArrayList) comments.items).get(row.position);
            dialog.showEditor(new OverflowEditConfirmListener(this), false, comment.author, comment.text);
            return true;
        }
        if (itemId == R.id.comment_menu_delete) {
            comments.removeComment(row.position);
            // The dialog's list is rebuilt from the same CommentList so it matches the removal.
            dialog.refreshList(row.context, comments);
            return true;
        }
        if (itemId == R.id.action_delete_multi) {
            comments.clear();
            dialog.dismiss();
            return true;
        }
        // Unknown ids return false, leaving the click unhandled for the popup menu.
        return false;
    }

    /**
     * Sets both the kind and the target, so the callbacks can be used at once.
     */
    public DelegatingWrapper(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

}
