package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working replacement of the app's backend, which cannot be had here. It is no part of the
 * app: it serves the nine endpoints of com.sylavel.ldp.network.ApiService under /payday-loan-flow/
 * with the {status, message, data} envelope (status 200 when it went well), and the web pages
 * (about-us.html, register-protocol.html), the APK of the update, product pages and images at /.
 * Its records are in backend-data.json beside it, where ${base} stands for http://127.0.0.1:PORT/.
 * <p>
 * What it does for real: checks flow_platform_digest (md5 of key + k=v&k=v over the other
 * parameters in key order + key, the key RetrofitClient signs with); verify_code makes a random
 * 6-digit code for the mobile and prints it (the SMS gateway's part); verify_code_login accepts only
 * the last code made for that mobile and answers a new session_token; a session it never issued
 * (parameter or cookie flow_platform_session_id) gets status 601; products are filtered by
 * category_id and paged by page_no/page_size; feedback is recorded and printed.
 * <p>
 * The app reaches it through the preferences "api_server_url_using" = http://127.0.0.1:PORT/payday-loan-flow/
 * and "web_server_url_using" = http://127.0.0.1:PORT/. Alone: compile with Gson on the class path
 * and run {@code java -cp <gson.jar>:<classes>:stubs/backend backend.BackendServer [port]} (default 8080).
 */
public class BackendServer {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final String API = "/payday-loan-flow/";
    private static final String SESSION = "flow_platform_session_id";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, String> codes = Collections.synchronizedMap(new HashMap<String, String>());
    private final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Random random = new Random();

    /**
     * Starts listening on 127.0.0.1:port at once; port 0 picks a free one (see getPort()).
     */
    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + getPort() + "/";
        String json = new String(bytes(BackendServer.class.getResourceAsStream("/backend/backend-data.json")), "UTF-8");
        data = new Gson().fromJson(json.replace("${base}", base), JsonObject.class);
        server.createContext(API, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api(exchange);
            }
        });
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                web(exchange);
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in: api " + backend.base + API.substring(1) + " , web " + backend.base);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last verify code made for this mobile (what the SMS would carry), or null.
     */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /**
     * The feedback requests received so far, each with the parameters it was sent (without the digest).
     */
    public List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API.length());
        TreeMap<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(bytes(exchange.getRequestBody()), "UTF-8")));
        String digest = params.remove("flow_platform_digest");
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        Matcher cookieSession = Pattern.compile(SESSION + "=([^;]+)").matcher(cookie == null ? "" : cookie);
        String session = params.containsKey(SESSION) ? params.get(SESSION) : cookieSession.find() ? cookieSession.group(1) : null;

        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            plain.append(plain.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (!md5(SIGN_KEY + plain + SIGN_KEY).equals(digest)) {
            reply(exchange, 403, "签名错误", null);
        } else if (session != null && !sessions.contains(session)) {
            reply(exchange, 601, "登录信息已过期，请重新登录", null);
        } else if ("api/user/acquire/verify_code".equals(path)) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(params.get("mobile"), code);
            System.out.println("[backend] SMS to " + params.get("mobile") + ": verify code " + code);
            reply(exchange, 200, "验证码已发送", null);
        } else if ("api/user/verify_code_login".equals(path)) {
            String code = params.get("verify_code");
            if (code == null || !code.equals(codes.get(params.get("mobile")))) {
                reply(exchange, 402, "验证码错误", null);
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.add(token);
                JsonObject login = new JsonObject();
                login.addProperty("session_token", token);
                reply(exchange, 200, "登录成功", login);
            }
        } else if ("api/advertisement/get_advertisement_list".equals(path)) {
            reply(exchange, 200, "ok", list(data.getAsJsonObject("banners").get(params.get("type"))));
        } else if ("api/products".equals(path)) {
            reply(exchange, 200, "ok", page(params.get("category_id"),
                    Integer.parseInt(params.get("page_no")), Integer.parseInt(params.get("page_size"))));
        } else if ("api/product/category/list".equals(path)) {
            reply(exchange, 200, "ok", data.get("categories"));
        } else if ("api/query_client_update".equals(path)) {
            reply(exchange, 200, "ok", data.get("update"));
        } else if ("api/platform/promote/feedback".equals(path)) {
            feedback.add(params);
            System.out.println("[backend] feedback: " + params);
            reply(exchange, 200, "ok", null);
        } else if ("api/activity/get_activity_list".equals(path)) {
            reply(exchange, 200, "ok", list(data.get("activities")));
        } else if ("api/home/url_clickable".equals(path)) {
            reply(exchange, 200, "ok", data.get("url_mode"));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes("UTF-8"));
        }
    }

    private void web(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        InputStream page = path.endsWith(".html") ? BackendServer.class.getResourceAsStream("/backend" + path) : null;
        if (page != null) {
            send(exchange, 200, "text/html; charset=utf-8", bytes(page));
        } else if (path.startsWith("/promote/")) {
            String html = "<html><head><meta charset=\"utf-8\"></head><body><h1>" + path.substring(9) + "</h1></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
        } else if (path.startsWith("/images/")) {
            send(exchange, 200, "image/png", PNG);
        } else if ((base + path.substring(1)).equals(data.getAsJsonObject("update").get("download").getAsString())) {
            send(exchange, 200, "application/vnd.android.package-archive", "PK\u0003\u0004 stand-in apk".getBytes("UTF-8"));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes("UTF-8"));
        }
    }

    private JsonObject page(String categoryId, int pageNo, int pageSize) {
        JsonArray all = new JsonArray();
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("category_id").getAsString().equals(categoryId)) {
                all.add(product);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("pageNo", pageNo);
        info.addProperty("pageSize", pageSize);
        info.addProperty("totalRecord", all.size());
        info.addProperty("totalPage", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        info.add("data", rows);
        return info;
    }

    private static JsonObject list(JsonElement items) {
        JsonObject result = new JsonObject();
        result.add("list", items == null ? new JsonArray() : items);
        return result;
    }

    private static void reply(HttpExchange exchange, int status, String message, JsonElement data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("message", message);
        result.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static TreeMap<String, String> parse(String raw) throws IOException {
        TreeMap<String, String> params = new TreeMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
