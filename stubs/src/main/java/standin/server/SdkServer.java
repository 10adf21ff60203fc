/*
 * Stand-in for the SDK's own server (the real one can't be had), used by the tests, the example
 * and runs. It answers the SDK's /api calls from a data file and keeps what the uploads received.
 */
package standin.server;

import com.dralelix.util.AESHelp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small HTTP server on 127.0.0.1.
 * <ul>
 * <li>POST /api/sdk.ad.getConfig: {"app_id",...} gives the app's data from the data file.</li>
 * <li>POST /api/sdk.ad.uploadResult: {"events":[...]}, each event kept in {@link #getResults()}.</li>
 * <li>POST /api/sdk.ad.uploadAlphaData: {"id","data"}, kept in {@link #getAlphaData()}.</li>
 * <li>GET /api/sdk.ad.video?md5=...: the file in the data file's folder with that MD5.</li>
 * </ul>
 * Request bodies and the getConfig answer are JSON text encrypted by {@link AESHelp}. A body that
 * does not decrypt gets 400; anything else unknown gets 404.
 */
public class SdkServer {
    private static final String PATH_GET_CONFIG = "/api/sdk.ad.getConfig";
    private static final String PATH_UPLOAD_RESULT = "/api/sdk.ad.uploadResult";
    private static final String PATH_UPLOAD_ALPHA = "/api/sdk.ad.uploadAlphaData";
    private static final String PATH_VIDEO = "/api/sdk.ad.video";

    private final HttpServer mServer;
    private final int mPort;
    private final File mFolder;
    private final JSONObject mApps;
    private final List<String> mResults = new CopyOnWriteArrayList<String>();
    private final List<String> mAlphaData = new CopyOnWriteArrayList<String>();

    /**
     * Reads the data file ({"apps":{"app id":{...data...}}}) and binds 127.0.0.1 on the port
     * (0 for any free port). Nothing is answered before {@link #start()}.
     */
    public SdkServer(int port, File dataFile) throws IOException {
        File data = dataFile.getAbsoluteFile();
        mFolder = data.getParentFile();
        try {
            JSONObject root = new JSONObject(new String(readAll(new FileInputStream(data)),
                    StandardCharsets.UTF_8));
            JSONObject apps = root.optJSONObject("apps");
            mApps = apps != null ? apps : new JSONObject();
        } catch (org.json.JSONException e) {
            throw new IOException("bad data file " + data + ": " + e.getMessage());
        }
        mServer = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mPort = mServer.getAddress().getPort();
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } catch (Exception e) {
                    System.out.println("SdkServer error " + e);
                    send(exchange, 500, null, null);
                } finally {
                    exchange.close();
                }
            }
        });
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mPort;
    }

    /** One JSON text per mediation event received by uploadResult. */
    public List<String> getResults() {
        return mResults;
    }

    /** One JSON text per uploadAlphaData call. */
    public List<String> getAlphaData() {
        return mAlphaData;
    }

    private void dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(method) && PATH_GET_CONFIG.equals(path)) {
            JSONObject body = readBody(exchange);
            if (body == null) {
                send(exchange, 400, null, null);
                return;
            }
            String appId = body.optString("app_id", "");
            JSONObject answer = new JSONObject();
            JSONObject data = mApps.optJSONObject(appId);
            if (data != null) {
                answer.put("code", 0);
                answer.put("msg", "");
                answer.put("data", data);
            } else {
                answer.put("code", 1);
                answer.put("msg", "unknown app id");
            }
            String text = AESHelp.encrypt(answer.toString());
            send(exchange, 200, "text/plain; charset=us-ascii",
                    text.getBytes(StandardCharsets.US_ASCII));
        } else if ("POST".equals(method) && PATH_UPLOAD_RESULT.equals(path)) {
            JSONObject body = readBody(exchange);
            JSONArray events = body != null ? body.optJSONArray("events") : null;
            if (events == null) {
                send(exchange, 400, null, null);
                return;
            }
            for (int i = 0; i < events.length(); i++) {
                String json = String.valueOf(events.get(i));
                mResults.add(json);
                System.out.println("uploadResult " + json);
            }
            send(exchange, 200, null, null);
        } else if ("POST".equals(method) && PATH_UPLOAD_ALPHA.equals(path)) {
            JSONObject body = readBody(exchange);
            if (body == null) {
                send(exchange, 400, null, null);
                return;
            }
            String json = body.toString();
            mAlphaData.add(json);
            System.out.println("uploadAlphaData " + json);
            send(exchange, 200, null, null);
        } else if ("GET".equals(method) && PATH_VIDEO.equals(path)) {
            File file = findByMd5(queryParam(exchange.getRequestURI().getRawQuery(), "md5"));
            if (file == null) {
                send(exchange, 404, null, null);
                return;
            }
            send(exchange, 200, "video/mp4", readAll(new FileInputStream(file)));
        } else {
            send(exchange, 404, null, null);
        }
    }

    /** The decrypted body as JSON, or null when it does not decrypt to a JSON object. */
    private static JSONObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.US_ASCII)
                .trim();
        String plain = AESHelp.decrypt(text);
        if (plain == null) {
            return null;
        }
        try {
            return new JSONObject(plain);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body)
            throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String queryParam(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && name.equals(pair.substring(0, eq))) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    private File findByMd5(String md5) throws Exception {
        if (md5 == null || md5.isEmpty() || mFolder == null) {
            return null;
        }
        File[] files = mFolder.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isFile() && md5.equalsIgnoreCase(md5Of(file))) {
                return file;
            }
        }
        return null;
    }

    private static String md5Of(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(readAll(new FileInputStream(file)));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Usage: SdkServer port dataFile. Runs until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: SdkServer <port> <data file>");
            System.exit(2);
        }
        SdkServer server = new SdkServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start();
        System.out.println(server.getBaseUrl());
    }
}
