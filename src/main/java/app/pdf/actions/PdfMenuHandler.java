/*
 * Routes toolbar menu clicks and annotation-tool actions for the PDF viewer activity it is built
 * with. onMenuItemClick first hides the activity's search panels. Then, by item id, it changes
 * activity views, opens a share bottom sheet or an actions popup, reads the marked text aloud, or
 * forwards to performAction. performAction, also reached through ActionCallback, switches the
 * activity between its insert-tools and text-editor panels and sets TextStylePanel.initialized. It
 * then either puts the PDFView and its signatureOverlay into the matching edit state or opens a
 * sheet or dialog for picking content. The handler keeps no state beyond the activity reference.
 */
package app.pdf.actions;

import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ActionHolder;
import app.highlight.MenuItemAdapter;
import app.highlight.PdfActionsPopup;
import app.image.DateFormats;
import app.listener.SignatureDialogFragment;
import app.listener.SignaturePickerSheet;
import app.pdf.toolbar.ActionCallback;
import app.pdf.toolbar.TextOffset;
import app.pdf.toolbar.TextStylePanel;
import app.recycler.adapters.DocumentListAdapter;
import app.comments.CommentList;
import androidx.appcompat.view.menu.MenuBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class PdfMenuHandler implements ActionCallback, Toolbar.OnMenuItemClickListener {

    /**
     * Activity whose views, pdfView and toolbars both methods read and change; set once by the
     * constructor.
     */
    public final PDFViewActivity activity;

    public PdfMenuHandler(final PDFViewActivity pDFViewActivity) {
        this.activity = pDFViewActivity;
    }

    /**
     * Always returns true, so every item counts as handled, unknown ids included. hideSearchPanels
     * runs before the switch, so an open search panel is closed whatever was tapped.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        final PDFViewActivity activity = this.activity;
        activity.hideSearchPanels();
        switch (menuItem.getItemId()) {
            // Swaps the toolbar for the search bar, empties the search field and raises the
            // keyboard on it, so each new search starts blank.
            case 2131362796:
                activity.toolbar.setVisibility(View.GONE);
                activity.searchBar.setVisibility(View.VISIBLE);
                activity.searchInput.setText("");
                app.storage.AppFolders.showKeyboard(activity, activity.searchInput);
                return true;
            case 2131362896:
                activity.showGoToPageDialog();
                return true;
            case 2131361998:
                // Passes null as the argument, which performAction ignores for this id; only its
                // text-placement case reads the argument.
                performAction(2131361998, null);
                return true;
            case R.id.pdf_copy_selection:
                activity.copyMarkedText();
                return true;
            case android.R.id.home:
                // When pdfView reports state mode 2, home leaves edit mode and clears the edit
                // flag instead of finishing the activity.
                if (activity.pdfView.getStateMode() == 2) {
                    activity.exitEditMode();
                    activity.setEditMode(false);
                    return true;
                }
                activity.finish();
                return true;
            case 2131362457:
                // Applies the edit first, then clears the edit-mode flag.
                activity.applyEdit();
                activity.setEditMode(false);
                return true;
            case 2131363413:
                PDFView pDFView = activity.pdfView;
                // Sets the zoom field straight to 1 and scrolls to the origin before the marked
                // text is read.
                pDFView.zoom = 1.0f;
                pDFView.moveTo(0.0f, 0.0f, true);
                // Split the marked text into sentences at a Latin or ideographic full stop followed by whitespace
                String[] split = activity.pdfView.getMarkedTextValue().split("[.\u3002][\\s]");
                PDFView pDFView2 = activity.pdfView;
                // Jumps again to the page held in currentPage after the scroll to the origin,
                // passing false.
                pDFView2.jumpTo(pDFView2.currentPage, false);
                // Reading starts at sentence 0. For example, "One. Two." splits into "One" and
                // "Two." because the last full stop has no whitespace after it.
                activity.speakFrom(split, 0, false);
                return true;
            case 2131364353:
                // The document uri is read once here and captured by each share listener, so all
                // of them act on the document that was open when the sheet was built.
                final Uri uri = activity.documentUri;
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                bottomSheetDialog.setContentView(2131558555);
                // Each row is wired only if the inflated layout contains it; a missing row is
                // skipped rather than failing.
                final LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(2131363510);
                if (linearLayout != null) {
                    linearLayout.setOnClickListener(new PdfViewBackClickListener(activity));
                }
                LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(2131364280);
                if (linearLayout2 != null) {
                    linearLayout2.setOnClickListener(new PdfPreviewClickListener(activity));
                }
                LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(2131363517);
                if (linearLayout3 != null) {
                    linearLayout3.setOnClickListener(new WhatsAppShareClickListener(activity, uri));
                }
                LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(2131363489);
                if (linearLayout4 != null) {
                    linearLayout4.setOnClickListener(new MessengerShareClickListener(activity, uri));
                }
                LinearLayout linearLayout5 = (LinearLayout) bottomSheetDialog.findViewById(2131363479);
                if (linearLayout5 != null) {
                    linearLayout5.setOnClickListener(new EmailShareClickListener(activity, uri));
                }
                LinearLayout linearLayout6 = (LinearLayout) bottomSheetDialog.findViewById(2131364281);
                if (linearLayout6 != null) {
                    linearLayout6.setOnClickListener(new PdfExportClickListener(activity, uri));
                }
                LinearLayout linearLayout7 = (LinearLayout) bottomSheetDialog.findViewById(2131363511);
                if (linearLayout7 != null) {
                    linearLayout7.setOnClickListener(new PdfOpenClickListener(activity, uri));
                }
                // Shown only after every row that is present has its listener.
                bottomSheetDialog.show();
                return true;
            case 2131363637:
                PdfActionsPopup pdfActionsPopup = new PdfActionsPopup(activity, 2131558553);
                PDFViewActivity pDFViewActivity = activity;
                // Clears the popup's title view and action holder before they are looked up and
                // rebuilt below.
                pdfActionsPopup.titleView = null;
                pdfActionsPopup.actionHost = null;
                ImageView imageView = (ImageView) pdfActionsPopup.findViewById(2131362172);
                pdfActionsPopup.titleView = (TextView) pdfActionsPopup.findViewById(2131362173);
                TextView textView = (TextView) pdfActionsPopup.findViewById(2131362755);
                ListView listView = (ListView) pdfActionsPopup.findViewById(2131362169);
                // The adapter and item-click listener are set before the menu exists; the adapter
                // is filled at the end from the menu's visible items.
                pdfActionsPopup.itemAdapter = new MenuItemAdapter(pdfActionsPopup, pDFViewActivity, pDFViewActivity);
                listView.setAdapter(pdfActionsPopup.itemAdapter);
                listView.setOnItemClickListener(pdfActionsPopup);
                pdfActionsPopup.menu = new MenuBuilder(pDFViewActivity);
                // Inflates the menu resource into a standalone MenuBuilder, so items can be hidden
                // before they are listed.
                new MenuInflater(pDFViewActivity).inflate(2131689518, pdfActionsPopup.menu);
                pdfActionsPopup.titleView.setText(pDFViewActivity.getTitle());
                pdfActionsPopup.actionHost = new ActionHolder(pDFViewActivity, 12);
                pdfActionsPopup.menu.findItem(2131364884).setVisible(false);
                MenuItem findItem2 = pdfActionsPopup.menu.findItem(2131364049);
                if (findItem2 != null) {
                    findItem2.setVisible(false);
                }
                // The page-title item is hidden only when the current page's title is empty;
                // TextUtils.isEmpty treats null and "" alike.
                int i = pDFViewActivity.pdfView.currentPage;
                String pageTitle = pDFViewActivity.pdfView.titleForPage(i);
                MenuItem findItem3 = pdfActionsPopup.menu.findItem(2131363681);
                if (findItem3 != null && TextUtils.isEmpty(pageTitle)) {
                    findItem3.setVisible(false);
                }
                MenuItem findItem4 = pdfActionsPopup.menu.findItem(2131362668);
                if (findItem4 != null) {
                    findItem4.setVisible(false);
                }
                MenuItem findItem5 = pdfActionsPopup.menu.findItem(2131364272);
                if (findItem5 != null) {
                    findItem5.setVisible(false);
                }
                MenuItem findItem6 = pdfActionsPopup.menu.findItem(2131363643);
                if (findItem6 != null) {
                    findItem6.setVisible(false);
                }
                MenuItem findItem7 = pdfActionsPopup.menu.findItem(2131364061);
                if (findItem7 != null) {
                    findItem7.setVisible(false);
                }
                // Refills the adapter from getVisibleItems only after all setVisible calls, so
                // hidden items never reach the list.
                pdfActionsPopup.itemAdapter.clear();
                pdfActionsPopup.itemAdapter.addAll(pdfActionsPopup.menu.getVisibleItems());
                pdfActionsPopup.show();
                // The toolbar is hidden once the popup shows, and the popup's dismiss listener is
                // given this handler.
                pDFViewActivity.toolbar.setVisibility(View.GONE);
                pdfActionsPopup.setOnDismissListener(new DialogDismissListener(this));
                return true;
            // Unknown ids fall through and still report handled.
            default:
                return true;
        }
    }

    /**
     * Switches the viewer into the tool chosen by id i. Every handled id sets
     * TextStylePanel.initialized to true; unknown ids do nothing. obj is read only for id
     * 2131361991, where it must be a TextOffset or the cast throws; other ids ignore it, so null
     * is accepted there.
     */
    @Override
    public final void performAction(int i, Object obj) {
        PDFViewActivity activity = this.activity;
        switch (i) {
            // Overlay-mode tools share one sequence: show insert tools, set the overlay mode,
            // raise pendingFlag, set the PDFView edit state to the same id and highlight a toolbar
            // tool. The other cases of this kind differ only in the mode number and the
            // highlighted tool.
            case 2131362018:
                activity.showInsertTools();
                // initialized is static on TextStylePanel, so setting it here is seen by every
                // panel, not only this activity's.
                TextStylePanel.initialized = true;
                activity.pdfView.signatureOverlay.setMode(3);
                PDFView pDFView = activity.pdfView;
                pDFView.signatureOverlay.pendingFlag = true;
                pDFView.setEditState(2131362018);
                activity.annotationToolbar.highlightTool(2131361994);
                return;
            case 2131361998:
                // Sets overlay mode 6 as id 2131362014 does, but opens the signature dialog under
                // tag "signatureImage" instead of setting an edit state.
                activity.pdfView.signatureOverlay.setMode(6);
                activity.annotationToolbar.highlightTool(2131361998);
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                SignatureDialogFragment signatureDialogFragment = new SignatureDialogFragment();
                signatureDialogFragment.show(activity.getSupportFragmentManager(), "signatureImage");
                return;
            case 2131361991:
                activity.showTextEditor();
                TextStylePanel.initialized = true;
                // Sets edit state -1 and untints both toolbar icons before the text is placed.
                activity.pdfView.setEditState(-1);
                activity.toolbarController.setIconTint(2131364159, false);
                activity.toolbarController.setIconTint(2131364841, false);
                TextOffset textOffset = (TextOffset) obj;
                // The raw offsets are turned into a page point. The page index instead comes from
                // offsetY plus the negated current Y offset at current zoom: offsetY 500 with a
                // current offset of -1200 looks up offset 1700.
                Point point = activity.pdfView.gestureController.toPagePoint(textOffset.offsetX, textOffset.offsetY);
                PDFView pDFView2 = activity.pdfView;
                CommentList textPlacer = new CommentList(point, pDFView2.pdfFile.getPageAtOffset(textOffset.offsetY + (-pDFView2.getCurrentYOffset()), activity.pdfView.getZoom()), activity.pdfView);
                // Inserts the offset's text with an empty string as the second argument.
                textPlacer.insert(textOffset.text, "");
                return;
            case 2131361992:
                activity.showTextEditor();
                // Sets edit state -1 like the text-placement case, but also lowers pendingFlag and
                // places nothing.
                activity.pdfView.setEditState(-1);
                TextStylePanel.initialized = true;
                activity.pdfView.signatureOverlay.pendingFlag = false;
                return;
            case 2131361993:
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                activity.pdfView.signatureOverlay.setMode(4);
                PDFView pDFView3 = activity.pdfView;
                pDFView3.signatureOverlay.pendingFlag = true;
                pDFView3.setEditState(2131361993);
                activity.annotationToolbar.highlightTool(2131361994);
                return;
            case 2131361995:
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                // Each picker case builds a new BottomSheetDialog per call, and the row with id
                // 2131362225, if present, gets a listener holding that dialog.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                bottomSheetDialog.setContentView(2131558543);
                RecyclerView recyclerView = bottomSheetDialog.findViewById(2131362503);
                View findViewById = bottomSheetDialog.findViewById(2131362225);
                if (findViewById != null) {
                    findViewById.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog));
                }
                // Lists date formats one per row; the list, the dialog and the activity reach the
                // adapter through its public fields.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                SimpleDateFormat defaultFormat = DateFormats.defaultFormat;
                ArrayList formats = new ArrayList();
                formats.add(new SimpleDateFormat("MM/dd/yyyy"));
                formats.add(new SimpleDateFormat("dd-M-yyyy hh:mm:ss"));
                formats.add(new SimpleDateFormat("dd-M-yyyy hh:mm:ss"));
                formats.add(new SimpleDateFormat("dd MMMM yyyy"));
                formats.add(new SimpleDateFormat("dd-MMMM-yyyy"));
                formats.add(new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z"));
                DocumentListAdapter documentListAdapter = new DocumentListAdapter(1);
                documentListAdapter.items = formats;
                documentListAdapter.context = bottomSheetDialog;
                documentListAdapter.secondary = activity;
                recyclerView.setAdapter(documentListAdapter);
                bottomSheetDialog.show();
                // Highlights tool 2131362014, the same tool the overlay-mode case with that id
                // highlights.
                activity.annotationToolbar.highlightTool(2131362014);
                return;
            case 2131362001:
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                activity.pdfView.signatureOverlay.setMode(5);
                PDFView pDFView4 = activity.pdfView;
                pDFView4.signatureOverlay.pendingFlag = true;
                pDFView4.setEditState(2131362001);
                activity.annotationToolbar.highlightTool(2131361994);
                return;
            case 2131362006:
                activity.showInsertTools();
                activity.annotationToolbar.highlightTool(2131361998);
                TextStylePanel.initialized = true;
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity);
                bottomSheetDialog2.setContentView(2131558549);
                RecyclerView recyclerView2 = bottomSheetDialog2.findViewById(2131362503);
                View findViewById2 = bottomSheetDialog2.findViewById(2131362225);
                if (findViewById2 != null) {
                    findViewById2.setOnClickListener(new DialogCancelClickListener(bottomSheetDialog2));
                }
                TextView textView = (TextView) bottomSheetDialog2.findViewById(2131362312);
                recyclerView2.setLayoutManager(new GridLayoutManager(activity, 4));
                SimpleDateFormat stampFormat = DateFormats.defaultFormat;
                activity.getAssets();
                ArrayList arrayList = new ArrayList();
                // Collects drawable ids for icon_1 through icon_36 by name; getIdentifier returns
                // 0 for a name that is not found, so such an entry is added as 0.
                for (int i2 = 1; i2 <= 36; i2++) {
                    arrayList.add(Integer.valueOf(activity.getResources().getIdentifier("icon_" + i2, "drawable", activity.getPackageName())));
                }
                // This grid uses 4 columns and passes false with the 36 icon ids; the next case
                // uses 3 columns and passes true with DateFormats.templates().
                recyclerView2.setAdapter(new StampAdapter(false, activity, arrayList, bottomSheetDialog2));
                textView.setText(activity.getString(2132018416));
                bottomSheetDialog2.show();
                return;
            case 2131362012:
                activity.showInsertTools();
                activity.annotationToolbar.highlightTool(2131361998);
                TextStylePanel.initialized = true;
                BottomSheetDialog bottomSheetDialog3 = new BottomSheetDialog(activity);
                bottomSheetDialog3.setContentView(2131558549);
                RecyclerView recyclerView3 = bottomSheetDialog3.findViewById(2131362503);
                View findViewById3 = bottomSheetDialog3.findViewById(2131362225);
                if (findViewById3 != null) {
                    findViewById3.setOnClickListener(new DialogCloseClickListener(bottomSheetDialog3));
                }
                TextView textView2 = (TextView) bottomSheetDialog3.findViewById(2131362312);
                recyclerView3.setLayoutManager(new GridLayoutManager(activity, 3));
                recyclerView3.setAdapter(new StampAdapter(true, activity, DateFormats.templates(), bottomSheetDialog3));
                textView2.setText(activity.getString(2132018419));
                bottomSheetDialog3.show();
                return;
            case 2131362014:
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                activity.pdfView.signatureOverlay.setMode(6);
                PDFView pDFView6 = activity.pdfView;
                pDFView6.signatureOverlay.pendingFlag = true;
                pDFView6.setEditState(2131362014);
                activity.annotationToolbar.highlightTool(2131362014);
                return;
            case 2131362016:
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                activity.pdfView.signatureOverlay.setMode(2);
                PDFView pDFView7 = activity.pdfView;
                pDFView7.signatureOverlay.pendingFlag = true;
                pDFView7.setEditState(2131362016);
                activity.annotationToolbar.highlightTool(2131361994);
                return;
            case 2131364858:
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                // Loads the saved signature into the overlay, passing false, instead of setting a
                // mode number, then raises pendingFlag and sets the edit state as the overlay-mode
                // cases do; two tools are highlighted in turn.
                activity.pdfView.signatureOverlay.loadSavedSignature(false);
                PDFView pDFView5 = activity.pdfView;
                pDFView5.signatureOverlay.pendingFlag = true;
                pDFView5.setEditState(2131364858);
                activity.annotationToolbar.highlightTool(2131364858);
                activity.annotationToolbar.highlightTool(2131361998);
                return;
            case 2131364859:
                activity.showInsertTools();
                TextStylePanel.initialized = true;
                activity.annotationToolbar.highlightTool(2131362010);
                activity.annotationToolbar.highlightTool(2131361998);
                // Opens the signature picker sheet under tag "signature" without changing the
                // PDFView edit state.
                new SignaturePickerSheet().show(activity.getSupportFragmentManager(), "signature");
                return;
            case 2131363106:
                activity.showTextEditor();
                // These three text-editor tools clear any selection, then take their own id as the
                // edit state.
                activity.pdfView.clearSelection();
                activity.pdfView.setEditState(2131363106);
                TextStylePanel.initialized = true;
                return;
            case 2131363540:
                activity.showTextEditor();
                TextStylePanel.initialized = true;
                activity.pdfView.clearSelection();
                activity.pdfView.setEditState(2131363540);
                return;
            case 2131364836:
                activity.showTextEditor();
                TextStylePanel.initialized = true;
                activity.pdfView.clearSelection();
                activity.pdfView.setEditState(2131364836);
                return;
            case 2131362709:
                activity.showTextEditor();
                activity.pdfView.setEditState(2131362709);
                activity.annotationToolbar.highlightTool(2131362710);
                // Lowers pendingFlag after setting the edit state, where the overlay-mode tools
                // raise it.
                activity.pdfView.signatureOverlay.pendingFlag = false;
                TextStylePanel.initialized = true;
                return;
            case 2131362866:
                activity.showTextEditor();
                activity.pdfView.setEditState(2131362866);
                // Also makes the toolbar controller's container layout visible.
                activity.toolbarController.containerLayout.setVisibility(View.VISIBLE);
                TextStylePanel.initialized = true;
                return;
            default:
                return;
        }
    }
}
