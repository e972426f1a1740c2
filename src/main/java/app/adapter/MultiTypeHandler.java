/*
 * Routes callbacks from colour pickers, activity results, a runnable, ink bounds changes and
 * permission requests into one handler whose int type, fixed at construction, picks the behaviour
 * for methods shared by several types. The target object is cast to the class each path expects,
 * so a handler must be built with the target that matches its type, or the cast throws
 * ClassCastException. Colour picks reach onColorSelected either directly or through
 * onColorChanged, and the ink path redraws a stroke through the PDF library before refreshing the
 * page.
 */
package app.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MenuItem;
import androidx.activity.result.ActivityResult;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import androidx.activity.result.ActivityResultCallback;
import app.color.ColorListener;
import app.highlight.PencilFragment;
import colorpicker.ColorChangeListener;
import app.imaging.ImageFileUtils;
import stamp.StampPickerDialog;
import app.ads.InterstitialManager;
import app.listeners.ActivityTask;
import app.pdf.view.PdfFile;
import com.permissionx.guolindev.callback.RequestCallback;
import pdf.annotate.BoundsListener;
import pdfview.selection.InkSelection;
import java.util.ArrayList;
import java.util.List;
import android.app.Activity;

/**
 * Of the methods that switch on type, onActivityResult ignores every type but 9, while
 * onColorSelected sends every type but 15 to the stamp dialog.
 */
public final class MultiTypeHandler implements ColorListener , ColorChangeListener , ActivityResultCallback , Runnable , BoundsListener , RequestCallback {
    /**
     * Selects the branch in the switching methods; it is final, so one instance never changes
     * role.
     */
    public final int type;
    /**
     * Cast on each call to the class the branch needs; it is not final, so it can be reassigned
     * after construction.
     */
    public Object target;

    /** A colour view's pick (type 15: the pencil panel's colour view) goes the same way as a list's pick. */
    @Override
    public void onColorChanged(int color) {
        onColorSelected(color);
    }

    @Override
    public void onColorSelected(int color) {
        switch (this.type) {
            case 15:
                PencilFragment preferences = (PencilFragment) this.target;
                // Keeps the pick's red, green and blue but replaces its alpha with the stored
                // "alpha_val" (155 if unset), so 0xFF112233 becomes 0x9B112233.
                int argb = Color.argb(preferences.prefs.getInt("alpha_val", 155), Color.red(color), Color.green(color), Color.blue(color));
                SharedPreferences.Editor editor = preferences.prefs.edit();
                editor.putInt(String.valueOf(2131363541), argb);
                // apply() writes the preference asynchronously.
                editor.apply();
                break;
            default:
                // The stamp colour sheet's recent-colour row (type 28): the pick goes to the host screen.
                ((StampPickerDialog) this.target).callback.onColorSelected(color);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.type) {
            case 9:
                ActivityResult activityResult = (ActivityResult) obj;
                ImgWatermarkActivity watermarkActivity = (ImgWatermarkActivity) this.target;
                // Any other result code leaves the current pattern and watermark as they are.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    watermarkActivity.patternBitmap = BitmapFactory.decodeFile(activityResult.getData().getStringExtra("recent_image_path"), new BitmapFactory.Options());
                    // Re-renders with the new pattern while keeping the screen's current rotation,
                    // opacity, size and colour.
                    watermarkActivity.applyWatermark(watermarkActivity.rotation, watermarkActivity.opacity, watermarkActivity.sizePercent, watermarkActivity.color);
                }
                break;
        }
    }

    /** The credit dialog's "use" action on the viewer (type 13): the same as openPdfViewer. */
    @Override
    public void run() {
        openPdfViewer(true);
    }

    /** An interstitial, then the edited PDF is saved (ActivityTask kind 5). */
    public void openPdfViewer(boolean show) {
        // The handler passes itself into the task, so the target must be a PDFViewActivity when
        // this runs.
        InterstitialManager.companion.getInstance().showAd((PDFViewActivity) this.target, new ActivityTask(this, 5));
    }

    /**
     * An erased ink stroke drawn again from its points, colour and width (the viewer builds the same undo as
     * SelectionCallback kind 22).
     */
    @Override
    public void onBoundsChanged(RectF rectF) {
        // Collects the stroke as "x,y," pairs, so (10,20),(30,5) gives "10,20,30,5,", while
        // tracking the bounding box. With no points the string stays empty and the extremes keep
        // their starting values.
        StringBuilder sb = new StringBuilder();
        InkSelection selectionState = (InkSelection) this.target;
        ArrayList points = selectionState.points;
        int size = points.size();
        int index = 0;
        int minX = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        while (index < size) {
            Point point = (Point) points.get(index);
            index++;
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
            sb.append(point.x);
            sb.append(",");
            sb.append(point.y);
            sb.append(",");
        }
        float left = minX;
        float bottom = minY;
        PdfFile editor = selectionState.pdfView.pdfFile;
        PdfiumCore pdfiumCore = editor.pdfiumCore;
        PdfDocument document = editor.pdfDocument;
        // The annotation is anchored at the smallest x and the smallest y.
        long annotation = pdfiumCore.createFreeDraw(document, selectionState.pageIndex, left, bottom, selectionState.strokeWidth, selectionState.red, selectionState.green, selectionState.blue, selectionState.alpha, sb.toString());
        // Top holds the largest y and bottom the smallest. The rect is then widened by the stroke
        // width on every side, so the example above with width 2 becomes 8, 22, 32, 3.
        RectF bounds = new RectF(left, maxY, maxX, bottom);
        editor.setAnnotationRect(annotation, bounds.left - selectionState.strokeWidth, bounds.top + selectionState.strokeWidth, bounds.right + selectionState.strokeWidth, bounds.bottom - selectionState.strokeWidth);
        pdfiumCore.setAnnotColor(selectionState.red, selectionState.green, selectionState.blue, annotation);
        editor.closeAnnotation(annotation);
        // Cached tiles over the stroke's box are dropped before the page is reloaded, so the
        // redrawn stroke appears.
        selectionState.pdfView.removePageTiles(selectionState.pageIndex, bounds);
        editor.reloadPage(selectionState.pageIndex);
    }

    /**
     * The scan screen's camera permission result (the screen itself registers PermissionResultCallback kind 6, which
     * opens the camera under request 1001).
     */
    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // When any permission is denied, nothing happens.
        if (allGranted) {
            ScanSignActivity activity = (ScanSignActivity) this.target;
            // Opens the scan package's own camera screen with request code 2, not the imported
            // image-picker CameraActivity.
            activity.startActivityForResult(new Intent(activity, com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity.class), 2);
        }
    }

    @Override
    public void onReset() {
        // Shows a fixed string resource as a toast, taking the context from the ink selection's
        // view.
        ImageFileUtils.showToast(2132017518, ((InkSelection) this.target).pdfView.getContext());
    }

    public MultiTypeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
