// Stand-in for the Office reader engine (com.documentreader.docxreader): reads a document's plain text with the
// served Apache POI, split into the pages the controls show.
package com.documentreader.docxreader.xs.system;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class DocumentText {
    static final int WORD = 0;
    static final int SHEET = 1;
    static final int SLIDES = 2;
    /** Lines of a word-processing page. */
    static final int LINES_PER_PAGE = 40;

    final int kind;
    final List<String> pages;

    private DocumentText(int kind, List<String> pages) {
        this.kind = kind;
        this.pages = pages;
    }

    static DocumentText read(String path, String txtEncoding) throws IOException {
        File file = new File(path);
        String name = file.getName().toLowerCase(Locale.ROOT);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "docx":
            case "docm":
            case "dotx":
            case "dotm":
                try (InputStream in = new FileInputStream(file);
                     XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                    return new DocumentText(WORD, linePages(extractor.getText()));
                }
            case "doc":
            case "dot":
                try (InputStream in = new FileInputStream(file); WordExtractor extractor = new WordExtractor(in)) {
                    return new DocumentText(WORD, linePages(extractor.getText()));
                }
            case "xls":
            case "xlsx":
            case "xlsm":
            case "xlt":
            case "xltx":
            case "xltm":
                return new DocumentText(SHEET, sheets(file));
            case "csv":
                return new DocumentText(SHEET, linePages(readText(file, txtEncoding)));
            case "ppt":
            case "pptx":
            case "pptm":
            case "pot":
            case "potx":
            case "potm":
                return new DocumentText(SLIDES, slides(file));
            case "rtf":
                return new DocumentText(WORD, linePages(rtfText(readText(file, "ISO-8859-1"))));
            case "txt":
                return new DocumentText(WORD, linePages(readText(file, txtEncoding)));
            default:
                throw new IOException("Unsupported document: " + file.getName());
        }
    }

    private static String readText(File file, String encoding) throws IOException {
        Charset charset = Charset.isSupported(encoding) ? Charset.forName(encoding) : Charset.defaultCharset();
        return new String(Files.readAllBytes(file.toPath()), charset);
    }

    static List<String> linePages(String text) {
        List<String> pages = new ArrayList<>();
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
        StringBuilder page = new StringBuilder();
        int count = 0;
        for (String line : lines) {
            // A form feed is a page break.
            String[] parts = line.split("\f", -1);
            for (int p = 0; p < parts.length; p++) {
                if (p > 0 || count == LINES_PER_PAGE) {
                    pages.add(page.toString());
                    page.setLength(0);
                    count = 0;
                }
                if (count > 0) {
                    page.append('\n');
                }
                page.append(parts[p]);
                count++;
            }
        }
        if (page.length() > 0 || pages.isEmpty()) {
            pages.add(page.toString());
        }
        return pages;
    }

    private static List<String> sheets(File file) throws IOException {
        List<String> pages = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
            for (Sheet sheet : workbook) {
                StringBuilder text = new StringBuilder(sheet.getSheetName()).append('\n');
                for (Row row : sheet) {
                    StringBuilder line = new StringBuilder();
                    for (Cell cell : row) {
                        if (line.length() > 0) {
                            line.append('\t');
                        }
                        line.append(formatter.formatCellValue(cell));
                    }
                    text.append(line).append('\n');
                }
                pages.add(text.toString());
            }
        }
        if (pages.isEmpty()) {
            pages.add("");
        }
        return pages;
    }

    private static List<String> slides(File file) throws IOException {
        List<String> pages = new ArrayList<>();
        try (SlideShow<?, ?> show = SlideShowFactory.create(file, null, true)) {
            for (Slide<?, ?> slide : show.getSlides()) {
                StringBuilder text = new StringBuilder();
                for (Shape<?, ?> shape : slide.getShapes()) {
                    if (shape instanceof TextShape) {
                        String t = ((TextShape<?, ?>) shape).getText();
                        if (t != null && !t.isEmpty()) {
                            text.append(t).append('\n');
                        }
                    }
                }
                pages.add(text.toString());
            }
        }
        if (pages.isEmpty()) {
            pages.add("");
        }
        return pages;
    }

    /** The text of an RTF file: groups of fonts, colours and styles dropped, control words removed. */
    static String rtfText(String rtf) {
        StringBuilder out = new StringBuilder();
        int skipDepth = -1;
        int depth = 0;
        for (int i = 0; i < rtf.length(); i++) {
            char c = rtf.charAt(i);
            if (c == '{') {
                depth++;
                continue;
            }
            if (c == '}') {
                if (depth == skipDepth) {
                    skipDepth = -1;
                }
                depth--;
                continue;
            }
            if (c == '\\') {
                int j = i + 1;
                if (j < rtf.length() && !Character.isLetter(rtf.charAt(j))) {
                    char symbol = rtf.charAt(j);
                    if (skipDepth < 0 && (symbol == '\\' || symbol == '{' || symbol == '}')) {
                        out.append(symbol);
                    }
                    if (symbol == '*' && skipDepth < 0) {
                        skipDepth = depth;
                    }
                    i = j;
                    continue;
                }
                while (j < rtf.length() && Character.isLetter(rtf.charAt(j))) {
                    j++;
                }
                String word = rtf.substring(i + 1, j);
                while (j < rtf.length() && (Character.isDigit(rtf.charAt(j)) || rtf.charAt(j) == '-')) {
                    j++;
                }
                if (j < rtf.length() && rtf.charAt(j) == ' ') {
                    j++;
                }
                if (word.equals("fonttbl") || word.equals("colortbl") || word.equals("stylesheet") || word.equals("info")) {
                    skipDepth = depth;
                } else if (skipDepth < 0 && (word.equals("par") || word.equals("line"))) {
                    out.append('\n');
                } else if (skipDepth < 0 && word.equals("page")) {
                    out.append('\f');
                } else if (skipDepth < 0 && word.equals("tab")) {
                    out.append('\t');
                }
                i = j - 1;
                continue;
            }
            if (skipDepth < 0 && c != '\r' && c != '\n') {
                out.append(c);
            }
        }
        return out.toString();
    }
}
