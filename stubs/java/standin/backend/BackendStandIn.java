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
 * - Aliyun's object storage, where the app's OSS client points, is served by the same server:
 *   PUT, HEAD and DELETE, and GETs the OSS client signs or of a stored object, go to storage
 *   (OssStandIn); these requests are kept too.
 *
 * new BackendStandIn(0) listens on any free port; port() and baseUrl() tell which. It speaks plain
 * HTTP/1.1, one request a connection, and writes header names as given (the OSS SDK reads "ETag"
 * and "x-oss-request-id" by their exact or lower-case names, which the JDK's HttpServer rewrites).
 */
package standin.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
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

    /** An answer: status, header names as they are written, body. */
    static final class Answer {
        final int status;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private final ServerSocket server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile File folder;
    /** The object storage (Aliyun OSS) on this server. */
    public final OssStandIn storage = new OssStandIn();

    public BackendStandIn(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        executor.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    try {
                        executor.execute(() -> serve(socket));
                    } catch (RejectedExecutionException closing) {
                        // accepted while close() ran: dropped, so the caller fails at once instead of waiting for an answer
                        socket.close();
                    }
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    public int port() {
        return server.getLocalPort();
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

    /** How many requests were received for path. */
    public long count(String path) {
        String wanted = normalize(path);
        synchronized (requests) {
            return requests.stream().filter(r -> r.path.equals(wanted)).count();
        }
    }

    public void clear() {
        requests.clear();
    }

    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        executor.shutdownNow();
    }

    /** Reads one request from the connection, keeps it and answers it; the connection is closed after. */
    private void serve(Socket connection) {
        try (Socket socket = connection) {
            socket.setSoTimeout(10_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                // A header line with no colon makes substring throw, so serve drops the connection
                // without any answer, where an HTTP server replies 400. A header name that comes
                // twice keeps only its first value, where HTTP joins repeated fields.
                int colon = line.indexOf(':');
                headers.putIfAbsent(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            OutputStream out = socket.getOutputStream();
            if ("100-continue".equalsIgnoreCase(headers.get("Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            byte[] body = readBody(in, headers);
            String method = requestLine[0];
            // When URI.create rejects the request target, it throws before requests.add runs. Such
            // a request then shows in neither requests() nor last(..), and it gets no answer
            // instead of a 400.
            URI uri = URI.create(requestLine[1]);
            String path = normalize(uri.getPath());
            requests.add(record(method, path, uri.getRawQuery(), headers.get("Content-Type"), body));
            // Every HEAD goes to storage. A HEAD of a path that answer(..) or the folder serves
            // therefore gets OssStandIn's 404, not the headers its GET would carry, which is what
            // an HTTP server gives for HEAD.
            Answer answer = storage.serves(method, path, headers.get("Authorization")) ? storage.handle(method, path, headers, body) : answer(path);
            write(out, method, answer);
        } catch (IOException | RuntimeException dropped) {
            // a connection that breaks off or sends no request gets no answer
        }
    }

    private Answer answer(String path) throws IOException {
        String type = "application/json; charset=utf-8";
        byte[] body = answers.get(path);
        if (body == null && folder != null) {
            String name = path.substring(1).replace('/', '_');
            File json = new File(folder, name + ".json");
            File asIs = new File(folder, name);
            if (json.isFile()) {
                body = Files.readAllBytes(json.toPath());
            } else if (!name.isEmpty() && asIs.isFile()) {
                body = Files.readAllBytes(asIs.toPath());
                type = typeOf(name);
            }
        }
        Answer answer = body == null
                ? new Answer(404, ("{\"error\":\"no answer for " + path + "\"}").getBytes(StandardCharsets.UTF_8))
                : new Answer(200, body);
        answer.headers.put("Content-Type", type);
        return answer;
    }

    private static void write(OutputStream out, String method, Answer answer) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(answer.status).append(' ')
                .append(answer.status == 200 ? "OK" : answer.status == 204 ? "No Content" : answer.status == 404 ? "Not Found" : "Status")
                .append("\r\nDate: ").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)))
                .append("\r\nConnection: close\r\n");
        Map<String, String> headers = new LinkedHashMap<>(answer.headers);
        if (answer.status != 204) {
            headers.putIfAbsent("Content-Length", String.valueOf(answer.body.length));
        }
        headers.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(method)) {
            out.write(answer.body);
        }
        out.flush();
    }

    private static Recorded record(String method, String path, String rawQuery, String contentType, byte[] body) {
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> parts = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(contentType, body, fields, parts, fileNames);
        }
        return new Recorded(method, path, parseUrlEncoded(rawQuery), fields, parts, fileNames);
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

    /** A header line, without its CRLF. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) throw new IOException("connection closed");
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** The body by its Content-Length, or its chunks. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // A chunk-size line that is not hex makes parseInt throw, and the connection is
            // dropped unanswered, where an HTTP server would reject it with 400.
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(size));
            }
            for (String trailer = readLine(in); !trailer.isEmpty(); trailer = readLine(in)) {
                // trailers are not kept
            }
            return body.toByteArray();
        }
        String length = headers.get("Content-Length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }
}
