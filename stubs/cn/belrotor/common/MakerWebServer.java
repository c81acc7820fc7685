/*
 * Stand-in for the maker's web server (the hosts updates.example, downloads.example and
 * analytics.example), which can't be had here. It is an HTTP proxy on 127.0.0.1 that answers a
 * GET for http://<host><path> with the file <root>/<host><path> from the folder it is given, and
 * 404 when there is no such file; the query is not looked at. Point the JVM's http.proxyHost and
 * http.proxyPort at it and the app's URLs reach it unchanged.
 */
package cn.belrotor.common;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class MakerWebServer implements HttpHandler {

    private final File root;
    private final HttpServer server;

    /** Listens on a free loopback port and serves the files under root. */
    public MakerWebServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        File file = new File(root, host + uri.getPath()).getCanonicalFile();
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile()
                && file.getPath().startsWith(root.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, found ? body.length : -1);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
