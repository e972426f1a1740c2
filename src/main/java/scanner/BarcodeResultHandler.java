package scanner;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import java.util.ArrayList;
import java.util.List;

import app.scanner.ui.ScanResultCallback;
import app.scanner.ui.ScanResultHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the barcodes that the scanner found in a picture. Kind 0: wraps each one and hands them to the
 * document scanner's result dialog (ScanResultCallback case 0).
 */
public final class BarcodeResultHandler implements Function1<List<Barcode>, Unit> {
    public final DocumentScanActivity activity;
    public final int kind;

    public BarcodeResultHandler(DocumentScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(List<Barcode> barcodes) {
        switch (kind) {
            case 0: {
                List<ScanResultHolder> results = new ArrayList<>();
                for (Barcode barcode : barcodes) {
                    results.add(new ScanResultHolder(barcode));
                }
                new ScanResultCallback(activity, 0).invoke(results);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
