/*
 * Stand-in for Aliyun's object storage (OSS, the app's bucket "toutiaoforum"), which can't be had
 * here. It runs inside the backend stand-in's server, where the app's OSS client points (the
 * endpoint is mvp.http.ApiHost's host, an IP, so the SDK asks for http://host:port/bucket/key).
 * It keeps objects in memory and answers as OSS answers:
 *
 * - PUT /bucket/key stores the body under bucket and key: 200 with x-oss-request-id, ETag (the
 *   body's MD5), Content-MD5 and x-oss-hash-crc64ecma (the CRC-64 the SDK checks).
 * - GET serves a stored object back, HEAD answers its headers (doesObjectExist), both 404 when
 *   there is none (NoSuchKey); DELETE removes it (204, also when there was none).
 * - object(bucket, key) tells the run what is stored.
 *
 * It checks no signature and has no objects of its own.
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OssStandIn {

    private static final class Stored {
        final byte[] body;
        final String type;
        final String lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));

        Stored(byte[] body, String type) {
            this.body = body;
            this.type = type == null ? "application/octet-stream" : type;
        }
    }

    /** "bucket/key" -> object. */
    private final Map<String, Stored> objects = new ConcurrentHashMap<>();

    /** The stored object's bytes, or null. */
    public byte[] object(String bucket, String key) {
        Stored stored = objects.get(bucket + "/" + key);
        return stored == null ? null : stored.body;
    }

    /**
     * Whether the request is for the storage: PUT, HEAD and DELETE (the backend takes none), a GET signed by the
     * OSS client, or a GET of a stored object.
     */
    boolean serves(String method, String path, String authorization) {
        return "PUT".equals(method) || "HEAD".equals(method) || "DELETE".equals(method)
                || ("GET".equals(method) && ((authorization != null && authorization.startsWith("OSS"))
                || objects.containsKey(path.substring(1))));
    }

    BackendStandIn.Answer handle(String method, String path, Map<String, String> requestHeaders, byte[] body) {
        String name = path.substring(1);
        BackendStandIn.Answer answer;
        Stored stored = objects.get(name);
        // The query is never looked at. A multipart-upload part (PUT with partNumber and uploadId)
        // replaces the whole object, and a PUT with ?acl stores its empty body as the object,
        // where OSS keeps parts apart and only changes the ACL.
        if ("PUT".equals(method)) {
            objects.put(name, new Stored(body, requestHeaders.get("Content-Type")));
            answer = new BackendStandIn.Answer(200, new byte[0]);
            describe(answer.headers, body);
        } else if ("DELETE".equals(method)) {
            objects.remove(name);
            answer = new BackendStandIn.Answer(204, new byte[0]);
        } else if (stored == null) {
            answer = new BackendStandIn.Answer(404, "HEAD".equals(method) ? new byte[0]
                    : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>NoSuchKey</Code>\n"
                    + "  <Message>The specified key does not exist.</Message>\n</Error>\n").getBytes(StandardCharsets.UTF_8));
            answer.headers.put("Content-Type", "application/xml");
        } else {
            // A Range header is ignored, so the whole object comes back with 200, where OSS
            // answers a valid Range with 206 and only that slice.
            answer = new BackendStandIn.Answer(200, stored.body);
            answer.headers.put("Content-Type", stored.type);
            answer.headers.put("Last-Modified", stored.lastModified);
            answer.headers.put("x-oss-object-type", "Normal");
            describe(answer.headers, stored.body);
        }
        answer.headers.put("Server", "AliyunOSS");
        answer.headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase());
        return answer;
    }

    private static void describe(Map<String, String> headers, byte[] body) {
        byte[] md5;
        try {
            md5 = MessageDigest.getInstance("MD5").digest(body);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) hex.append(String.format("%02X", b));
        headers.put("ETag", "\"" + hex + "\"");
        headers.put("Content-MD5", Base64.getEncoder().encodeToString(md5));
        headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected), as OSS reports it in x-oss-hash-crc64ecma. */
    private static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }
}
