// Stand-in for the Google Places web service's Nearby Search (maps.googleapis.com/maps/api/place/
// nearbysearch/json), which cannot be reached here: a small JDK HTTP server that answers from a data
// file of places (name, types, lat, lng), keeping those that match the keyword within the radius
// (metres) of the asked "lat,lng", in the Places JSON shape ({results: [{name, types, geometry:
// {location: {lat, lng}}}], status}). The keyword matches, case-insensitively, a word of the place's
// name or of one of its types, whose words are split at "_" ("Gas" finds gas_station). A request
// without a key is refused with REQUEST_DENIED and no results.
package places;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesServer {
    private PlacesServer() {
    }

    /** Serves the places in {@code data} (a JSON array) on 127.0.0.1:{@code port}; 0 picks a free port. */
    public static HttpServer start(int port, Path data) throws IOException {
        JsonArray places = new Gson().fromJson(new String(Files.readAllBytes(data), StandardCharsets.UTF_8), JsonArray.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/maps/api/place/nearbysearch/json", exchange -> answer(exchange, places));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JsonArray places) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject body = new JsonObject();
        JsonArray results = new JsonArray();
        body.add("results", results);
        // Any non-empty key is accepted; the real service answers REQUEST_DENIED to a key it does
        // not accept.
        if (query.getOrDefault("key", "").isEmpty()) {
            body.addProperty("status", "REQUEST_DENIED");
            reply(exchange, body);
            return;
        }
        try {
            String[] location = query.get("location").split(",");
            double lat = Double.parseDouble(location[0].trim());
            double lng = Double.parseDouble(location[1].trim());
            // A missing radius ends in INVALID_REQUEST even with rankby=distance, which the real
            // service accepts without one; any radius is taken, though the real service allows at
            // most 50000 metres.
            double radius = Double.parseDouble(query.get("radius"));
            // An absent or empty keyword matches no place here, as no word equals it, so the
            // answer is ZERO_RESULTS; the real service then returns every place in the radius.
            String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
            // Results keep the data file's order and are never cut; the real service ranks by
            // prominence and gives at most 20 a page with a next_page_token.
            for (int i = 0; i < places.size(); i++) {
                JsonObject place = places.get(i).getAsJsonObject();
                double placeLat = place.get("lat").getAsDouble();
                double placeLng = place.get("lng").getAsDouble();
                if (matches(place, keyword) && distance(lat, lng, placeLat, placeLng) <= radius) {
                    JsonObject point = new JsonObject();
                    point.addProperty("lat", placeLat);
                    point.addProperty("lng", placeLng);
                    JsonObject geometry = new JsonObject();
                    geometry.add("location", point);
                    JsonObject result = new JsonObject();
                    result.addProperty("name", place.get("name").getAsString());
                    result.add("types", place.get("types"));
                    result.add("geometry", geometry);
                    results.add(result);
                }
            }
            body.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        } catch (RuntimeException e) {
            // No, or no well-formed, location or radius.
            body.addProperty("status", "INVALID_REQUEST");
        }
        reply(exchange, body);
    }

    private static void reply(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean matches(JsonObject place, String keyword) {
        List<String> words = new ArrayList<>(Arrays.asList(place.get("name").getAsString().split("\\s+")));
        for (int i = 0; i < place.getAsJsonArray("types").size(); i++) {
            words.addAll(Arrays.asList(place.getAsJsonArray("types").get(i).getAsString().split("_")));
        }
        for (String word : words) {
            // Only a whole-word match counts; the real service matches the keyword against all
            // content indexed for a place, reviews included.
            if (word.toLowerCase(Locale.ROOT).equals(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }
}
