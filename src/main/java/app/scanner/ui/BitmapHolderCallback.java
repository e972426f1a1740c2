package app.scanner.ui;

import android.graphics.Bitmap;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

/** Stores the received bitmap in the given holder. */
// Its renamed interface (one void method taking the value) is taken as androidx's Consumer: nothing in the tree
// hands it a bitmap, so the source it served is not known.
public final class BitmapHolderCallback implements androidx.core.util.Consumer<Object> {
    public final int mode;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public BitmapHolderCallback(kotlin.jvm.internal.Ref.ObjectRef holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    /**
     * Both modes behave the same. Each call replaces holder.element, so the last bitmap received wins. A
     * non-Bitmap value throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        int which = this.mode;
        kotlin.jvm.internal.Ref.ObjectRef holder = this.holder;
        Bitmap bitmap = (Bitmap) obj;
        switch (which) {
            case 0: {
                ScanType currentType = DocumentScanActivity.scanType;
                holder.element = bitmap;
            }
            return;
            default: {
                ScanType currentType = DocumentScanActivity.scanType;
                holder.element = bitmap;
            }
            return;
        }
    }
}
