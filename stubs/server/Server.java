// Stand-in for the store's backend server: a small HTTP server on 127.0.0.1 that answers every
// endpoint of the app's ApiService from stubs/server/catalog.json (see Catalog), and serves the
// catalog's APK files (small zips, with Range support) and images (plain generated PNGs).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class Server {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** The signed-in user the login endpoints report; null (logged out) unless a test sets one. */
    private static volatile JsonObject user;

    private final HttpServer http;
    private final Catalog catalog;

    private Server(HttpServer http, JsonObject data) {
        this.http = http;
        this.catalog = new Catalog(data, baseUrl());
    }

    /** Tests only: the user the login endpoints report as signed in; null logs out. */
    public static void setUser(String userId, String token, String nickname) {
        JsonObject u = null;
        if (token != null) {
            u = new JsonObject();
            u.addProperty("userId", userId);
            u.addProperty("userToken", token);
            u.addProperty("token", token);
            u.addProperty("nickname", nickname);
        }
        user = u;
    }

    static JsonObject user() {
        return user;
    }

    /** The phone number that the bind-phone poll answers the signed-in user with; null: binding waits. */
    private static volatile String phone;

    /** The phone that scans the bind-phone QR code (the start's -Dphone, or a test); null leaves binding waiting. */
    public static void setPhone(String number) {
        phone = number;
    }

    static String phone() {
        return phone;
    }

    /** The payment service's answer for orders: unpaid unless a test sets it. */
    private static volatile boolean paid;

    /** Tests only: whether the payment service reports orders as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    static boolean paid() {
        return paid;
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one) with the catalog found from the working directory. */
    public static Server start(int port) throws IOException {
        JsonObject data = catalog();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Server server = new Server(http, data);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "store-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    /** The catalog data file (-Dcatalog, else stubs/server/catalog.json), found from the working directory or its parent. */
    public static JsonObject catalog() throws IOException {
        Path file = Paths.get(System.getProperty("catalog", "stubs/server/catalog.json"));
        if (!Files.exists(file)) file = Paths.get("..").resolve(file);
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The base URL with a trailing slash, as AppConfig.setServerUrl takes it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Store server at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("apk/")) {
                sendRange(ex, Catalog.apk(path.substring(4)), "application/vnd.android.package-archive");
            } else if (path.startsWith("plugin/") && "GET".equals(ex.getRequestMethod())) {
                sendRange(ex, Catalog.plugin(path.substring(7)), "application/octet-stream");
            } else if (path.startsWith("img/")) {
                send(ex, 200, png(path), "image/png");
            } else if (path.endsWith("wxacode/scan")) {
                send(ex, 200, png(path), "image/png");
            } else if ("GET".equals(ex.getRequestMethod())) {
                send(ex, 200, ("Stand-in document " + path + ": the terms of this test store.\n").getBytes(StandardCharsets.UTF_8),
                        "text/plain; charset=UTF-8");
            } else {
                String json = GSON.toJson(answer(path, ex.getRequestURI().getRawQuery(), readBody(ex.getRequestBody())));
                send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new byte[0], "text/plain");
        } finally {
            ex.close();
        }
    }

    /** The body as a JSON object, an empty one when there is none, or null when it is not readable JSON. */
    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The ApiResponseModel envelope. The ActionType's user and device travel RSA-encrypted in
     * encryptStr, which this server has no key for: they are ignored, and a body that is not JSON at
     * all gets code 400.
     */
    private JsonElement answer(String path, String query, JsonObject body) {
        JsonObject out = new JsonObject();
        Catalog.Reply r;
        if (body == null) {
            r = new Catalog.Reply(400, "request body is not readable JSON", null);
        } else {
            // The param fields, plus the query parameters some endpoints take.
            JsonObject p = body.has("param") && body.get("param").isJsonObject() ? body.getAsJsonObject("param") : new JsonObject();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                if (!p.has(k)) p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            r = catalog.answer(path, body, p);
            if (r.bare) return r.data;
        }
        out.addProperty("code", r.code);
        out.addProperty("message", r.message);
        out.addProperty("servertime", System.currentTimeMillis());
        out.add("data", r.data);
        if (r.total != null) out.addProperty("totalCount", r.total);
        return out;
    }

    private static void sendRange(HttpExchange ex, byte[] data, String type) throws IOException {
        if (data == null) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(ex, 200, data, type);
            return;
        }
        int len = data.length;
        int from, to;
        if (m.group(1).isEmpty()) {
            from = Math.max(0, len - Integer.parseInt(m.group(2)));
            to = len - 1;
        } else {
            from = Integer.parseInt(m.group(1));
            to = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(m.group(2)));
        }
        if (from >= len || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
            send(ex, 416, new byte[0], type);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(data, from, part, 0, part.length);
        send(ex, 206, part, type);
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    /** A plain PNG in a colour taken from the path, so each picture looks different. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A small valid zip standing for an APK: its manifest names the package and version. */
    static byte[] zip(String pkg, int versionCode) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry e = new ZipEntry("AndroidManifest.xml");
                e.setTime(0);
                zip.putNextEntry(e);
                zip.write(("<manifest package=\"" + pkg + "\" android:versionCode=\"" + versionCode + "\"/>\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
