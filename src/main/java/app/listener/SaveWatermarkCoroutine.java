/*
 * Kotlin coroutine body that writes the editor's preview bitmap as a PNG into a folder under the
 * app's external files directory, then opens ViewActivity on the saved file and closes the editor.
 * invoke builds a fresh instance through create and runs invokeSuspend once. That method has no
 * suspension points, so the whole save runs straight through on the dispatcher that started it. A
 * null or blank name gets a timestamped default, and a numeric suffix keeps existing files from
 * being overwritten.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.imagefilter.ImageEffects;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Objects;

public final class SaveWatermarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String fileName;

    public final ImageWatermarkActivity activity;

    public SaveWatermarkCoroutine(String fileName, ImageWatermarkActivity activity, Continuation continuation) {
        super(2, continuation);
        this.fileName = fileName;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveWatermarkCoroutine saveWatermarkCoroutine = (SaveWatermarkCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveWatermarkCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveWatermarkCoroutine(this.fileName, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        String baseName = this.fileName;
        if (baseName == null || StringsKt.isBlank(baseName)) {
            baseName = Intrinsics.stringPlus("watermark_", ImageEffects.timestampFormat.format(new Date()));
        }
        ImageWatermarkActivity imageWatermarkActivity = this.activity;
        // getExternalFilesDir returns null when shared storage is unavailable; the requireNonNull
        // below then throws NullPointerException before any file is created.
        File externalFilesDir = imageWatermarkActivity.getExternalFilesDir(ImageEffects.watermarkFolderName);
        Boolean exists;
        if (externalFilesDir != null) {
            exists = externalFilesDir.exists();
        } else {
            exists = null;
        }
        Objects.requireNonNull(exists);
        if (!exists && externalFilesDir != null) {
            externalFilesDir.mkdir();
        }
        String path = externalFilesDir != null ? externalFilesDir.getPath() : null;
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        File file = new File(path, Intrinsics.stringPlus(baseName, ".png"));
        // append a counter until the name is free
        int i = 1;
        // Example: with baseName logo and logo.png taken, it tries logo1.png, then logo2.png; the
        // counter is appended with no separator.
        while (file.exists()) {
            file = new File(path, baseName + i + ".png");
            i++;
        }
        String name = file.getName();
        name.replace(".png", "");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            Bitmap bitmap = imageWatermarkActivity.previewBitmap;
            // A false return from compress is turned into an IOException so the catch deletes the
            // partial file.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("PNG compression failed");
            }
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception ignored) {
            // Any failure in the write deletes the file and returns quietly, skipping usage
            // counting and navigation.
            file.delete();
            return Unit.INSTANCE;
        }
        // Runs only after the write succeeded; a failed write returns above.
        CreditUtils.incrementUsage(3, imageWatermarkActivity);
        // The absolute path goes in the path extra, and finish closes the editor once the viewer
        // is started.
        imageWatermarkActivity.startActivity(new Intent(imageWatermarkActivity, ViewActivity.class).putExtra("path", file.getAbsolutePath()));
        imageWatermarkActivity.finish();
        return Unit.INSTANCE;
    }
}
