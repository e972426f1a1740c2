/*
 * Serves as a tool menu screen: its click handlers launch PDF, scan, conversion and OCR
 * activities, and onActivityResult turns returned images or file paths into PDFs that it opens in
 * PDFViewActivity. Each gated handler reads AppSettings.getInstance().isPro. Pro users start the
 * target at once. For several features, other users first pass through an AdForCreditFriendlyClass
 * dialog tied to a fixed CreditUtils.creditList entry, and the target starts only from that
 * dialog's callback. Sign and convert flows go through openSignDocToPdf and come back with a file
 * path, while the image picker comes back with a URI that is rendered to a one-page PDF. State is
 * shared through static fields: ImageEffects.selectedIndex is set before BatchDocActivity starts,
 * ImageEffects.processedBitmap and hasPurchased are read or set around viewer launches, and
 * CreditUtils.savedCount records the chosen credit index.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI;

import androidx.core.view.WindowInsetsControllerCompat;

import app.image.MultiPurposeHolder;
import app.image.DateFormats;


import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;



import androidx.appcompat.app.ActionBar;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

import androidx.activity.EdgeToEdge;

import app.items.AppSettings;

import app.util.DebugLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;



import kotlin.jvm.internal.Intrinsics;

import bitmaps.BitmapDecoder;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import app.ui.listeners.ViewAllOptionClickListener;
import app.ui.listeners.ViewAllActionClickListener;


import app.imagefilter.ImageEffects;
import credit.AdForCreditFriendlyClass;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.WindowManager;

/**
 * Public void methods that take one View have the signature Android requires of layout onClick
 * handlers, and the rest are helpers those handlers and the listener classes call. Feature gating
 * reads AppSettings.getInstance().isPro on every tap and does not cache it, so a change to that
 * flag takes effect on the next click.
 */
public final class ViewALLActivity extends AppCompatActivity {
    /**
     * Assigned only in the document-pick branch of onActivityResult, just before the viewer is
     * opened with it, and null until such a result arrives.
     */
    public Uri selectedUri;
    // Read by ViewAllActionClickListener and ViewAllOptionClickListener before each launch; carries no setting.
    public static final int defaultRequestCode = 0;
    /**
     * Request code passed by pickImage. onActivityResult matches it to turn the chosen image into
     * a one-page PDF.
     */
    public final int imagePickRequestCode = 230;
    /**
     * Compared only in onActivityResult, where the result code then picks one of three toast
     * messages.
     */
    public final int toastRequestCode = 124;
    /**
     * Matched in onActivityResult to open a returned document URI directly in the viewer.
     */
    public final int documentPickRequestCode = 144;
    /**
     * Passed by openSignDocToPdf. The matching result carries a file path that onActivityResult
     * opens in the viewer.
     */
    public final int signDocRequestCode = 85762;

