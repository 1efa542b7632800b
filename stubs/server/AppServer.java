// Stand-in for the app's real server, which can't be had. Run from /work/main:
//   java stubs/server/AppServer.java [port]   (paths below are relative to that working dir)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.OffsetDateTime;

public class AppServer {
    static final Path IMG_DIR = Paths.get("stubs/server/img");
    static final Path LOG = Paths.get("stubs/server/feedback.log");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/img/", AppServer::image);
        server.createContext("/api/feedback", AppServer::feedback);
        server.start();
        System.out.println("Listening on http://127.0.0.1:" + port);
    }

    static void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path file = IMG_DIR.resolve(name);
        if (!name.matches("[A-Za-z0-9_-]+\\.jpg") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        send(ex, 200, "image/jpeg", Files.readAllBytes(file));
    }

    static void feedback(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "method not allowed".getBytes());
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String content = "";
        for (String pair : body.split("&")) {
            if (pair.startsWith("content=")) {
                content = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        String line = OffsetDateTime.now() + "\t" + content.replaceAll("[\r\n]+", " ");
        Files.writeString(LOG, line + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        System.out.println(line);
        send(ex, 200, "application/json; charset=utf-8",
                "{\"code\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
