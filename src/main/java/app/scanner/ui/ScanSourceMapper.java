package app.scanner.ui;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import java.util.List;

/** Maps to a list made from the first element of the source pair chosen by {@code mode}. */
public final class ScanSourceMapper implements na.c_2 {
    public final int mode;
    public final List sources;

    public ScanSourceMapper(List sources, int mode) {
        this.mode = mode;
        this.sources = sources;
    }

    /**
     * The argument is ignored. sources needs at least four entries: mode 0 reads index 1, mode 1
     * index 2, and any other mode index 3. Index 0 is never read.
     */
    @Override
    public final List a(List it) {
        int mode = this.mode;
        List sources = this.sources;
        switch (mode) {
            case 0: {
                ScanType currentType = DocumentScanActivity.scanType;
                return Y7.v0_2.w(((Mc.g_2) sources.get(1)).a);
            }
            case 1: {
                ScanType currentType = DocumentScanActivity.scanType;
                return Y7.v0_2.w(((Mc.g_2) sources.get(2)).a);
            }
            default: {
                ScanType currentType = DocumentScanActivity.scanType;
                return Y7.v0_2.w(((Mc.g_2) sources.get(3)).a);
            }
        }
    }
}
