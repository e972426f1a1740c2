package app.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;
import app.storage.OutputFolders;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import kotlin.Unit;
import app.telemetry.CrashReporter;
import app.database.schema.AllDataDao;
import app.doc2pdf.CallbackRunnable;
import app.doc2pdf.StatusRunnable;
import app.doc2pdf.StatusUpdater;
import androidx.documentfile.provider.DocumentFile;
import app.database.signature.SignatureDao;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;
import app.database.query.DaoQueryCallable;
import kotlin.text.StringsKt;
import collage.CardTouchListener;

/**
 * Holds a caller-chosen kind and two untyped slots whose meaning depends on how the object is
 * used. As an HTTP callback, first must be a Pdf2DocActivity and second a String fallback name.
 * For openDocumentUri, first must be an Activity and second a Uri. The Context constructor fills
 * both slots with DAOs from WordRoomDatabase. Each constructor sets kind, but no method here reads
 * it.
 */
public final class DocumentHandler implements Callback, CardTouchListener {

    /**
     * Fixed at construction; the Context constructor always uses 10, the others take it from the
     * caller.
     */
    public final int kind;
    /**
     * Untyped and cast at each use, so a wrong type fails with ClassCastException inside the
     * method that casts it.
     */
    public Object first;
    public Object second;

    /**
     * Stores the arguments in declared order; compare the four-argument constructor, which takes
     * them as second then first.
     */
    public DocumentHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The four bytes go in the low end of an 8-byte little-endian value with the top bytes left
     * zero. This reads an unsigned 32-bit field as a non-negative long, so FF FF FF FF gives
     * 4294967295. Any length other than 4 is rejected.

