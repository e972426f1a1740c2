// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, Google Play services, not served here):
// the options a TextRecognizer is made with.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {

    /** The Tesseract language code this stand-in reads with, e.g. "eng". */
    String getLanguage();
}
