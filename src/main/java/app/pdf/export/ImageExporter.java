package app.pdf.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.pdf.actions.CoroutineState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Writes rendered pages as PNG files into the cache (folder "page_images", emptied first) and
 * hands back content Uris that other apps may read through the app's FileProvider.
 */
public class ImageExporter {

    /**
     * The suspend function exportImages(context, bitmaps) (the Kotlin callers reach it through
     * app.pdf.actions.ImageExport): one Uri per bitmap, in order; a bitmap that cannot be written is
     * left out. Each file is written on Dispatchers.IO; between those steps the locals wait in a
     * CoroutineState frame, which calls back in here (with null arguments) to go on.
     */
    public static Object loadItems(ImageExporter owner, Context context, List bitmaps, Continuation completion) {
        CoroutineState frame;
        if (completion instanceof CoroutineState && (((CoroutineState) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CoroutineState) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CoroutineState(owner, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ArrayList<Uri> uris;
        File folder;
        Iterator iterator;
        int index;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                folder = new File(context.getCacheDir(), "page_images");
                File[] old = folder.listFiles();
                if (old != null) {
                    for (File file : old) {
                        file.delete();
                    }
                }
                folder.mkdirs();
                uris = new ArrayList<>();
                iterator = bitmaps.iterator();
                index = 0;
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                context = frame.context;
                bitmaps = frame.list;
                iterator = frame.iterator;
                uris = (ArrayList<Uri>) frame.state;
                folder = (File) frame.pending;
                index = frame.counter;
                if (frame.result != null) {
                    uris.add((Uri) frame.result);
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            Bitmap bitmap = (Bitmap) iterator.next();
            index++;
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            File file = new File(folder, "page_" + index + ".png");
            Context appContext = context;
            frame.context = context;
            frame.list = bitmaps;
            frame.iterator = iterator;
            frame.state = uris;
            frame.pending = folder;
            frame.counter = index;
            frame.label = 1;
            Object uri = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> writeImage(appContext, bitmap, file), frame);
            if (uri == suspended) {
                return suspended;
            }
            if (uri != null) {
                uris.add((Uri) uri);
            }
        }
        return uris;
    }

    /** The bitmap as a PNG file, and its shareable Uri; null when the file cannot be written. */
    private static Uri writeImage(Context context, Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
