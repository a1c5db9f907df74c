// A stand-in for the event server, which can't be had here. GET /posters?eventID=X answers a JSON
// array of the posters in posters.tsv (a header row of column names, then a poster a row) whose
// appEventID is X. Start it from the project's folder: java stubs/EventServer.java (port 8089,
// the one in res/raw/event_config.json).
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.StringJoiner;

public class EventServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/posters", exchange -> {
            String eventID = exchange.getRequestURI().getQuery().replace("eventID=", "");
            List<String> rows = Files.readAllLines(Path.of("stubs/posters.tsv"));
            String[] columns = rows.get(0).split("\t");
            StringJoiner posters = new StringJoiner(",\n", "[", "]");
            for (String row : rows.subList(1, rows.size())) {
                String[] values = row.split("\t", -1);
                StringJoiner poster = new StringJoiner(", ", "{", "}");
                for (int i = 0; i < columns.length; i++) {
                    if (!values[i].isEmpty()) {
                        poster.add("\"" + columns[i] + "\": \"" + values[i].replace("\"", "\\\"") + "\"");
                    }
                    if (columns[i].equals("appEventID") && !values[i].equals(eventID)) {
                        poster = null;
                        break;
                    }
                }
                if (poster != null) {
                    posters.add(poster.toString());
                }
            }
            byte[] body = posters.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(8089);
    }
}
