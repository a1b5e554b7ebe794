// Stands in for the app's REST backend: the HTTP side (start/stop, request parsing, JSON out).
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** In-process API: {@code BackendServer.start(port)} (0 = any free port), {@link #port()}, {@link #baseUrl()}, {@link #stop()}. */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""), FILE = Pattern.compile(";\\s*filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Backend backend;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new Backend(baseUrl());
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Port: system property backend.port, else env BACKEND_PORT, else 18080. */
    public static void main(String[] args) throws IOException {
        String env = System.getenv("BACKEND_PORT");
        String port = System.getProperty("backend.port", env == null || env.isBlank() ? "18080" : env);
        System.out.println("backend stand-in listening on " + start(Integer.parseInt(port.trim())).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            out = backend.handle(parse(ex));
            if (out == null) { code = 404; out = Map.of("status", false, "message", "unknown endpoint"); }
        } catch (Exception e) {
            code = 500;
            out = Map.of("status", false, "message", String.valueOf(e));
        }
        Backend.Raw raw = out instanceof Backend.Raw r ? r
                : new Backend.Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(code, raw.data().length == 0 ? -1 : raw.data().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.data()); }
    }

    private static Backend.Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> p = new LinkedHashMap<>();
        List<Backend.Upload> files = new ArrayList<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), lower = type.toLowerCase(), text = new String(body, StandardCharsets.UTF_8);
        JsonElement json = null;
        if (lower.startsWith("application/x-www-form-urlencoded")) form(text, p);
        else if (lower.startsWith("multipart/")) multipart(body, type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), p, files);
        else if (!text.isBlank() && (lower.contains("json") || text.trim().startsWith("{"))) {
            json = JsonParser.parseString(text);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) p.putIfAbsent(e.getKey(), e.getValue().getAsString());
            });
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return new Backend.Req(ex.getRequestMethod(), path, p, files, auth == null ? "" : auth, json);
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params (JSON-quoted values such as "1" lose their quotes); file parts are kept as bytes. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, List<Backend.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), headEnd = indexOf(body, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            String key = name.find() ? name.group(1) : "";
            if (file.find()) {
                Matcher type = TYPE.matcher(head);
                if (data.length > 0) files.add(new Backend.Upload(key, file.group(1), type.find() ? type.group(1).trim() : "application/octet-stream", data));
            } else {
                String v = new String(data, StandardCharsets.UTF_8);
                p.put(key, v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? GSON.fromJson(v, String.class) : v);
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
