/*
 * Stand-in for the download server downloads.example:8080: a static server on 127.0.0.1:8080 that serves
 * stubs/down/ under /down/ (the download page, the offer push.json and an app file). The name is pointed
 * at 127.0.0.1 by stubs/hosts, given to the JVM as jdk.net.hosts.file.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadServer {
    private static final File ROOT = new File("stubs/down");
    private static HttpServer server = null;

    /** The paths asked for, in order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/down/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            File file = new File(ROOT, path.substring("/down/".length()));
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }
}
