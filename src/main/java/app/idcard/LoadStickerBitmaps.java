/*
 * Adds bitmap stickers to the preview activity's sticker holder when the coroutine runs. For
 * ID_CARD_ONE_SIDED and PASSPORT scans it adds one sticker made from ImageEffects.processedBitmap.
 * For any other scan type it fetches pages through the database and decodes each page's filtered
 * image file, picking a sample size so the bitmap fits in the free heap, then adds one sticker per
 * page. create makes a fresh instance bound to the same activity, and invoke runs that instance
 * and returns Unit.
 */
package app.idcard;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.data.db.AppHelpers;
import app.data.repo.DocumentQueryBlock;
import app.data.repo.Page;
import app.data.repo.PageDao;
import app.imagefilter.ImageEffects;
import app.scanner.ui.ScanType;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook.StickerHolderView;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import sticker.BitmapSticker;

public final class LoadStickerBitmaps extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Owner of the sticker holder; create copies it into each new instance so every run targets
     * the same screen.
     */
    public final IDCardPreviewActivity activity;

    public LoadStickerBitmaps(IDCardPreviewActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadStickerBitmaps(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The result of invokeSuspend is dropped; invoke always hands back Unit.
        LoadStickerBitmaps lambda = (LoadStickerBitmaps) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the value passed in carries a failure, before any sticker work.
        ResultKt.throwOnFailure(obj);
        // Read from a static field, so the branch depends on whatever scan type
        // DocumentScanActivity last stored.
        ScanType scanType = DocumentScanActivity.scanType;
        if (scanType == ScanType.ID_CARD_ONE_SIDED || scanType == ScanType.PASSPORT) {
            ((StickerHolderView) this.activity.getBinding().stickerHolder).addSticker(new BitmapSticker(ImageEffects.processedBitmap));
        } else {
            PageDao pageDao = AppHelpers.getDatabase(this.activity).getPageDao();
            // Runs a DocumentQueryBlock built from the activity's documentId and 3 against the
            // database on the calling thread, and walks the returned pages in list order.
            for (Page page : (List<Page>) DBUtil.performBlocking(AppHelpers.getDatabase(this.activity), true, false, new DocumentQueryBlock(this.activity.documentId, 3))) {
                // Only the path of the URI is kept, since the file is decoded straight from disk.
                String path = Uri.parse(page.filteredImageUri).getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decode: it fills outWidth and outHeight without allocating pixels,
                // so the size estimate below costs nothing.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // A new Options holds 0 here; clamping to 1 keeps the divisions by sampleSize
                // squared below from dividing by zero.
                if (options.inSampleSize < 1) {
                    options.inSampleSize = 1;
                }
                // Free heap is the maximum heap minus the part in use (total minus free); e.g. max
                // 256 MB, total 100 MB, free 20 MB gives 176 MB.
                float freeMemory = (float) (Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
                // Estimate at 4 bytes per pixel: a 4000 by 3000 image gives 48,000,000 bytes, and
                // sampling by n divides it by n squared.
                int byteCount = options.outWidth * options.outHeight * 4;
                int sampleSize = options.inSampleSize;
                // With 48 MB needed at sample 1, the threshold is 72 MB; if less is free, garbage
                // collection is requested twice before sizing.
                if (freeMemory < ((float) (byteCount / (sampleSize * sampleSize))) * 1.5f) {
                    System.gc();
                    System.gc();
                }
                // Raise the sample size until the decoded bitmap fits twice into the free memory
                while (true) {
                    // Free memory is measured again on each pass. With 60 MB free, sample 1 needs
                    // 96 MB and fails; sample 2 needs 12 MB times 2, so the loop stops at 2.
                    float freeMemory2 = (float) (Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
                    int byteCount2 = options.outWidth * options.outHeight * 4;
                    int sampleSize2 = options.inSampleSize;
                    if (!(freeMemory2 < ((float) (byteCount2 / (sampleSize2 * sampleSize2))) * 2.0f)) {
                        break;
                    }
                    sampleSize2++;
                    options.inSampleSize = sampleSize2;
                }
                options.inJustDecodeBounds = false;
                // The final decode uses the sample size the loop chose. It is also mutable.
                options.inDither = false;
                options.inMutable = true;
                // decodeFile returns null if the file can't be decoded, and that value goes to
                // BitmapSticker as it is.
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                ((StickerHolderView) this.activity.getBinding().stickerHolder).addSticker(new BitmapSticker(bitmap));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
