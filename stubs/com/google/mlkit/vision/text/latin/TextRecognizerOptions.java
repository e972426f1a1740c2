// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, not served here): the Latin-script
// recognizer's options, read here with Tesseract's English data.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public final class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }

    @Override
    public String getLanguage() {
        return "eng";
    }
}
