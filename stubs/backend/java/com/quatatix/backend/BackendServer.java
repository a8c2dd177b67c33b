// Stand-in for the app's backend server (not to be had): serves the eight routes of APIInterface
// under /api/v1/ on 127.0.0.1 from backend-data.json, keeping users, OTPs and tokens in memory.
package com.quatatix.backend;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    private static final String PREFIX = "/api/v1/";
    private final JsonObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Users by phone number. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** For each token issued, the id of its user and the device it was issued to. */
    private final Map<String, String[]> tokens = new HashMap<>();

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** Issues a token for a user and device as verifielogin does; for tests that start signed in. */
    public synchronized String issueToken(String userId, String deviceId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, new String[]{userId, deviceId});
        return token;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            reply = route(exchange.getRequestURI().getPath().substring(PREFIX.length()), body, exchange);
        } catch (RuntimeException e) {
            reply = status("400");
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String route, JsonObject body, HttpExchange exchange) {
        switch (route) {
            case "registerlogin":
                return registerLogin(body);
            case "verifielogin":
                return verifyLogin(body);
            case "checkuserexist":
                return ok(String.valueOf(users.containsKey(text(body, "phone_number"))));
            case "studentclasslist":
                return ok(filter("classes", "fk_boardId", text(body, "boardId")));
        }
        JsonObject user = authorizedUser(exchange);
        if (user == null) {
            return status("403");
        }
        switch (route) {
            case "updatestudentclass":
                JsonArray chosen = filter("classes", "id", text(body, "classId"));
                if (chosen.size() == 0) {
                    return status("404");
                }
                user.add("student_class", chosen);
                return ok("true");
            case "booklist":
                JsonArray books = filter("books", "fk_classId", text(body, "classId"));
                JsonArray ofBoard = new JsonArray();
                books.forEach(book -> {
                    if (book.getAsJsonObject().get("fk_boardId").getAsString().equals(text(body, "boardId"))) {
                        ofBoard.add(book);
                    }
                });
                return ok(ofBoard);
            case "bookchaptersexcercise":
                JsonArray chapters = filter("chapters", "fk_bookId", text(body, "bookId"));
                chapters.forEach(chapter -> chapter.getAsJsonObject().add("chapterList",
                        filter("exercises", "fk_chapterId", chapter.getAsJsonObject().get("id").getAsString())));
                return ok(chapters);
            case "bookexcerciseques":
                return ok(filter("questions", "fk_excerciseId", text(body, "excerciseId")));
            default:
                return status("404");
        }
    }

    /** Registers a new number (or takes the device of a known one) and sends it a fresh OTP. */
    private JsonObject registerLogin(JsonObject body) {
        String phone = text(body, "phone_number");
        if (phone == null || !phone.matches("\\d{10}")) {
            return status("400");
        }
        JsonObject user = users.get(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", String.valueOf(users.size() + 1));
            user.addProperty("phone_number", phone);
            user.addProperty("name", text(body, "name") == null ? "" : text(body, "name"));
            user.addProperty("fk_boardId", data.getAsJsonArray("boards").get(0).getAsJsonObject().get("boardId").getAsString());
            user.add("student_class", new JsonArray());
            users.put(phone, user);
        }
        user.addProperty("device_main", text(body, "device_id"));
        user.addProperty("device_type", text(body, "device_type"));
        String otp = String.format("%04d", random.nextInt(10000));
        user.addProperty("otp", otp);
        JsonObject result = new JsonObject();
        result.addProperty("user_id", user.get("id").getAsString());
        result.addProperty("otp", otp);
        return ok(result);
    }

    /** A right OTP is used up and gives a token bound to the user's device. */
    private JsonObject verifyLogin(JsonObject body) {
        for (JsonObject user : users.values()) {
            if (user.get("id").getAsString().equals(text(body, "id")) && !user.get("otp").isJsonNull()
                    && user.get("otp").getAsString().equals(text(body, "otp"))) {
                user.add("otp", null);
                JsonObject result = new JsonObject();
                result.addProperty("token", issueToken(user.get("id").getAsString(), user.get("device_main").getAsString()));
                result.add("board", filter("boards", "boardId", user.get("fk_boardId").getAsString()).get(0));
                result.add("userDetail", user.deepCopy());
                return ok(result);
            }
        }
        return status("401");
    }

    private JsonObject authorizedUser(HttpExchange exchange) {
        String[] issued = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
        if (issued == null || !issued[1].equals(exchange.getRequestHeaders().getFirst("deviceId"))) {
            return null;
        }
        for (JsonObject user : users.values()) {
            if (user.get("id").getAsString().equals(issued[0])) {
                return user;
            }
        }
        return null;
    }

    /** Copies of the records of one table whose field has the given value. */
    private JsonArray filter(String table, String field, String value) {
        JsonArray matches = new JsonArray();
        for (JsonElement record : data.getAsJsonArray(table)) {
            JsonElement actual = record.getAsJsonObject().get(field);
            if (actual != null && actual.getAsString().equals(value)) {
                matches.add(record.deepCopy());
            }
        }
        return matches;
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject ok(Object result) {
        JsonObject reply = status("200");
        reply.addProperty("success", "true");
        reply.add("result", new Gson().toJsonTree(result));
        return reply;
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("success", "false");
        return reply;
    }
}
