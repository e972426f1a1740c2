/*
 * Routes callbacks from UI, ad, permission and billing sources through one class, where each
 * callback casts the shared target field to the type it expects: a shape tool panel for color
 * changes, a watermark activity for interstitials, a scan activity for permission reasons, the PDF
 * viewer activity for toolbar actions, and a billing connection for product details. The object
 * must therefore be built with a target whose type matches the callback that will be invoked, or
 * the cast throws ClassCastException. Most of the logic is in performAction, which maps view ids
 * to overlay edits, forwarded clicks and bottom-sheet dialogs, then resets the viewer's edit
 * state.
 */
package app.pdf.handler;



import app.listeners.ActivityTask;

import app.pdf.actions.DialogCloseListener;
import app.pdf.actions.DismissOnClickListener;
import app.pdf.actions.FontListObserver;
import app.pdf.actions.FontPickerCallback;
import app.pdf.actions.SelectionToggleAbc;
import app.pdf.actions.SelectionToggleBac;
import app.pdf.actions.SelectionToggleCab;

import app.pdf.toolbar.ActionCallback;
import app.pdf.toolbar.AnnotationToolbar;
import app.pdf.toolbar.ShapeToolPanel;
import app.pdf.toolbar.StyleListener;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;
import app.pdf.toolbar.TextStylePanel;

import app.pdf.view.SignatureOverlay;

import com.google.android.material.bottomsheet.BottomSheetDialog;




import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import adcallbacks.InterstitialCallback;





import app.image.SpacingDecoration;
import app.ads.InterstitialManager;
import app.data.SharedDelegate;
import app.imagefilter.ImageEffects;
import app.signature.ui.FontAdapter;
import androidx.core.content.ContextCompat;

import billing.BillingConnection;
import billing.ProductStore;
import com.android.billingclient.api.ProductDetailsResponseListener;
import android.view.View;

