// Stand-in for the app's content server, a WordPress site that is not to be had here. It answers
// the REST calls ContentOwner makes with WordPress-style JSON arrays whose content.rendered is
// "<p>" + a data file + "</p>\n", as WordPress renders a paragraph:
// /wp-json/wp/v2/pages?slug=free|premium gives data/pages/<slug>.json (the page's post ids),
// /wp-json/wp/v2/posts?include=<id> gives data/posts/<id>.json (one skin or game); anything else
// is a 404. /img/<name> gives data/img/<name> as image/png, each picture the posts name, one solid
// colour per addon; an unknown name is a 404. Posts 901 and 902 are on no page: a skin with no
// favourites and a game without its Visits stat, for the error paths. Listens on 127.0.0.1 at the given port.
// Run from the repository root: java -cp <app classes and gson> contentserver.ContentServer 18089
package contentserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public final class ContentServer {
    /** Starts serving the data files kept beside this file; run from the repository root or app/. */
    public static HttpServer start(int port) throws IOException {
        File data = new File("stubs/contentserver/data");
        File dir = data.isDirectory() ? data : new File("..", data.getPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wp-json/wp/v2/", exchange -> {
            URI uri = exchange.getRequestURI();
            String query = String.valueOf(uri.getQuery());
            // Only the text after the first '=' is used, so several comma-separated ids find
            // nothing.
            File file = new File(new File(dir, new File(uri.getPath()).getName()), query.substring(query.indexOf('=') + 1) + ".json");
            byte[] body = new byte[0];
            // Unknown slugs give 404 here; WordPress answers with an empty array.
            if (file.isFile()) {
                String rendered = "<p>" + Files.readString(file.toPath()).trim() + "</p>\n";
                body = new Gson().toJson(List.of(Map.of("content", Map.of("rendered", rendered)))).getBytes(StandardCharsets.UTF_8);
            }
            reply(exchange, "application/json; charset=UTF-8", body);
        });
        server.createContext("/img/", exchange -> {
            File file = new File(new File(dir, "img"), new File(exchange.getRequestURI().getPath()).getName());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            reply(exchange, "image/png", body);
        });
        server.start();
        return server;
    }

    /** Sends body as the given type, or a 404 when it is empty. */
    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