    /**
     * Opens the page-number tool. Both branches of the isPro test start the same intent, so no
     * credit or ad step applies. The same holds for CompresPdf, ExtractPages, MergePdf,
     * OrganizedPdf, ProtectPdf, cropPdfFile, gotoManual, gotoscan, imagewatermark, pdfwatermark,
     * rotatePdfPages and unlockPdf.
     */
    public final void AddPdfPageNumber(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, AddPdfPageNumbersActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Returns a display name for a URI. For content URIs it asks the content resolver for the
     * _display_name column of the first row. If that yields nothing, or the scheme is not content,
     * it falls back to the text after the last slash of the URI path. Example: a file URI with
     * path /sdcard/Pictures/cat.png gives cat.png, and a path with no slash is returned whole.
     */
    public final String getFileNameFromUri(Uri uri) {
        String str = null;
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            Cursor query = getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        str = query.getString(query.getColumnIndex("_display_name"));
                    }
                } catch (Throwable th) {
                    // If reading the row throws, the cursor is closed before the exception is
                    // rethrown, so it is not left open.
                    query.close();
                    throw th;
                }
            }
            // A null cursor from the resolver makes this check throw, so a content URI the
            // resolver cannot query ends the call with an exception and never reaches the path
            // fallback.
            Intrinsics.checkNotNull(query);
            query.close();
        }
        if (str != null) {
            return str;
        }
        String path = uri.getPath();
        // A URI with no path makes this check throw.
        Intrinsics.checkNotNull(path);
        int separatorIndex = path.lastIndexOf('/');
        if (separatorIndex == -1) {
            return path;
        }
        String substring = path.substring(separatorIndex + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    public final void CompresPdf(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, CompressPDFActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * The scan mode travels only through the static ImageEffects.selectedIndex, and the intent
     * carries no extra. Callers in this class pass 1, 2, 3, 4 or 6.
     */
    public final void openBatchDocs(int i) {
        ImageEffects.selectedIndex = i;
        startActivity(new Intent(this, BatchDocActivity.class));
    }

    /**
     * Sets ImageEffects.selectedIndex to 19 before starting the viewer with no extras. Both isPro
     * branches start the same intent.
     */
    public final void openPdfViewer() {
        Intent intent = new Intent(this, PDFViewActivity.class);
        ImageEffects.selectedIndex = 19;
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public final void ExtractPages(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, SplitPdfPagesActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public final void pickImage() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/png", "image/jpeg", "image/jpg"});
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(intent, this.imagePickRequestCode);
    }

    /**
     * str goes out as the type extra, and callers here pass doc, xxl or ppt. The result returns
     * under signDocRequestCode, where onActivityResult opens the returned path.
     */
    public final void openSignDocToPdf(String str) {
        Intent intent = new Intent(this, SignDoc2PdfActivity.class);
        intent.putExtra("type", str);
        startActivityForResult(intent, this.signDocRequestCode);
    }

    /**
     * Turns a bitmap into a one-page PDF in app-private storage and opens it in PDFViewActivity.
     * The bitmap is first written as a lossless PNG to a fixed file named captured_file, which
     * each call overwrites, and iText then reads that file back as the page image. The PDF gets a
     * fresh random UUID name, so earlier outputs are not replaced. IO and document errors are only
     * printed, and in that case no viewer starts.
     */
    public final void saveBitmapAsPdf(Bitmap bitmap) {
        try {
            // Keeps the catch of the checked exception below legal.
            if (false) {
                throw (DocumentException) null;
            }
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            File fileStreamPath = getFileStreamPath(uuid.concat(".pdf"));
            String absolutePath = fileStreamPath.getAbsolutePath();
            File fileStreamPath2 = getFileStreamPath("captured_file");
            // try-with-resources closes the PNG stream before iText opens the same file for
            // reading, so the image data is fully flushed first.
            try (FileOutputStream pngOut = new FileOutputStream(fileStreamPath2)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
            }
            // The page rectangle is the bitmap size in PDF points, one pixel per point, so an
            // 800x600 bitmap gives an 800x600 page.
            Rectangle pdfCreationListener = new Rectangle(bitmap.getWidth(), bitmap.getHeight());
            Document documentSource = new Document(pdfCreationListener);
            PdfWriter.getInstance(documentSource, new FileOutputStream(absolutePath));
            documentSource.open();
            Image fromPath = Image.getInstance(fileStreamPath2.getAbsolutePath());
            // The page was built from the bitmap's own size, so the scale target equals the page
            // on either branch. In the 800x600 example the image is fitted to 800x600.
            if (bitmap.getWidth() > pdfCreationListener.getWidth() || bitmap.getHeight() > pdfCreationListener.getHeight()) {
                fromPath.scaleToFit(pdfCreationListener.getWidth(), pdfCreationListener.getHeight());
            } else {
                fromPath.scaleToFit(bitmap.getWidth(), bitmap.getHeight());
            }
            // Center the image on the page.
            float offsetX = ((float) pdfCreationListener.getWidth()) - fromPath.getScaledWidth();
            float offsetY = (((float) pdfCreationListener.getHeight()) - fromPath.getScaledHeight()) / 2.0f;
            // offsetX is halved here, while offsetY was halved on the line above. In the 800x600
            // case both come to 0, so the image starts at the page's bottom-left origin and fills
            // it.
            fromPath.setAbsolutePosition(offsetX / 2.0f, offsetY);
            documentSource.add(fromPath);
            documentSource.newPage();
            documentSource.close();
            Intrinsics.checkNotNullExpressionValue(UUID.randomUUID().toString(), "toString(...)");
            ImageEffects.hasPurchased = true;
            Intent intent = new Intent(this, PDFViewActivity.class);
            // The viewer receives the file through the external_document_request_uri extra as a
            // file URI built from the absolute path.
            intent.putExtra("external_document_request_uri", Uri.fromFile(new File(absolutePath)));
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Shows the credit dialog for the scan features and the image picker. The callback is a
     * MultiPurposeHolder given the feature index i and this activity. Callers pass 1, 2, 3, 4 and
     * 6 from the scan handlers, paired with credit entries 26 to 31, and 100 from gotophoto,
     * paired with entry 22.
     */
    public final void showRewardedAdForFeature(int i, CreditModel creditModel) {
        new AdForCreditFriendlyClass(this, creditModel, "Use Feature", "Watch Ad & Use Feature", new MultiPurposeHolder(i, this, 9), null).show();
    }

    /**
     * Pro users go straight to OCR. Others get the credit dialog for entry 24, and the activity
     * starts only through its callback.
     */
    public final void ImageOcr(View view) {
        Intent intent = DebugLogger.createIntent(view, "g", this, ImageOcrActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
            return;
        }
        // Each feature uses a fixed index into CreditUtils.creditList. A null entry at that index
        // makes the check below throw before any dialog appears.
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(24);
        Intrinsics.checkNotNull(creditModel);
        launchAfterCreditCheck(intent, creditModel);
    }

    /**
     * Both the pro and non-pro paths end in a direct startActivity, so no dialog is shown for
     * image to PDF.
     */
    public final void ImagetoPdf(View view) {
        Intent intent = DebugLogger.createIntent(view, "view", this, ImageToPdfActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
            return;
        }
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(9);
        startActivity(intent);
    }

    /**
     * Wraps an already-built intent in the credit dialog. The launch is deferred to the lambda
     * handed to AdForCreditFriendlyClass, so nothing starts here directly. The lambda captures the
     * intent together with any extras set before this call, such as key_from and key_to.
     */
    public final void launchAfterCreditCheck(Intent intent, CreditModel creditModel) {
        new AdForCreditFriendlyClass(this, creditModel, "Use Feature", "Watch Ad & Use Feature", () -> startActivity(intent), null).show();
    }

    /**
     * Uses the same deferral as launchAfterCreditCheck, but the callback calls openSignDocToPdf,
     * so the result still returns under signDocRequestCode.
     */
    public final void openSignDocWithCredit(String str, CreditModel creditModel) {
        new AdForCreditFriendlyClass(this, creditModel, "Use Feature", "Watch Ad & Use Feature", () -> openSignDocToPdf(str), null).show();
    }

    public final void MergePdf(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, MergePdfActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public final void OrganizedPdf(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, OrganizePDFActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Non-pro users reach the PDF-to-images activity only through the credit dialog for entry 10.
     */
    public final void PdftoImages(View view) {
        Intent intent = DebugLogger.createIntent(view, "c", this, PdfToImagesActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
            return;
        }
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(10);
        Intrinsics.checkNotNull(creditModel);
        launchAfterCreditCheck(intent, creditModel);
    }

    public final void ProtectPdf(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, ProtectPdfActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Shows a long toast of one string resource. The view is only checked for null.
     */
    public final void Toastshow(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        Toast.makeText(this, getString(2132017424), Toast.LENGTH_LONG).show();
    }

    public final void backPress(View view) {
        Intrinsics.checkNotNullParameter(view, "c");
        // Calls the superclass's default back handling, so this view works the same as the system
        // back button.
        super.onBackPressed();
    }

    public final void cropPdfFile(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, CropOrganizePDFActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public final void documentReader(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Opens the document viewer with no extras and no pro or credit check.
        startActivity(new Intent(this, DocumentViewerActivity.class));
    }

    /**
     * Pro users get scan mode 3 and the batch screen at once. Others first have 28 recorded in
     * CreditUtils.savedCount, the same index used to fetch the credit entry, and then see the
     * rewarded-ad dialog with feature index 3. gotoscanbook, gotoscansinglepage, goToCardScan1,
     * gotoscanPassport and gotoQrcode follow this pattern with their own mode and index pairs.
     */
    public final void goToBatchPages(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 3;
            openBatchDocs(3);
            return;
        }
        CreditUtils.savedCount = 28;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(28);
        Intrinsics.checkNotNull(creditModel);
        showRewardedAdForFeature(3, creditModel);
    }

    /**
     * Unlike goToCardScan1, this opens card scan mode 4 with no pro or credit check.
     */
    public final void goToCardScan(View view) {
        Intrinsics.checkNotNullParameter(view, "c");
        ImageEffects.selectedIndex = 4;
        openBatchDocs(4);
    }

    public final void goToCardScan1(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 4;
            openBatchDocs(4);
            return;
        }
        CreditUtils.savedCount = 29;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(29);
        Intrinsics.checkNotNull(creditModel);
        showRewardedAdForFeature(4, creditModel);
    }

    /**
     * Excel sources use type xxl. For non-pro users savedCount is set to 7 first and then used as
     * the list index, so the two match here. gotosignonexcel opens the same type but charges entry
     * 36.
     */
    public final void goToExceltopdf(View view) {
        Intrinsics.checkNotNullParameter(view, "c");
        if (AppSettings.getInstance().isPro) {
            openSignDocToPdf("xxl");
            return;
        }
        CreditUtils.savedCount = 7;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
        Intrinsics.checkNotNull(creditModel);
        openSignDocWithCredit("xxl", creditModel);
    }

    /**
     * PDF OCR uses credit entry 25 for non-pro users and launches only from the dialog callback.
     */
    public final void goToPdfOcr(View view) {
        Intent intent = DebugLogger.createIntent(view, "t", this, PdfOcrActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
            return;
        }
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(25);
        Intrinsics.checkNotNull(creditModel);
        launchAfterCreditCheck(intent, creditModel);
    }

    /**
     * PowerPoint sources use type ppt with entry 8. gotosignonppt opens the same type with entry
     * 37.
     */
    public final void goToPowerPointTopdf(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            openSignDocToPdf("ppt");
            return;
        }
        CreditUtils.savedCount = 8;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
        Intrinsics.checkNotNull(creditModel);
        openSignDocWithCredit("ppt", creditModel);
    }

    public final void gotoManual(View view) {
        Intent intent = DebugLogger.createIntent(view, "c", this, ManualSignatureActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public final void gotoQrcode(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 6;
            openBatchDocs(6);
            return;
        }
        CreditUtils.savedCount = 31;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(31);
        Intrinsics.checkNotNull(creditModel);
        showRewardedAdForFeature(6, creditModel);
    }

    /**
     * Word sources use type doc with entry 6. gotosignonword opens the same type with entry 35.
     */
    public final void gotoWordtoExcel(View view) {
        Intrinsics.checkNotNullParameter(view, "c");
        if (AppSettings.getInstance().isPro) {
            openSignDocToPdf("doc");
            return;
        }
        CreditUtils.savedCount = 6;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
        Intrinsics.checkNotNull(creditModel);
        openSignDocWithCredit("doc", creditModel);
    }

    /**
     * Builds a bottom sheet of six source-type rows. Each row gets a ViewAllOptionClickListener
     * holding this activity, the dialog and a row index: 1 image, 2 word, 3 excel, 4 pdf, 5 ppt, 0
     * text.
     */
    public final void gotoeditpdf(View view) {
        Intrinsics.checkNotNullParameter(view, "c");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, 2132083180);
        bottomSheetDialog.setContentView(2131558540);
        View findViewById = bottomSheetDialog.findViewById(R.id.sheet_row_image);
        // If the sheet layout lacks a row, findViewById returns null and this check throws.
        Intrinsics.checkNotNull(findViewById);
        ((LinearLayout) findViewById).setOnClickListener(new ViewAllOptionClickListener(this, bottomSheetDialog, 1));
        View findViewById2 = bottomSheetDialog.findViewById(R.id.sheet_row_word);
        Intrinsics.checkNotNull(findViewById2);
        ((LinearLayout) findViewById2).setOnClickListener(new ViewAllOptionClickListener(this, bottomSheetDialog, 2));
        View findViewById3 = bottomSheetDialog.findViewById(R.id.sheet_row_excel);
        Intrinsics.checkNotNull(findViewById3);
        ((LinearLayout) findViewById3).setOnClickListener(new ViewAllOptionClickListener(this, bottomSheetDialog, 3));
        bottomSheetDialog.show();
        View findViewById4 = bottomSheetDialog.findViewById(R.id.sheet_row_pdf);
        Intrinsics.checkNotNull(findViewById4);
        ((LinearLayout) findViewById4).setOnClickListener(new ViewAllOptionClickListener(this, bottomSheetDialog, 4));
        bottomSheetDialog.show();
        View findViewById5 = bottomSheetDialog.findViewById(R.id.sheet_row_ppt);
        Intrinsics.checkNotNull(findViewById5);
        ((LinearLayout) findViewById5).setOnClickListener(new ViewAllOptionClickListener(this, bottomSheetDialog, 5));
        View findViewById6 = bottomSheetDialog.findViewById(R.id.sheet_row_text);
        Intrinsics.checkNotNull(findViewById6);
        ((LinearLayout) findViewById6).setOnClickListener(new ViewAllOptionClickListener(this, bottomSheetDialog, 0));
        bottomSheetDialog.show();
    }

    /**
     * Opens the gallery at position 0 through the gallery_pos_key extra, with no pro or credit
     * check.
     */
    public final void gotogallery(View view) {
        Intent intent = DebugLogger.createIntent(view, "c", this, ActivityGallery.class);
        intent.putExtra("gallery_pos_key", 0);
        startActivity(intent);
    }

    public final void gotopdftoword(View view) {
        // Both extras are set before the pro test, so the direct launch and the deferred one carry
        // them alike. Non-pro users use entry 32. pdftoexcel (xlsx, entry 33) and pdftoppt (ppt,
        // entry 34) repeat this pattern.
        Intent intent = DebugLogger.createIntent(view, "c", this, Pdf2DocActivity.class);
        intent.putExtra("key_from", "pdf");
        intent.putExtra("key_to", "docx");
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
            return;
        }
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(32);
        Intrinsics.checkNotNull(creditModel);
        launchAfterCreditCheck(intent, creditModel);
    }

    /**
     * Pro users open the picker at once. Others see the rewarded-ad dialog with feature index 100
     * and credit entry 22, the same entry deducted later in onActivityResult.
     */
    public final void gotophoto(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (AppSettings.getInstance().isPro) {
            pickImage();
            return;
        }
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(22);
        Intrinsics.checkNotNull(creditModel);
        showRewardedAdForFeature(100, creditModel);
    }

    public final void gotoscan(View view) {
        Intent intent = DebugLogger.createIntent(view, "c", this, ScanManualSignatureActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Passport scan reuses mode 4, like the card scan, but charges credit entry 30 rather than 29.
     */
    public final void gotoscanPassport(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 4;
            openBatchDocs(4);
            return;
        }
        CreditUtils.savedCount = 30;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(30);
        Intrinsics.checkNotNull(creditModel);
        showRewardedAdForFeature(4, creditModel);
    }

    /**
     * Book scan is mode 1 with credit entry 26.
     */
    public final void gotoscanbook(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 1;
            openBatchDocs(1);
            return;
        }
        CreditUtils.savedCount = 26;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(26);
        Intrinsics.checkNotNull(creditModel);
        showRewardedAdForFeature(1, creditModel);
    }

    /**
     * Single-page scan is mode 2 with credit entry 27.
     */
    public final void gotoscansinglepage(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            ImageEffects.selectedIndex = 2;
            openBatchDocs(2);
            return;
        }
        CreditUtils.savedCount = 27;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(27);
        Intrinsics.checkNotNull(creditModel);
        showRewardedAdForFeature(2, creditModel);
    }

    /**
     * Signing a spreadsheet opens type xxl but records and charges entry 36, separate from
     * goToExceltopdf's entry 7.
     */
    public final void gotosignonexcel(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            openSignDocToPdf("xxl");
            return;
        }
        CreditUtils.savedCount = 36;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(36);
        Intrinsics.checkNotNull(creditModel);
        openSignDocWithCredit("xxl", creditModel);
    }

    /**
     * Signing a presentation opens type ppt with entry 37.
     */
    public final void gotosignonppt(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            openSignDocToPdf("ppt");
            return;
        }
        CreditUtils.savedCount = 37;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(37);
        Intrinsics.checkNotNull(creditModel);
        openSignDocWithCredit("ppt", creditModel);
    }

    /**
     * Signing a Word file opens type doc with entry 35.
     */
    public final void gotosignonword(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (AppSettings.getInstance().isPro) {
            openSignDocToPdf("doc");
            return;
        }
        CreditUtils.savedCount = 35;
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(35);
        Intrinsics.checkNotNull(creditModel);
        openSignDocWithCredit("doc", creditModel);
    }

    public final void imagewatermark(View view) {
        Intent intent = DebugLogger.createIntent(view, "c", this, ImageWatermarkActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning true after inflating lets the menu be displayed.
        getMenuInflater().inflate(2131689513, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The Up arrow (android.R.id.home) finishes this activity, the settings item opens
        // SettingClassActivity, and any other item goes to the superclass.
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId != R.id.menuSetting) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            startActivity(new Intent(this, SettingClassActivity.class));
            return true;
        }
    }

    public final void pdftoexcel(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, Pdf2DocActivity.class);
        intent.putExtra("key_from", "pdf");
        intent.putExtra("key_to", "xlsx");
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
            return;
        }
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(33);
        Intrinsics.checkNotNull(creditModel);
        launchAfterCreditCheck(intent, creditModel);
    }

    public final void pdftoppt(View view) {
        Intent intent = DebugLogger.createIntent(view, "v", this, Pdf2DocActivity.class);
        intent.putExtra("key_from", "pdf");
        intent.putExtra("key_to", "ppt");
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
            return;
        }
        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(34);
        Intrinsics.checkNotNull(creditModel);
        launchAfterCreditCheck(intent, creditModel);
    }

    public final void pdfwatermark(View view) {
        Intent intent = DebugLogger.createIntent(view, "c", this, WatermarkActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public final void rotatePdfPages(View view) {
        Intent intent = DebugLogger.createIntent(view, "c", this, RotatePDFPagesActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public final void unlockPdf(View view) {
        Intent intent = DebugLogger.createIntent(view, "g", this, UnlockPdfActivity.class);
        if (AppSettings.getInstance().isPro) {
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // EdgeToEdge.enable runs before setContentView, so the window is set up to draw behind the
        // system bars before layout. applyInsets then receives the root view with id main, cast to
        // ConstraintLayout, along with the window.
        EdgeToEdge.enable(this);
        setContentView(2131558520);
        View findViewById = findViewById(R.id.main);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        DateFormats.applyInsets((ConstraintLayout) findViewById, getWindow());
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme supplies no action bar, so the title and
        // subtitle are both guarded.
        if (actionBar != null) {
            actionBar.setTitle(getString(2132018683));
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setSubtitle(getString(2132017335));
        }
        Window window = getWindow();
        // The window controller picks its implementation by API level itself.
        WindowInsetsControllerCompat windowController = new WindowInsetsControllerCompat(window, getWindow().getDecorView());
        // With this behaviour, hidden bars can be brought back briefly by a swipe and then hide
        // again.
        windowController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        windowController.hide(1);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(Integer.MIN_VALUE);
        AppSettings.getInstance().getClass();
        // Loads the medium and small native ad views into their containers with the ad unit id
        // string given. Both views must exist in the layout, or the calls fail on null.
        NativeBannerMedium.c((NativeBannerMedium) findViewById(R.id.mediumNativeAdContainer), this, "YOUR_AD_UNIT_ID");
        NativeBannerSmall nativeBannerSmall = (NativeBannerSmall) findViewById(R.id.nativeSmallSpot);
        int smallBannerFlag = NativeBannerSmall.q;
        nativeBannerSmall.b(this, "YOUR_AD_UNIT_ID", false);
        View findViewById2 = findViewById(R.id.pdftoexcel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        ((LinearLayout) findViewById2).setOnClickListener(new ViewAllActionClickListener(this, 0));
        View findViewById3 = findViewById(R.id.pdfto_ppt);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        ((LinearLayout) findViewById3).setOnClickListener(new ViewAllActionClickListener(this, 1));
        View findViewById4 = findViewById(R.id.pdfto_word);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ((LinearLayout) findViewById4).setOnClickListener(new ViewAllActionClickListener(this, 2));
        View findViewById5 = findViewById(R.id.qrcode);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        ((LinearLayout) findViewById5).setOnClickListener(new ViewAllActionClickListener(this, 3));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1 && i == 12001) {
            // The image comes from the static ImageEffects.processedBitmap, not from the returned
            // intent. A null bitmap is skipped, and any exception from the save is swallowed.
            Bitmap bitmap = ImageEffects.processedBitmap;
            if (bitmap != null) {
                try {
                    saveBitmapAsPdf(bitmap);
                } catch (Exception unused) {
                }
            }
        }
        if (i == this.signDocRequestCode && i2 == -1 && intent != null) {
            // The path is read under the key held in ImageEffects.documentUuidKey.
            // FLAG_ACTIVITY_CLEAR_TOP reuses a viewer already in the task and clears the
            // activities above it.
            String path = intent.getStringExtra(ImageEffects.documentUuidKey);
            if (path != null) {
                try {
                    ImageEffects.hasPurchased = true;
                    Intent intent3 = new Intent(this, PDFViewActivity.class);
                    intent3.putExtra("external_document_request_uri", Uri.fromFile(new File(path)));
                    intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent3);
                } catch (Exception unused2) {
                }
            }
        }
        if (i != 101) {
            if (i == this.toastRequestCode) {
                // RESULT_OK (-1), RESULT_CANCELED (0) and any other code each pick their own
                // string, and the code is appended. A result of 5 shows the first branch's message
                // followed by 5.
                if (i2 != -1) {
                    if (i2 != 0) {
                        Toast.makeText(getApplicationContext(), getString(2132018670) + i2, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(2132018669) + i2, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(2132018671) + i2, Toast.LENGTH_LONG).show();
                }
            } else {
                String fileName = null;
                if (i == this.documentPickRequestCode && i2 == -1) {
                    // On an OK result with a null intent, this branch does nothing. A null data
                    // URI inside it makes the check below throw.
                    if (intent != null) {
                        Uri data = intent.getData();
                        Intrinsics.checkNotNull(data);
                        this.selectedUri = data;
                        ImageEffects.hasPurchased = true;
                        Intent intent4 = new Intent(this, PDFViewActivity.class);
                        Uri uri = this.selectedUri;
                        if (uri == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("uri");
                            throw null;
                        }
                        intent4.putExtra("external_document_request_uri", uri);
                        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent4);
                    }
                } else if (i2 == -1 && i == this.imagePickRequestCode && intent != null) {
                    Uri data = intent.getData();
                    String absolutePath;
                    Bitmap bitmap;
                    File fileStreamPath;
                    try {
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                        // If the returned intent has no data URI, fileName stays null and the
                        // check on the next line throws. The catch below prints the error and
                        // returns without creating anything.
                        if (data != null) {
                            fileName = getFileNameFromUri(data);
                        }
                        Intrinsics.checkNotNull(fileName);
                        absolutePath = getFileStreamPath(uuid.concat(".pdf")).getAbsolutePath();
                        bitmap = BitmapDecoder.decodeBitmap(this, data);
                        // The decoded bitmap is copied as PNG to a file in app storage named after
                        // the picked file's display name. Picking two images with the same name
                        // overwrites the earlier copy, while the PDF gets its own random UUID
                        // name.
                        fileStreamPath = getFileStreamPath(fileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // Closing the PNG stream here flushes the copy before iText reads it back
                        // by path.
                        try (FileOutputStream pngOut = new FileOutputStream(fileStreamPath)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
                        }
                        // From here the layout matches saveBitmapAsPdf: the page equals the bitmap
                        // size and the image is fitted and centered. A 1200x900 image yields a
                        // 1200x900 page with zero offsets.
                        Rectangle pdfCreationListener = new Rectangle(bitmap.getWidth(), bitmap.getHeight());
                        Document documentSource = new Document(pdfCreationListener);
                        PdfWriter.getInstance(documentSource, new FileOutputStream(absolutePath));
                        documentSource.open();
                        Image fromPath = Image.getInstance(fileStreamPath.getAbsolutePath());
                        if (bitmap.getWidth() > pdfCreationListener.getWidth() || bitmap.getHeight() > pdfCreationListener.getHeight()) {
                            fromPath.scaleToFit(pdfCreationListener.getWidth(), pdfCreationListener.getHeight());
                        } else {
                            fromPath.scaleToFit(bitmap.getWidth(), bitmap.getHeight());
                        }
                        // Center the image on the page.
                        float offsetX = ((float) pdfCreationListener.getWidth()) - fromPath.getScaledWidth();
                        float offsetY = (((float) pdfCreationListener.getHeight()) - fromPath.getScaledHeight()) / 2.0f;
                        fromPath.setAbsolutePosition(offsetX / 2.0f, offsetY);
                        documentSource.add(fromPath);
                        documentSource.newPage();
                        documentSource.close();
                        // Credit 22 is deducted only after the PDF has been fully written and
                        // closed. It matches the credit entry that gotophoto checks before
                        // picking. If anything in this block throws, a message is shown and no
                        // viewer is opened.
                        CreditUtils.deductCredit(22, this);
                        Intent intent5 = new Intent(this, PDFViewActivity.class);
                        ImageEffects.hasPurchased = true;
                        // The viewer gets the new PDF as a file URI. Unlike the sign-document and
                        // document-pick branches, no CLEAR_TOP flag is added.
                        intent5.putExtra("external_document_request_uri", Uri.fromFile(new File(absolutePath)));
                        startActivity(intent5);
                    } catch (Exception unused3) {
                        Toast.makeText(getApplicationContext(), "Could not create PDF", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
