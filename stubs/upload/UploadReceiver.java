// Stand-in for the problem report webservice that JavaUploadHelper/MultipartUtility upload to
// (https://webservice.example/pluspoints/api/v3/problems/{problemId}/{type}), which can't be had.
// Stores each uploaded file as {folder}/{problemId}/{type}_{file name} and answers 201.
// Serves TLS with the key of the JVM's javax.net.ssl.keyStore (the build makes target/upload-tls.p12):
// java -Djavax.net.ssl.keyStore=K -Djavax.net.ssl.keyStorePassword=P stubs/upload/UploadReceiver.java [port=443] [folder=./uploads]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class UploadReceiver {
    private static final Pattern PATH = Pattern.compile("/pluspoints/api/v3/problems/(\\d+)/(log-file|database-file|file)");
    private static final Pattern FILE_NAME = Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        Path folder = Paths.get(args.length > 1 ? args[1] : "uploads");
        start(port, folder);
        System.out.println("Receiving uploads on 127.0.0.1:" + port + " into " + folder.toAbsolutePath());
    }

    public static HttpServer start(int port, Path folder) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            try {
                handle(exchange, folder);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path folder) throws IOException {
        Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
        if (!"POST".equals(exchange.getRequestMethod()) || !path.matches()) {
            answer(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the body
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher name = FILE_NAME.matcher(body);
        int start = name.find() ? body.indexOf("\r\n\r\n", name.end()) : -1;
        int end = b < 0 || start < 0 ? -1 : body.indexOf("\r\n--" + contentType.substring(b + 9), start);
        if (!contentType.startsWith("multipart/form-data") || end < 0) {
            answer(exchange, 400, "{\"error\":\"no multipart/form-data file\"}");
            return;
        }
        String fileName = path.group(2) + "_" + Paths.get(name.group(1)).getFileName();
        Path dir = Files.createDirectories(folder.resolve(path.group(1)));
        Files.write(dir.resolve(fileName), body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        answer(exchange, 201, "{\"status\":\"success\",\"problemId\":" + path.group(1) + ",\"file\":\"" + fileName + "\"}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
