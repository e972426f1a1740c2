/*
 * Picks one size for the camera. The mode chooses an entry of the sources list of pairs, and the
 * result is a one-element list holding that pair's first value; the sizes passed in are ignored.
 */
package app.scanner.ui;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import java.util.List;

/** Maps to a list made from the first element of the source pair chosen by {@code mode}. */
public final class PictureSizeSelector implements com.otaliastudios.cameraview.size.SizeSelector {
    public final int mode;
    public final List sources;

    public PictureSizeSelector(List sources, int mode) {
        this.mode = mode;
        this.sources = sources;
    }

    @Override
    public final List select(List it) {
        int mode = this.mode;
        List sources = this.sources;
        // Mode 0 reads index 1, mode 1 index 2, and any other mode index 3, so index 0 is never
        // read. Example: mode 1 over four pairs returns a list of the third pair's first value.
        switch (mode) {
            case 0: {
                ScanType currentType = DocumentScanActivity.scanType;
                return kotlin.collections.CollectionsKt.listOf(((kotlin.Pair) sources.get(1)).getFirst());
            }
            case 1: {
                ScanType currentType = DocumentScanActivity.scanType;
                return kotlin.collections.CollectionsKt.listOf(((kotlin.Pair) sources.get(2)).getFirst());
            }
            default: {
                ScanType currentType = DocumentScanActivity.scanType;
                return kotlin.collections.CollectionsKt.listOf(((kotlin.Pair) sources.get(3)).getFirst());
            }
        }
    }
}
