// Stand-in for iText 5's PdfImageObject, which OpenPDF (the served iText fork) does not have: an image
// XObject of a PDF read back as encoded image bytes (JPEG as stored, other images re-encoded as PNG).
package com.lowagie.text.pdf.parser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public class PdfImageObject {
    private final PRStream stream;
    private final byte[] rawBytes;

    /** stream is the image XObject and rawBytes its undecoded data; colour-space maps are not used. */
    public PdfImageObject(PRStream stream, byte[] rawBytes, Map<PdfName, Object> colorSpaces) {
        this.stream = stream;
        this.rawBytes = rawBytes;
    }

    /**
     * The image as a file: the stored JPEG for DCT-encoded images, otherwise the decoded samples
     * (8-bit gray or RGB) as a PNG. Other sample layouts throw IOException.
     */
    public byte[] getImageAsBytes() throws IOException {
        PdfObject filter = stream.get(PdfName.FILTER);
        if (filter != null && filter.toString().contains("DCTDecode")) {
            return rawBytes;
        }
        byte[] samples = PdfReader.getStreamBytes(stream);
        int width = ((PdfNumber) stream.get(PdfName.WIDTH)).intValue();
        int height = ((PdfNumber) stream.get(PdfName.HEIGHT)).intValue();
        PdfObject bpc = stream.get(PdfName.BITSPERCOMPONENT);
        if (bpc != null && ((PdfNumber) bpc).intValue() != 8) {
            throw new IOException("Unsupported bits per component: " + bpc);
        }
        int channels = samples.length / Math.max(1, width * height);
        if (channels != 1 && channels != 3) {
            throw new IOException("Unsupported image layout with " + channels + " channels");
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            if (channels == 1) {
                int g = samples[i] & 0xff;
                pixels[i] = Color.rgb(g, g, g);
            } else {
                pixels[i] = Color.rgb(samples[3 * i] & 0xff, samples[3 * i + 1] & 0xff, samples[3 * i + 2] & 0xff);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
