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
import app.activityresult.ResultCallback;
import app.ads.InterstitialManager;
import app.annotate.AnnotationCallback;
import pdf.annotate.AnnotationListener;
import app.base.BaseActivity;
import app.color.ColorListener;
import app.colorpicker.ColorPickerPanel;
import app.drawing.DrawCallback;
import app.highlight.ColorPreferences;
import app.highlight.OverflowActionHandler;
import app.highlight.OverflowMenuClickListener;
import app.highlight.OverflowMenuForwarder;
import app.imaging.ImageFileUtils;
import app.list.ItemAdapter;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.model.StampItem;
import app.pager.PopupHost;
import app.pdf.bridge.DelegatingWrapper;
import app.pdf.editor.PdfEditor;
import app.permission.PermissionCallback;
import app.tasks.TaskCallback;
import pdfview.selection.SelectionState;
import java.util.ArrayList;

/**
 * One handler serves many callback interfaces. The type chosen at construction decides what target
 * holds, and each method casts target to the class it expects. Calling a method that does not
 * match the type fails with ClassCastException.
 */
public final class MultiTypeHandler implements ColorListener , ResultCallback , AnnotationListener , MenuCallback , PermissionCallback , DrawCallback , AnnotationCallback {
    public final int type;
    public Object target;

    @Override
    public void onColorSelected(int color) {
        switch (this.type) {
            case 15:
                ColorPreferences preferences = (ColorPreferences) this.target;
                // This keeps the alpha stored under "alpha_val" (155 if unset) and takes only the
                // RGB channels from the picked color.
                int argb = Color.argb(preferences.prefs.getInt("alpha_val", 155), Color.red(color), Color.green(color), Color.blue(color));
                SharedPreferences.Editor editor = preferences.prefs.edit();
                editor.putInt(String.valueOf(2131363541), argb);
                editor.apply();
                break;
            default:
                ((ColorPickerPanel) this.target).listener.onColorChanged(color);
                break;
        }
    }

    @Override
    public void onBoundsChanged(RectF rectF) {
        StringBuilder sb = new StringBuilder();
        SelectionState selectionState = (SelectionState) this.target;
        ArrayList points = selectionState.points;
        int size = points.size();
        int index = 0;
        int minX = -1;
        int maxY = 1;
        int minY = -1;
        int maxX = 1;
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
        PdfEditor editor = selectionState.pdfView.editor;
        PdfiumCore pdfiumCore = editor.pdfiumCore;
        PdfDocument document = editor.document;
        long annotation = pdfiumCore.a(document, selectionState.pageIndex, left, bottom, selectionState.lineWidth, selectionState.red, selectionState.green, selectionState.blue, selectionState.alpha, sb.toString());
        RectF bounds = new RectF(left, maxY, maxX, bottom);
        selectionState.pdfView.editor.setAnnotationRect(annotation, bounds.left - selectionState.lineWidth, bounds.top + selectionState.lineWidth, bounds.right + selectionState.lineWidth, bounds.bottom - selectionState.lineWidth);
        selectionState.pdfView.editor.setAnnotationColor(annotation, selectionState.color);
        selectionState.pdfView.editor.saveAnnotation(annotation);
        selectionState.pdfView.refreshPage(selectionState.pageIndex, selectionState.scale);
        selectionState.pdfView.editor.reloadPage(selectionState.pageIndex);
    }

    @Override
    public void openPdfViewer(boolean show) {
        InterstitialManager.companion.getInstance().showAd((PDFViewActivity) this.target, new TaskCallback(this, 5));
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.type) {
            case 9:
                ActivityResult activityResult = (ActivityResult) obj;
                ImgWatermarkActivity watermarkActivity = (ImgWatermarkActivity) this.target;
                if (activityResult.getResultCode() == -1) {
                    watermarkActivity.selectedBitmap = BitmapFactory.decodeFile(activityResult.getData().getStringExtra("recent_image_path"), new BitmapFactory.Options());
                    watermarkActivity.drawWatermark(watermarkActivity.previewView, watermarkActivity.watermarkLayer, watermarkActivity.offsetX, watermarkActivity.offsetY);
                }
                break;
        }
    }

    @Override
    public boolean onMenuItemClicked(MenuModel menu, MenuItem menuItem) {
        // Without a menu wrapper, false is returned so the click is not consumed.
        DelegatingWrapper wrapper = (DelegatingWrapper) ((PopupHost) this.target).menuWrapper;
        if (wrapper != null) {
            OverflowMenuClickListener overflowMenuClickListener = (OverflowMenuClickListener) wrapper.target;
            OverflowActionHandler actionHandler = overflowMenuClickListener.handler;
            int position = overflowMenuClickListener.position;
            ItemAdapter adapter = overflowMenuClickListener.adapter;
            int itemId = menuItem.getItemId();
            if (itemId == 2131362522) {
                // The item is removed before the handler is notified, so the handler sees the
                // adapter without it.
                adapter.removeItem(position);
                actionHandler.onItemRemoved(overflowMenuClickListener.anchor, adapter);
            } else if (itemId == 2131362662) {
                actionHandler.onItemEdit(new OverflowMenuForwarder(wrapper), false, ((StampItem) ((ArrayList) adapter.items).get(position)).path, ((StampItem) ((ArrayList) adapter.items).get(position)).label);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSyncFinished(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        // The camera is started only when every permission was granted. Request code 2 identifies
        // its result.
        if (allGranted) {
            BaseActivity activity = (ScanSignActivity) this.target;
            activity.startActivityForResult(new Intent(activity, com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity.class), 2);
        }
    }

    @Override
    public void onReset() {
        ImageFileUtils.showToast(2132017518, ((SelectionState) this.target).pdfView.getContext());
    }

    public MultiTypeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
