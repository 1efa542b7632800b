// Stand-in for the app's server, which can't be had. Run from the project root:
//   java stubs/server/AppServer.java [port]
// GET /img/<name>.jpg serves stubs/server/img/<name>.jpg; POST /api/feedback (content=<text>) appends
// the text to stubs/server/feedback.log and prints it.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.OffsetDateTime;

public class AppServer {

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
        Path file = Path.of("stubs/server/img", path.substring(path.lastIndexOf('/') + 1));
        if (!file.toString().endsWith(".jpg") || !Files.isRegularFile(file)) {
            send(ex, 404, "not found".getBytes());
        } else {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            send(ex, 200, Files.readAllBytes(file));
        }
    }

    static void feedback(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "POST only".getBytes());
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String content = body.startsWith("content=") ? URLDecoder.decode(body.substring(8), StandardCharsets.UTF_8) : "";
        String line = OffsetDateTime.now() + "\t" + content.replaceAll("[\r\n]+", " ") + "\n";
        Files.writeString(Path.of("stubs/server/feedback.log"), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        System.out.print(line);
        send(ex, 200, "{\"code\":200,\"msg\":\"ok\"}".getBytes());
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
