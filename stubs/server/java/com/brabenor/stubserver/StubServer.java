package com.brabenor.stubserver;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's backend, which can't be had here. It runs on this machine (okhttp's MockWebServer) and
 * every host the app names points at it through the system property {@code yj.server} (see Constant.serverOverride).
 * <ul>
 * <li>API paths ({@code /app/v1.0/<ctrl>/<action>}, {@code /pay/v1.0/...}, or any other path) answer from the data
 * file {@code stubs/server/data/<ctrl>/<action>.json}: its content is the envelope's {@code data}, served as
 * {@code {"code":0,"msg":"","data":...}}; {@code ${server}} in a file stands for this server's base URL. An unknown
 * path answers an error envelope (code 404), never success.</li>
 * <li>Images ({@code .png .jpg .jpeg .gif .webp}) answer a placeholder PNG, {@code .apk} a small file, {@code .html}
 * and {@code webApp/...} pages (and the wallet's {@code balance...} pages) a small HTML page; a {@code .json} path
 * whose file exists under data/ (the octopus reporter's config files) answers that file as it is.</li>
 * <li>Storage uploads: a PUT (the COS stand-in's object upload) answers 200; a multipart POST to {@code /} with a
 * {@code key} part (the Qiniu form upload) answers {@code {"key":...,"hash":...}}; their text parts are recorded.</li>
 * <li>{@code /socket} upgrades to the private-chat WebSocket: the {@code LG} auth frame and each chat frame get an
 * ack ({@code ackRequestId}; chat acks carry code 0 and the frame's msgIdentity); each frame the app sends is recorded
 * as a call with method {@code WS} and path {@code socket} (its top-level keys as fields, objects as JSON text).</li>
 * </ul>
 * Each request is recorded (method, path, query, form and JSON-body top-level fields, cookie) so a test can read what the app sent.
 */
public class StubServer {
    public static final String CHAT_TOPIC = "yj_im_socket_topic";
    private static final byte[] PNG = placeholderPng();

    private final MockWebServer server = new MockWebServer();
    private final File dataDir;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final Map<String, String> overrides = new ConcurrentHashMap<>();
    private final java.util.Set<String> dropped = ConcurrentHashMap.newKeySet();
    private final java.util.concurrent.atomic.AtomicBoolean refuseSocket = new java.util.concurrent.atomic.AtomicBoolean();
    private final List<WebSocket> sockets = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** One request as the app sent it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> fields;
        public final String cookie;

        Call(String method, String path, Map<String, String> fields, String cookie) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.cookie = cookie;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields;
        }
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on a free port of this machine and sets {@code yj.server} to its base URL. */
    public StubServer start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("yj.server", baseUrl());
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public String baseUrl() {
        return server.url("/").toString();
    }

    /** Answers {@code path} (e.g. "user/login") with this whole JSON envelope instead of its data file; null restores the file. */
    public void respond(String path, String envelope) {
        if (envelope == null) {
            overrides.remove(path);
        } else {
            overrides.put(path, envelope);
        }
    }

    /** Drops the connection of each request to {@code path}, as a lost network would (false restores it). */
    public void drop(String path, boolean drop) {
        if (drop) {
            dropped.add(path);
        } else {
            dropped.remove(path);
        }
    }

    /** Refuses the next {@code /socket} connection with 403, as the server does for a stale token. */
    public void refuseNextSocket() {
        refuseSocket.set(true);
    }

    /** Closes every open {@code /socket} connection normally (code 1000), as the server does when it ends a session. */
    public void closeSockets() {
        for (WebSocket socket : sockets) {
            socket.close(1000, "bye");
        }
        sockets.clear();
    }

    /** Forgets the recorded requests and every answer set with respond(), drop() or refuseNextSocket(). */
    public void reset() {
        calls.clear();
        overrides.clear();
        dropped.clear();
        refuseSocket.set(false);
    }

    /** Every request so far. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The requests whose API path (e.g. "app/init") is {@code path}. */
    public List<Call> calls(String path) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls()) {
            if (call.path.equals(path)) {
                found.add(call);
            }
        }
        return found;
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = apiPath(url.encodedPath());
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            fields.put(name, url.queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(form(request.getBody().clone().readUtf8()));
        }
        if (type != null && type.startsWith("multipart/form-data")) {
            java.util.regex.Matcher part = java.util.regex.Pattern.compile("form-data; name=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)\r\n")
                    .matcher(request.getBody().clone().readString(StandardCharsets.ISO_8859_1));
            while (part.find()) {
                fields.put(part.group(1), part.group(2));
            }
        }
        if (type != null && type.startsWith("application/json") && request.getBodySize() > 0) {
            com.google.gson.JsonElement body = new JsonParser().parse(request.getBody().clone().readUtf8());
            for (Map.Entry<String, com.google.gson.JsonElement> entry : body.isJsonObject() ? body.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                fields.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
            }
        }
        calls.add(new Call(request.getMethod(), path, fields, request.getHeader("Cookie")));

        if (dropped.contains(path)) {
            return new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AT_START);
        }
        if (path.equals("socket")) {
            if (refuseSocket.getAndSet(false)) {
                return new MockResponse().setResponseCode(403);
            }
            return new MockResponse().withWebSocketUpgrade(new ChatSocket());
        }
        if (request.getMethod().equals("PUT")) {
            return new MockResponse().setResponseCode(200);
        }
        if (path.isEmpty() && request.getMethod().equals("POST") && fields.containsKey("key")) {
            JsonObject stored = new JsonObject();
            stored.addProperty("key", fields.get("key"));
            stored.addProperty("hash", Integer.toHexString(fields.get("key").hashCode()));
            return json(stored.toString());
        }
        String lower = path.toLowerCase();
        if (lower.matches(".*\\.(png|jpg|jpeg|gif|webp)$")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        if (lower.endsWith(".apk") || lower.endsWith(".mp4") || lower.endsWith(".mp3")) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(new byte[1024]));
        }
        if (lower.endsWith(".html") || lower.startsWith("webapp/") || lower.startsWith("h5/") || lower.equals("balance") || lower.startsWith("balance/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>" + path + "</title></head><body><p>" + path + "</p></body></html>");
        }
        File rawFile = new File(dataDir, path);
        if (lower.endsWith(".json") && rawFile.isFile()) {
            return json(read(rawFile).replace("${server}", baseUrl()));
        }
        String envelope = overrides.get(path);
        if (envelope == null) {
            File file = new File(dataDir, path + ".json");
            if (!file.isFile()) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 404);
                error.addProperty("msg", "unknown path: " + path);
                error.add("data", com.google.gson.JsonNull.INSTANCE);
                return json(error.toString());
            }
            envelope = "{\"code\":0,\"msg\":\"\",\"data\":" + read(file) + "}";
        }
        return json(envelope.replace("${server}", baseUrl()));
    }

    /** "/app/v1.0/user/login" and "/pay/v1.0/pay/payment" become "user/login" and "pay/payment". */
    static String apiPath(String encodedPath) {
        String path = encodedPath.replaceAll("/+", "/");
        path = path.replaceFirst("^/(app|pay)/v1\\.0/", "/");
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The private-chat socket: records and acks the LG auth frame and every chat frame. */
    private class ChatSocket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> entry : frame.entrySet()) {
                fields.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
            }
            calls.add(new Call("WS", "socket", fields, null));
            JsonObject ack = new JsonObject();
            ack.addProperty("action", string(frame, "action"));
            ack.addProperty("ackRequestId", string(frame, "requestId"));
            ack.addProperty("ts", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject data = new JsonObject();
            data.addProperty("code", 0);
            data.addProperty("msg", "");
            if (CHAT_TOPIC.equals(string(frame, "topic"))) {
                ack.addProperty("topic", CHAT_TOPIC);
                JsonObject sent = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
                data.addProperty("msgIdentity", string(sent, "msgIdentity"));
            }
            ack.add("data", data);
            webSocket.send(ack.toString());
        }

        private String string(JsonObject object, String name) {
            return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
        }
    }

    /** A 16x16 grey PNG, written here so no image file is shipped. */
    private static byte[] placeholderPng() {
        try {
            java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(new byte[]{(byte) 0x9e, (byte) 0x9e, (byte) 0x9e});
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(zipped)) {
                out.write(raw.toByteArray());
            }
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
