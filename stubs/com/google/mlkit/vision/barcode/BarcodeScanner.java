// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner: decodes every barcode in the picture
// with zxing core (MultiFormatReader over the whole image).
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner implements Closeable {
    private boolean closed;

    BarcodeScanner() {
    }

    /** Completes with the barcodes found (an empty list when there is none). */
    public Task<List<Barcode>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        try {
            return Tasks.forResult(decode(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    static List<Barcode> decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> out = new ArrayList<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints);
            for (Result r : results) out.add(new Barcode(r));
        } catch (NotFoundException e) {
            // no barcode in the picture
        }
        return out;
    }

    @Override
    public void close() {
        closed = true;
    }
}
