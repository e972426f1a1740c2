/*
 * Receives two kinds of events for the PDF watermark screen, toolbar menu clicks and activity
 * results, with kind choosing how a result is handled. Kind 0 treats the result as a picked image
 * Uri: it decodes it into the activity's watermarkImage, previews it and rebuilds the watermark.
 * Any other kind stores the result as the activity's uri and starts LoadPickedPdfJob on a
 * main-thread coroutine scope. A null Uri leaves everything unchanged.
 */
package app.editor;

import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.EditorScreenBinding;
import app.pdf.handler.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import androidx.activity.result.ActivityResultCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.scanner.ui.RoomDatabaseUtil;

import credit.AdForCreditFriendlyClass;

public final class ActivityResultHandler implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final PdfWatermarkActivity1 activity;

    public ActivityResultHandler(PdfWatermarkActivity1 pdfWatermarkActivity1, int i) {
        this.kind = i;
        this.activity = pdfWatermarkActivity1;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PdfWatermarkActivity1 pdfWatermarkActivity1 = this.activity;
        int i = PdfWatermarkActivity1.ZERO_VALUE;
        // Only the one item id matched here opens the credit dialog; both paths return true, so
        // every menu click is reported as handled.
        if (menuItem.getItemId() == 2131364152) {
            // Entry 4 of the shared credit list describes this action; checkNotNull throws if that
            // slot holds null.
            CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(4);
            Intrinsics.checkNotNull(creditModel);
            // "Use" shows the interstitial, after which the watermark is applied (ActivityTask 3); cancelling leaves
            // the screen as it is.
            new AdForCreditFriendlyClass(pdfWatermarkActivity1, creditModel, "Apply Watermark", "Watch Ad & Save", () -> new ActionDispatcher(pdfWatermarkActivity1, 8).showInterstitialAd(false), null).show();
            return true;
        }
        return true;
    }

    @Override
    public void onActivityResult(Object obj) {
        EditorScreenBinding editorScreenBinding;
        switch (this.kind) {
            case 0:
                PdfWatermarkActivity1 pdfWatermarkActivity1 = this.activity;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    pdfWatermarkActivity1.watermarkImage = RoomDatabaseUtil.decodeBitmapFromUri(pdfWatermarkActivity1, uri);
                    editorScreenBinding = pdfWatermarkActivity1.binding;
                    // binding is assigned after construction; reading it before then throws
                    // UninitializedPropertyAccessException naming binding.
                    if (editorScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editorScreenBinding.nextButton.setImageURI(uri);
                    editorScreenBinding.pageLabel.setText(pdfWatermarkActivity1.getString(2132017391));
                    // Called after watermarkImage is assigned, so the rebuild reads the newly
                    // decoded bitmap.
                    PdfWatermarkActivity1.generateWatermark(pdfWatermarkActivity1);
                    return;
                }
                return;
            default:
                PdfWatermarkActivity1 pdfWatermarkActivity12 = this.activity;
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    // The Uri is stored on the activity first; the launched job is given only the
                    // activity and a null continuation.
                    pdfWatermarkActivity12.uri = uri2;
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // launch returns at once; the load runs as a coroutine on the main dispatcher
                    // in a freshly made scope, so this callback does not wait for it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoadPickedPdfJob(pdfWatermarkActivity12, null));
                    return;
                }
                return;
        }
    }
}