    /**
     * Non-2xx codes report status 5. A 2xx response with no body does nothing. first is the
     * activity and second the fallback file name.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Every outcome is handed back to this activity, mostly through runOnUiThread because
        // OkHttp calls this method off the main thread.
        Pdf2DocActivity activity = (Pdf2DocActivity) this.first;
        int code = response.code();
        // Only 200..299 pass, so 199 and 300 both take this branch; the response is closed here
        // because its body will never be read.
        if (200 > code || code >= 300) {
            response.close();
            activity.runOnUiThread(new StatusRunnable(activity, 5));
        } else {
            ResponseBody body = response.body();
            if (body != null) {
                String s = (String) this.second;
                // save this file
                String disposition = response.header("Content-Disposition");
                // The fallback name from second is used when the header is absent or has no quoted
                // filename.
                String fileName = s;
                if (disposition != null) {
                    int i = Pdf2DocActivity.stateCode;
                    // The lazy group takes the text between the first pair of quotes; for
                    // attachment; filename="out.docx" it yields out.docx, while an unquoted
                    // filename=out.docx does not match and the fallback stays.
                    Pattern compile = Pattern.compile("filename=\"(.+?)\"");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");

                    String input = disposition;

                    Matcher matcher = compile.matcher(input);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    // find(0) searches from the start of the header, and only the first match is
                    // used.
                    if (matcher.find(0)) {
                        fileName = matcher.group(1);
                    }
                    if (fileName == null) {
                        fileName = s;
                    }
                }
                // keep only the last path segment of the server-supplied name
                fileName = new File(fileName).getName();

                MyApplication application = MyApplication.instance;
                // The target sits in OutputFolders.signatureMakerFolder(); an existing file with
                // the same name is truncated and overwritten by FileOutputStream.
                File file = new File(OutputFolders.signatureMakerFolder(), fileName);
                String str = activity.tag;
                Log.e(str, "onResponse: " + file.getAbsolutePath());

                // Both the body and the output stream are closed on every exit from this block,
                // including the IOException path.
                try (ResponseBody responseBody = body; FileOutputStream outputStream = new FileOutputStream(file)) {
                    // contentLength() is -1 when the server sends no length, which is why the
                    // percentage below is guarded.
                    long fileSize = body.contentLength();
                    // The running total lives in a shared LongRef, so each CallbackRunnable gets
                    // the same object and may read a larger value than when it was posted.
                    Ref.LongRef fileSizeDownloaded = new Ref.LongRef();
                    byte[] fileReader = new byte[2048];

                    InputStream inputStream = body.source().inputStream();

                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                        fileSizeDownloaded.element += read;
                        // Multiplying before dividing keeps integer precision, and long arithmetic
                        // avoids overflow; 1024000 of 2048000 bytes gives 50, and an unknown
                        // length always gives 0.
                        int i2 = fileSize > 0 ? (int) (fileSizeDownloaded.element * 100 / fileSize) : 0;

                        // One progress runnable is posted for every chunk read, up to 2048 bytes
                        // each.
                        activity.runOnUiThread(new CallbackRunnable(activity, i2, fileSizeDownloaded, fileSize));
                    }
                    // The path is stored before status 3 is posted and onDownloadFinished runs, so
                    // both can read it.
                    String path = file.getPath();
                    Intrinsics.checkNotNullParameter(path, "<set-?>");
                    activity.downloadedPath = path;
                    activity.runOnUiThread(new StatusUpdater(activity, s, 3));
                    // Called directly on the callback thread, not through runOnUiThread.
                    activity.onDownloadFinished();
                } catch (IOException unused) {
                    // An IOException while opening, reading or writing posts status 6; bytes
                    // already written stay in the file.
                    activity.runOnUiThread(new StatusRunnable(activity, 6));
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network-level failures, where no response arrived, post status 7 on the UI thread.
        Pdf2DocActivity activity = (Pdf2DocActivity) this.first;
        activity.runOnUiThread(new StatusRunnable(activity, 7));
    }

    /**
     * Picks a path by the extension mapped from the Uri's MIME type. PDFs are copied to the
     * external files dir and opened in PDFViewActivity. Office types are copied to the cache dir
     * and opened in DocumentReadActivity. PNG and JPEG images become a one-page PDF. Anything else
     * does nothing, and every path returns Unit.INSTANCE.
     */
    public Unit openDocumentUri() {

        Activity act = ((Activity) this.first);
        act.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        Uri externalDocumentRequestUri = (Uri) this.second;

        // resolve the mime type of the uri
        String mimeType;
        if (Intrinsics.areEqual(externalDocumentRequestUri.getScheme(), "content")) {
            mimeType = act.getContentResolver().getType(externalDocumentRequestUri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(externalDocumentRequestUri.toString());
            if (fileExtension != null) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                Locale default1 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(default1, "getDefault(...)");
                String lowerCase = fileExtension.toLowerCase(default1);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                mimeType = singleton.getMimeTypeFromExtension(lowerCase);
            } else {
                mimeType = null;
            }
        }

        // Maps the MIME type back to an extension; when no extension is found, type is null and
        // the method returns without acting.
        String type = mime.getExtensionFromMimeType(mimeType);
        if (type != null) {
            // A case-sensitive substring test, checked before the office types.
            if (StringsKt.contains(type, "pdf", false)) {

                // open the uri as pdf
                DocumentFile file = DocumentFile.fromSingleUri(act, externalDocumentRequestUri);
                File filesDir = act.getExternalFilesDir("");
                // Used when DocumentFile reports no name or throws.
                CharSequence pdfName = "document.pdf";
                try {
                    if (file.getName() != null) {
                        CharSequence name = file.getName();
                        Intrinsics.checkNotNull(name);
                        pdfName = name;
                    }
                } catch (Exception e) {
                    // keep the default name
                }

                // split the name on a trailing ".pdf" and drop trailing empty parts
                Pattern pattern = Pattern.compile("\\.pdf$");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                Matcher matcher = pattern.matcher(pdfName);
                List parts;
                // The dot is escaped and the match is anchored at the end. Example: "report.pdf"
                // splits into "report" and "", the trailing empty part is dropped, and the base is
                // "report".
                if (!matcher.find()) {
                    parts = CollectionsKt.listOf(pdfName.toString());
                } else {
                    ArrayList pieces = new ArrayList<>(10);
                    int start = 0;
                    do {
                        pieces.add(pdfName.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(pdfName.subSequence(start, pdfName.length()).toString());
                    parts = pieces;
                }
                // Stays empty only when every part is empty; for the name .pdf the split gives ""
                // and "", so baseName falls back to document.
                List trimmed = EmptyList.INSTANCE;
                if (!parts.isEmpty()) {
                    ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            // Keeps parts up to and including the last non-empty one.
                            trimmed = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                String[] names = (String[]) ((Collection) trimmed).toArray(new String[0]);
                String baseName;
                if (names.length == 0) {
                    baseName = "document";
                } else {
                    // Because the pattern is anchored, only one suffix is stripped: a.pdf.pdf
                    // gives base a.pdf, and a name without the suffix, like scan, stays whole;
                    // getName drops any directory part.
                    baseName = new File(names[0]).getName();
                }

                // creating path
                String ext = ".pdf";
                String desName = baseName + ext;
                File desFile = new File(filesDir, desName);
                int i = 0;
                // finding an unused pdf name
                while (desFile.exists()) {
                    desName = baseName + i + ext;
                    desFile = new File(filesDir, desName);
                    i++;
                }
                // Builds the same path as desFile.
                String desPath = String.join("", filesDir.getAbsolutePath(),
                        "/", desName);

                // copying the document to the path
                try (InputStream inputStream = act.getContentResolver().openInputStream(externalDocumentRequestUri)) {
                    File inFile = new File(desPath);

                    // A null stream means nothing is copied and no viewer is started.
                    if (inputStream != null) {
                        try (FileOutputStream outputStream = new FileOutputStream(inFile)) {
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            // Copies in 1 KB chunks until read returns -1; a zero result would
                            // also end the loop.
                            while ((bytesRead = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                        }

                        // The viewer gets a file Uri for the local copy, not the original Uri, and
                        // starts with its buttons hidden.
                        Uri fileUri = Uri.fromFile(inFile);
                        Intent intent = new Intent(act, PDFViewActivity.class);
                        intent.putExtra("external_document_request_uri", fileUri);
                        intent.putExtra("DisplayButtonsOnStart", false);
                        act.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any failure while opening, copying or starting the viewer is printed and
                    // passed to CrashReporter, and nothing is shown to the user.
                    e.printStackTrace();
                    CrashReporter.getInstance().recordException(e);
                }

            } else if (StringsKt.contains(type, "doc", false)
                    || StringsKt.contains(type, "docx", false)
                    || StringsKt.contains(type, "ppt", false)
                    || StringsKt.contains(type, "pptx", false)
                    || StringsKt.contains(type, "xls", false)
                    || StringsKt.contains(type, "xlsx", false)) {

                // open the uri as an office document
                String fileName = "unknown_file";
                // Unlike the MIME lookup above, the scheme is compared here without regard to
                // case.
                if (StringsKt.equals(externalDocumentRequestUri.getScheme(), "content", true)) {
                    Cursor returnCursor = null;
                    try {
                        // retrieve the display name from the uri
                        returnCursor = act.getContentResolver().query(externalDocumentRequestUri,
                                null, null, null, null);
                        if (returnCursor != null && returnCursor.moveToFirst()) {
                            // getColumnIndexOrThrow throws when _display_name is missing; the
                            // catch below logs it and keeps the default name.
                            String displayName = returnCursor.getString(returnCursor.getColumnIndexOrThrow("_display_name"));
                            Intrinsics.checkNotNullExpressionValue(displayName, "getString(...)");
                            fileName = displayName;
                        }
                    } catch (Exception e) {
                        Log.e("k2.e", "Error getting file name from URI: ", e);
                    } finally {
                        if (returnCursor != null) {
                            returnCursor.close();
                        }
                    }
                } else if (StringsKt.equals(externalDocumentRequestUri.getScheme(), "file", true)) {
                    // For file Uris the name is the last segment of the Uri path.
                    fileName = new File(externalDocumentRequestUri.getPath()).getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                }
                InputStream is = null;
                FileOutputStream fos = null;
                File cacheFile = null;

                try {
                    is = act.getContentResolver().openInputStream(externalDocumentRequestUri);
                    // only the last path segment of the name is used
                    cacheFile = new File(act.getCacheDir(), new File(fileName).getName());
                    fos = new FileOutputStream(cacheFile);

                    // A null stream or an IOException sets cacheFile to null, and a message is
                    // shown instead of starting the viewer.
                    if (is != null) {
                        is.transferTo(fos);
                    } else {
                        cacheFile = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    cacheFile = null;
                } finally {
                    // Both streams are closed whether or not the copy succeeded.
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (cacheFile == null) {
                    Toast.makeText(act, "Unable to open the document", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                Intent intent = new Intent(act, DocumentReadActivity.class);
                // cacheFile is non-null past the check above, so both extras get real values.
                intent.putExtra("path", cacheFile != null ? cacheFile.getAbsolutePath() : null);
                intent.putExtra("filename", cacheFile != null ? cacheFile.getName() : null);
                act.startActivity(intent);
            } else {

                                // Reached only when the extension matched neither the PDF nor the
                                // office tests; the extension is looked up again from the
                                // ContentResolver type.
                                String[] strArray1 = new String[]{"png", "jpg", "jpeg"};
                ContentResolver cr1 = act.getContentResolver();
                MimeTypeMap mime1 = MimeTypeMap.getSingleton();
                String extension = mime1.getExtensionFromMimeType(cr1.getType(externalDocumentRequestUri));
                Boolean isforImages = false;
                // Matches png, jpg or jpeg without regard to case; a null extension matches none.
                for (int i = 0; i < 3; i++) {
                    if (strArray1[i].equalsIgnoreCase(extension)) {
                        isforImages = true;
                        break;
                    }
                }
                if (isforImages) {

                    FileOutputStream pdfOut = null;
                    try {
                        // Random UUID names keep each conversion from colliding with earlier files
                        // in the app's private files dir.
                        String pdfName = UUID.randomUUID().toString();
                        String imageName = UUID.randomUUID() + ".jpg";
                        final String pdfPath = act.getFileStreamPath(pdfName.concat(".pdf")).getAbsolutePath();

                        Bitmap bitmap = null;
                        try {
                            // When decoding fails, the exception message is shown and bitmap stays
                            // null, which then also shows the invalid-image message.
                            bitmap = MediaStore.Images.Media.getBitmap(act.getContentResolver(), externalDocumentRequestUri);
                        } catch (Exception e) {
                            Toast.makeText(act, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        File imageFile = act.getFileStreamPath(imageName);

                        if (bitmap != null) {
                            try (FileOutputStream imageOut = new FileOutputStream(imageFile)) {
                                // The temporary file is written as PNG despite its .jpg name; the
                                // quality value 100 has no effect for PNG.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                            }
                            // The page is exactly the bitmap's pixel size, so the size test below
                            // never finds the bitmap larger and always takes the first branch.
                            Rectangle memoryDocument = new Rectangle(bitmap.getWidth(), bitmap.getHeight());
                            Document instrument = new Document(memoryDocument);
                            pdfOut = new FileOutputStream(pdfPath);
                            PdfWriter.getInstance(instrument, pdfOut);
                            instrument.open();
                            Image pdfDocument = Image.getInstance(imageFile.getAbsolutePath());
                            if (!(bitmap.getWidth() > memoryDocument.getWidth())
                                    && !(bitmap.getHeight() > memoryDocument.getHeight())) {
                                pdfDocument.scaleToFit(bitmap.getWidth(), bitmap.getHeight());
                            } else {
                                pdfDocument.scaleToFit(memoryDocument.getWidth(), memoryDocument.getHeight());
                            }
                            // center the image on the page
                            float width = memoryDocument.getWidth() - pdfDocument.getScaledWidth();
                            float half = 2;
                            float y = (memoryDocument.getHeight() - pdfDocument.getScaledHeight()) / half;
                            pdfDocument.setAbsolutePosition(width / half, y);
                            instrument.add(pdfDocument);
                            // close() completes the PDF; pdfOut is closed in the finally block
                            // after that.
                            instrument.newPage();
                            instrument.close();
                            Uri uri1 = Uri.fromFile(new File(pdfPath));
                            Intent intent1 = new Intent(act, PDFViewActivity.class);
                            intent1.putExtra("external_document_request_uri", uri1);
                            act.startActivity(intent1);
                        } else {
                            Toast.makeText(act, "Invalid image try again", Toast.LENGTH_SHORT).show();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(act, e.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        Toast.makeText(act, e.getMessage(), Toast.LENGTH_SHORT).show();
                    } finally {
                        if (pdfOut != null) {
                            try {
                                pdfOut.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        }

        // Every branch, including the no-match and early-return paths, returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /**
     * Takes second before first; the boolean only gives this overload a distinct signature and is
     * not stored.
     */
    public DocumentHandler(int kind, Object second, Object first, boolean swapped) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Loads the database singleton and keeps the word DAO in first and the favourites DAO in
     * second.
     */
    public DocumentHandler(Context context) {
        this.kind = 10;
        WordRoomDatabase inst = WordRoomDatabase.getInstance(context);
        WordRoomDatabase wordDB = inst;
        this.first =
                wordDB.getWordDao();
        SignatureDao allDataDao =
                wordDB.getSignatureDao();
        AllDataDao favDao =
                wordDB.getAllDataDao();
        ((WordRoomDatabase_Impl) allDataDao.database).getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
        ((WordRoomDatabase_Impl) favDao.database).getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));
        // The two LiveData objects created above are not stored; second ends up holding the
        // favourites DAO.
        this.second = wordDB.getFavDao();
    }
}
