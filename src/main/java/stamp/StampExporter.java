/*
 * Saves the stamp being edited, and the action code picks how. Code 0 writes the StampView as a
 * PNG into the app's external files folder under the first free numbered name, shows a toast with
 * the file's path and opens StampSaveViewActivity on that file. Any other code only launches the
 * system create-document picker for a PDF named after the sheet's signName. Both paths read
 * signName from the sheet fragment and act through the activity, so the activity's stampView must
 * be set before code 0 runs. Exceptions of any kind leave invoke() unchanged through sneakyThrow.
 */
package stamp;

import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.imagefilter.ImageEffects;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.sheet.StampSheetFragment;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Kotlin no-argument function object whose action, activity and sheet are fixed when it is built,
 * so the caller can store it and run the export later by calling invoke().
 */
public final class StampExporter implements Function0 {
    /**
     * 0 selects the PNG save; every other value selects the PDF picker.
     */
    public final int action;
    public final StampMakerActivity activity;
    public final StampSheetFragment sheet;

    public StampExporter(StampMakerActivity stampMakerActivity, StampSheetFragment stampSheetFragment, int action) {
        this.action = action;
        this.activity = stampMakerActivity;
        this.sheet = stampSheetFragment;
    }

    @Override
    public final Object invoke() {
        try {
            int action = this.action;
            Unit unit = Unit.INSTANCE;
            StampSheetFragment stampSheetFragment = this.sheet;
            StampMakerActivity stampMakerActivity = this.activity;
            switch (action) {
                case 0:
                    String str = stampSheetFragment.signName;
                    // getExternalFilesDir can return null when shared storage is unavailable, and
                    // the check then throws before any file is touched; mkdirs creates the folder
                    // on first use.
                    File externalFilesDir = stampMakerActivity.getExternalFilesDir(ImageEffects.signatureFolderName);
                    Intrinsics.checkNotNull(externalFilesDir);
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs();
                    }
                    File absoluteFile = externalFilesDir.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "getAbsoluteFile(...)");
                    // Throws when the sheet has no signName, before any name is built from it.
                    Intrinsics.checkNotNullParameter(str, "baseName");
                    // Pick the first numbered file name that is not taken yet
                    int index = 1;
                    File file;
                    // Example: base "sig" with sig1.png and sig2.png present tries sig1, then
                    // sig2, then sig3.png and stops there; index ends at 4 and is not read again.
                    do {
                        file = new File(absoluteFile, str + index + ".png");
                        index++;
                    } while (file.exists());
                    file.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // On a throwable the stream is closed through closeFinally, which adds any
                    // close failure to the original as suppressed, and the original is rethrown;
                    // on success the close after this block runs instead, so the stream is closed
                    // once either way.
                    try {
                        StampView stampView = stampMakerActivity.stampView;
                        if (stampView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stampView");
                            throw null;
                        }
                        stampView.exportPng(fileOutputStream);
                        // The toast text is a string resource followed directly by the absolute
                        // path of the written file.
                        Toast.makeText(stampMakerActivity, stampMakerActivity.getResources().getString(2132018367) + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        Intent putExtra = new Intent(stampMakerActivity, StampSaveViewActivity.class).putExtra("stamp", file.getAbsolutePath());
                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                        // 402 is the request code the activity receives back when the viewer
                        // finishes.
                        stampMakerActivity.startActivityForResult(putExtra, 402);
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, throwable);
                        }
                    }
                    fileOutputStream.close();
                    return unit;
                default:
                    String str2 = stampSheetFragment.signName;
                    // CREATE_DOCUMENT with the OPENABLE category asks the user where to create a
                    // PDF; the TITLE extra only proposes a name, so signName "sig" suggests
                    // "sig.pdf".
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.TITLE", str2 + ".pdf");
                    // Nothing is written here; the chosen location comes back in the activity
                    // result under exportPdfRequestCode.
                    stampMakerActivity.startActivityForResult(intent, stampMakerActivity.exportPdfRequestCode);
                    return unit;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged, so an IOException from createNewFile or the
            // stream reaches the caller as is, though invoke() declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, which invoke() cannot declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
