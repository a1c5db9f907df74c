// A stand-in for the event server, which can't be had here. It serves GET /posters?eventID=X:
// a JSON array of the posters in posters.jsonl (one JSON object a line) whose appEventID is X,
// and any other file of this folder by its name (the banner). Start it from the project's folder:
//   java stubs/EventServer.java [port]     (8089 by default, the port in res/raw/event_config.json)
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class EventServer {

    public static HttpServer start(int port) throws IOException {
        Path folder = Path.of("stubs").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            Path file = folder.resolve(path.substring(1)).normalize();
            byte[] body = null;
            if (path.equals("/posters")) {
                String eventID = query.replaceFirst("^(.*&)?eventID=([^&]*).*$", "$2");
                Pattern ofEvent = Pattern.compile("\"appEventID\"\\s*:\\s*\"" + Pattern.quote(eventID) + "\"");
                body = Files.lines(folder.resolve("posters.jsonl")).filter(line -> ofEvent.matcher(line).find())
                        .collect(Collectors.joining(",\n", "[", "]")).getBytes(StandardCharsets.UTF_8);
            } else if (file.startsWith(folder) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Event server stand-in on http://localhost:" + port);
    }
}
