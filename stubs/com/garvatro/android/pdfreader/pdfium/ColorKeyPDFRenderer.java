/*
 * Part of the stand-ins that draw pages in pdfium's place (PdfiumNative here, and the tests' host PdfRenderer
 * shadow): pdfbox-android's renderer, except that an image with a colour-key mask (/Mask an array of ranges) is
 * drawn as pdfium draws it, each sample whose components all lie in the key's ranges left unpainted. pdfbox-android
 * decodes such an image without its key and paints it whole (an all-clear picture became a black page).
 */
package com.garvatro.android.pdfreader.pdfium;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.tom_roush.harmony.awt.geom.AffineTransform;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.rendering.PageDrawer;
import com.tom_roush.pdfbox.rendering.PageDrawerParameters;

import java.io.DataInputStream;
import java.io.IOException;

public class ColorKeyPDFRenderer extends PDFRenderer {
    public ColorKeyPDFRenderer(PDDocument document) {
        super(document);
    }

    @Override
    protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
        return new Drawer(parameters);
    }

    public static class Drawer extends PageDrawer {
        public Drawer(PageDrawerParameters parameters) throws IOException {
            super(parameters);
        }

        @Override
        public void drawImage(PDImage image) throws IOException {
            COSArray key = image instanceof PDImageXObject ? ((PDImageXObject) image).getColorKeyMask() : null;
            if (key == null) {
                super.drawImage(image);
                return;
            }
            Bitmap decoded = image.getImage();
            int width = decoded.getWidth();
            int height = decoded.getHeight();
            int[] pixels = new int[width * height];
            decoded.getPixels(pixels, 0, width, 0, 0, width, height);
            // The key ranges are of the samples as stored (before /Decode), so they are read from the stream.
            int components = image.getColorSpace().getNumberOfComponents();
            int bits = image.getBitsPerComponent();
            float[] ranges = key.toFloatArray();
            byte[] row = new byte[(width * components * bits + 7) / 8];
            try (DataInputStream samples = new DataInputStream(image.createInputStream())) {
                for (int y = 0; y < height; y++) {
                    samples.readFully(row);
                    for (int x = 0; x < width; x++) {
                        boolean keyed = true;
                        for (int c = 0; c < components; c++) {
                            int value = 0;
                            for (int bit = (x * components + c) * bits, end = bit + bits; bit < end; bit++) {
                                value = value << 1 | row[bit >> 3] >> (7 - (bit & 7)) & 1;
                            }
                            keyed &= value >= ranges[2 * c] && value <= ranges[2 * c + 1];
                        }
                        if (keyed) {
                            pixels[y * width + x] = Color.TRANSPARENT;
                        }
                    }
                }
            }
            // Placed as pdfbox places a picture: the unit square of the current matrix, rows from the top.
            setClip();
            AffineTransform toPage = getGraphicsState().getCurrentTransformationMatrix().createAffineTransform();
            toPage.scale(1.0 / width, -1.0 / height);
            toPage.translate(0, -height);
            getCanvas().drawBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888),
                    toPage.toMatrix(), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }
}
