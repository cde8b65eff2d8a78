package stubs.instagram;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for Instagram used by tests and the demo: the web sign-in page and the private API
 * (api/v1/...), backed by in-memory users, sessions and a follow graph. Each endpoint is one
 * route (method + path pattern) added in the constructor.
 */
public class InstagramServer {

    private static final String API = "/api/v1/";

    private static class User {
        String id, username, fullName, password;
        boolean isPrivate;
    }

    /** One request being answered: path groups, form/query fields, the signed-in user. */
    private static class Call {
        HttpExchange exchange;
        Matcher path;
        Map<String, String> params = new HashMap<>();
        String self;
        JSONObject signed;
    }

    private interface Endpoint {
        void handle(Call call) throws IOException, JSONException;
    }

    private static class Route {
        String method;
        Pattern path;
        boolean needsSession, signed;
        Endpoint endpoint;
    }

    private final int port;
    private final String sigKey;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Set<String>> following = new HashMap<>();
    private final Map<String, Set<String>> requested = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public InstagramServer(int port, String sigKey) {
        this.port = port;
        this.sigKey = sigKey;
        route("GET", "/accounts/login/", false, false, this::loginPage);
        route("POST", "/accounts/login/", false, false, this::login);
        route("GET", "/accounts/login/done/", false, false, this::loginDone);
        route("GET", API + "accounts/current_user/", true, false, this::currentUser);
        route("POST", API + "friendships/create/([^/]+)/", true, true, this::followEndpoint);
        route("POST", API + "friendships/show_many/", true, false, this::showMany);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- seeding and inspection, for tests and the demo ----

    public synchronized void addUser(String id, String username, String fullName, String password, boolean isPrivate) {
        User user = new User();
        user.id = id;
        user.username = username;
        user.fullName = fullName;
        user.password = password;
        user.isPrivate = isPrivate;
        users.put(id, user);
    }

    public synchronized void follow(String followerId, String targetId) {
        set(requested, followerId).remove(targetId);
        set(following, followerId).add(targetId);
    }

    public synchronized void unfollow(String followerId, String targetId) {
        set(following, followerId).remove(targetId);
        set(requested, followerId).remove(targetId);
    }

    public synchronized boolean isFollowing(String followerId, String targetId) {
        return set(following, followerId).contains(targetId);
    }

    /** True while followerId's follow request to a private targetId is pending. */
    public synchronized boolean isRequested(String followerId, String targetId) {
        return set(requested, followerId).contains(targetId);
    }

    // ---- endpoints ----

    private void loginPage(Call call) throws IOException {
        sendHtml(call, 200, loginForm(""));
    }

    private void login(Call call) throws IOException {
        User user = findByUsername(call.params.get("username"));
        if (user == null || !user.password.equals(call.params.get("password"))) {
            sendHtml(call, 200, loginForm("<p id=\"error\">Wrong username or password.</p>"));
            return;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        sessions.put(token, user.id);
        String location = "http://" + call.exchange.getRequestHeaders().getFirst("Host")
                + "/accounts/login/done/?sessionid=" + token;
        call.exchange.getResponseHeaders().set("Location", location);
        call.exchange.sendResponseHeaders(302, -1);
    }

    private void loginDone(Call call) throws IOException {
        sendHtml(call, 200, "<html><body><p>Signed in.</p></body></html>");
    }

    private void currentUser(Call call) throws IOException, JSONException {
        sendJson(call, 200, ok().put("user", userJson(call, users.get(call.self))));
    }

    // Public target: followed at once. Private target: a pending request until seeded otherwise.
    private void followEndpoint(Call call) throws IOException, JSONException {
        User target = users.get(call.path.group(1));
        if (target == null) {
            sendJson(call, 404, fail("user not found"));
            return;
        }
        if (!isFollowing(call.self, target.id)) {
            if (target.isPrivate)
                set(requested, call.self).add(target.id);
            else
                follow(call.self, target.id);
        }
        sendJson(call, 200, ok().put("friendship_status", friendshipJson(call.self, target)));
    }

    // Ids that are not known users are left out of the reply.
    private void showMany(Call call) throws IOException, JSONException {
        JSONObject statuses = new JSONObject();
        String ids = call.params.get("user_ids");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            User target = users.get(id.trim());
            if (target != null)
                statuses.put(target.id, friendshipJson(call.self, target));
        }
        sendJson(call, 200, ok().put("friendship_statuses", statuses));
    }

    // ---- JSON shapes ----

    private JSONObject userJson(Call call, User user) throws JSONException {
        int followers = 0;
        for (Set<String> targets : following.values())
            if (targets.contains(user.id))
                followers++;
        return new JSONObject()
                .put("pk", user.id.matches("\\d+") ? (Object) Long.valueOf(user.id) : user.id)
                .put("username", user.username)
                .put("full_name", user.fullName)
                .put("profile_pic_url", "http://" + call.exchange.getRequestHeaders().getFirst("Host") + "/pics/" + user.id + ".jpg")
                .put("is_private", user.isPrivate)
                .put("follower_count", followers)
                .put("following_count", set(following, user.id).size())
                .put("media_count", 0) // no media are kept yet
                .put("biography", "")
                .put("external_url", "");
    }

    private JSONObject friendshipJson(String selfId, User target) throws JSONException {
        return new JSONObject()
                .put("following", isFollowing(selfId, target.id))
                .put("outgoing_request", isRequested(selfId, target.id))
                .put("followed_by", isFollowing(target.id, selfId))
                .put("is_private", target.isPrivate);
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok");
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", "fail").put("message", message);
    }

    // ---- plumbing ----

    private void route(String method, String path, boolean needsSession, boolean signed, Endpoint endpoint) {
        Route route = new Route();
        route.method = method;
        route.path = Pattern.compile(path);
        route.needsSession = needsSession;
        route.signed = signed;
        route.endpoint = endpoint;
        routes.add(route);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            synchronized (this) {
                answer(exchange);
            }
        } catch (Exception e) {
            try {
                Call call = new Call();
                call.exchange = exchange;
                sendJson(call, 500, fail(String.valueOf(e)));
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        Call call = new Call();
        call.exchange = exchange;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(exchange.getRequestURI().getPath());
            if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches())
                continue;
            call.path = matcher;
            parseForm(exchange.getRequestURI().getRawQuery(), call.params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), call.params);
            if (route.needsSession) {
                call.self = sessions.get(cookie(exchange, "sessionid"));
                if (call.self == null) {
                    sendJson(call, 401, fail("login_required"));
                    return;
                }
            }
            if (route.signed) {
                call.signed = checkSignature(call.params.get("signed_body"));
                if (call.signed == null) {
                    sendJson(call, 400, fail("signature invalid"));
                    return;
                }
            }
            route.endpoint.handle(call);
            return;
        }
        sendJson(call, 404, fail("not found"));
    }

    /** The signed JSON when signed_body is "<hex HMAC-SHA256(sigKey, json)>.<json>", else null. */
    private JSONObject checkSignature(String signedBody) {
        if (signedBody == null || signedBody.indexOf('.') < 0)
            return null;
        String sig = signedBody.substring(0, signedBody.indexOf('.'));
        String json = signedBody.substring(signedBody.indexOf('.') + 1);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = hex(mac.doFinal(json.getBytes(StandardCharsets.UTF_8)));
            if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), sig.getBytes(StandardCharsets.UTF_8)))
                return null;
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    private User findByUsername(String username) {
        for (User user : users.values())
            if (user.username.equals(username))
                return user;
        return null;
    }

    private static Set<String> set(Map<String, Set<String>> graph, String id) {
        Set<String> set = graph.get(id);
        if (set == null) {
            set = new HashSet<>();
            graph.put(id, set);
        }
        return set;
    }

    private static String cookie(HttpExchange exchange, String name) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null)
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name))
                    return pair[1];
            }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty())
            return;
        for (String part : form.split("&")) {
            String[] pair = part.split("=", 2);
            into.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                    pair.length == 2 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String loginForm(String error) {
        return "<html><body><h1>Sign in</h1>" + error
                + "<form method=\"post\" action=\"/accounts/login/\">"
                + "<input name=\"username\" placeholder=\"Username\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<input type=\"submit\" value=\"Log in\">"
                + "</form></body></html>";
    }

    private static void sendHtml(Call call, int code, String html) throws IOException {
        send(call, code, "text/html; charset=utf-8", html);
    }

    private static void sendJson(Call call, int code, JSONObject json) throws IOException {
        send(call, code, "application/json", json.toString());
    }

    private static void send(Call call, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        call.exchange.getResponseHeaders().set("Content-Type", type);
        call.exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = call.exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes)
            hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
