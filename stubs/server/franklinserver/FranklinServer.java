/*
 * Stand-in for the Franklin backend (the FranklinApi service) and for Google Places autocomplete (GoogleApi),
 * which cannot be reached here. A small in-memory server on the JDK's HTTP server: it keeps users, one-time
 * login codes (printed on the console, as a mail would carry them), phones, uploaded usage, settings, plans,
 * alerts and savings answers. Savings come from stubs/server/savings.json, places from stubs/server/places.json.
 */
package franklinserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FranklinServer {

    public static final int PORT = 8090;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String[] SAVINGS_KINDS = {"question", "advice", "recommendation"};

    private static HttpServer server;
    private static JsonObject catalogue;
    private static JsonArray places;
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, Login> logins = new HashMap<>();   // by email + "\n" + password
    private static final Map<String, Login> byToken = new HashMap<>();
    private static final List<Phone> phones = new ArrayList<>();        // id = index + 1

    private static class Login {
        String email;
        String token;
        boolean verified;
    }

    private static class Phone {
        int id;
        String token;
        String esn;
        JsonObject info;
        JsonArray usage = new JsonArray();
        JsonElement settings, plan, alerts;
        Map<String, JsonObject> answers = new HashMap<>();
    }

    private static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Franklin stand-in server on http://localhost:" + port + "/ (Places: /maps/api/)");
    }

    public static synchronized void start(int port) throws IOException {
        catalogue = read("savings.json").getAsJsonObject();
        places = read("places.json").getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", FranklinServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
        logins.clear();
        byToken.clear();
        phones.clear();
    }

    private static JsonElement read(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server", name)), StandardCharsets.UTF_8));
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            JsonElement body = method.equals("POST")
                    ? new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) : null;
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (method.equals("GET") && path.equals("/maps/api/place/autocomplete/json")) {
                out = autocomplete(query(ex.getRequestURI().getRawQuery()).get("input"));
            } else if (method.equals("POST") && path.equals("/users/login")) {
                out = login(body.getAsJsonObject());
            } else if (method.equals("POST") && path.equals("/phones")) {
                out = registerPhone(token, body.getAsJsonObject());
            } else if (path.startsWith("/phones/") && path.split("/").length > 3) {
                String[] parts = path.split("/", 4);   // "", "phones", id, call
                out = phoneCall(phone(parts[2], token), method + " " + parts[3], body);
            } else {
                throw new Failure(404, "Not found: " + method + " " + path);
            }
        } catch (Failure f) {
            status = f.status;
            out = message(f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = message("Bad request: " + e);
        }
        byte[] bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject login(JsonObject request) throws Failure {
        String email = request.get("email").getAsString();
        String key = email + "\n" + request.get("password").getAsString();
        Login login = logins.get(key);
        if (login != null && login.verified) {
            JsonObject out = message("Welcome back");
            out.addProperty("token", login.token);
            return out;
        }
        if (login == null) {
            login = new Login();
            login.email = email;
            logins.put(key, login);
        }
        byToken.remove(login.token);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        login.token = md5(code + email);
        byToken.put(login.token, login);
        System.out.println("[mail to " + email + "] Your Franklin code is " + code);
        throw new Failure(401, "We sent a code to " + email + ". Enter it to continue.");
    }

    private static JsonObject registerPhone(String token, JsonObject request) throws Failure {
        Login login = token == null ? null : byToken.get(token);
        if (login == null) throw new Failure(401, "Wrong code");
        login.verified = true;
        String esn = request.get("esn").getAsString();
        Phone phone = null;
        for (Phone p : phones) if (p.token.equals(token) && p.esn.equals(esn)) phone = p;
        if (phone == null) {
            phone = new Phone();
            phones.add(phone);
            phone.id = phones.size();
            phone.token = token;
            phone.esn = esn;
        }
        phone.info = request;
        JsonObject out = message("Phone registered for " + login.email);
        out.addProperty("id", phone.id);
        return out;
    }

    private static Phone phone(String id, String token) throws Failure {
        int index;
        try {
            index = Integer.parseInt(id) - 1;
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= phones.size()) throw new Failure(404, "No phone " + id);
        Phone phone = phones.get(index);
        if (!phone.token.equals(token)) throw new Failure(401, "Not authorized for phone " + id);
        return phone;
    }

    private static JsonObject phoneCall(Phone phone, String call, JsonElement body) throws Failure {
        switch (call) {
            case "POST usage/timeline":
                phone.usage.addAll(body.getAsJsonArray());
                return message("Stored " + body.getAsJsonArray().size() + " usage records");
            case "GET savings":
                JsonObject out = message("");
                for (String kind : SAVINGS_KINDS) {
                    JsonArray items = new JsonArray();
                    for (JsonElement item : catalogue.getAsJsonArray(kind)) {
                        if (!phone.answers.containsKey(item.getAsJsonObject().get("name").getAsString())) items.add(item);
                    }
                    out.add(kind, items);
                }
                return out;
            case "POST savings/response":
                phone.answers.put(body.getAsJsonObject().get("name").getAsString(), body.getAsJsonObject());
                return message("Answer recorded");
            case "POST settings":
                phone.settings = body;
                return message("Settings saved");
            case "POST plan":
                phone.plan = body;
                return message("Plan saved");
            case "POST alerts":
                phone.alerts = body;
                return message("Alerts saved");
            default:
                throw new Failure(404, "Not found: " + call);
        }
    }

    private static JsonObject autocomplete(String input) {
        JsonArray predictions = new JsonArray();
        for (int i = 0; i < places.size(); i++) {
            String description = places.get(i).getAsString();
            if (input == null || !description.toLowerCase(Locale.ROOT).contains(input.toLowerCase(Locale.ROOT))) continue;
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", description);
            prediction.addProperty("id", String.valueOf(i + 1));
            prediction.addProperty("place_id", "place-" + (i + 1));
            JsonArray terms = new JsonArray();
            int offset = 0;
            for (String value : description.split(", ")) {
                JsonObject term = new JsonObject();
                term.addProperty("offset", offset);
                term.addProperty("value", value);
                terms.add(term);
                offset += value.length() + 2;
            }
            prediction.add("terms", terms);
            predictions.add(prediction);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        out.add("predictions", predictions);
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        try {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    private static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return out;
    }

    private static String md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.US_ASCII));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
