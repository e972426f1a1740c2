// A small replacement, on 127.0.0.1, for the font server that the typed-signature screen's font panel reads
// (downloads.FontListLoader, FontAdapter -> downloads.FontDownloadTask); the real server's host is a placeholder
// (downloads.FontServer.DEFAULT_BASE) that can't be had. The setting "font_server_url" points the app at start()'s
// address. The fonts are the TrueType and OpenType files found under a folder of this machine (/usr/share/fonts
// unless told another), served as they are. It answers only what those readers ask:
//   GET /public/fonts/categories       {"categories":[{"id","name"}]}: 1 Sans, 2 Serif, 3 Mono (those that have
//                                      fonts); a font whose file name holds "Mono" is Mono, else "Serif" Serif,
//                                      else Sans;
//   GET /public/fonts?category=<id>    {"fonts":[{"slug","name"}]}: the category's fonts by slug; the slug is the
//                                      file name without its extension in lower case, the name the same with its
//                                      case kept and '-' and '_' as spaces;
//   GET /public/fonts/downloads/<slug> the font file's bytes (404 for an unknown slug).
package downloads.local;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class FontReplacementServer {
    private static final String[] CATEGORIES = {"Sans", "Serif", "Mono"};

    private final File folder;
    /** slug to font file, sorted by slug. */
    private final Map<String, File> fonts = new TreeMap<>();
    private HttpServer server;

    public FontReplacementServer() {
        this(new File("/usr/share/fonts"));
    }

    public FontReplacementServer(File folder) {
        this.folder = folder;
    }

    /** Finds the fonts and starts on a free port of 127.0.0.1; returns the address for "font_server_url". */
    public synchronized String start() throws IOException {
        fonts.clear();
        collect(folder);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/public/fonts", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            String lower = name.toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collect(file);
            } else if (lower.endsWith(".ttf") || lower.endsWith(".otf")) {
                fonts.putIfAbsent(lower.substring(0, lower.length() - 4), file);
            }
        }
    }

    /** The category id (1-based) of a font by its file name. */
    private static int categoryOf(File font) {
        String name = font.getName();
        return name.contains("Mono") ? 3 : name.contains("Serif") ? 2 : 1;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.equals("/public/fonts/categories")) {
                JSONArray categories = new JSONArray();
                for (int id = 1; id <= CATEGORIES.length; id++) {
                    if (!fontsOf(id).isEmpty()) {
                        categories.put(new JSONObject().put("id", String.valueOf(id)).put("name", CATEGORIES[id - 1]));
                    }
                }
                sendJson(exchange, new JSONObject().put("categories", categories));
            } else if (path.equals("/public/fonts")) {
                String query = exchange.getRequestURI().getQuery();
                String id = query != null && query.startsWith("category=") ? query.substring("category=".length()) : "1";
                JSONArray list = new JSONArray();
                for (String slug : fontsOf(id.matches("[0-9]{1,2}") ? Integer.parseInt(id) : 0)) {
                    String name = fonts.get(slug).getName();
                    list.put(new JSONObject().put("slug", slug)
                            .put("name", name.substring(0, name.length() - 4).replace('-', ' ').replace('_', ' ')));
                }
                sendJson(exchange, new JSONObject().put("fonts", list));
            } else if (path.startsWith("/public/fonts/downloads/") && fonts.containsKey(path.substring(24))) {
                send(exchange, 200, "font/ttf", Files.readAllBytes(fonts.get(path.substring(24)).toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<String> fontsOf(int category) {
        List<String> slugs = new ArrayList<>();
        for (Map.Entry<String, File> font : fonts.entrySet()) {
            if (categoryOf(font.getValue()) == category) {
                slugs.add(font.getKey());
            }
        }
        return slugs;
    }

    private static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
