/*
 * Handles taps on the camera screen's four picture-size cards. Each mode highlights its card.
 * Then, if the shared list of pairs has enough entries, it sets a picture-size selector on the
 * activity's camera view. Card one builds a minimum-size selector from the first entry, and cards
 * two to four pass the list and an index to PictureSizeSelector.
 */
package app.scanner.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import java.util.List;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import kotlin.Pair;
import app.data.db.AppHelpers;

public final class PictureSizeClickListener implements View.OnClickListener {

    /**
     * A list of Pair objects whose first element is a camera Size. If it is null, every click
     * throws at checkNotNull.
     */
    public final List items;

    /**
     * 0 to 2 select cards one to three; any other value selects card four.
     */
    public final int mode;

    public final DocumentScanActivity activity;



    public PictureSizeClickListener(DocumentScanActivity activity, List listFromAspect, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = listFromAspect;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SizeSelector widthSize;
                ScanType scanType2 = DocumentScanActivity.scanType;
                DocumentScanActivity cameraActivity = this.activity;
                // The card is highlighted before the size check, so it is marked even when the
                // list is too short to change the size.
                cameraActivity.highlightCard(cameraActivity.getBinding().cardOne);
                Intrinsics.checkNotNull(this.items);
                if (!this.items.isEmpty()) {
                    widthSize = SizeSelectors.minWidth(((Size) ((Pair) this.items.get(0)).getFirst()).getWidth());

                    SizeSelector heightSize = SizeSelectors.minHeight(((Size) ((Pair) this.items.get(0)).getFirst()).getHeight());
                    // Accepts only sizes at least as wide and as tall as the first entry. For a
                    // first entry of 1920x1080, a 4000x3000 size passes and a 1280x720 size does
                    // not.
                    final SizeSelector ratio = SizeSelectors.and(widthSize, heightSize);

                    cameraActivity.getBinding().cameraView.setPictureSize(ratio);
                }

                return;

            case 1:
                ScanType scanType3 = DocumentScanActivity.scanType;
                DocumentScanActivity cameraActivity1 = this.activity;
                cameraActivity1.highlightCard(cameraActivity1.getBinding().cardTwo);
                Intrinsics.checkNotNull(this.items);
                // Card two needs at least two entries, card three three and card four four. They
                // pass index 0, 1 and 2 respectively.
                if (this.items.size() > 1) {
                    cameraActivity1.getBinding().cameraView.setPictureSize(new PictureSizeSelector(this.items, 0));
                }
                return;

            case 2:
                ScanType scanType4 = DocumentScanActivity.scanType;
                DocumentScanActivity cameraActivity2 = this.activity;
                cameraActivity2.highlightCard(cameraActivity2.getBinding().cardThree);
                Intrinsics.checkNotNull(this.items);
                if (this.items.size() > 2) {
                    cameraActivity2.getBinding().cameraView.setPictureSize(new PictureSizeSelector(this.items, 1));
                }
                return;

            default:
                ScanType scanType5 = DocumentScanActivity.scanType;
                DocumentScanActivity cameraActivity3 = this.activity;
                cameraActivity3.highlightCard(cameraActivity3.getBinding().cardFour);
                Intrinsics.checkNotNull(this.items);
                if (this.items.size() > 3) {
                    cameraActivity3.getBinding().cameraView.setPictureSize(new PictureSizeSelector(this.items, 2));
                }
                return;
        }
    }
}
