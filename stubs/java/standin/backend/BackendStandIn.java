/*
 * Stand-in for the app's backend (the server behind zxlt.com.zxlt.mvp.api.ApiServices and the
 * other hosts that mvp.http.ApiHost names). It is a plain HTTP server on this machine
 * (127.0.0.1) that holds no backend rules and no answers of its own:
 *
 * - answer(path, json) sets the JSON that a request path is answered with (any method, any query).
 * - loadFolder(dir) answers from files in dir. A request path maps to a file name by dropping the
 *   leading "/" and replacing every other "/" with "_": "/api/open/screen" is answered by
 *   "api_open_screen.json"; if that file is missing, the file with exactly the mapped name is
 *   served as it is, so "/download/crash_v2.json" is answered by "download_crash_v2.json" and
 *   "/ad/start.png" by "ad_start.png" (static files: .json, .png, .jpg, .gif by their type).
 *   Answers given with answer(..) win over the folder.
 * - A path with no answer gets 404.
 * - Every request is kept (method, path, query fields, form fields of url-encoded and multipart
 *   bodies, and the multipart part names and file names): requests(), last(path), clear().
 *
 * new BackendStandIn(0) listens on any free port; port() and baseUrl() tell which.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStandIn implements AutoCloseable {

    /** One request as the stand-in received it. */
    public static final class Recorded {
        public final String method;
        public final String path;
        /** Query fields of the URL. */
        public final Map<String, String> query;
        /** Form fields: url-encoded body fields and multipart parts without a file name. */
        public final Map<String, String> fields;
        /** Names of all multipart parts, in order. */
        public final List<String> parts;
        /** File names of the multipart file parts, in order. */
        public final List<String> fileNames;

        Recorded(String method, String path, Map<String, String> query, Map<String, String> fields,
                 List<String> parts, List<String> fileNames) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.fields = fields;
            this.parts = parts;
            this.fileNames = fileNames;
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " fields=" + fields + " parts=" + parts
                    + " files=" + fileNames;
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile File folder;

    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, without a trailing "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public BackendStandIn answer(String path, String json) {
        answers.put(normalize(path), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public BackendStandIn loadFolder(File dir) {
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException("no such folder: " + dir);
        }
        folder = dir;
        return this;
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request received for path, or null. */
    public Recorded last(String path) {
        String wanted = normalize(path);
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(wanted)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    public void clear() {
        requests.clear();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            byte[] body = readAll(exchange.getRequestBody());
            requests.add(record(exchange, path, body));

            String type = "application/json; charset=utf-8";
            byte[] answer = answers.get(path);
            if (answer == null && folder != null) {
                String name = path.substring(1).replace('/', '_');
                File json = new File(folder, name + ".json");
                File asIs = new File(folder, name);
                if (json.isFile()) {
                    answer = Files.readAllBytes(json.toPath());
                } else if (!name.isEmpty() && asIs.isFile()) {
                    answer = Files.readAllBytes(asIs.toPath());
                    type = typeOf(name);
                }
            }
            if (answer == null) {
                answer = ("{\"error\":\"no answer for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(404, answer.length);
            } else {
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, answer.length);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }

    private static Recorded record(HttpExchange exchange, String path, byte[] body) {
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> parts = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(contentType, body, fields, parts, fileNames);
        }
        return new Recorded(exchange.getRequestMethod(), path,
                parseUrlEncoded(exchange.getRequestURI().getRawQuery()), fields, parts, fileNames);
    }

    private static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> result = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return result;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(decode(key), decode(value));
        }
        return result;
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, String> fields,
                                       List<String> parts, List<String> fileNames) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so part values can be turned back into UTF-8.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            String partName = utf8(name.group(1));
            parts.add(partName);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find()) {
                fileNames.add(utf8(fileName.group(1)));
            } else {
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                fields.put(partName, utf8(value));
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.contains("//")) {
            p = p.replace("//", "/");
        }
        return p;
    }

    private static String typeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
