/*
 * Saves the output of several screens on a background thread, with mode choosing both the host
 * screen type and the flow in every callback. The signature flows (modes 0, 3, 4 and the default
 * branch for any other value) pick a free file name in the app's external files folder, write the
 * bitmap, record a row in the Room database and hand a Uri or path to onPostExecute. onPostExecute
 * then shows an error toast, an interstitial ad, a PDF save, an edit result or the gallery. Mode 1
 * writes a PNG into a separate watermark folder and returns nothing. Mode 2 crops each scan page
 * into a cut_ cache file while updating the progress dialog opened in onPreExecute, then swaps the
 * cut files over the originals and starts a PdfCreateTask. The field baseName carries state
 * between these steps: a file name stem that doInBackground may replace before onPostExecute
 * reuses it, or the page list in mode 2.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonViewScreen;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.common.util.Strings;

import app.ads.InterstitialManager;
import app.data.DocumentHandler;
import app.database.schema.AllDataDao;
import app.database.query.DaoQueryCallable;
import app.database.schema.DatabaseHolder;
import app.database.schema.SignatureModelWord;
import app.database.schema.SignatureWordSaveAction;
import app.database.schema.TaggedHolder;
import androidx.room.util.DBUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.dispatch.TaskRunnable;
import app.home.ActivityLaunchTask;
import app.home.SaveCompletionAction;
import app.imagefilter.ImageEffects;
import app.imaging.ImageFileUtils;
import app.scanner.PdfCreateTask;
import app.scanner.ScanPage;
import app.tasks.WordWriteTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import android.app.Activity;

/**
 * All three type parameters are Object so one class can take a Bitmap[] or no parameters, publish
 * Integer progress, and return a Uri, a path String or null, depending on mode.
 */
public final class SignatureSaveTask extends AsyncTask<Object, Object, Object> {
    /**
     * The screen this task works for; each callback casts it to the concrete activity for the
     * current mode, so a host whose type does not match the mode fails with ClassCastException at
     * that cast.
     */
    public final AppCompatActivity host;
    // Selects which screen this task saves for.
    public final int mode;
    /**
     * In the signature and watermark modes this is the file name stem, which doInBackground
     * replaces with a timestamped default when blank; the PDF branches of onPostExecute read it
     * afterwards, so they see that default too. In mode 2 it is the ArrayList of ScanPage objects
     * taken from the adapter.
     */
    public Serializable baseName;

    /**
     * Mode 2 constructor; the task keeps the adapter's pages field as its work list, and
     * doInBackground and onProgressUpdate both read its size.
     */
    public SignatureSaveTask(PolygonViewScreen polygonViewScreen) {
        this.mode = 2;
        this.host = polygonViewScreen;
        this.baseName = polygonViewScreen.adapter.pages;
    }

    /**
     * Constructor for every other mode, where i is the mode and str the requested name stem. A
     * null, empty or whitespace-only str gets a default name, except in mode 3, which replaces
     * only an empty name.
     */
    public SignatureSaveTask(AppCompatActivity appCompatActivity, String str, int i) {
        this.mode = i;
        this.host = appCompatActivity;
        this.baseName = str;
    }

    /**
     * The save flows take their picture as a Bitmap[]: a single Bitmap handed to execute (as the
     * typed-signature and scan screens do) arrives as one, not as the Object[] that the inherited
     * execute would build and the flows' casts refuse.
     */
    public final AsyncTask<Object, Object, Object> execute(Bitmap... bitmaps) {
        return super.execute((Object[]) bitmaps);
    }

