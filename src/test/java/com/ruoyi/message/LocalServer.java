/*
 * Runs an in-process HTTP server on a free port, or one shared HTTPS server on port 443, that
 * records each request in received and answers from a queue of reply bodies under one status. A
 * test calls reply() first, which also clears received, then runs the code under test and reads
 * last() or received. Each request takes the front reply while more than one remains, so the last
 * one repeats for every later request.
 */
package com.ruoyi.message;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** A local HTTP server for tests: records every request and answers with the reply the test set. */
public class LocalServer {

    /** One request as it reached the server. */
    public static final class Exchange {
        public final String path;
        public final String query;
        /**
         * Headers normalizes names, so lookups such as getFirst("x-acs-action") or
         * getFirst("SOAPAction") match whatever case the client sent.
         */
        public final Headers headers;
        public final String body;

        Exchange(String path, String query, Headers headers, String body) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The body or the query read as name=value pairs, URL-decoded. */
        public Map<String, String> form(String text) {
            Map<String, String> map = new LinkedHashMap<>();
            // Splits on & and then on the first = only, so a value may hold =, a pair with no =
            // maps to an empty value, and + decodes to a space. Example: "a=1&b=x%3Dy&c" gives
            // {a=1, b=x=y, c=}. A repeated name keeps its first position but takes its last value,
            // and null text throws.
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            return map;
        }
    }

    /**
     * Opens the PKCS12 file and unlocks its key, so the keystore and its key must share this
     * password.
     */
    private static final char[] PASSWORD = "changeit".toCharArray();

    /**
     * Thread-safe list because the server thread appends while the test thread reads; reply()
     * empties it.
     */
    public final List<Exchange> received = new CopyOnWriteArrayList<>();

    private static LocalServer https;

    private final HttpServer server;

    /**
     * volatile so a status set by reply() on the test thread is seen by handle() on the server
     * thread.
     */
    private volatile int status = 200;

    /**
     * Starts with one empty body, so before any reply() call every request gets 200 with no
     * content.
     */
    private final Deque<String> replies = new ConcurrentLinkedDeque<>(List.of(""));

    public LocalServer() {
        this(0, null);
    }

    private LocalServer(int port, String keystore) {
        try {
            InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
            if (keystore == null) {
                server = HttpServer.create(address, 0);
            } else {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
                    ks.load(in, PASSWORD);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PASSWORD);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer httpsServer = HttpsServer.create(address, 0);
                httpsServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server = httpsServer;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The HTTPS server on 127.0.0.1:443 that answers for the host names in stubs/hosts, with the
     * certificate that the build made (the JVM's trust store).
     */
    public static synchronized LocalServer https() {
        if (https == null) {
            // The keystore path comes from javax.net.ssl.trustStore, so one file gives the server
            // its key and also makes the JVM trust that certificate; it must be PKCS12 and hold a
            // private key.
            https = new LocalServer(443, System.getProperty("javax.net.ssl.trustStore"));
        }
        return https;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Answers with these replies in turn, the last one to every later request. */
    public void reply(int status, String... replies) {
        this.status = status;
        // Clearing received here means last() and received see only the requests made after this
        // call; the one status serves every listed reply.
        this.replies.clear();
        this.replies.addAll(List.of(replies));
        received.clear();
    }

    public Exchange last() {
        return received.get(received.size() - 1);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Recorded before answering, so by the time the client sees the reply the exchange is
        // already in received.
        received.add(new Exchange(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders(), body));
        // poll removes the head only while another reply stays behind it: with replies A and B,
        // the first request gets A and every later one gets B.
        String reply = replies.size() > 1 ? replies.poll() : replies.peek();
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.startsWith("<") ? "text/xml;charset=UTF-8" : "application/json;charset=UTF-8");
        // -1 declares no body for an empty reply; 0 would make the server send a chunked body
        // instead.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
