/*
 * Stand-in for the app's backend, which cannot be had here: the API behind NetworkUrl (api.example and
 * test-api.example, paths v2/ v3/ v4/ q1/), the ID-photo host (idphoto-api.example), the IP lookup the app asks
 * (apps.game.qq.com/comm-htdocs/ip/get_ip.php) and the Qiniu upload host. It is a plain HTTP(S) server
 * (com.sun.net.httpserver) that answers each endpoint a job calls in the JSON shapes the app's result beans read,
 * with content from the seed data folder (stubs/server/data, or -Dstub.server.data=/other/folder), and keeps in
 * memory only what a job writes and reads back (SMS codes and tokens, answers, notes, comments, collections,
 * addresses, orders, credits). Orders that need money stay unpaid: only a test's own /stub-admin/pay pays one.
 *
 * It listens on this machine only: on the address in -Dstub.server.ip (default 127.0.0.1), ports 443 (https, the
 * certificate in -Dstub.server.keystore) and 80 (http). The build writes a hosts file (target/stub-server/hosts)
 * that maps the app's host names to that address, and the run is handed it with -Djdk.net.hosts.file, so the URLs
 * in NetworkUrl stay as written; the run trusts the certificate through -Djavax.net.ssl.trustStore.
 *
 * Stand-in-only paths (any host): GET /stub-admin/sms?phone=... and /stub-admin/captcha?phone=... tell the last SMS
 * code and image code sent to a phone, as a phone's inbox and eyes would; the codes are also logged. A test's own
 * GET /stub-admin/pay?order=NID marks that order paid and opens what it bought, in place of a payment app (the app
 * never calls it). A test's own GET /stub-admin/follow?phone=... marks that user as following the official account, in
 * place of WeChat telling the server (the app never calls it).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStandIn {
    /** Set once the server runs in this JVM; a system property because Robolectric loads classes in several loaders. */
    static final String STARTED = "stub.server.started";

    private BackendStandIn() {
    }

    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("stub server: listening on " + ip() + " (https " + httpsPort() + ", http " + httpPort()
                + "), data " + dataDir());
        Thread.currentThread().join();
    }

    /** Starts the server unless this JVM already runs it. */
    public static void startOnce() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            try {
                Api api = new Api(new Data(dataDir()));
                SSLContext ssl = sslContext();
                InetAddress address = InetAddress.getByName(ip());
                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, httpsPort()), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                HttpServer http = HttpServer.create(new InetSocketAddress(address, httpPort()), 50);
                for (HttpServer server : new HttpServer[]{https, http}) {
                    server.createContext("/", exchange -> serve(api, exchange));
                    server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    server.start();
                }
                System.setProperty(STARTED, ip());
            } catch (Exception e) {
                throw new IllegalStateException("stub server could not start on " + ip(), e);
            }
        }
    }

    /** The last SMS code the stand-in sent to this phone (read from its admin path, as a phone reads its inbox). */
    public static String smsCode(String phone) {
        return adminGet("sms", phone);
    }

    /** The code drawn on the last image captcha served for this phone. */
    public static String captchaCode(String phone) {
        return adminGet("captcha", phone);
    }

    private static String adminGet(String what, String phone) {
        try {
            URL url = new URL("https://api.example/stub-admin/" + what + "?phone="
                    + URLEncoder.encode(phone, StandardCharsets.UTF_8));
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("code").getAsString();
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server admin path " + what + " failed", e);
        }
    }

    static String ip() {
        return System.getProperty("stub.server.ip", "127.0.0.1");
    }

    static int httpsPort() {
        return Integer.parseInt(System.getProperty("stub.server.https.port", "443"));
    }

    static int httpPort() {
        return Integer.parseInt(System.getProperty("stub.server.http.port", "80"));
    }

    static Path dataDir() {
        return Paths.get(System.getProperty("stub.server.data", "stubs/server/data")).toAbsolutePath();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("stub.server.keystore.password", "stubserver").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.server.keystore",
                "target/stub-server/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, password);
        // the JDK's own TLS, whatever provider a test (Robolectric's Conscrypt) put first
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        warmUp(context);
        return context;
    }

    /**
     * The JDK's TLS reads its table of named groups once per JVM, through whichever security provider comes first.
     * Robolectric puts Conscrypt first, and Conscrypt cannot describe every group the table lists, so that first read
     * is made here while only the JDK's own providers are in place; the providers are put back right after.
     */
    private static void warmUp(SSLContext context) {
        java.security.Provider[] providers = java.security.Security.getProviders();
        java.util.List<java.security.Provider> ahead = new java.util.ArrayList<>();
        for (java.security.Provider p : providers) {
            if (p.getName().equals("SUN")) {
                break;
            }
            ahead.add(p);
        }
        for (java.security.Provider p : ahead) {
            java.security.Security.removeProvider(p.getName());
        }
        try {
            context.createSSLEngine().getSupportedCipherSuites();
        } finally {
            for (int i = 0; i < ahead.size(); i++) {
                java.security.Security.insertProviderAt(ahead.get(i), i + 1);
            }
        }
    }

    private static void serve(Api api, HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.read(exchange);
            reply = api.handle(call);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Reply.fail("500000", "stub server: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
