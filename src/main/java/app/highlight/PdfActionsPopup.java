/*
 * Lists document actions for the PDF viewer and runs the one the user taps. Rows come from
 * itemAdapter. onItemClick reads the tapped MenuItem and toggles checkable items in place.
 * Otherwise it uses actionHost's target as the PDFViewActivity to start a tool screen, switch
 * night mode, call speakPages, or open or share the file. Tool screens receive the document's path
 * under the path_image extra. Any exception from an action is shown as a short toast, and the
 * popup still closes.
 */
package app.highlight;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import app.ActionHolder;
import app.util.FileHelpers;
import app.data.DataHolder;
import app.scanner.model.ImageItem;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.io.File;

public final class PdfActionsPopup extends BasePopup implements AdapterView.OnItemClickListener {

    public MenuBuilder menu;

    public TextView titleView;

    public MenuItemAdapter itemAdapter;
    public ActionHolder actionHost;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        MenuItem menuItem = (MenuItem) this.itemAdapter.getItem(i);
        // Taps on disabled items do nothing and leave the popup open.
        if (menuItem.isEnabled()) {
            // Checkable items only flip their checked state and keep the popup open, so several
            // can be toggled in one visit.
            if (menuItem.isCheckable()) {
                menuItem.setChecked(!menuItem.isChecked());
                menuItem.isEnabled();
                return;
            }
            ActionHolder actionHolder = this.actionHost;
            // With no actionHost no action runs, but the popup is still dismissed below.
            if (actionHolder != null) {
                // actionHost.target must be a PDFViewActivity; a failed cast happens before the
                // try, so it is not turned into a toast.
                PDFViewActivity activity = (PDFViewActivity) actionHolder.target;
                try {
                    Intent intent;
                    switch (menuItem.getItemId()) {
                        case R.id.compressPdf:
                            intent = new Intent(activity, (Class<?>) CompressPDFActivity.class);
                            intent.putExtra("path_image", activity.documentUri.getPath());
                            activity.startActivity(intent);
                            break;
                        case R.id.cropPdf:
                            intent = new Intent(activity, (Class<?>) CropOrganizePDFActivity.class);
                            intent.putExtra("path_image", activity.documentUri.getPath());
                            activity.startActivity(intent);
                            break;
                        case R.id.day_mode:
                            PDFView pdfView = activity.pdfView;
                            // Flips the current night mode and invalidates the view so it redraws
                            // with the new setting.
                            pdfView.setNightMode(!pdfView.nightMode);
                            pdfView.invalidate();
                            break;
                        case R.id.extract:
                            intent = new Intent(activity, (Class<?>) SplitPdfPagesActivity.class);
                            intent.putExtra("path_image", activity.documentUri.getPath());
                            activity.startActivity(intent);
                            break;
                        case R.id.merge:
                            intent = new Intent(activity, (Class<?>) MergePdfActivity.class);
                            intent.putExtra("path_image", activity.documentUri.getPath());
                            activity.startActivity(intent);
                            break;
                        case R.id.action_tts:
                            activity.resumePage = -1;
                            activity.speakPages();
                            break;
                        case R.id.open_with:
                            activity.openWith();
                            break;
                        case R.id.share: {
                            // The recent-file record is looked up only when the activity holds a
                            // documentRequestId; otherwise imageItem stays null.
                            ImageItem imageItem = activity.documentRequestId == null ? null : DataHolder.getInstance(activity).getRecentFileById(activity.documentRequestId);
                            Uri uri = null;
                            // Any failure while looking in the cache folder is ignored and leaves
                            // uri null, so sharing falls back to the other sources.
                            try {
                                // a file still being processed takes precedence over the stored ones
                                File file = new File(activity.getCacheDir(), "inProg");
                                if (file.exists()) {
                                    File[] listFiles = file.listFiles();
                                    if (listFiles != null && listFiles.length != 0) {
                                        uri = Uri.fromFile(file.listFiles()[0]);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // Share order is the first file in the inProg folder, then the
                            // document itself when no recent record exists, then the record's
                            // thumbnailUri path. For example, with an empty inProg folder and a
                            // known documentRequestId, the recent file's thumbnailUri is shared.
                            if (uri != null) {
                                activity.shareFile(new File(uri.getPath()));
                                break;
                            } else if (imageItem == null) {
                                activity.shareFile(new File(activity.documentUri.getPath()));
                                break;
                            } else {
                                activity.shareFile(new File(imageItem.thumbnailUri.getPath()));
                                break;
                            }
                        }
                        case R.id.rearrange:
                            intent = new Intent(activity, (Class<?>) OrganizePDFActivity.class);
                            intent.putExtra("path_image", activity.documentUri.getPath());
                            activity.startActivity(intent);
                            break;
                        // Any other id runs nothing, and the popup still closes.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Shown for any exception thrown by an action, for example a null documentUri
                    // when the path for an Intent is read.
                    Toast.makeText(activity, "Could not complete this action", Toast.LENGTH_SHORT).show();
                }
            }
            // Reached even when an action threw, after the error has been shown to the user.
            dismiss();
        }
    }

    public PdfActionsPopup(Context context, int i) {
        super(context, i);
    }
}
