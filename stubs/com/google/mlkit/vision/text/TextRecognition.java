// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, not served here): the entry point that
// gives a TextRecognizer. Recognition is done by Tesseract through tess4j with the system's language data
// (Debian: tesseract-ocr, tesseract-ocr-eng; another folder can be named in TESSDATA_PREFIX).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TextRecognition {
    private static final String[] DATA_FOLDERS = {
        "/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata", "/usr/share/tessdata"};

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractRecognizer(options.getLanguage());
    }

    /** The folder that holds LANGUAGE.traineddata: TESSDATA_PREFIX when it has it, else the usual system folders. */
    static String dataFolder(String language) {
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null && new File(prefix, language + ".traineddata").isFile()) {
            return prefix;
        }
        for (String folder : DATA_FOLDERS) {
            if (new File(folder, language + ".traineddata").isFile()) {
                return folder;
            }
        }
        throw new IllegalStateException("No Tesseract data for '" + language + "': install tesseract-ocr-" + language);
    }

    private static final class TesseractRecognizer implements TextRecognizer {
        private final String language;
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        TesseractRecognizer(String language) {
            this.language = language;
        }

        @Override
        public Task<Text> process(InputImage image) {
            BufferedImage picture = toBufferedImage(image.getBitmapInternal());
            return Tasks.call(executor, () -> {
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(dataFolder(language));
                tesseract.setLanguage(language);
                try {
                    return new Text(tesseract.doOCR(picture));
                } catch (TesseractException e) {
                    throw new IllegalStateException("Text recognition failed", e);
                }
            });
        }

        @Override
        public void close() {
            executor.shutdown();
        }

        private static BufferedImage toBufferedImage(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            // Transparent pixels are laid on white, the background Tesseract expects.
            for (int i = 0; i < pixels.length; i++) {
                int argb = pixels[i];
                int alpha = argb >>> 24;
                int r = ((argb >> 16) & 0xff) * alpha / 255 + 255 - alpha;
                int g = ((argb >> 8) & 0xff) * alpha / 255 + 255 - alpha;
                int b = (argb & 0xff) * alpha / 255 + 255 - alpha;
                pixels[i] = (r << 16) | (g << 8) | b;
            }
            picture.setRGB(0, 0, width, height, pixels, 0, width);
            return picture;
        }
    }
}
