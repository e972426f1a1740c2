// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, not served here): the recognized text,
// whole and as blocks (the paragraphs Tesseract finds, split at blank lines).
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text) {
        this.text = text == null ? "" : text.trim();
        List<TextBlock> blocks = new ArrayList<>();
        for (String block : this.text.split("\\n\\s*\\n")) {
            if (!block.trim().isEmpty()) {
                blocks.add(new TextBlock(block.trim()));
            }
        }
        this.textBlocks = Collections.unmodifiableList(blocks);
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** A paragraph of the recognized text. */
    public static class TextBlock {
        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /** The block's lines, one for each line of its text. */
        public List<Line> getLines() {
            List<Line> lines = new ArrayList<>();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(new Line(line.trim()));
                }
            }
            return lines;
        }
    }

    /** One line of a block. */
    public static class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
