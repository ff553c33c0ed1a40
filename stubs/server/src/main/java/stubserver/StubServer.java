/*
 * A stand-in for the app's backend: a small in-memory HTTP server for tests and local runs. It
 * serves every endpoint that the app's client calls, under /api/, from seeded data and the
 * accounts it stores, computing each answer from the request; /media/<name> serves the files and
 * images that the catalogue links to. It listens on 127.0.0.1 only, and each instance starts
 * with its own fresh seeded state (and a demo account demo@example.com / demo1234).
 *
 * Start it (from the repository root) with a port:
 *   mvn -q -f stubs/server/pom.xml package && java -jar stubs/server/target/stub-server-1.0.jar 8080
 * or, with the JDK alone:
 *   javac -d stubs/server/target/classes stubs/server/src/main/java/stubserver/*.java
 *   java -cp stubs/server/target/classes stubserver.StubServer 8080
 *
 * In-process (tests): new StubServer(), start(0) binds any free port and returns it, baseUrl()
 * is http://127.0.0.1:PORT/api/, stop() ends it.
 */
package stubserver;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    private final Store store = new Store(System.currentTimeMillis());
    private HttpServer server;
    private ExecutorService executor;
    private Api api;
    private int port = -1;

    /** Runs a server on the port given as the first argument (8080 without one) until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer stub = new StubServer();
        int port = stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stub server listening on " + stub.baseUrl());
        new CountDownLatch(1).await();
    }

    /** Binds 127.0.0.1:port (0: any free port) and starts serving; returns the bound port. */
    public synchronized int start(int port) {
        if (server != null) throw new IllegalStateException("Already started on port " + this.port);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
        this.port = server.getAddress().getPort();
        api = new Api(store, "http://127.0.0.1:" + this.port);
        executor = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this.port;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** http://127.0.0.1:PORT/api/, the base URL the app's client joins its paths to. */
    public String baseUrl() {
        if (port < 0) throw new IllegalStateException("Not started");
        return "http://127.0.0.1:" + port + "/api/";
    }

    // ---- test hooks

    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastRequestAt;

    /**
     * Test hook: no request is being answered and none came for [millis] ms. A test signs in once
     * the app's signed-out requests are answered: the 401 of one still under way would clear the
     * new session (the app's error handler clears the session on a 401).
     */
    public boolean quietFor(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastRequestAt >= millis;
    }

    /** Test hook: every access token issued so far counts as expired, so the client must refresh. */
    public void expireAccessTokens() {
        synchronized (store) {
            for (Store.Access access : store.byAccess.values()) access.expiresAt = 0;
        }
    }

    /** Test hook: the account's subscriptions ran out a moment ago (it stays a past buyer, now unpaid). */
    public void expirePurchases(String email) {
        synchronized (store) {
            for (Store.Purchase purchase : store.userByEmail(email).purchases) purchase.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    /** Test hook: the reset code that user/reset-password recorded for the email (a real backend mails it), or null. */
    public String resetCodeFor(String email) {
        synchronized (store) {
            return store.resetCodes.get(email.toLowerCase(java.util.Locale.ROOT));
        }
    }

    /** Read-only view of an account (null when there is none): its stored fields and whether it is paid. */
    public Map<String, Object> userOf(String email) {
        synchronized (store) {
            Store.User user = store.userByEmail(email);
            if (user == null) return null;
            Store.Purchase active = store.activePurchase(user, System.currentTimeMillis());
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("id", user.id);
            view.put("email", user.email);
            view.put("first_name", user.firstName);
            view.put("last_name", user.lastName);
            view.put("login_type", user.loginType);
            view.put("google_id", user.googleId);
            view.put("facebook_id", user.facebookId);
            view.put("locale", user.locale);
            view.put("appsflyer_id", user.appsflyerId);
            view.put("clevertap_id", user.clevertapId);
            view.put("subscriber", active != null ? "active" : "inactive");
            view.put("subscription", active != null ? active.plan : "Free");
            return Collections.unmodifiableMap(view);
        }
    }

    /** Read-only view of the user's purchases, as user/subscription lists them. */
    public List<Map<String, Object>> purchasesOf(String email) {
        synchronized (store) {
            Store.User user = existing(email);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Purchase purchase : user.purchases) list.add(Collections.unmodifiableMap(Api.purchaseJson(user, purchase)));
            return Collections.unmodifiableList(list);
        }
    }

    /** Read-only view of the user's playlists: id, name and files (the file ids in order). */
    public List<Map<String, Object>> playlistsOf(String email) {
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Playlist playlist : existing(email).playlists) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", playlist.id);
                view.put("name", playlist.name);
                view.put("files", List.copyOf(playlist.files));
                list.add(Collections.unmodifiableMap(view));
            }
            return Collections.unmodifiableList(list);
        }
    }

    /** Read-only view of the user's progresses: id, anxiety, general_feel, description, date (epoch seconds). */
    public List<Map<String, Object>> progressesOf(String email) {
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Progress progress : existing(email).progresses) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", progress.id);
                view.put("anxiety", progress.anxiety);
                view.put("general_feel", progress.generalFeel);
                view.put("description", progress.description);
                view.put("date", progress.date);
                list.add(Collections.unmodifiableMap(view));
            }
            return Collections.unmodifiableList(list);
        }
    }

    /** Read-only view of the support messages the user sent: email, subject, body, sent_at. */
    public List<Map<String, Object>> supportMessagesOf(String email) {
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> message : existing(email).supportMessages) list.add(Collections.unmodifiableMap(new LinkedHashMap<>(message)));
            return Collections.unmodifiableList(list);
        }
    }

    /** Read-only view of the ids of the user's favourite files. */
    public List<Long> favoritesOf(String email) {
        synchronized (store) {
            return List.copyOf(existing(email).favorites);
        }
    }

    /** Read-only view of the ids of the files the user recorded as downloaded. */
    public List<Long> downloadsOf(String email) {
        synchronized (store) {
            return List.copyOf(existing(email).downloads);
        }
    }

    /** Test hook: the addresses signed up for the newsletter (POST /api/1/subscribe). */
    public List<String> newsletterSubscribers() {
        synchronized (store) {
            return List.copyOf(store.newsletterSubscribers);
        }
    }

    private Store.User existing(String email) {
        Store.User user = store.userByEmail(email);
        if (user == null) throw new IllegalArgumentException("No account " + email);
        return user;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        lastRequestAt = System.currentTimeMillis();
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/api/")) {
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                Api.Reply reply;
                synchronized (store) {
                    reply = api.handle(method, path.substring(5), query(exchange.getRequestURI().getRawQuery()), body,
                            exchange.getRequestHeaders().getFirst("Authorization"));
                }
                if (reply.status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                send(exchange, reply.status, "application/json; charset=utf-8", reply.body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/") && method.equals("GET") && knownMedia(path.substring(7))) {
                String name = path.substring(7);
                send(exchange, 200, contentType(name), mediaBytes(name));
            } else {
                send(exchange, 404, "application/json; charset=utf-8",
                        "{\"status\":false,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    "{\"status\":false,\"message\":\"Internal error\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            lastRequestAt = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private boolean knownMedia(String name) {
        synchronized (store) {
            return store.media.contains(name);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    // ---- media

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "text/html; charset=utf-8";
    }

    /** A small PNG in a colour taken from the name, a page for links, playable audio and video (Media). */
    private static byte[] mediaBytes(String name) {
        if (name.endsWith(".png")) return png(48, 48, name.hashCode() & 0xffffff);
        if (name.endsWith(".html")) {
            return ("<!doctype html><html><body><h1>" + name + "</h1><p>Stub server page.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (name.endsWith(".mp3")) return Media.silentMp3(Media.SECONDS);
        if (name.endsWith(".mp4")) return Media.tinyMp4(Media.SECONDS);
        byte[] bytes = new byte[4096 + Math.floorMod(name.hashCode(), 4096)];
        new Random(name.hashCode()).nextBytes(bytes);
        return bytes;
    }

    private static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.writeBytes(sum);
    }

    private static void putInt(byte[] bytes, int at, int value) {
        bytes[at] = (byte) (value >>> 24);
        bytes[at + 1] = (byte) (value >>> 16);
        bytes[at + 2] = (byte) (value >>> 8);
        bytes[at + 3] = (byte) value;
    }
}
