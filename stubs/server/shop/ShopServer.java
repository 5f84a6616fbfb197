/*
 * Stand-in for the shop's server, which can't be had: serves the data file data.json beside it
 * (GET /data) with its placeholder images (GET /images/NAME), and takes orders (POST /order,
 * multipart: a text part per order key, a file part for a file). Orders are numbered 1, 2, 3...;
 * each one's fields (fields.txt) and file are kept in its own folder. NanoHTTPD does the HTTP and
 * multipart work.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=shop.ShopServer
 */
package shop;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServer extends NanoHTTPD {

    private final File root;
    private final File orders;

    /**
     * root holds data.json and images/; each order is kept in orders/NUMBER.
     */
    public ShopServer(int port, File root, File orders) {
        super("localhost", port);
        this.root = root;
        this.orders = orders;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(8080, new File("stubs/server"), new File("target/shop-orders"));
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("Shop server stand-in on http://localhost:8080/");
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            String uri = session.getUri();
            if (session.getMethod() == Method.GET && uri.equals("/data")) {
                return newChunkedResponse(Response.Status.OK, "application/json; charset=utf-8",
                        new FileInputStream(new File(root, "data.json")));
            }
            if (session.getMethod() == Method.GET && uri.startsWith("/images/")) {
                File image = new File(new File(root, "images"), new File(uri).getName());
                if (image.isFile()) return newChunkedResponse(Response.Status.OK, "image/png", new FileInputStream(image));
            }
            if (session.getMethod() == Method.POST && uri.equals("/order")) {
                return order(session);
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
    }

    private synchronized Response order(IHTTPSession session) throws IOException, ResponseException {
        // The app's text parts carry no charset; they are UTF-8.
        session.getHeaders().computeIfPresent("content-type", (key, type) -> type + "; charset=UTF-8");
        Map<String, String> files = new HashMap<>();
        session.parseBody(files);
        Map<String, List<String>> fields = session.getParameters();
        if (fields.isEmpty()) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "Empty order");
        }
        String[] kept = orders.list();
        int number = (kept == null ? 0 : kept.length) + 1;
        File dir = new File(orders, String.valueOf(number));
        dir.mkdirs();
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue().get(0)).append('\n');
        }
        Files.write(new File(dir, "fields.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, String> file : files.entrySet()) {
            File name = new File(dir, new File(fields.get(file.getKey()).get(0)).getName());
            Files.copy(new File(file.getValue()).toPath(), name.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"result\": \"" + number + "\"}");
    }
}
