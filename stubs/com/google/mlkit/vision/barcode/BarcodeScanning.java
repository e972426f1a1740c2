// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode, Google Play services, not served here):
// the scanner hands the picture on to zxing core.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
