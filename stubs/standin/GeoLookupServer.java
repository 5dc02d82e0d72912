package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the IP geolocation service that SplashActivity asks for the user's city (its URL
 * comes from the native stand-in's setting "geo.url"). It listens on this machine only and
 * answers {"ip": …, "city": …} from its own table of client addresses; an address it does not
 * know gets {"ip": …} with no city.
 */
public final class GeoLookupServer {

    private static final Map<String, String> CITY_BY_ADDRESS = Map.of(
            "127.0.0.1", "London",
            "0:0:0:0:0:0:0:1", "London");

    private final HttpServer server;

    private GeoLookupServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port and points the setting "geo.url" at it. */
    public static GeoLookupServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            String city = CITY_BY_ADDRESS.get(address);
            String body = "{\"ip\":\"" + address + "\"" + (city == null ? "" : ",\"city\":\"" + city + "\"") + "}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        GeoLookupServer lookup = new GeoLookupServer(server);
        System.setProperty("geo.url", lookup.url());
        return lookup;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
