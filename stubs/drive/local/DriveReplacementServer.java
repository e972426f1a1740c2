// A small replacement for the Google Drive v3 REST service, on 127.0.0.1, for the served google-api-services-drive
// client (the real service needs a network and a Google account). It keeps files in memory and serves the calls the
// app's backup, restore and sync workers make: files.list (with the simple q clauses they use), files.get (metadata
// and alt=media), files.create and files.update (metadata only, and with a resumable or multipart media upload) and
// files.delete.
// The app's Drive client is pointed at it by the setting DriveReplacementServer.ROOT_URL_PROPERTY.
package drive.local;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class DriveReplacementServer {
    /** The system property the app reads its Drive root URL from (absent: the real service). */
    public static final String ROOT_URL_PROPERTY = "signaturemaker.drive.rootUrl";
    public static final String FOLDER_MIME = "application/vnd.google-apps.folder";

    /** One stored Drive file or folder. */
    public static final class Item {
        public final String id;
        public String name;
        public String mimeType;
        public final List<String> parents = new ArrayList<>();
        public boolean trashed;
        public byte[] content = new byte[0];

        Item(String id) {
            this.id = id;
        }
    }

    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> pendingUploads = new LinkedHashMap<>();
    /** For a pending upload that updates a file (files.update): the file's id. */
    private final Map<String, String> uploadTargets = new LinkedHashMap<>();
    private final Map<String, ByteArrayOutputStream> uploadBodies = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);
    private final Gson gson = new Gson();
    private HttpServer server;

    /** Starts on a free port of 127.0.0.1 and sets the app's setting to this server; returns the root URL. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(ROOT_URL_PROPERTY, root);
        return root;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty(ROOT_URL_PROPERTY);
    }

    /** The stored files (a copy), for checking what the app uploaded. */
    public synchronized List<Item> files() {
        return new ArrayList<>(items.values());
    }

    /** Stores a file or folder as if another device had uploaded it; returns its id. */
    public synchronized String put(String name, String mimeType, String parentId, byte[] content) {
        Item item = new Item(Long.toString(ids.getAndIncrement()));
        item.name = name;
        item.mimeType = mimeType;
        if (parentId != null) {
            item.parents.add(parentId);
        }
        item.content = content == null ? new byte[0] : content;
        items.put(item.id, item);
        return item.id;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            synchronized (this) {
                route(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        String method = override != null ? override : exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/upload/drive/v3/files")) {
            upload(exchange, method, query);
            return;
        }
        if (!path.startsWith("/drive/v3/files")) {
            send(exchange, 404, error(404, "Not found: " + path));
            return;
        }
        String rest = path.substring("/drive/v3/files".length());
        String id = rest.startsWith("/") ? rest.substring(1) : "";
        if (id.isEmpty() && "GET".equals(method)) {
            list(exchange, query);
        } else if (id.isEmpty() && "POST".equals(method)) {
            JsonObject metadata = JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
            send(exchange, 200, json(create(metadata, new byte[0])));
        } else if (!items.containsKey(id)) {
            send(exchange, 404, error(404, "File not found: " + id));
        } else if ("GET".equals(method) && "media".equals(query.get("alt"))) {
            byte[] body = items.get(id).content;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } else if ("GET".equals(method)) {
            send(exchange, 200, json(items.get(id)));
        } else if ("PATCH".equals(method)) {
            String text = new String(body(exchange), StandardCharsets.UTF_8).trim();
            JsonObject metadata = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            send(exchange, 200, json(store(id, metadata, null)));
        } else if ("DELETE".equals(method)) {
            deleteTree(id);
            exchange.sendResponseHeaders(204, -1);
        } else {
            send(exchange, 405, error(405, "Method not allowed: " + method));
        }
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Item item : items.values()) {
            if (matches(item, q)) {
                out.add(json(item));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("files", out);
        send(exchange, 200, body);
    }

    /** The q clauses the app uses, joined by "and": 'X' in parents, name = 'X', mimeType = / != 'X', trashed = b. */
    static boolean matches(Item item, String q) {
        if (q.trim().isEmpty()) {
            return !item.trashed;
        }
        for (String raw : q.split("(?i)\\s+and\\s+")) {
            String clause = raw.trim();
            if (clause.endsWith("in parents")) {
                String parent = literal(clause.substring(0, clause.length() - "in parents".length()));
                if (!item.parents.contains(parent)) {
                    return false;
                }
            } else if (clause.startsWith("trashed")) {
                boolean wanted = clause.replace(" ", "").endsWith("=true");
                if (item.trashed != wanted) {
                    return false;
                }
            } else if (clause.startsWith("name")) {
                if (!equalsClause(clause, item.name)) {
                    return false;
                }
            } else if (clause.startsWith("mimeType")) {
                if (!equalsClause(clause, item.mimeType)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean equalsClause(String clause, String value) {
        boolean negate = clause.contains("!=");
        String wanted = literal(clause.substring(clause.indexOf(negate ? "!=" : "=") + (negate ? 2 : 1)));
        boolean same = wanted.equals(value);
        return negate != same;
    }

    private static String literal(String text) {
        String t = text.trim();
        if (t.startsWith("'") && t.endsWith("'") && t.length() >= 2) {
            t = t.substring(1, t.length() - 1);
        }
        return t.replace("\\'", "'");
    }

    private Item create(JsonObject metadata, byte[] content) {
        Item item = new Item(Long.toString(ids.getAndIncrement()));
        item.name = metadata.has("name") ? metadata.get("name").getAsString() : "Untitled";
        item.mimeType = metadata.has("mimeType") ? metadata.get("mimeType").getAsString() : "application/octet-stream";
        if (metadata.has("parents")) {
            metadata.getAsJsonArray("parents").forEach(p -> item.parents.add(p.getAsString()));
        }
        item.content = content;
        items.put(item.id, item);
        return item;
    }

    private void upload(HttpExchange exchange, String method, Map<String, String> query) throws IOException {
        String type = query.getOrDefault("uploadType", "");
        String rest = exchange.getRequestURI().getPath().substring("/upload/drive/v3/files".length());
        String targetId = rest.startsWith("/") && rest.length() > 1 ? rest.substring(1) : null;
        if (targetId != null && !items.containsKey(targetId)) {
            send(exchange, 404, error(404, "File not found: " + targetId));
            return;
        }
        byte[] body = body(exchange);
        if ("resumable".equals(type) && query.containsKey("upload_id")) {
            String uploadId = query.get("upload_id");
            JsonObject metadata = pendingUploads.get(uploadId);
            if (metadata == null) {
                send(exchange, 404, error(404, "Unknown upload " + uploadId));
                return;
            }
            ByteArrayOutputStream received = uploadBodies.get(uploadId);
            received.write(body);
            long total = totalFromContentRange(exchange.getRequestHeaders().getFirst("Content-Range"), received.size());
            if (received.size() < total) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (received.size() - 1));
                exchange.sendResponseHeaders(308, -1);
                return;
            }
            pendingUploads.remove(uploadId);
            uploadBodies.remove(uploadId);
            send(exchange, 200, json(store(uploadTargets.remove(uploadId), metadata, received.toByteArray())));
        } else if ("resumable".equals(type)) {
            String uploadId = "u" + ids.getAndIncrement();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            pendingUploads.put(uploadId, text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject());
            uploadBodies.put(uploadId, new ByteArrayOutputStream());
            if (targetId != null) {
                uploadTargets.put(uploadId, targetId);
            }
            String root = "http://127.0.0.1:" + server.getAddress().getPort();
            exchange.getResponseHeaders().set("Location", root + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            exchange.sendResponseHeaders(200, -1);
        } else if ("multipart".equals(type)) {
            multipart(exchange, body, targetId);
        } else {
            send(exchange, 200, json(store(targetId, new JsonObject(), body)));
        }
    }

    /** multipart/related: the first part is the metadata JSON, the second the content. */
    private void multipart(HttpExchange exchange, byte[] body, String targetId) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String[] parts = text.split("--" + java.util.regex.Pattern.quote(boundary));
        JsonObject metadata = new JsonObject();
        byte[] content = new byte[0];
        int index = 0;
        for (String part : parts) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String payload = part.substring(split + 4);
            if (payload.endsWith("\r\n")) {
                payload = payload.substring(0, payload.length() - 2);
            }
            if (index == 0) {
                metadata = JsonParser.parseString(new String(payload.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
            } else {
                content = payload.getBytes(StandardCharsets.ISO_8859_1);
            }
            index++;
        }
        send(exchange, 200, json(store(targetId, metadata, content)));
    }

    /** files.create (targetId null) or files.update: the name and type the metadata gives, the new content if any. */
    private Item store(String targetId, JsonObject metadata, byte[] content) {
        if (targetId == null) {
            return create(metadata, content == null ? new byte[0] : content);
        }
        Item item = items.get(targetId);
        if (metadata.has("name")) {
            item.name = metadata.get("name").getAsString();
        }
        if (metadata.has("mimeType")) {
            item.mimeType = metadata.get("mimeType").getAsString();
        }
        if (content != null) {
            item.content = content;
        }
        return item;
    }

    private static long totalFromContentRange(String header, long received) {
        if (header == null || !header.contains("/")) {
            return received;
        }
        String total = header.substring(header.lastIndexOf('/') + 1).trim();
        return "*".equals(total) ? Long.MAX_VALUE : Long.parseLong(total);
    }

    private void deleteTree(String id) {
        List<String> children = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.parents.contains(id)) {
                children.add(item.id);
            }
        }
        for (String child : children) {
            deleteTree(child);
        }
        items.remove(id);
    }

    private static Map<String, Object> json(Item item) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("kind", "drive#file");
        out.put("id", item.id);
        out.put("name", item.name);
        out.put("mimeType", item.mimeType);
        out.put("parents", item.parents);
        out.put("trashed", item.trashed);
        out.put("size", Long.toString(item.content.length));
        return out;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("code", code);
        inner.put("message", message);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error", inner);
        return out;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(key, value);
        }
        return out;
    }

    /** The request body, unzipped when the client sent it gzip-encoded (the Drive client does). */
    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new java.util.zip.GZIPInputStream(in);
        }
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
