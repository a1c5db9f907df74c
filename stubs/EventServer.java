// A stand-in for the event server, which can't be had here. GET /posters?eventID=X answers a JSON
// array of the posters in posters.tsv (a header row of column names, then a poster a row) whose
// appEventID is X. Start it from the project's folder, on the port in res/raw/event_config.json:
//   java stubs/EventServer.java [port, 8089 if none]
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

public class EventServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/posters", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String eventID = query.replaceFirst("^(.*&)?eventID=([^&]*).*$", "$2");
            List<String> rows = Files.readAllLines(Path.of("stubs/posters.tsv"));
            String[] columns = rows.get(0).split("\t");
            int event = Arrays.asList(columns).indexOf("appEventID");
            StringJoiner posters = new StringJoiner(",\n", "[", "]");
            for (String row : rows.subList(1, rows.size())) {
                String[] values = row.split("\t", -1);
                StringJoiner poster = new StringJoiner(", ", "{", "}");
                for (int i = 0; i < columns.length; i++) {
                    if (!values[i].isEmpty()) {
                        poster.add("\"" + columns[i] + "\": \"" + values[i].replace("\"", "\\\"") + "\"");
                    }
                }
                if (values[event].equals(eventID)) {
                    posters.add(poster.toString());
                }
            }
            byte[] body = posters.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Event server stand-in on port " + (args.length > 0 ? args[0] : 8089));
    }
}
