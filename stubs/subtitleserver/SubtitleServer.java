// Stand-in for the app's REST and file servers, which can't be had here. It answers the six calls
// of PostAPI from a data file of movies and their subtitles, loaded at start (data.json beside this
// file unless another path is given): movie pages, search, one movie, a movie's subtitles, a
// subtitle's zip (built from its .srt text) and the language list.
package subtitleserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SubtitleServer {
    public static final String DEFAULT_DATA = "stubs/subtitleserver/data.json";

    private final JsonArray movies;
    private final HttpServer server;

    private SubtitleServer(Path data, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            movies = new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("movies");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static SubtitleServer start(Path data, int port) throws IOException {
        return new SubtitleServer(data, port);
    }

    /** The base URL, ending in a slash, for Retrofit. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : DEFAULT_DATA);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println("Subtitle server on " + start(data, port).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            if (parts.length == 3 && parts[0].equals("api") && parts[1].equals("v2") && parts[2].equals("movie")) {
                sendJson(exchange, moviePage(query));
            } else if (parts.length == 4 && parts[2].equals("movie") && movie(parts[3]) != null) {
                sendJson(exchange, withoutSubtitles(movie(parts[3])));
            } else if (parts.length == 5 && parts[2].equals("movie") && parts[4].equals("subtitle") && movie(parts[3]) != null) {
                sendJson(exchange, subtitles(movie(parts[3])));
            } else if (parts.length == 3 && parts[0].equals("api") && parts[2].equals("language")) {
                sendJson(exchange, languages());
            } else if (parts.length == 3 && parts[0].equals("file") && parts[1].equals("data") && subtitleFile(parts[2]) != null) {
                send(exchange, "application/zip", zip(subtitleFile(parts[2])));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", "Bad number".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Page `page` (from 1) of `limit` movies, of all of them or of those whose title holds `query`. */
    private JsonObject moviePage(Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        String text = query.get("query");
        JsonArray matches = new JsonArray();
        for (JsonElement movie : movies) {
            String title = movie.getAsJsonObject().get("title").getAsString();
            if (text == null || title.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                matches.add(withoutSubtitles(movie.getAsJsonObject()));
            }
        }
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(matches.size(), page * limit); i++) {
            result.add(matches.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private JsonObject movie(String id) {
        for (JsonElement movie : movies) {
            if (movie.getAsJsonObject().get("id").getAsString().equals(id)) return movie.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject withoutSubtitles(JsonObject movie) {
        JsonObject copy = movie.deepCopy();
        copy.remove("subtitles");
        return copy;
    }

    private static JsonArray subtitles(JsonObject movie) {
        JsonArray result = new JsonArray();
        JsonArray subtitles = movie.getAsJsonArray("subtitles");
        if (subtitles == null) return result;
        for (JsonElement element : subtitles) {
            JsonObject subtitle = element.getAsJsonObject().deepCopy();
            subtitle.remove("srt");
            subtitle.addProperty("imdb_code", movie.get("id").getAsString());
            result.add(subtitle);
        }
        return result;
    }

    /** Every subtitle language in the data, once each, in the order first met. */
    private JsonArray languages() {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonElement movie : movies) {
            JsonArray subtitles = movie.getAsJsonObject().getAsJsonArray("subtitles");
            if (subtitles == null) continue;
            for (JsonElement element : subtitles) {
                JsonObject subtitle = element.getAsJsonObject();
                String name = subtitle.get("language").getAsString();
                if (seen.containsKey(name)) continue;
                JsonObject language = new JsonObject();
                language.addProperty("id", subtitle.has("language_id") ? subtitle.get("language_id").getAsInt() : seen.size() + 1);
                language.addProperty("language", name);
                language.addProperty("slug", name.toLowerCase(Locale.ROOT).replace(' ', '-'));
                seen.put(name, language);
            }
        }
        JsonArray result = new JsonArray();
        seen.values().forEach(result::add);
        return result;
    }

    private JsonObject subtitleFile(String file) {
        for (JsonElement movie : movies) {
            JsonArray subtitles = movie.getAsJsonObject().getAsJsonArray("subtitles");
            if (subtitles == null) continue;
            for (JsonElement element : subtitles) {
                JsonObject subtitle = element.getAsJsonObject();
                if (subtitle.has("subscene_file") && file.equals(subtitle.get("subscene_file").getAsString())) return subtitle;
            }
        }
        return null;
    }

    /** A zip holding one entry, <release name>.srt, with the subtitle's text. */
    private static byte[] zip(JsonObject subtitle) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(subtitle.get("release_name").getAsString() + ".srt"));
            zip.write(subtitle.get("srt").getAsString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    private static void sendJson(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        send(exchange, 200, type, body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The length is sent, so the app can show the download's progress.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
