/* Stand-in for the offers server, which cannot be had here: a small HTTP server on 127.0.0.1 that
   answers GET /apis/bradano.php?action=NAME from stubs/offers.json (the offers per action) and serves
   the offers' logos from stubs/logos. The app reaches it through Bradano_Constant_Data.OFFERS_URL. */
package offersserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class OffersServer {

    private static final String PATH = "/apis/bradano.php";
    private final HttpServer server;
    private final JsonObject offers;

    /** Binds to a free port on 127.0.0.1 and serves the offers in dataDir/offers.json. */
    public OffersServer(final Path dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String root = "http://127.0.0.1:" + server.getAddress().getPort();
        String json = new String(Files.readAllBytes(dataDir.resolve("offers.json")), StandardCharsets.UTF_8);
        offers = new JsonParser().parse(json.replace("{base}", root)).getAsJsonObject();
        server.createContext(PATH, exchange -> {
            JsonArray data = offers.getAsJsonArray(action(exchange.getRequestURI().getRawQuery()));
            JsonObject reply = new JsonObject();
            reply.addProperty("STATUS", data != null && data.size() > 0 ? 1 : 0);
            reply.add("DATA", data != null ? data : new JsonArray());
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/logos/", exchange -> {
            Path logo = dataDir.resolve("logos").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(logo)) {
                send(exchange, 200, "image/png", Files.readAllBytes(logo));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
    }

    public OffersServer() throws IOException {
        this(Paths.get("stubs"));
    }

    /** The address to put in Bradano_Constant_Data.OFFERS_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private static String action(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("action=")) {
                    return URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
