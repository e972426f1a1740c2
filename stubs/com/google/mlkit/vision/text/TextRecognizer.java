// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, not served here): reads the text of an
// image. This stand-in hands the picture on to Tesseract (tess4j) and answers through a play-services Task.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {

    Task<Text> process(InputImage image);

    @Override
    void close();
}
