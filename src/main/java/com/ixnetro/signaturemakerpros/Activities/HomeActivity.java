/*
 * Acts as the app's home screen. It launches the PDF, OCR, scanner and settings screens, and turns
 * activity results into PDF viewer sessions. onCreate inflates the layout and checks that every
 * required child view exists, failing with the first missing ID. It then stores a TaggedHolder
 * binding and wires the menu listeners, native and interstitial ads, a Play update check, a
 * periodic premium prompt, incoming shared files and a connectivity receiver. onActivityResult
 * routes results by request code through two independent chains: one covers storage access, camera
 * capture and signed documents, the other covers install results, picked documents and a picked
 * gallery image that is written into a one-page PDF. The receiver registered in onCreate is
 * unregistered in onDestroy, and several results set the static ImageEffects.hasPurchased flag
 * before the viewer opens.
 */
package com.ixnetro.signaturemakerpros.Activities;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.database.schema.TaggedHolder;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import app.scanner.ui.DialogDismissListener;

import com.cpctech.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdfOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.SettingClassActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentViewer.DocumentViewerActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.tasks.Task;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import app.ads.InterstitialManager;
import app.callbacks.CallbackAdapter;
import credit.AdForCreditFriendlyClass;
import app.callbacks.CallbackDispatcher;
import app.filebrowser.ScanListener;
import app.image.DateFormats;
import app.home.HomeDialogClickListener;
import app.home.HomeMenuClickListener;
import home.IncomingFileTask;
import app.home.CaptureToPdfTask;
import app.home.PermissionOrResultListener;
import app.imagefilter.ImageEffects;
import app.items.AppSettings;
import app.listener.ClickListener;
import app.home.NetworkChangeReceiver;
import binding.IncludedLayoutBinding;
import bitmaps.BitmapDecoder;
import app.telemetry.MultiplexListener;
import views.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import android.app.Activity;
import android.content.pm.PackageManager;

public final class HomeActivity extends AppCompatActivity implements ScanListener {
    /**
     * Log tag used when a signed document result comes back; it holds the fully qualified class
     * name.
     */
    private static final String TAG = "com.ixnetro.signaturemakerpros.Activities.HomeActivity";
    /**
     * Created in the constructor so the same instance can be registered in onCreate and
     * unregistered in onDestroy; unregistering needs the identical object.
     */
    public final NetworkChangeReceiver connectivityReceiver;
    public AppUpdateManager appUpdateManager;
    /**
     * Set to this in both onCreate and onResume, so it refers to this activity once it has been
     * created or resumed.
     */
    public HomeActivity activeInstance;
    /**
     * Holds the URI returned by the request-code-144 result; it is also passed to PDFViewActivity
     * as the external document extra.
     */
    public Uri pendingDocumentUri;
    public ImageView imageView;
    /**
     * Built in onCreate from the checked views; its first slot is read back as the RelativeLayout
     * root and its third slot as the medium native ad view, so that order must be kept.
     */
    public TaggedHolder binding;
    /**
     * Assigned in onCreate by findViewById; the null check there throws before a click listener is
     * attached if the view is absent.
     */
    public LinearLayout autoSignatureCardView;
    public LinearLayout galleryCardView;
    public LinearLayout signOnDocumentCardView;
    public LinearLayout waterMarkCardView;
    public LinearLayout overlayLayout;
    /**
     * Request code sent by openImagePicker and matched in onActivityResult to start the
     * image-to-PDF conversion; both places read this field, so they stay in step.
     */
    public final int pickImageRequestCode = 230;
    public static final int INITIAL_VALUE = 0;
    /**
     * Despite its name, this holds the animation loaded from R.anim.slide_out_bottom, while
     * slideUpAnimation holds R.anim.slide_in_bottom.
     */
    public Animation slideInAnimation;
    public Animation slideUpAnimation;
    /**
     * Runtime permission names for reading and writing shared external storage;
     * legacyStoragePermissions holds the same two entries.
     */
    public final String[] storagePermissions;

    public final String[] legacyStoragePermissions;