public final class ActionDispatcher implements InterstitialCallback, ActionCallback, StyleListener,
        ExplainReasonCallback, ProductDetailsResponseListener {
    /**
     * Volatile so a reference written by one thread is seen by reads on others; nothing in this
     * class assigns it.
     */
    public static volatile ActionDispatcher instance;
    /**
     * Fixed at construction; none of the callbacks here read it, and they rely on the runtime type
     * of target instead.
     */
    public final int kind;
    public Object target;
    /**
     * Stores kind 17 and wraps the flag in an AtomicBoolean, so target holds that wrapper rather
     * than a view or activity.
     */
    public ActionDispatcher(boolean initial) { this.kind = 17; this.target = new AtomicBoolean(initial); }

    public ActionDispatcher(Object target, int kind) { this.kind = kind; this.target = target; }

    /**
     * Records only kind; enabled is discarded and target stays null until something assigns it,
     * which the public non-final field allows.
     */
    public ActionDispatcher(int kind, boolean enabled) {
        this.kind = kind;
    }

    /**
     * setColorFilter(int) applies the ARGB color with SRC_ATOP, so the freehand icon's opaque
     * pixels take the new color.
     */
    @Override public void onColorChanged(int colorInt) {
        ((ShapeToolPanel)target).freehandIcon.setColorFilter(colorInt);
    }

    /**
     * Flag and font changes are accepted and ignored, so color changes are the only ones with a
     * visible effect through this listener.
     */
    @Override public void onFlagsChanged(boolean bold, boolean italic, boolean strikethrough) {}
    @Override public void onFontChanged(Typeface typeface) {}
    /**
     * isFirst is not consulted; every call asks the shared manager to show an ad over the
     * watermark activity, passing an ActivityTask built from that activity and the value 3.
     */
    @Override public void showInterstitialAd(boolean isFirst) {
        InterstitialManager manager = InterstitialManager.companion.instance();
        PdfWatermarkActivity1 activity = (PdfWatermarkActivity1) target;
        ActivityTask task = new ActivityTask(activity, 3);
        manager.showAd(activity, task);
    }
    /**
     * Shows the library's rationale dialog for the listed permissions, taking the message,
     * positive and negative button texts from the activity's string resources in that order.
     */
    @Override public void onExplainReason(ExplainScope delegate, List list) {
        ScanSignActivity activity = (ScanSignActivity) target;
        delegate.showRequestReasonDialog(
                list,
                activity.getString(2132017353),
                activity.getString(2132018124),
                activity.getString(2132017381));
    }
    /**
     * Each case works on the PDF viewer activity held in target; an id matching no case goes to
     * default, and only the final edit-state reset runs.
     */
    @Override public void performAction(int actionId, Object data) {
        PDFViewActivity activity = (PDFViewActivity) target;
        switch (actionId) {
            // Leaves signature mode: hides the overlay and clears its input, clears the pending
            // flag, redraws, hides panels 3 and 4, shows panel 1, and turns ink mode off.
            case 2131362343:
                {
                    SignatureOverlay signatureOverlay = activity.pdfView.overlay;
                    signatureOverlay.visible = false;
                    signatureOverlay.signatureInput.reset();
                    PDFView pdfView = activity.pdfView;
                    pdfView.overlay.pendingFlag = false;
                    pdfView.invalidate();
                    activity.panelManager.hide(3);
                    activity.panelManager.hide(4);
                    activity.panelManager.show(1);
                    activity.panelManager.refresh();
                    activity.pdfView.setEditState(0);
                    AnnotationToolbar.inkModeOn = false;
                    break;
                }
            case 2131362355:
                {
                    // performClick runs the button's own click listener synchronously, so this
                    // case reuses that button's behavior rather than duplicating it; the later
                    // forwarding cases work the same way.
                    activity.annotationToolbar.textStylePanel.closeButton.performClick();
                    break;
                }
            case 2131362704:
                // invalidate is needed after undo so the view redraws the overlay in its reverted
                // state; redo below follows the same pattern.
                activity.pdfView.overlay.undo();
                activity.pdfView.invalidate();
                break;
            case 2131363131:
                {
                    // Enters text-annotation mode: clears any selection and ink mode, marks the
                    // text style as the selected and last clicked tool, then tints the text icon.
                    activity.resetSelection();
                    AnnotationToolbar.inkModeOn = false;
                    activity.annotationToolbar.textStylePanel.selectStyle(2131362015);
                    activity.annotationToolbar.highlightTool(2131362015);
                    activity.annotationToolbar.lastClickedId = 2131362015;
                    int color = ContextCompat.getColor(activity, 2131099700);
                    ImageView textIcon = (ImageView) activity.findViewById(2131362014);
                    // findViewById returns null when the id is not in the current layout, so the
                    // tint is skipped instead of throwing.
                    if (textIcon != null) {
                        textIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                    activity.refreshState();

                    // Static flag, so once this case has run it stays set for every TextStylePanel
                    // in the process.
                    TextStylePanel.initialized = true;

                    // Puts the overlay in mode 6 with its pending flag set, then reveals the text
                    // panel's options row.
                    activity.pdfView.overlay.setMode(6);
                    PDFView pdfView = activity.pdfView;
                    pdfView.overlay.pendingFlag = true;
                    pdfView.setEditState(2131362014);
                    activity.annotationToolbar.highlightTool(2131362014);
                    activity.annotationToolbar.textStylePanel.optionsPanel.setVisibility(View.VISIBLE);
                    break;
                }
            case 2131363362:
                {
                    activity.annotationToolbar.textStylePanel.extraButtonA.performClick();
                    break;
                }
            case 2131363402:
                {
                    activity.annotationToolbar.textStylePanel.doneButton.performClick();
                    break;
                }
            case 2131363621:
                activity.pdfView.overlay.redo();
                activity.pdfView.invalidate();
                break;
            case 2131364093:
                {
                    activity.annotationToolbar.textStylePanel.extraButtonB.performClick();
                    break;
                }
            case 2131364344:
                {
                    // Builds a font picker sheet; a new dialog, list contents and adapter are
                    // created every time this id is dispatched.
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    dialog.setContentView(2131558686);
                    ((TextView) dialog.findViewById(2131363640)).setVisibility(View.GONE);
                    // The text view hidden just above is not null-checked, so the layout must
                    // contain that id; the close icon gets a listener holding this dialog.
                    ImageView closeButton = (ImageView) dialog.findViewById(2131362225);
                    closeButton.setOnClickListener(new DialogCloseListener(dialog));
                    // activity.fontList is cleared and then refilled. With no
                    // fonts directory, four entries sharing one Font object with slug "1" are
                    // added. listFiles returns null on an I/O error, and then nothing is added.
                    ArrayList arrayList = activity.fontList;
                    arrayList.clear();
                    File file = new File(activity.getFilesDir(), "fonts");
                    if (!file.exists()) {
                        Font font = new Font();
                        font.setSlug("1");
                        arrayList.add(font);
                        arrayList.add(font);
                        arrayList.add(font);
                        arrayList.add(font);
                    } else {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            // Each file name in the fonts directory becomes the slug of a new
                            // Font, in whatever order listFiles returns, which is not guaranteed
                            // to be sorted.
                            for (File file1 : listFiles) {
                                Font font = new Font();
                                font.setSlug(file1.getName());
                                arrayList.add(font);
                            }
                        }
                    }
                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(2131364025);
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not
                    // reversed, so fonts scroll sideways from the start of the list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                    recyclerView.addItemDecoration(new SpacingDecoration());
                    FontAdapter fontAdapter = new FontAdapter(activity.fontList, new FontPickerCallback(this, 0), activity);
                    // Observing with the activity as lifecycle owner makes LiveData stop
                    // delivering to this observer once the activity is destroyed; each opening of
                    // the sheet registers one more observer.
                    ImageEffects.pendingLiveData.observe(activity, new FontListObserver(fontAdapter, 0));
                    recyclerView.setAdapter(fontAdapter);
                    dialog.show();
                    break;
                }
            case 2131364345:
                {
                    // Builds a three-option sheet; each button gets a listener built with that
                    // button first and the other two after it.
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);

                    dialog.setContentView(2131558683);
                    ImageView normalButton = (ImageView) dialog.findViewById(2131362996);
                    ImageView secondButton = (ImageView) dialog.findViewById(2131363004);
                    ImageView thirdButton = (ImageView) dialog.findViewById(2131363025);

                    // Each button is checked on its own, so a missing view only loses its own
                    // listener, while the other listeners may still receive it as a null argument.
                    if (normalButton != null) {
                        normalButton.setOnClickListener(new SelectionToggleAbc(this, normalButton, secondButton, thirdButton));

                    }

                    if (secondButton != null) {
                        secondButton.setOnClickListener(new SelectionToggleBac(this, secondButton, normalButton, thirdButton));
                    }

                    if (thirdButton != null) {
                        thirdButton.setOnClickListener(new SelectionToggleCab(this, thirdButton, normalButton, secondButton));
                    }

                    ImageView closeButton = (ImageView) dialog.findViewById(2131362345);
                    // The sheet closes on tap only when the layout has this icon; otherwise it
                    // relies on the dialog's own dismissal.
                    if (closeButton != null) {
                        closeButton.setOnClickListener(new DismissOnClickListener(dialog));
                    }
                    dialog.show();
                    break;
                }
            default:
                break;
        }
        // Runs after every case, including default, so edit states set inside the cases above,
        // such as 0 when leaving signature mode, end as -1 when this method returns.
        activity.pdfView.setEditState(-1);
    }

    /**
     * Each detail is stored under its product id, so a later detail with the same key replaces an
     * earlier one.
     */
    @Override public void onProductDetailsResponse(com.android.billingclient.api.BillingResult result, List details) {
        // result is not checked, so details are stored whatever the response code; details must be
        // non-null or size() throws.
        BillingConnection manager = (BillingConnection) target;
        details.size();
        ProductStore repository = (ProductStore) manager.repository;
        int size = details.size();
        int i = 0;
        // Index loop over the list; an empty list leaves the map unchanged. For ids a, b, a the
        // map ends with two entries, with a holding the third detail.
        while (i < size) {
            Object item = details.get(i);
            i++;
            com.android.billingclient.api.ProductDetails detail = (com.android.billingclient.api.ProductDetails) item;
            repository.productDetails.put(detail.getProductId(), detail);
        }
    }

}
