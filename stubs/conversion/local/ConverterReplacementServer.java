// A small replacement, on 127.0.0.1, for the remote document converter that the app's Office-to-PDF screen
// (SignDoc2PdfActivity, through conversion.MultipartUploadRequest.serverUrl) and PDF-to-Office screen
// (Pdf2DocActivity.converterUrl) post to; the real converter's host is a placeholder that can't be had.
// It serves only what those screens send and read:
//   POST <serverUrl>            multipart part "document" (Word, Excel or PowerPoint) with "Authorization: Bearer ...":
//                               the document's text (Apache POI) is written as a PDF (OpenPDF); the reply is
//                               {code, error:false, message:"ok", response:{pdf_path, document_path, input_filename,
//                               output_filename, file_path}}, pdf_path being this server's download address;
//   POST <converterUrl>pdf2<fmt> multipart part "file" (a PDF; header "password" when it has one), fmt docx, xlsx
//                               or ppt: the PDF's text (OpenPDF's text extractor) is written with POI, one
//                               paragraph, row or slide a line; the reply is {status:"success", data:<download
//                               address>, message};
//   GET  files/<name>           the converted file, with Content-Disposition: attachment; filename="<name>";
//   POST delete_file            JSON {"file": <download address>} with a "barrierToken" header: the file is removed.
// A test (or the README's start command) sets the two URL fields from start()'s root address.
package conversion.local;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConverterReplacementServer {
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1);
    private HttpServer server;
    private String root;

    /** Starts on a free port of 127.0.0.1; returns the root address (ends with "/"). */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return root;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The converted files still held (name to bytes). */
    public synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(files);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("files/")) {
                String name = path.substring("files/".length());
                byte[] content;
                synchronized (this) {
                    content = files.get(name);
                }
                if (content == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
                send(exchange, 200, "application/octet-stream", content);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.equals("delete_file")) {
                if (exchange.getRequestHeaders().getFirst("barrierToken") == null) {
                    sendJson(exchange, 401, new JSONObject().put("status", "error").put("message", "no token"));
                    return;
                }
                String file = new JSONObject(new String(body, StandardCharsets.UTF_8)).optString("file");
                boolean removed;
                synchronized (this) {
                    removed = files.remove(file.substring(file.lastIndexOf('/') + 1)) != null;
                }
                sendJson(exchange, 200, new JSONObject().put("status", removed ? "success" : "error")
                        .put("message", removed ? "deleted" : "no such file"));
            } else if (!String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).startsWith("Bearer ")) {
                sendJson(exchange, 401, new JSONObject().put("status", "error").put("message", "no token"));
            } else if (path.startsWith("pdf2")) {
                pdfToOffice(exchange, path.substring(4), body);
            } else {
                officeToPdf(exchange, body);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Office document (part "document") to PDF: its text, a paragraph a line. */
    private void officeToPdf(HttpExchange exchange, byte[] body) throws Exception {
        Part part = part(exchange, body, "document");
        if (part == null) {
            sendJson(exchange, 200, new JSONObject().put("code", "400").put("error", true).put("message", "no document"));
            return;
        }
        String text;
        try (POITextExtractor extractor = ExtractorFactory.createExtractor(new ByteArrayInputStream(part.data))) {
            text = extractor.getText();
        } catch (Exception e) {
            sendJson(exchange, 200, new JSONObject().put("code", "422").put("error", true).put("message", "not an Office document"));
            return;
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, pdf);
        document.open();
        for (String line : text.split("\r?\n")) {
            document.add(new Paragraph(line));
        }
        document.close();
        String name = store(baseName(part.fileName) + ".pdf", pdf.toByteArray());
        JSONObject response = new JSONObject().put("pdf_path", root + "files/" + name)
                .put("document_path", part.fileName).put("input_filename", part.fileName)
                .put("output_filename", name).put("file_path", "files/" + name);
        sendJson(exchange, 200, new JSONObject().put("code", "200").put("error", false).put("message", "ok")
                .put("response", response));
    }

    /** PDF (part "file") to docx, xlsx or pptx ("ppt"): the PDF's text, a paragraph, row or slide a line. */
    private void pdfToOffice(HttpExchange exchange, String format, byte[] body) throws Exception {
        Part part = part(exchange, body, "file");
        if (part == null || !(format.equals("docx") || format.equals("xlsx") || format.equals("ppt"))) {
            sendJson(exchange, 200, new JSONObject().put("status", "error").put("message", "nothing to convert"));
            return;
        }
        String password = exchange.getRequestHeaders().getFirst("password");
        StringBuilder text = new StringBuilder();
        try {
            PdfReader reader = password == null ? new PdfReader(part.data)
                    : new PdfReader(part.data, password.getBytes(StandardCharsets.UTF_8));
            PdfTextExtractor extractor = new PdfTextExtractor(reader);
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text.append(extractor.getTextFromPage(page)).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            sendJson(exchange, 200, new JSONObject().put("status", "error").put("message", "cannot read the PDF"));
            return;
        }
        String[] lines = text.toString().trim().split("\r?\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String extension = format.equals("ppt") ? "pptx" : format;
        if (extension.equals("docx")) {
            try (XWPFDocument document = new XWPFDocument()) {
                for (String line : lines) document.createParagraph().createRun().setText(line);
                document.write(out);
            }
        } else if (extension.equals("xlsx")) {
            try (XSSFWorkbook workbook = new XSSFWorkbook()) {
                XSSFSheet sheet = workbook.createSheet();
                for (int i = 0; i < lines.length; i++) sheet.createRow(i).createCell(0).setCellValue(lines[i]);
                workbook.write(out);
            }
        } else {
            try (XMLSlideShow show = new XMLSlideShow()) {
                for (String line : lines) {
                    XSLFTextBox box = show.createSlide().createTextBox();
                    box.setAnchor(new java.awt.geom.Rectangle2D.Double(50, 50, 600, 400));
                    box.setText(line);
                }
                show.write(out);
            }
        }
        String name = store(baseName(part.fileName) + "." + extension, out.toByteArray());
        sendJson(exchange, 200, new JSONObject().put("status", "success").put("data", root + "files/" + name)
                .put("message", "Converted"));
    }

    private synchronized String store(String name, byte[] content) {
        String stored = name;
        while (files.containsKey(stored)) stored = ids.getAndIncrement() + "_" + name;
        files.put(stored, content);
        return stored;
    }

    private static String baseName(String fileName) {
        String name = fileName == null || fileName.isEmpty() ? "document" : fileName.replaceAll("[/\\\\\"]", "_");
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static final class Part {
        String fileName;
        byte[] data;
    }

    /** The multipart/form-data part of the given name, or null. */
    private static Part part(HttpExchange exchange, byte[] body, String name) {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] delimiter = ("--" + type.substring(at + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"" + name + "\"")) {
                Part part = new Part();
                int f = headers.indexOf("filename=\"");
                part.fileName = f < 0 ? "" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                int end = next - 2;
                part.data = new byte[Math.max(0, end - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, part.data, 0, part.data.length);
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int code, JSONObject json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