    /**
     * Registered in the constructor with PermissionOrResultListener variant 0; that listener
     * receives whatever activity result this launcher produces.
     */
    public final ActivityResultLauncher<Intent> pickDocumentLauncher;
    /**
     * Launched from onCreate with POST_NOTIFICATIONS on Android 13 and later; the grant result
     * goes to PermissionOrResultListener variant 1.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher;

    /**
     * The AndroidX result API requires registerForActivityResult before the activity reaches
     * STARTED, so both launchers are registered here during construction rather than in onCreate.
     */
    public HomeActivity() {
        storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        connectivityReceiver = new NetworkChangeReceiver();
        legacyStoragePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        pickDocumentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionOrResultListener(this, 0));
        // The two listeners share one class and are told apart only by the trailing integer, 0 for
        // the document launcher and 1 for the notification permission.
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionOrResultListener(this, 1));
    }

    /**
     * Takes a View so it can serve as a click handler; it starts ProtectPdfActivity, and both
     * branches of the premium check start the same intent.
     */
    public final void ProtectPdf(View view) {
        Intent intent = new Intent((Context) this, ProtectPdfActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            this.startActivity(intent);
        }

    }

    /**
     * Starts CompressPDFActivity. For non-premium users it first reads CreditUtils.creditList
     * index 13, so that list must hold at least 14 entries or get throws IndexOutOfBoundsException
     * before the screen opens.
     */
    public final void CompresPdf(View view) {
        Intent intent = new Intent((Context) this, CompressPDFActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            // The credit entry is fetched and cast but not passed on; the activity starts right
            // after.
            CreditModel model = (CreditModel) CreditUtils.creditList.get(13);
            this.startActivity(intent);
        }

    }

    /**
     * Starts SplitPdfPagesActivity; premium and non-premium users reach the same screen.
     */
    public final void ExtractPages(View view) {
        Intent intent = new Intent((Context) this, SplitPdfPagesActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            this.startActivity(intent);
        }

    }


    /**
     * Starts MergePdfActivity. A non-premium launch first reads creditList index 15, which needs
     * at least 16 entries in that list.
     */
    public final void MergePdf(View view) {
        Intent intent = new Intent((Context) this, MergePdfActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            CreditModel model = (CreditModel) CreditUtils.creditList.get(15);
            this.startActivity(intent);
        }

    }

    /**
     * Starts PdfToImagesActivity for every user; the premium flag only picks between two identical
     * calls.
     */
    public final void PdftoImages(View view) {
        Intent intent = new Intent((Context) this, PdfToImagesActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            this.startActivity(intent);
        }

    }

    /**
     * Starts AddPdfPageNumbersActivity; both branches issue the same startActivity call.
     */
    public final void AddPdfPageNumber(View view) {
        Intent intent = new Intent((Context) this, AddPdfPageNumbersActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            this.startActivity(intent);
        }

    }

    /**
     * Starts RotatePDFPagesActivity. A non-premium launch reads creditList index 12, which needs
     * at least 13 entries in that list.
     */
    public final void rotatePdfPages(View view) {
        Intent intent = new Intent((Context) this, RotatePDFPagesActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            CreditModel model = (CreditModel) CreditUtils.creditList.get(12);
            this.startActivity(intent);
        }

    }

    /**
     * Starts UnlockPdfActivity. A non-premium launch reads creditList index 16, which needs at
     * least 17 entries in that list.
     */
    public final void unlockPdf(View view) {
        Intent intent = new Intent((Context) this, UnlockPdfActivity.class);
        if (AppSettings.getInstance().isPremium) {
            this.startActivity(intent);
        } else {
            CreditModel model = (CreditModel) CreditUtils.creditList.get(16);
            this.startActivity(intent);
        }

    }

    /**
     * Opens ImageOcrActivity with no extras and no premium check.
     */
    public final void TextOcr(View view) {
        Intent imageOcr = new Intent((Context) this, ImageOcrActivity.class);
        this.startActivity(imageOcr);
    }

    /**
     * Opens PdfOcrActivity with no extras.
     */
    public final void goToPdfOcr(View view) {
        Intent pdfOcr = new Intent((Context) this, PdfOcrActivity.class);
        this.startActivity(pdfOcr);
    }

    /**
     * Opens SettingClassActivity.
     */
    public final void goToSettings(View view) {
        Intent setting = new Intent((Context) this, SettingClassActivity.class);
        this.startActivity(setting);
    }

    /**
     * Opens CardScannerActivity.
     */
    public final void cardScanner(View view) {
        Intent cardscanner = new Intent((Context) this, CardScannerActivity.class);
        this.startActivity(cardscanner);
    }

    /**
     * The caller's type string travels under the "type" extra. Request code 85762 makes
     * onActivityResult read a saved PDF path from the result and open it in PDFViewActivity.
     */
    public final void openSignDoc2Pdf(String type) {
        Intent intent = new Intent(this, SignDoc2PdfActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 85762);
    }


    /**
     * Picks a gallery image whose result returns with pickImageRequestCode, which onActivityResult
     * turns into a one-page PDF.
     */
    public final void openImagePicker() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("*/*");
        galleryIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/png", "image/jpeg", "image/jpg"});
        galleryIntent.setAction("android.intent.action.GET_CONTENT");
        this.startActivityForResult(galleryIntent, this.pickImageRequestCode);
    }


    /**
     * The lambda is the dialog's success action: when the dialog runs it, SignDoc2PdfActivity
     * opens with the same type, so the 85762 result path applies afterwards.
     */
    public final void showWatchAdDialog(String type, CreditModel creditModel) {


        String message = "Watch Ad & Use Feature";

        AdForCreditFriendlyClass dialog = new AdForCreditFriendlyClass(this, creditModel, "Use Feature", message, () -> openSignDoc2Pdf(type),
                null);
        dialog.show();
    }

    /**
     * Builds a bottom sheet whose six rows each get a HomeDialogClickListener holding this
     * activity, the sheet and an index from 0 to 5; the listener tells the rows apart only by that
     * index.
     */
    public final void showOptionsDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, 2132083180);
        bottomSheetDialog.setContentView(2131558540);

        View viewById = (LinearLayout) bottomSheetDialog.findViewById(2131363307);
        // Intrinsics.checkNotNull throws NullPointerException if the inflated sheet lacks this
        // row, so every listed ID must exist in the sheet layout.
        Intrinsics.checkNotNull(viewById);
        viewById.setOnClickListener(new HomeDialogClickListener(this, bottomSheetDialog, 0));
        View viewById2 = (LinearLayout) bottomSheetDialog.findViewById(2131363328);
        Intrinsics.checkNotNull(viewById2);
        viewById2.setOnClickListener(new HomeDialogClickListener(this, bottomSheetDialog, 1));
        View viewById3 = (LinearLayout) bottomSheetDialog.findViewById(2131363325);
        Intrinsics.checkNotNull(viewById3);
        viewById3.setOnClickListener(new HomeDialogClickListener(this, bottomSheetDialog, 2));
        // show is called after the first three rows and again after each later row; rows wired
        // after the first show still get their listeners because the views already belong to the
        // sheet.
        bottomSheetDialog.show();
        View viewById6 = (LinearLayout) bottomSheetDialog.findViewById(2131363341);
        Intrinsics.checkNotNull(viewById6);
        viewById6.setOnClickListener(new HomeDialogClickListener(this, bottomSheetDialog, 3));
        bottomSheetDialog.show();
        View viewById7 = (LinearLayout) bottomSheetDialog.findViewById(2131363312);
        Intrinsics.checkNotNull(viewById7);
        viewById7.setOnClickListener(new HomeDialogClickListener(this, bottomSheetDialog, 4));
        bottomSheetDialog.show();
        View viewById8 = (LinearLayout) bottomSheetDialog.findViewById(2131363333);
        Intrinsics.checkNotNull(viewById8);
        viewById8.setOnClickListener(new HomeDialogClickListener(this, bottomSheetDialog, 5));
        bottomSheetDialog.show();

    }


    /**
     * Returns a display name for the URI. For content URIs it queries the provider's
     * "_display_name" column first; otherwise, or when that yields nothing, it takes the text
     * after the last slash of the path. A null URI fails the first check with
     * NullPointerException.
     */
    public final String getFileName(Uri uri) {
        Cursor cursor;
        String name = null;
        Intrinsics.checkNotNull(uri);
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            ContentResolver contentResolver = this.getContentResolver();
            // Passing null for the projection asks the provider for all columns; only the display
            // name is read from the first row.
            cursor = contentResolver.query(uri, null, null, null, null);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex("_display_name"));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // Fall back to the last segment of the path
        if (name == null) {
            name = uri.getPath();
            Intrinsics.checkNotNull(name);
            int slashIndex = name.lastIndexOf('/');
            if (slashIndex != -1) {
                name = name.substring(slashIndex + 1);
                Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            }
        }

        return name;
    }

    /**
     * Runs two independent chains on every result. The first handles 2296, 12001 and 85762; the
     * second skips code 101 and handles 124, 144 and pickImageRequestCode. The codes in the two
     * chains do not overlap, so one result triggers at most one action.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Android 11 and later, the all-files access grant is checked directly. When granted,
        // onScanComplete opens the document list before the success toast; below Android 11 this
        // code does nothing.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    this.onScanComplete();
                    Toast.makeText((Context) this, (CharSequence) this.getString(2132017233), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText((Context) this, (CharSequence) this.getString(2132017232), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Code 12001 only acts when the shared processed bitmap is set, and it hands that work
            // to CaptureToPdfTask; an exception from launching it is dropped without a message.
            if (resultCode == Activity.RESULT_OK && requestCode == 12001) {
                if (ImageEffects.processedBitmap != null) {
                    try {
                        new CaptureToPdfTask(this, null).launch();
                    } catch (Exception e) {
                    }
                }
            } else if (requestCode == 85762 && resultCode == Activity.RESULT_OK && data != null) {
                // The saved PDF's file path comes back under the extra named by
                // ImageEffects.documentUuidKey; if it is missing nothing is opened.
                String pdfPath = data.getStringExtra(ImageEffects.documentUuidKey);
                Log.e(TAG, "onActivityResult: 1230" + CreditUtils.savedCount);

                if (pdfPath != null) {
                    try {
                        // The purchase flag and the saved credit count are recorded before the
                        // viewer starts, so they are already set even if starting the viewer then
                        // throws.
                        ImageEffects.hasPurchased = true;
                        CreditUtils.saveUsage(CreditUtils.savedCount, this);

                        // Open PDF in viewer
                        Intent i = new Intent((Context) this, PDFViewActivity.class);
                        Uri fileUri = Uri.fromFile(new File(pdfPath));
                        i.putExtra("external_document_request_uri", fileUri);
                        this.startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        }


        // Code 101 ends result handling here; every other code, including the ones already handled
        // above, is checked against the chain below.
        if (requestCode != 101) {
            if (requestCode == 124) {
                // The three toasts are told apart by result code. RESULT_OK (-1) picks one
                // message, RESULT_CANCELED (0) another, and any other value a third. The code is
                // appended to the text, so a value of 1 ends the message with "1". A duration of 1
                // is Toast.LENGTH_LONG.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode != 0) {
                        Toast.makeText(
                                this.getApplicationContext(), (CharSequence) (this.getString(2132018670) + resultCode), 1
                        ).show();
                    } else {
                        Toast.makeText(
                                this.getApplicationContext(), (CharSequence) (this.getString(2132018669) + resultCode), 1
                        ).show();
                    }
                } else {
                    Toast.makeText(
                            this.getApplicationContext(), (CharSequence) (this.getString(2132018671) + resultCode), 1
                    ).show();
                }
            } else if (requestCode == 144 && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The returned document URI is stored in pendingDocumentUri before the viewer
                    // starts; a null intent skips the whole branch.
                    this.pendingDocumentUri = data.getData();
                    ImageEffects.hasPurchased = true;
                    Intent signApplyInte = new Intent(this, PDFViewActivity.class);
                    signApplyInte.putExtra("external_document_request_uri", this.pendingDocumentUri);
                    // FLAG_ACTIVITY_CLEAR_TOP means that if a PDFViewActivity is already in the
                    // task, the activities above it are closed rather than a duplicate being
                    // stacked.
                    signApplyInte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(signApplyInte);
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == this.pickImageRequestCode && data != null) {
                // The picked image goes through these steps: decode it to a bitmap, write a PNG
                // copy into the app's private files under its display name, build a PDF page the
                // size of the bitmap, place the image, close the document, then open it in the
                // viewer.
                Uri uri = data.getData();
                String uuid;
                String pdfPath;
                Bitmap bitmap;
                File file;
                try {
                    // A random UUID names the PDF, so repeated conversions of the same image do
                    // not overwrite each other's output.
                    uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");

                    String fileName = this.getFileName(uri);
                    pdfPath = this.getFileStreamPath(uuid + ".pdf").getAbsolutePath();
                    // Decoding happens before any file is written, so a decode failure reaches the
                    // outer catch and no PDF is created.
                    bitmap = BitmapDecoder.decodeBitmap((Context) this, uri);

                    // getFileStreamPath rejects names containing a path separator with
                    // IllegalArgumentException, which the outer catch prints. A second image with
                    // the same display name overwrites the earlier PNG copy.
                    file = this.getFileStreamPath(fileName);

                    try {
                        FileOutputStream imageOutput = new FileOutputStream(file);
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                        // PNG is lossless, so Android ignores the quality value for this format;
                        // 100 only matters for lossy formats.
                        int quality = 100;
                        bitmap.compress(format, quality, imageOutput);
                        // The stream is closed before Image.getInstance reads the same file, so
                        // the PNG is fully flushed when the PDF library loads it.
                        imageOutput.close();
                        int mWidth = bitmap.getWidth();
                        int mHeight = bitmap.getHeight();
                        // One PDF point is used per pixel: a 1200 x 1600 bitmap gives a 1200 x
                        // 1600 point page.
                        Rectangle mPageSize = new Rectangle(mWidth, mHeight);
                        Document writer = new Document(mPageSize);
                        // PdfWriter.getInstance binds the writer to the document and output
                        // stream, and it must come before open or no content is written to the
                        // file.
                        PdfWriter.getInstance(writer, new FileOutputStream(pdfPath));
                        writer.open();
                        Image pdfImg = Image.getInstance(file.getAbsolutePath());

                        // Shrink the image to the page only when it is larger than the page
                        if (bitmap.getWidth() > mPageSize.getWidth() || bitmap.getHeight() > mPageSize.getHeight()) {

                            pdfImg.scaleToFit(mPageSize.getWidth(), mPageSize.getHeight());
                        } else {
                            // Because the page was built from the bitmap's own size, the
                            // comparison above finds equal dimensions and this branch runs:
                            // scaleToFit(1200, 1600) on a 1200 x 1600 image keeps it at full size.
                            pdfImg.scaleToFit((float) bitmap.getWidth(), (float) bitmap.getHeight());
                        }


                        // Center the image on the page
                        float xPosition = (mPageSize.getWidth() - pdfImg.getScaledWidth());
                        // The x leftover is halved when the position is set, just as the y
                        // leftover is halved here; for a full-size image both leftovers are 0, so
                        // the image sits at the page's lower-left origin and fills it.
                        float yPosition = (mPageSize.getHeight() - pdfImg.getScaledHeight()) / 2;
                        pdfImg.setAbsolutePosition(xPosition / 2, yPosition);

                        writer.add(pdfImg);
                        writer.newPage();
                        // close finishes writing the PDF to pdfPath, so it must run before the
                        // viewer is given that file.
                        writer.close();
                        // The flag is set only after the document closed without an exception; an
                        // earlier failure jumps to the empty catch and leaves it unchanged.
                        ImageEffects.hasPurchased = true;

                            try {

                                // Open the generated PDF in preview
                                Intent intent = new Intent(this, PDFViewActivity.class);
                                intent.putExtra("external_document_request_uri", Uri.fromFile(new File(pdfPath)));
                                this.startActivity(intent);

                            } catch (Exception e) {
                            }

                    } catch (Exception e) {
                    }

                } catch (Exception e) {
                    // Errors from naming, decoding or locating the files are printed here, and the
                    // viewer is not opened.
                    e.printStackTrace();
                }


            }

        }
    }

    /**
     * ScanListener callback that opens DocumentViewerActivity. It is also reached when all-files
     * access is granted and when permission request 112 returns any results.
     */
    @Override
    public final void onScanComplete() {
        Intent scanList = new Intent((Context) this, DocumentViewerActivity.class);
        this.startActivity(scanList);
    }

    /**
     * Replaces the default back action: super is not called, so back never finishes the activity
     * directly. It shows a confirmation dialog that cannot be dismissed by touching outside or
     * pressing back.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog((Context) this, 2132083000);
        // Feature 1 is Window.FEATURE_NO_TITLE, and requestWindowFeature must be called before
        // setContentView or the dialog throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(2131558634);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View viewById = (TextView) dialog.findViewById(2131364766);
        View yes = (TextView) dialog.findViewById(2131364769);
        View bannerView = dialog.findViewById(2131362032);
        // checkNotNullExpressionValue throws NullPointerException if the dialog layout lacks the
        // ad container, before any listener is set.
        Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(...)");
        NativeBannerSmall nativeBannerSmall = (NativeBannerSmall) bannerView;
        int bannerType = NativeBannerSmall.q;
        String adUnit = "YOUR_NATIVE_SMALL_AD_UNIT_ID";
        // Loads a small native banner into the dialog's container, using this activity as the
        // context.
        nativeBannerSmall.b(this, adUnit, false);
        // The confirm view gets ClickListener variant 15 with the dialog and activity, and the
        // other text view gets DialogDismissListener variant 4; what each does depends on those
        // variant numbers.
        yes.setOnClickListener(new ClickListener(15, dialog, this));
        viewById.setOnClickListener(new DialogDismissListener(dialog, 4));
        // Called on the main thread, runOnUiThread runs show immediately rather than posting it.
        this.runOnUiThread(dialog::show);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutRes = 2131558475;
        EdgeToEdge.enable(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final ViewGroup root = null;
        // Inflating with a null parent and attachToRoot false returns the layout's own root view
        // unattached, which setContentView installs below.
        View rootView = inflater.inflate(layoutRes, root, false);
        // Every required view of the layout is checked; the first missing one is reported
        int missingId = 2131362031;

        // The nested checks run in a fixed order. On success the method returns early; on any
        // failure the matching else branch sets missingId, and the code after the nest throws with
        // that view's resource name.
        View includedLayout = ViewFinder.findChildViewById(rootView, 2131362031);

        if (includedLayout != null) {

            // The included layout is bound only after its container is found, so the bind never
            // receives null.
            IncludedLayoutBinding.bind(includedLayout);

            if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131362036) != null) {

                if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131362090) != null) {

                    // The progress frame and the medium native ad are kept in locals because they,
                    // unlike the other checked views, are stored in the binding.
                    FrameLayout progress = (FrameLayout) ViewFinder.findChildViewById(rootView, 2131362121);

                    if (progress != null) {

                        if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, 2131362390) != null) {

                            if ((CardView) ViewFinder.findChildViewById(rootView, 2131362587) != null) {

                                if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131362588) != null) {

                                    if ((CardView) ViewFinder.findChildViewById(rootView, 2131362590) != null) {

                                        if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131362595) != null) {

                                            if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131362880) != null) {

                                                if ((CardView) ViewFinder.findChildViewById(rootView, 2131362882) != null) {

                                                    if ((CardView) ViewFinder.findChildViewById(rootView, 2131362883) != null) {

                                                        if ((ImageView) ViewFinder.findChildViewById(rootView, 2131362985) != null) {

                                                            if ((ImageView) ViewFinder.findChildViewById(rootView, 2131362986) != null) {

                                                                if ((ImageView) ViewFinder.findChildViewById(rootView, 2131362990) != null) {

                                                                    if ((CardView) ViewFinder.findChildViewById(rootView, 2131363527) != null) {

                                                                        if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131363535) != null) {

                                                                            NativeBannerMedium homeAdvanceNativeAd = (NativeBannerMedium) ViewFinder.findChildViewById(rootView, 2131363683);

                                                                            if (homeAdvanceNativeAd != null) {

                                                                                if ((CardView) ViewFinder.findChildViewById(rootView, 2131363846) != null) {

                                                                                    if ((CardView) ViewFinder.findChildViewById(rootView, 2131363847) != null) {

                                                                                        if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131364198) != null) {

                                                                                            if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131364317) != null) {

                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131364318) != null) {

                                                                                                    if ((CardView) ViewFinder.findChildViewById(rootView, 2131364416) != null) {

                                                                                                        if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131364417) != null) {

                                                                                                            if ((TextView) ViewFinder.findChildViewById(rootView, 2131364581) != null) {

                                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131364874) != null) {

                                                                                                                    if ((CardView) ViewFinder.findChildViewById(rootView, 2131364904) != null) {

                                                                                                                        if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131364905) != null) {
                                                                                                                            // The layout root must be a RelativeLayout;
                                                                                                                            // otherwise this cast throws ClassCastException and
                                                                                                                            // the activity fails to start.
                                                                                                                            RelativeLayout homeRoot = (RelativeLayout) rootView;
                                                                                                                            // The binding holds the tag 7, the root, the
                                                                                                                            // progress frame and the native ad in that order;
                                                                                                                            // later code reads first as the root and third as
                                                                                                                            // the ad.
                                                                                                                            TaggedHolder binding = new TaggedHolder(7, homeRoot,

                                                                                                                                    progress, homeAdvanceNativeAd);
                                                                                                                            this.binding = binding;
                                                                                                                            // setContentView must run before the findViewById
                                                                                                                            // calls below, because those search the activity's
                                                                                                                            // window, which is empty until now.
                                                                                                                            this.setContentView(homeRoot);
                                                                                                                            TaggedHolder currentBinding = this.binding;
                                                                                                                            if (currentBinding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }

                                                                                                                            // Receives the root view and the window after
                                                                                                                            // EdgeToEdge.enable has run at the start of
                                                                                                                            // onCreate.
                                                                                                                            DateFormats.apply((RelativeLayout) currentBinding.first, this.getWindow());

                                                                                                                            androidx.appcompat.app.ActionBar appupdatechcker = this.getSupportActionBar();
                                                                                                                            Intrinsics.checkNotNull(appupdatechcker);
                                                                                                                            // The theme must provide a support action bar; if it
                                                                                                                            // does not, checkNotNull throws NullPointerException
                                                                                                                            // here before the bar can be hidden.
                                                                                                                            appupdatechcker.hide();

                                                                                                                            TaggedHolder adBinding = this.binding;
                                                                                                                            if (adBinding == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;

                                                                                                                            }

                                                                                                                            String bannerUnit = "YOUR_NATIVE_MEDIUM_AD_UNIT_ID";
                                                                                                                            // Loads the medium native ad into the view held in
                                                                                                                            // the binding's third slot.
                                                                                                                            NativeBannerMedium.c((NativeBannerMedium) adBinding.third, this, bannerUnit);

                                                                                                                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences((Context) this);
                                                                                                                            int launchCount = 0;
                                                                                                                            // With no preferences or no stored value the count
                                                                                                                            // is 0, which makes the premium check below pass on
                                                                                                                            // the first launch.
                                                                                                                            launchCount = pref != null ? pref.getInt("forupdate", 0) : 0;
                                                                                                                            // Because && binds tighter than ||, this reads count
                                                                                                                            // == 0 || (count % 10 == 0 && not premium), so a
                                                                                                                            // count of 0 opens PremiumActivity even for premium
                                                                                                                            // users. Example: with 0 stored the premium screen
                                                                                                                            // opens and 1 is written back.
                                                                                                                            if (launchCount == 0 || launchCount % 10 == 0 && !AppSettings.getInstance().isPremium) {
                                                                                                                                Intent premiumIntent = new Intent((Context) this, PremiumActivity.class);
                                                                                                                                this.startActivity(premiumIntent);
                                                                                                                                // d_2.putInt gets the already incremented count and
                                                                                                                                // the "forupdate" key; the count is only advanced
                                                                                                                                // when the premium screen was opened.
                                                                                                                                com.bumptech.glide.d_2.putInt((Context) this, ++launchCount, "forupdate");
                                                                                                                            }

                                                                                                                            // Creates the Play Core update manager from the
                                                                                                                            // application context and keeps it in
                                                                                                                            // appUpdateManager.
                                                                                                                            AppUpdateManager updateManager = AppUpdateManagerFactory.create(this.getApplicationContext());
                                                                                                                            this.appUpdateManager = updateManager;

                                                                                                                            try {
                                                                                                                                Intrinsics.checkNotNull(updateManager);
                                                                                                                                // getAppUpdateInfo returns an asynchronous Task.
                                                                                                                                // Success goes through CallbackDispatcher variant 25
                                                                                                                                // into CallbackAdapter variant 18 holding this
                                                                                                                                // activity, and failure goes to MultiplexListener
                                                                                                                                // variant 26.
                                                                                                                                Task updateInfoTask = updateManager.getAppUpdateInfo();
                                                                                                                                Intrinsics.checkNotNullExpressionValue(updateInfoTask, "getAppUpdateInfo(...)");
                                                                                                                                CallbackAdapter updateCallback = new CallbackAdapter(this, 18);
                                                                                                                                Intrinsics.checkNotNull(updateInfoTask.addOnSuccessListener(new CallbackDispatcher(updateCallback, 25))
                                                                                                                                        .addOnFailureListener(new MultiplexListener(26)));
                                                                                                                            } catch (Exception e) {
                                                                                                                                // Any exception thrown while the task is set up is
                                                                                                                                // printed, and startup goes on without the update
                                                                                                                                // check.
                                                                                                                                e.printStackTrace();
                                                                                                                            }

                                                                                                                            InterstitialManager.Companion interstitialProvider = InterstitialManager.companion;
                                                                                                                            // An interstitial is requested only when the shared
                                                                                                                            // manager reports none loaded, so it is not
                                                                                                                            // requested again while one is ready.
                                                                                                                            boolean interstitialLoaded = interstitialProvider.getInstance().isLoaded();
                                                                                                                            if (!interstitialLoaded) {
                                                                                                                                String interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
                                                                                                                                interstitialProvider.getInstance().loadAd(this,
                                                                                                                                        interstitialId);
                                                                                                                            }

                                                                                                                            // Several menu entries get HomeMenuClickListener
                                                                                                                            // with distinct variant numbers from 12 to 26; the
                                                                                                                            // listener picks its action by that number, so the
                                                                                                                            // numbers must stay unique per action.
                                                                                                                            View aboveBtn = (LinearLayout) this.findViewById(2131364417);
                                                                                                                            ((LinearLayout) this.findViewById(2131362595))
                                                                                                                                    .setOnClickListener(new HomeMenuClickListener(this, 17));

                                                                                                                            View sharebtn = (LinearLayout) this.findViewById(2131362588);
                                                                                                                            sharebtn.setOnClickListener(new HomeMenuClickListener(this, 23));
                                                                                                                            View rateUsBtn = (LinearLayout) this.findViewById(2131362036);
                                                                                                                            rateUsBtn.setOnClickListener(new HomeMenuClickListener(this, 24));
                                                                                                                            aboveBtn.setOnClickListener(new HomeMenuClickListener(this, 25));

                                                                                                                            // A file handed to the app is read from EXTRA_STREAM
                                                                                                                            // first, as a share intent carries it, then from the
                                                                                                                            // intent data, as a view intent carries it; either
                                                                                                                            // one is passed to IncomingFileTask.
                                                                                                                            Intent intent = this.getIntent();
                                                                                                                            if (intent != null) {
                                                                                                                                // 1. Get the URI
                                                                                                                                Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

                                                                                                                                // 2. If it's not a stream, try getData()
                                                                                                                                if (fileUri == null) {
                                                                                                                                    fileUri = intent.getData();
                                                                                                                                }

                                                                                                                                // 3. Process the URI on the IO scheduler
                                                                                                                                if (fileUri != null) {
                                                                                                                                    new IncomingFileTask(this, fileUri, null).launch();
                                                                                                                                }
                                                                                                                            }
                                                                                                                            IntentFilter filters = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                                                                                                                            filters.addAction("android.intent.action.AIRPLANE_MODE");
                                                                                                                            // The receiver stays registered from here until
                                                                                                                            // onDestroy unregisters it.
                                                                                                                            this.registerReceiver(this.connectivityReceiver, filters);
                                                                                                                            Log.e("home: ", "called");
                                                                                                                            this.activeInstance = this;
                                                                                                                            // Both results are discarded. getExternalFilesDir
                                                                                                                            // creates the app's external files directory if it
                                                                                                                            // does not already exist.
                                                                                                                            Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                                                                                                                            this.getApplicationContext().getExternalFilesDir("");

                                                                                                                            this.imageView = (ImageView) this.findViewById(2131362986);
                                                                                                                            // The second interstitial ID is requested only if
                                                                                                                            // the manager still reports no ad loaded after the
                                                                                                                            // first request earlier in this method.
                                                                                                                            if (!interstitialProvider.getInstance().isLoaded()) {
                                                                                                                                String secondInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";

                                                                                                                                interstitialProvider.getInstance().loadAd(this, secondInterstitialId);
                                                                                                                            }

                                                                                                                            View printPdfIcon = (ImageView) this.findViewById(2131362990);
                                                                                                                            Intrinsics.checkNotNullParameter(printPdfIcon, "<set-?>");
                                                                                                                            // This view shares its ID with the print view wired
                                                                                                                            // below; a View holds one click listener, so the
                                                                                                                            // later setOnClickListener with variant 18 replaces
                                                                                                                            // variant 26.
                                                                                                                            printPdfIcon.setOnClickListener(new HomeMenuClickListener(this, 26));
                                                                                                                            Intrinsics.checkNotNullParameter((LinearLayout) this.findViewById(2131364198), "<set-?>");
                                                                                                                            this.autoSignatureCardView = (LinearLayout) this.findViewById(2131362090);
                                                                                                                            View homeImage = this.imageView;
                                                                                                                            Intrinsics.checkNotNull(homeImage);
                                                                                                                            homeImage.setOnClickListener(new HomeMenuClickListener(this, 12));
                                                                                                                            this.galleryCardView = (LinearLayout) this.findViewById(2131362880);
                                                                                                                            this.waterMarkCardView = (LinearLayout) this.findViewById(2131364905);

                                                                                                                            LinearLayout textOcr = (LinearLayout) this.findViewById(2131364874);
                                                                                                                            textOcr.setOnClickListener(new HomeMenuClickListener(this, 13));

                                                                                                                            // Watermark btn
                                                                                                                            View waterMark = this.waterMarkCardView;
                                                                                                                            // Each view stored in a field is checked for null
                                                                                                                            // before use; a missing view throws
                                                                                                                            // UninitializedPropertyAccessException naming the
                                                                                                                            // property given here.
                                                                                                                            if (waterMark == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("waterMarke");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            waterMark.setOnClickListener(new HomeMenuClickListener(this, 14));
                                                                                                                            this.signOnDocumentCardView = (LinearLayout) this.findViewById(2131364317);

                                                                                                                            // This view is found by ID and used directly, not
                                                                                                                            // stored in a field.
                                                                                                                            View signonDocument = (LinearLayout) this.findViewById(2131364318);
                                                                                                                            if (signonDocument == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("signonDocument1");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            signonDocument.setOnClickListener(new HomeMenuClickListener(this, 15));

                                                                                                                            // Doc sign
                                                                                                                            View signDoc = this.signOnDocumentCardView;
                                                                                                                            if (signDoc == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("signonDocument");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            signDoc.setOnClickListener(new HomeMenuClickListener(this, 16));

                                                                                                                            // Looks up the same ID as printPdfIcon above, so
                                                                                                                            // this listener is the one left on that view.
                                                                                                                            View printPdf = this.findViewById(2131362990);
                                                                                                                            printPdf.setOnClickListener(new HomeMenuClickListener(this, 18));

                                                                                                                            View gallery = this.galleryCardView;
                                                                                                                            if (gallery == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("gallery_card_view");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            gallery.setOnClickListener(new HomeMenuClickListener(this, 19));
                                                                                                                            View autoSign = autoSignatureCardView;
                                                                                                                            if (autoSign == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("autoSignatureCardView");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            autoSign.setOnClickListener(new HomeMenuClickListener(this, 20));
                                                                                                                            // The settings entry was already checked for
                                                                                                                            // non-null above; here it is fetched again and given
                                                                                                                            // variant 21.
                                                                                                                            View settingBtn = (LinearLayout) this.findViewById(2131364198);
                                                                                                                            Intrinsics.checkNotNullParameter(settingBtn, "<set-?>");
                                                                                                                            settingBtn.setOnClickListener(new HomeMenuClickListener(this, 21));
                                                                                                                            View manualSign = (LinearLayout) this.findViewById(2131363535);
                                                                                                                            if (manualSign == null) {
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("manualSignatureCardview");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            manualSign.setOnClickListener(new HomeMenuClickListener(this, 22));
                                                                                                                            // The overlay is only stored here; this ID is not
                                                                                                                            // among the views checked for existence above.
                                                                                                                            this.overlayLayout = (LinearLayout) this.findViewById(2131364315);
                                                                                                                            // Only the slide animations are kept in fields; the
                                                                                                                            // fade-in and fade-out animations below are loaded
                                                                                                                            // but their results are not stored.
                                                                                                                            this.slideInAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), com.ixnetro.signaturemakerpros.R.anim.slide_out_bottom);
                                                                                                                            AnimationUtils.loadAnimation(this.getApplicationContext(), com.ixnetro.signaturemakerpros.R.anim.fade_in);
                                                                                                                            AnimationUtils.loadAnimation(this.getApplicationContext(), com.ixnetro.signaturemakerpros.R.anim.fade_out);
                                                                                                                            this.slideUpAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), com.ixnetro.signaturemakerpros.R.anim.slide_in_bottom);
                                                                                                                            // Notification permission exists only from Android
                                                                                                                            // 13. The request is made only when it is not
                                                                                                                            // already granted, and its answer goes to the
                                                                                                                            // launcher's listener.
                                                                                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                                                                                                                    ContextCompat.checkSelfPermission((Context) this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                                                                                                                ActivityResultLauncher<String> launcher = this.notificationPermissionLauncher;
                                                                                                                                String perminfo = "android.permission.POST_NOTIFICATIONS";
                                                                                                                                launcher.launch(perminfo);
                                                                                                                            }
                                                                                                                            // Returning here skips the throw below, which is
                                                                                                                            // reached only when one of the required views is
                                                                                                                            // missing.
                                                                                                                            return;
                                                                                                                        } else {
                                                                                                                            missingId = 2131364905;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = 2131364904;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = 2131364874;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = 2131364581;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = 2131364417;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = 2131364416;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = 2131364318;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = 2131364317;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = 2131364198;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = 2131363847;
                                                                                    }
                                                                                } else {
                                                                                    missingId = 2131363846;
                                                                                }
                                                                            } else {
                                                                                missingId = 2131363683;
                                                                            }
                                                                        } else {
                                                                            missingId = 2131363535;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131363527;
                                                                    }
                                                                } else {
                                                                    missingId = 2131362990;
                                                                }
                                                            } else {
                                                                missingId = 2131362986;
                                                            }
                                                        } else {
                                                            missingId = 2131362985;
                                                        }
                                                    } else {
                                                        missingId = 2131362883;
                                                    }
                                                } else {
                                                    missingId = 2131362882;
                                                }
                                            } else {
                                                missingId = 2131362880;
                                            }
                                        } else {
                                            missingId = 2131362595;
                                        }
                                    } else {
                                        missingId = 2131362590;

                                    }
                                } else {
                                    missingId = 2131362588;
                                }
                            } else {
                                missingId = 2131362587;
                            }
                        } else {
                            missingId = 2131362390;
                        }
                    } else {
                        missingId = 2131362121;
                    }
                } else {
                    missingId = 2131362090;
                }
            } else {
                missingId = 2131362036;
            }
        } else {
            missingId = 2131362031;
        }

        // getResourceName gives the full "package:type/entry" name of the missing ID, so the
        // exception names the view instead of a raw number.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; the field keeps the same receiver
        // instance for this call.
        this.unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 112 calls onScanComplete whenever any results come back, without checking whether
        // they are grants or denials; an empty array, as from a cancelled request, is ignored.
        if (requestCode == 112 && (grantResults.length != 0)) {
            this.onScanComplete();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keeps activeInstance set to this activity each time it returns to the foreground.
        this.activeInstance = this;
    }


}
