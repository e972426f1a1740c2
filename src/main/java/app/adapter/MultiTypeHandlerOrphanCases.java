// Cases of app.adapter.MultiTypeHandler that nothing reaches now, kept verbatim; this file stays out of the build
// (build/left-out.txt):
// - onBoundsChanged/onReset: the ink-stroke undo, now app.callbacks.SelectionCallback (kind 22) on pdf.annotate.BoundsListener;
// - onMenuItemClicked: androidx PopupMenu's own MenuBuilder.Callback with the comment row's menu handling inlined
//   (delete: CommentList.removeComment + CommentsDialog.refreshList; edit: CommentsDialog.showEditor with
//   OverflowMenuForwarder); that handling belongs in the PopupMenu.OnMenuItemClickListener the comment row sets
//   (DelegatingWrapper kind 13);
// - onSyncFinished: the scan screen's camera permission result, now PermissionResultCallback(ScanSignActivity, 6).
package app.adapter;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MenuItem;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import app.imaging.ImageFileUtils;
import app.annotate.AnnotationCallback;
import pdf.annotate.AnnotationListener;
import app.base.BaseActivity;
import app.colorpicker.ColorPickerPanel;
import app.drawing.DrawCallback;
import app.highlight.OverflowActionHandler;
import app.highlight.OverflowMenuClickListener;
import app.highlight.OverflowMenuForwarder;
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
import app.ads.InterstitialManager;
import java.util.ArrayList;

final class MultiTypeHandlerOrphanCases {
    public int type;
    public Object target;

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

}