    /**
     * Save flow for mode 4. It names the file, records it in the database, writes the bitmap as
     * PNG or JPEG to match the extension and returns its file Uri. Any exception before the write ends in null.
     */
    private final Object saveBitmap(Object[] objArr) {
        // Only the first element is used as the picture to save.
        Bitmap[] bitmaps = (Bitmap[]) objArr;
        ManualSignatureActivity manualSignatureActivity = (ManualSignatureActivity) this.host;
        // A null, empty or blank name becomes "Signature" followed by the formatted current time,
        // and the new value is kept in baseName for the later PDF save.
        if (Strings.isEmptyOrWhitespace((String) this.baseName)) {
            String strFormat = ImageEffects.timestampFormat.format(new Date());
            this.baseName = "Signature" + strFormat;
        }
        Uri uri = null;
        try {
            // The folder is created if missing; mkdir creates only the last path level, so a
            // missing parent makes it fail and the write below then throws.
            File externalFilesDir = manualSignatureActivity.getApplicationContext().getExternalFilesDir(ImageEffects.appName);
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdir();
            }
            String path = externalFilesDir.getPath();
            // outputMode 1 and 3 write PNG and 2 writes JPEG; 3 also sends the result to the PDF
            // save in onPostExecute.
            int i = manualSignatureActivity.outputMode;
            File file;
            if (i == 1 || i == 3) {
                file = new File(path, ((String) this.baseName) + ".png");
                int i2 = 1;
                try {
                    // Finds an unused name by appending a counter with no separator: if Sig.png
                    // exists the next try is Sig1.png, then Sig2.png, until a name is free.
                    while (file.exists()) {
                        file = new File(path, ((String) this.baseName) + i2 + ".png");
                        i2++;
                    }
                } catch (Exception unused) {
                }
            } else if (i == 2) {
                file = new File(path, ((String) this.baseName) + ".jpg");
                int i3 = 1;
                try {
                    while (file.exists()) {
                        file = new File(path, ((String) this.baseName) + i3 + ".jpg");
                        i3++;
                    }
                } catch (Exception unused) {
                }
            } else {
                // Any other outputMode leaves file null, so new FileOutputStream(null) throws
                // NullPointerException, which the write's catch logs before returning null.
                file = null;
            }
            try {
                file.getName().replace(".png", "");
            } catch (Exception unused) {
            }
            // A null bitmap is skipped without an error, so an empty file is still created and the
            // flow goes on to insert its row.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                Bitmap bitmap = bitmaps[0];
                if (bitmap != null) {
                    // Quality 100 gives the least JPEG compression; PNG is lossless and ignores
                    // the quality value.
                    bitmap.compress(i == 2 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                Log.e("TAG", "doInBackground: " + e.getMessage());
                return null;
            }
            // The row goes into the shared database instance obtained from this screen's context.
            WordRoomDatabase wordRoomDatabase = WordRoomDatabase.getInstance(manualSignatureActivity);
            TaggedHolder taggedHolderWordDao = wordRoomDatabase.getWordDao();
            AllDataDao allDataDao = wordRoomDatabase.getAllDataDao();
            DatabaseHolder favDao = wordRoomDatabase.getFavDao();
            WordRoomDatabase_Impl wordRoomDatabase_Impl = (WordRoomDatabase_Impl) allDataDao.database;
            wordRoomDatabase_Impl.getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
            WordRoomDatabase_Impl wordRoomDatabase_Impl2 = (WordRoomDatabase_Impl) favDao.database;
            wordRoomDatabase_Impl2.getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));
            wordRoomDatabase.getSignatureDao();
            String name2 = file.getName();
            // The screen's selectedTool value fills the same constructor position that mode 3
            // fills with backgroundIndex, and the three zeros stand where mode 3 passes color,
            // font index and size.
            int i4 = manualSignatureActivity.selectedTool;
            String absolutePath = file.getAbsolutePath();
            // A fresh random UUID gives the new row its own uuid string.
            String string = UUID.randomUUID().toString();
            SignatureModelWord signatureModelWord = new SignatureModelWord(name2, 0, 0, 0, i4, absolutePath, "Manual", string);
            // The row is inserted after the bitmap is written. The Long cast makes any other
            // insert result throw, and the outer catch then returns null.
            Object objY = DBUtil.performBlocking((WordRoomDatabase_Impl) taggedHolderWordDao.first, false, true, new SignatureWordSaveAction(taggedHolderWordDao, signatureModelWord, 0));
            ((Long) objY).getClass();
            Uri uriFromFile = Uri.fromFile(file);
            Log.e("TAG", "doInBackground: here " + uriFromFile);
            uri = uriFromFile;
        } catch (Exception unused) {
        }
        // Null when any step inside the outer try threw, including a failed insert after the file
        // was written.
        return uri;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // Each branch casts objArr to the array type its caller passes: Bitmap[] for the save
        // modes, and no parameters for mode 2.
        int i = this.mode;
        Object obj = null;
        AppCompatActivity appCompatActivity = this.host;
        switch (i) {
            case 0: {
                Bitmap[] bitmapArr = (Bitmap[]) objArr;
                // Mode 0 saves a signature for ScanSignActivity and uses its pendingMode as the
                // format selector.
                ScanSignActivity scanSignActivity = (ScanSignActivity) appCompatActivity;
                if (Strings.isEmptyOrWhitespace((String) this.baseName)) {
                    this.baseName = "Signature" + ImageEffects.timestampFormat.format(new Date());
                }
                File file;
                try {
                    // getExternalFilesDir returns null when shared storage is unavailable;
                    // exists() then throws and the catch below ends the task with null.
                    File externalFilesDir = scanSignActivity.getApplicationContext().getExternalFilesDir(ImageEffects.appName);
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    String path = externalFilesDir.getPath();
                    int i2 = scanSignActivity.pendingMode;
                    // Same format rule as the other signature modes. A saveMode other than 1, 2 or
                    // 3 leaves file null, so the write below throws and the task returns
                    // null.
                    if (i2 == 1 || i2 == 3) {
                        file = new File(path, ((String) this.baseName) + ".png");
                        int i3 = 1;
                        try {
                            // Same counter search as in the other flows: Name.png, then Name1.png,
                            // Name2.png and so on until a name is free.
                            while (file.exists()) {
                                file = new File(path, ((String) this.baseName) + i3 + ".png");
                                i3++;
                            }
                        } catch (Exception unused) {
                        }
                    } else if (i2 == 2) {
                        file = new File(path, ((String) this.baseName) + ".jpg");
                        int i3 = 1;
                        try {
                            while (file.exists()) {
                                file = new File(path, ((String) this.baseName) + i3 + ".jpg");
                                i3++;
                            }
                        } catch (Exception unused) {
                        }
                    } else {
                        file = null;
                    }
                } catch (Exception e) {
                    return obj;
                }
                try {
                    file.getName().replace(".png", "");
                } catch (Exception unused) {
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // A null bitmap or failed write is logged here and ends the task with null
                    // before the row is inserted.
                    bitmapArr[0].compress(scanSignActivity.pendingMode == 2 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e2) {
                    try {
                        Log.e("TAG", "doInBackground: " + e2.getMessage());
                    } catch (Exception e3) {
                        return obj;
                    }
                    return obj;
                }
                try {
                    // Runs only after a successful write; a failed insert returns null, and the
                    // written file stays on disk.
                    WordRoomDatabase wordRoomDatabaseInstance = WordRoomDatabase.getInstance(scanSignActivity);
                    TaggedHolder taggedHolderWordDao = wordRoomDatabaseInstance.getWordDao();
                    AllDataDao allDataDao = wordRoomDatabaseInstance.getAllDataDao();
                    DatabaseHolder favDao = wordRoomDatabaseInstance.getFavDao();
                    WordRoomDatabase_Impl wordRoomDatabase_Impl = (WordRoomDatabase_Impl) allDataDao.database;
                    wordRoomDatabase_Impl.getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
                    WordRoomDatabase_Impl wordRoomDatabase_Impl2 = (WordRoomDatabase_Impl) favDao.database;
                    wordRoomDatabase_Impl2.getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));
                    wordRoomDatabaseInstance.getSignatureDao();
                    String name = file.getName();
                    // penColor fills the same constructor position as selectedTool in mode 4 and
                    // brushColor in the default branch.
                    int i4 = scanSignActivity.penColor;
                    String absolutePath = file.getAbsolutePath();
                    String string = UUID.randomUUID().toString();
                    SignatureModelWord signatureModelWord = new SignatureModelWord(name, 0, 0, 0, i4, absolutePath, "Manual", string);
                    Object objY = DBUtil.performBlocking((WordRoomDatabase_Impl) taggedHolderWordDao.first, false, true, new SignatureWordSaveAction(taggedHolderWordDao, signatureModelWord, 0));
                    ((Long) objY).getClass();
                } catch (Exception e) {
                    return obj;
                }
                try {
                    Uri uriFromFile = Uri.fromFile(file);
                    Log.e("TAG", "doInBackground: here " + uriFromFile);
                    obj = uriFromFile;
                } catch (Exception unused) {
                }
                return obj;
            }
            case 1: {
                Bitmap[] bitmapArr2 = (Bitmap[]) objArr;
                try {
                    // Mode 1 saves a watermarked image for ImgWatermarkActivity; unlike the
                    // signature flows it writes no database row and returns null in every case.
                    ImgWatermarkActivity imgWatermarkActivity = (ImgWatermarkActivity) appCompatActivity;
                    // A blank name becomes "water" plus the formatted current time.
                    if (Strings.isEmptyOrWhitespace((String) this.baseName)) {
                        this.baseName = "water" + ImageEffects.timestampFormat.format(new Date());
                    }
                    // Watermark images go to their own folder rather than the signature folder.
                    File externalFilesDir2 = imgWatermarkActivity.getApplicationContext().getExternalFilesDir(ImageEffects.watermarkFolderName);
                    if (!externalFilesDir2.exists()) {
                        externalFilesDir2.mkdir();
                    }
                    String path2 = externalFilesDir2.getPath();
                    // mkdir above makes only the last level, so this mkdirs call also creates any
                    // missing parent directories.
                    if (!new File(path2).exists()) {
                        new File(path2).mkdirs();
                    }
                    // Always PNG here: Name.png, then Name1.png, Name2.png if taken.
                    File file3 = new File(path2, ((String) this.baseName) + ".png");
                    int i5 = 1;
                    while (file3.exists()) {
                        file3 = new File(path2, ((String) this.baseName) + i5 + ".png");
                        i5++;
                    }
                    file3.getName().replace(".png", "");
                    try (FileOutputStream fileOutputStream2 = new FileOutputStream(file3)) {
                        bitmapArr2[0].compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                        fileOutputStream2.flush();
                        fileOutputStream2.close();
                    } catch (Exception e5) {
                        // A failed write is only logged; obj stays null, so onPostExecute behaves
                        // the same either way.
                        Log.e("TAG", "doInBackground: " + e5.getMessage());
                    }
                } catch (Exception e6) {
                    // Other failures, such as a null folder or a name that is not a String, are
                    // printed and sent to Crashlytics.
                    e6.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e6);
                    return obj;
                }
                return obj;
            }
            case 2: {
                // Mode 2 is started with no parameters; the pages come from baseName.
                Void[] voidArr = (Void[]) objArr;
                PolygonViewScreen polygonViewScreen = (PolygonViewScreen) appCompatActivity;
                List list = (ArrayList) this.baseName;
                for (int i6 = 0; i6 < list.size(); i6++) {
                    ScanPage scanPage = (ScanPage) list.get(i6);
                    // A page whose view width or height truncates to 0 (for example 0.6) is
                    // skipped, so it gets no cut_ file and onPostExecute keeps its original image.
                    if (((int) scanPage.viewWidth) != 0 && ((int) scanPage.viewHeight) != 0) {
                        scanPage.loading = false;
                        scanPage.sortIndex = 0;
                        scanPage.deleted = false;
                        // Progress is one-based: the page at index 0 reports 1, which
                        // onProgressUpdate shows as 1/N.
                        publishProgress(new Integer[]{i6 + 1});
                        // The preview bitmap is cropped if it is present and not recycled;
                        // otherwise the processed one is used, and when neither can be used the
                        // page gets no cut file.
                        polygonViewScreen.adapter.loadBitmapIfNeeded(scanPage);
                        Bitmap bitmap;
                        if (scanPage.getPreviewBitmap() == null || scanPage.getPreviewBitmap().isRecycled()) {
                            bitmap = (scanPage.getProcessedBitmap() == null || scanPage.getProcessedBitmap().isRecycled()) ? null : polygonViewScreen.cropPage(scanPage, scanPage.getProcessedBitmap(), scanPage.corners);
                        } else {
                            bitmap = polygonViewScreen.cropPage(scanPage, scanPage.getPreviewBitmap(), scanPage.corners);
                        }
                        if (bitmap != null) {
                            // The crop is stored in the project cache as cut_ plus the source file
                            // name, next to the original, for onPostExecute to swap in.
                            ImageFileUtils.saveBitmapToCache(polygonViewScreen, bitmap, polygonViewScreen.projectUuid, "cut_" + scanPage.sourceFile.getName());
                            // Bitmaps are released only after a crop is saved; a page with no
                            // usable bitmap keeps what it holds.
                            scanPage.recycleBitmaps();
                        }
                    }
                }
                // Mode 2 produces no result; onPostExecute works from the cache folder instead.
                return obj;
            }
            case 3: {
                Bitmap[] bitmapArr3 = (Bitmap[]) objArr;
                // Mode 3 saves a typed signature for AutoSignatureActivity and returns the file's
                // absolute path rather than a Uri.
                AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) appCompatActivity;
                File file4;
                DocumentHandler documentHandler;
                try {
                    // Only an empty name is replaced; a whitespace-only name is kept, and a null
                    // name throws here and the task returns null.
                    if (((String) this.baseName).isEmpty()) {
                        this.baseName = "Signature" + ImageEffects.timestampFormat.format(new Date());
                    }
                    File externalFilesDir3 = autoSignatureActivity.getApplicationContext().getExternalFilesDir(ImageEffects.appName);
                    if (!externalFilesDir3.exists()) {
                        externalFilesDir3.mkdir();
                    }
                    String path3 = externalFilesDir3.getPath();
                    int i7 = autoSignatureActivity.saveMode;
                    // saveMode 1 or 3 gives sig_Name.png and 2 gives sig_Name.jpg; any other value
                    // gives a null name, and new File(path, null) throws, so the task returns
                    // null.
                    String str = i7 == 1 || i7 == 3 ? "sig_" + ((String) this.baseName) + ".png" : i7 == 2 ? "sig_" + ((String) this.baseName) + ".jpg" : null;
                    file4 = new File(path3, str);
                    int i8 = 1;
                    // Each pass builds a new candidate name with the counter, starting at 1, and
                    // the for-update rebuilds file4 from it until no file of that name exists.
                    for (; file4.exists(); file4 = new File(path3, str)) {
                        int i9 = autoSignatureActivity.saveMode;
                        if (i9 == 1 || i9 == 3) {
                            str = ((String) this.baseName) + i8 + ".png";
                            new File(path3, str);
                            i8++;
                        } else if (i9 == 2) {
                            str = ((String) this.baseName) + i8 + ".jpg";
                            new File(path3, str);
                            i8++;
                        }
                    }
                    file4.getName().replace(".png", "");
                    // DocumentHandler is built from the Application; its first field supplies the
                    // word DAO used for the insert below.
                    documentHandler = new DocumentHandler(autoSignatureActivity.getApplication());
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return obj;
                }
                // saveMode can only be 1, 2 or 3 here, because other values already failed at the
                // file name step.
                try (FileOutputStream fileOutputStream3 = new FileOutputStream(file4)) {
                    int i10 = autoSignatureActivity.saveMode;
                    if (i10 == 1 || i10 == 3) {
                        bitmapArr3[0].compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream3);
                    } else if (i10 == 2) {
                        bitmapArr3[0].compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                    }
                    fileOutputStream3.flush();
                    fileOutputStream3.close();
                } catch (Exception e8) {
                    try {
                        Log.e("Touch", "doInBackground: " + e8.getMessage());
                    } catch (Exception e11) {
                        e11.printStackTrace();
                        return obj;
                    }
                    return obj;
                }
                try {
                    // With no documentRef a new row is inserted; otherwise a row carrying
                    // documentRef's id and uuid is built so the existing signature is written over
                    // instead of duplicated.
                    if (ImageEffects.documentRef == null) {
                        SignatureModelWord signatureModelWord2 = new SignatureModelWord(autoSignatureActivity.signatureText.getText().toString(), autoSignatureActivity.textColor, autoSignatureActivity.fontIndex, autoSignatureActivity.signatureTextSize, autoSignatureActivity.backgroundIndex, file4.getAbsolutePath(), "Auto", UUID.randomUUID().toString());
                        // fontName is not a constructor argument, so it is set afterwards.
                        signatureModelWord2.fontName = autoSignatureActivity.fontFileName;
                        TaggedHolder taggedHolderWordDao2 = (TaggedHolder) documentHandler.first;
                        // performBlocking runs the save action on the database and waits for its
                        // result on this background thread.
                        Object objY2 = DBUtil.performBlocking((WordRoomDatabase_Impl) taggedHolderWordDao2.first, false, true, new SignatureWordSaveAction(taggedHolderWordDao2, signatureModelWord2, 0));
                        ((Long) objY2).getClass();
                    } else {
                        String string2 = autoSignatureActivity.signatureText.getText().toString();
                        int i11 = autoSignatureActivity.textColor;
                        int i12 = autoSignatureActivity.fontIndex;
                        int i13 = autoSignatureActivity.signatureTextSize;
                        int i14 = autoSignatureActivity.backgroundIndex;
                        String absolutePath2 = file4.getAbsolutePath();
                        SignatureModelWord signatureModelWord3 = new SignatureModelWord(0);
                        signatureModelWord3.uuid = ImageEffects.documentRef.uuid;
                        signatureModelWord3.signatureText = string2;
                        signatureModelWord3.signatureColor = i11;
                        signatureModelWord3.signatureTypeface = i12;
                        signatureModelWord3.signatureSize = i13;
                        signatureModelWord3.backgroundColor = i14;
                        signatureModelWord3.signaturePath = absolutePath2;
                        signatureModelWord3.id = ImageEffects.documentRef.id;
                        signatureModelWord3.signaturePath = file4.getAbsolutePath();
                        signatureModelWord3.fontName = autoSignatureActivity.fontFileName;
                        signatureModelWord3.signType = "Auto";
                        try {
                            // The update is handed to databaseWriteExecutor instead of running
                            // here; a failure to hand it over is only printed, and the path is
                            // still returned.
                            WordRoomDatabase.databaseWriteExecutor.execute(new WordWriteTask(9, documentHandler, signatureModelWord3));
                        } catch (Exception e9) {
                            e9.printStackTrace();
                        }
                    }
                    // The path is returned only when the bitmap write above did not fail.
                    return file4.getAbsolutePath();
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return obj;
                }
            }
            case 4:
                // Mode 4 is handled by saveBitmap, which uses ManualSignatureActivity's outputMode
                // and selectedTool.
                return saveBitmap(objArr);
            default: {
                Bitmap[] bitmapArr4 = (Bitmap[]) objArr;
                // The default branch serves ScanManualSignatureActivity for any mode other than 0
                // to 4 and follows the same steps as mode 4, using saveMode and brushColor.
                ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity) appCompatActivity;
                if (Strings.isEmptyOrWhitespace((String) this.baseName)) {
                    String strFormat3 = ImageEffects.timestampFormat.format(new Date());
                    this.baseName = "Signature" + strFormat3;
                }
                File file5;
                try {
                    File externalFilesDir4 = scanManualSignatureActivity.getApplicationContext().getExternalFilesDir(ImageEffects.appName);
                    if (!externalFilesDir4.exists()) {
                        externalFilesDir4.mkdir();
                    }
                    String path4 = externalFilesDir4.getPath();
                    int i15 = scanManualSignatureActivity.saveMode;
                    if (i15 == 1 || i15 == 3) {
                        file5 = new File(path4, ((String) this.baseName) + ".png");
                        int i16 = 1;
                        try {
                            // Same counter search: Name.png, Name1.png, Name2.png until one is
                            // free.
                            while (file5.exists()) {
                                file5 = new File(path4, ((String) this.baseName) + i16 + ".png");
                                i16++;
                            }
                        } catch (Exception unused) {
                        }
                    } else if (i15 == 2) {
                        file5 = new File(path4, ((String) this.baseName) + ".jpg");
                        int i16 = 1;
                        try {
                            while (file5.exists()) {
                                file5 = new File(path4, ((String) this.baseName) + i16 + ".jpg");
                                i16++;
                            }
                        } catch (Exception unused) {
                        }
                    } else {
                        file5 = null;
                    }
                } catch (Exception e16) {
                    return obj;
                }
                try {
                    file5.getName().replace(".png", "");
                } catch (Exception unused) {
                }
                try (FileOutputStream fileOutputStream4 = new FileOutputStream(file5)) {
                    Bitmap bitmap2 = bitmapArr4[0];
                    // A null bitmap leaves an empty file and the flow still inserts its row.
                    if (bitmap2 != null) {
                        bitmap2.compress(scanManualSignatureActivity.saveMode == 2 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, fileOutputStream4);
                    }
                    fileOutputStream4.flush();
                    fileOutputStream4.close();
                } catch (Exception e14) {
                    try {
                        Log.e("TAG", "doInBackground: " + e14.getMessage());
                    } catch (Exception e15) {
                        return obj;
                    }
                    return obj;
                }
                try {
                    // A failed insert returns null even though the file was already written.
                    WordRoomDatabase wordRoomDatabaseInstance2 = WordRoomDatabase.getInstance(scanManualSignatureActivity);
                    TaggedHolder taggedHolderWordDao3 = wordRoomDatabaseInstance2.getWordDao();
                    AllDataDao allDataDao2 = wordRoomDatabaseInstance2.getAllDataDao();
                    DatabaseHolder favDao2 = wordRoomDatabaseInstance2.getFavDao();
                    WordRoomDatabase_Impl wordRoomDatabase_Impl3 = (WordRoomDatabase_Impl) allDataDao2.database;
                    wordRoomDatabase_Impl3.getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
                    WordRoomDatabase_Impl wordRoomDatabase_Impl4 = (WordRoomDatabase_Impl) favDao2.database;
                    wordRoomDatabase_Impl4.getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));
                    wordRoomDatabaseInstance2.getSignatureDao();
                    SignatureModelWord signatureModelWord4 = new SignatureModelWord(file5.getName(), 0, 0, 0, scanManualSignatureActivity.brushColor, file5.getAbsolutePath(), "Manual", UUID.randomUUID().toString());
                    Object objY3 = DBUtil.performBlocking((WordRoomDatabase_Impl) taggedHolderWordDao3.first, false, true, new SignatureWordSaveAction(taggedHolderWordDao3, signatureModelWord4, 0));
                    ((Long) objY3).getClass();
                } catch (Exception e13) {
                    return obj;
                }
                try {
                    Uri uriFromFile = Uri.fromFile(file5);
                    Log.e("TAG", "doInBackground: here " + uriFromFile);
                    obj = uriFromFile;
                } catch (Exception unused) {
                }
                return obj;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // Runs on the UI thread with the value doInBackground returned, casting it to the type
        // that mode produces.
        int i = this.mode;
        AppCompatActivity appCompatActivity = this.host;
        switch (i) {
            case 0: {
                // Null means the save failed, and the error string is shown.
                Uri uri = (Uri) obj;
                ScanSignActivity scanSignActivity = (ScanSignActivity) appCompatActivity;
                super.onPostExecute(uri);
                if (uri == null) {
                    Toast.makeText(scanSignActivity, scanSignActivity.getString(2132018659), Toast.LENGTH_SHORT).show();
                } else if (scanSignActivity.firstRun) {
                    InterstitialManager interstitialManager = InterstitialManager.Companion.getInstance();
                    ActivityTask activityTask = new ActivityTask(this, uri);
                    interstitialManager.showAd(scanSignActivity, activityTask);
                } else if (scanSignActivity.pendingMode == 3) {
                    ScanSignActivity.savePdf(scanSignActivity, (String) this.baseName);
                } else {
                    // Duration -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(scanSignActivity.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1).show();
                    Intent intent = new Intent(scanSignActivity, (Class<?>) ActivityGallery.class);
                    // The gallery is opened with gallery_pos_key set to 2 and this screen is
                    // finished, so back does not return to it.
                    intent.putExtra("gallery_pos_key", 2);
                    scanSignActivity.startActivity(intent);
                    scanSignActivity.finish();
                }
                return;
            }
            case 1:
                // obj is always null in this mode, so nothing below depends on the result.
                super.onPostExecute((Uri) obj);
                Snackbar.make(((ImgWatermarkActivity) appCompatActivity).findViewById(android.R.id.content), "Saved to \"WaterMark\" folder", -1).show();
                // Handler() binds to this UI thread's looper, and TaskRunnable(this, 2) runs 100
                // ms after the snackbar is shown.
                new Handler().postDelayed(new TaskRunnable(this, 2), 100L);
                return;
            case 2: {
                Void result = (Void) obj;
                PolygonViewScreen polygonViewScreen = (PolygonViewScreen) appCompatActivity;
                // Two passes over the project cache: the first deletes each .jpg or .png original
                // that has a cut_ twin, and the second renames every cut_ file to the original
                // name, which the first pass has freed. For example page1.jpg is deleted and
                // cut_page1.jpg becomes page1.jpg.
                String cacheFilePath = ImageFileUtils.getCacheFilePath(polygonViewScreen, polygonViewScreen.projectUuid);
                File file = new File(cacheFilePath);
                if (file.exists()) {
                    File[] fileArrListFiles = file.listFiles();
                    // Sorting by name keeps the pages in a fixed order across both passes.
                    ImageFileUtils.sortFilesByName(fileArrListFiles);
                    for (File file2 : fileArrListFiles) {
                        if ((file2.isFile() && file2.getName().endsWith(".jpg") && !file2.getName().startsWith("cut_")) || (file2.isFile() && file2.getName().endsWith(".png") && !file2.getName().startsWith("cut_"))) {
                            File file3 = new File(cacheFilePath, "cut_" + file2.getName());
                            if (file3.exists()) {
                                file2.delete();
                            }
                        }
                    }
                    File[] fileArrListFiles2 = file.listFiles();
                    ImageFileUtils.sortFilesByName(fileArrListFiles2);
                    for (File file4 : fileArrListFiles2) {
                        if ((file4.isFile() && file4.getName().endsWith(".jpg") && file4.getName().startsWith("cut_")) || (file4.isFile() && file4.getName().endsWith(".png") && file4.getName().startsWith("cut_"))) {
                            // replace removes every occurrence of cut_, not just the prefix:
                            // cut_a_cut_b.jpg becomes a_b.jpg.
                            File file5 = new File(file, file4.getName().replace("cut_", ""));
                            file4.renameTo(file5);
                        }
                    }
                }
                // The progress dialog closes before PDF creation starts from the swapped files.
                polygonViewScreen.dismissDialog();
                new PdfCreateTask(polygonViewScreen).execute(new Void[0]);
                return;
            }
            case 3: {
                // Mode 3 returns an absolute file path, not a Uri, and it is passed on as is.
                String str = (String) obj;
                AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) appCompatActivity;
                super.onPostExecute(str);
                if (str != null) {
                    // With showHints set the interstitial runs first and ActivityLaunchTask
                    // carries the path on; the PDF, edit and gallery branches are reached only
                    // when it is false.
                    if (autoSignatureActivity.showHints) {
                        InterstitialManager interstitialManager2 = InterstitialManager.Companion.getInstance();
                        ActivityLaunchTask activityLaunchTask = new ActivityLaunchTask(this, str);
                        interstitialManager2.showAd(autoSignatureActivity, activityLaunchTask);
                    } else if (autoSignatureActivity.saveMode == 3) {
                        AutoSignatureActivity.saveSignPdf(autoSignatureActivity, (String) this.baseName);
                    } else if (autoSignatureActivity.isEditMode) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("recent_image_path", str);
                        autoSignatureActivity.setResult(Activity.RESULT_OK, intent2);
                        autoSignatureActivity.finish();
                    } else {
                        Snackbar.make(autoSignatureActivity.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1).show();
                        autoSignatureActivity.startActivity(new Intent(autoSignatureActivity, (Class<?>) ActivityGallery.class).putExtra("gallery_pos_key", 2));
                        autoSignatureActivity.finish();
                    }
                } else {
                    // Null means the write failed or the name could not be built.
                    Toast.makeText(autoSignatureActivity, 2132018659, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                Uri uri2 = (Uri) obj;
                ManualSignatureActivity manualSignatureActivity = (ManualSignatureActivity) appCompatActivity;
                super.onPostExecute(uri2);
                if (uri2 == null) {
                    Toast.makeText(manualSignatureActivity, manualSignatureActivity.getString(2132018659), Toast.LENGTH_SHORT).show();
                } else if (manualSignatureActivity.isDrawEnabled) {
                    // isDrawEnabled routes the save through the interstitial; SaveCompletionAction
                    // receives variant 0 here and 1 in the default branch.
                    InterstitialManager.Companion.getInstance().showAd(manualSignatureActivity, new SaveCompletionAction(manualSignatureActivity, this, uri2, 0));
                } else if (manualSignatureActivity.outputMode == 3) {
                    ManualSignatureActivity.saveSignaturePdf(manualSignatureActivity, (String) this.baseName);
                } else if (manualSignatureActivity.openedForEdit) {
                    Intent intent3 = new Intent();
                    intent3.putExtra("recent_image_path", uri2.toString());
                    manualSignatureActivity.setResult(Activity.RESULT_OK, intent3);
                    manualSignatureActivity.finish();
                } else {
                    Snackbar.make(manualSignatureActivity.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1).show();
                    Intent intent4 = new Intent(manualSignatureActivity, (Class<?>) ActivityGallery.class);
                    intent4.putExtra("gallery_pos_key", 2);
                    manualSignatureActivity.startActivity(intent4);
                    manualSignatureActivity.finish();
                }
                return;
            }
            default: {
                Uri uri3 = (Uri) obj;
                ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity) appCompatActivity;
                super.onPostExecute(uri3);
                if (uri3 == null) {
                    Toast.makeText(scanManualSignatureActivity, scanManualSignatureActivity.getString(2132018659), Toast.LENGTH_SHORT).show();
                } else if (scanManualSignatureActivity.showHints) {
                    // Same order as mode 4: ad first, then PDF for saveMode 3, then the edit
                    // result, then the gallery.
                    InterstitialManager.Companion.getInstance().showAd(scanManualSignatureActivity, new SaveCompletionAction(scanManualSignatureActivity, this, uri3, 1));
                } else if (scanManualSignatureActivity.saveMode == 3) {
                    ScanManualSignatureActivity.saveSignaturePdf(scanManualSignatureActivity, (String) this.baseName);
                } else if (scanManualSignatureActivity.isEditMode) {
                    Intent intent5 = new Intent();
                    intent5.putExtra("recent_image_path", uri3.toString());
                    scanManualSignatureActivity.setResult(Activity.RESULT_OK, intent5);
                    scanManualSignatureActivity.finish();
                } else {
                    Snackbar.make(scanManualSignatureActivity.findViewById(android.R.id.content), "Saved to \"SignatureMaker_Pro\" folder", -1).show();
                    Intent intent6 = new Intent(scanManualSignatureActivity, (Class<?>) ActivityGallery.class);
                    intent6.putExtra("gallery_pos_key", 2);
                    scanManualSignatureActivity.startActivity(intent6);
                    scanManualSignatureActivity.finish();
                }
                return;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        int i = this.mode;
        AppCompatActivity appCompatActivity = this.host;
        switch (i) {
            case 0:
                super.onPreExecute();
                ScanSignActivity scanSignActivity = (ScanSignActivity) appCompatActivity;
                Toast.makeText(scanSignActivity, scanSignActivity.getString(2132017819), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                super.onPreExecute();
                ImgWatermarkActivity imgWatermarkActivity = (ImgWatermarkActivity) appCompatActivity;
                Toast.makeText(imgWatermarkActivity, "Image is Saving...", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                PolygonViewScreen polygonViewScreen = (PolygonViewScreen) appCompatActivity;
                // The dialog is built once, cannot be cancelled, and is kept on the screen so
                // onProgressUpdate and dismissDialog reach the same instance.
                if (polygonViewScreen.dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(polygonViewScreen);
                    builder.setCancelable(false);
                    builder.setView(2131558788);
                    polygonViewScreen.dialog = builder.create();
                }
                polygonViewScreen.dialog.show();
                break;
            case 3:
                // Mode 3 shows no notice before saving.
                super.onPreExecute();
                break;
            case 4:
                super.onPreExecute();
                ManualSignatureActivity manualSignatureActivity = (ManualSignatureActivity) appCompatActivity;
                Toast.makeText(manualSignatureActivity, manualSignatureActivity.getString(2132017819), Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onPreExecute();
                ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity) appCompatActivity;
                Toast.makeText(scanManualSignatureActivity, scanManualSignatureActivity.getString(2132017819), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override // android.os.AsyncTask
    public void onProgressUpdate(Object[] objArr) {
        // Only mode 2 publishes progress; every other mode falls through to the base method.
        if (this.mode != 2) {
            super.onProgressUpdate(objArr);
            return;
        }
        Integer[] numArr = (Integer[]) objArr;
        PolygonViewScreen polygonViewScreen = (PolygonViewScreen) this.host;
        // Builds text such as 3/5 from the one-based page number and the total in baseName, so a
        // skipped page leaves a gap in the count.
        String str = numArr[0] + "/" + ((ArrayList) this.baseName).size();
        Dialog dialog = polygonViewScreen.dialog;
        // The dialog_info text is updated only while a dialog exists; the label string comes from
        // resources and the count is appended after a space.
        if (dialog != null) {
            ((TextView) dialog.findViewById(R.id.dialog_info)).setText(polygonViewScreen.getApplicationContext().getResources().getString(2132017899) + " " + str);
        }
    }
}
