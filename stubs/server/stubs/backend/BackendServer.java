// Replacement for the app's own backend (tests and demo): JDK HttpServer with in-memory users,
// follower and like orders and done follows. Every endpoint is a JSON POST; errors are non-2xx with
// {"message": "..."}. The user is the body's "insta_id" or else the X-Insta-Id header.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {

    /** One endpoint: gets the caller's insta id (may be null) and the request body. */
    interface Endpoint {
        JSONObject handle(String instaId, JSONObject body) throws ApiError, JSONException;
    }

    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int coin, gem, refundedCount;
    }

    static class Order {
        String id, owner, caption;
        int count, remaining, male = -1;
    }

    static class DoneFollow {
        String doneId, reqId, follower, target;
        boolean refunded;
    }

    static class LikeOrder {
        String id, owner, mediaId, imageUrl, caption;
        long count, remaining;
        int male;
    }

    private static final int REFUND_GEMS = 2;

    private final HttpServer server;
    private final String igSigKey;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, DoneFollow> doneFollows = new LinkedHashMap<>();
    private final Map<String, LikeOrder> likeOrders = new LinkedHashMap<>();
    private int minVersion, maxVersion, nextId = 1;

    public BackendServer(int port, String igSigKey) throws IOException {
        this.igSigKey = igSigKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        endpoints.put("/version", this::version);
        endpoints.put("/user/info", this::userInfo);
        endpoints.put("/user/sync", this::syncUser);
        endpoints.put("/follow/done", this::followsDone);
        endpoints.put("/follow/refund", this::refundFollows);
        endpoints.put("/refund/count", this::refundedCount);
        endpoints.put("/refund/count/delete", this::deleteRefundedCount);
        endpoints.put("/follow/create", this::createFollowOrder);
        endpoints.put("/like/create", this::createLikeOrder);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- seeding and inspection (tests, demo) ----

    public synchronized void setVersionRange(int min, int max) {
        minVersion = min;
        maxVersion = max;
    }

    public synchronized void addUser(String instaId, int coin, int gem) {
        User user = new User();
        user.coin = coin;
        user.gem = gem;
        users.put(instaId, user);
    }

    public synchronized int getCoin(String instaId) {
        return users.get(instaId).coin;
    }

    public synchronized int getGem(String instaId) {
        return users.get(instaId).gem;
    }

    public synchronized int getRefundedCount(String instaId) {
        return users.get(instaId).refundedCount;
    }

    /** Records that followerId followed targetId for a follower order of the target; returns the done id. */
    public synchronized String addDoneFollow(String followerId, String targetId) {
        userOrNew(followerId);
        userOrNew(targetId);
        Order order = null;
        for (Order o : orders.values())
            if (order == null && o.owner.equals(targetId) && o.remaining > 0)
                order = o;
        if (order == null) {
            order = new Order();
            order.id = String.valueOf(nextId++);
            order.owner = targetId;
            order.count = order.remaining = 1;
            orders.put(order.id, order);
        }
        order.remaining--;
        DoneFollow done = new DoneFollow();
        done.doneId = String.valueOf(nextId++);
        done.reqId = order.id;
        done.follower = followerId;
        done.target = targetId;
        doneFollows.put(done.doneId, done);
        return done.doneId;
    }

    // ---- endpoints ----

    private JSONObject version(String instaId, JSONObject body) throws JSONException {
        JSONObject reply = new JSONObject().put("minVersion", minVersion).put("maxVersion", maxVersion);
        if (igSigKey != null)
            reply.put("IG_SIG_KEY", igSigKey);
        return reply;
    }

    private JSONObject userInfo(String instaId, JSONObject body) throws JSONException {
        User user = instaId == null ? null : users.get(instaId);
        return new JSONObject().put("user", user == null ? (Object) false : balance(user));
    }

    private JSONObject syncUser(String instaId, JSONObject body) throws ApiError, JSONException {
        if (instaId == null)
            throw new ApiError(400, "Missing insta id");
        return new JSONObject().put("user", balance(userOrNew(instaId)));
    }

    /** The follows this user did for other users' follower orders that are not refunded yet. */
    private JSONObject followsDone(String instaId, JSONObject body) throws ApiError, JSONException {
        user(instaId);
        JSONArray follows = new JSONArray();
        for (DoneFollow done : doneFollows.values())
            if (done.follower.equals(instaId) && !done.refunded)
                follows.put(new JSONObject().put("doneId", done.doneId).put("insta_id", done.target).put("req_id", done.reqId));
        return new JSONObject().put("follows", follows);
    }

    /** The listed follows were undone: the user pays REFUND_GEMS each, the order owner gets the follow back. */
    private JSONObject refundFollows(String instaId, JSONObject body) throws ApiError, JSONException {
        User user = user(instaId);
        JSONArray ids = body.optJSONArray("follow_ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            DoneFollow done = doneFollows.get(ids.getString(i));
            if (done == null || done.refunded || !done.follower.equals(instaId))
                continue;
            done.refunded = true;
            user.gem -= REFUND_GEMS;
            Order order = orders.get(done.reqId);
            order.remaining++;
            users.get(order.owner).refundedCount++;
        }
        return new JSONObject().put("gem", user.gem);
    }

    private JSONObject refundedCount(String instaId, JSONObject body) throws ApiError, JSONException {
        return new JSONObject().put("count", user(instaId).refundedCount);
    }

    private JSONObject deleteRefundedCount(String instaId, JSONObject body) throws ApiError, JSONException {
        user(instaId).refundedCount = 0;
        return new JSONObject().put("count", 0);
    }

    /** A follower order for "target_id", paid by the caller: count × gem_per_follower gems. */
    private JSONObject createFollowOrder(String instaId, JSONObject body) throws ApiError, JSONException {
        User user = user(instaId);
        String target = body.getString("target_id");
        int count = body.getInt("count");
        int price = (int) Math.round(count * body.getDouble("gem_per_follower"));
        for (Order o : orders.values())
            if (o.owner.equals(target) && o.remaining > 0)
                throw new ApiError(409, "a pending request already in progress");
        if (user.gem < price)
            throw new ApiError(400, "Not Enough Gems");
        user.gem -= price;
        userOrNew(target);
        Order order = new Order();
        order.id = String.valueOf(nextId++);
        order.owner = target;
        order.count = order.remaining = count;
        order.male = body.optInt("male", -1);
        order.caption = body.optString("caption", null);
        orders.put(order.id, order);
        return new JSONObject().put("req_id", order.id).put("gem", user.gem);
    }

    /** A like order on "media_id", paid by the caller: count × scale coins, the scale as the client sends it. */
    private JSONObject createLikeOrder(String instaId, JSONObject body) throws ApiError, JSONException {
        User user = user(instaId);
        long count = body.getLong("count");
        long price = count * body.getInt("scale");
        if (count <= 0)
            throw new ApiError(400, "Bad count");
        if (user.coin < price)
            throw new ApiError(400, "Not Enough Coins");
        user.coin -= price;
        LikeOrder order = new LikeOrder();
        order.id = String.valueOf(nextId++);
        order.owner = instaId;
        order.mediaId = body.getString("media_id");
        order.imageUrl = body.optString("image_url", null);
        order.count = order.remaining = count;
        order.male = body.optInt("male", -1);
        order.caption = body.optString("caption", null);
        likeOrders.put(order.id, order);
        return new JSONObject().put("req_id", order.id).put("coin", user.coin);
    }

    // ---- helpers ----

    private User user(String instaId) throws ApiError {
        User user = instaId == null ? null : users.get(instaId);
        if (user == null)
            throw new ApiError(404, "Unknown user");
        return user;
    }

    private User userOrNew(String instaId) {
        if (!users.containsKey(instaId))
            addUser(instaId, 0, 0);
        return users.get(instaId);
    }

    private static JSONObject balance(User user) throws JSONException {
        return new JSONObject().put("gem", user.gem).put("coin", user.coin);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject reply;
        try {
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
            if (endpoint == null || !"POST".equals(exchange.getRequestMethod()))
                throw new ApiError(404, "Not found");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            String instaId = body.optString("insta_id", exchange.getRequestHeaders().getFirst("X-Insta-Id"));
            synchronized (this) {
                reply = endpoint.handle(instaId, body);
            }
        } catch (ApiError e) {
            code = e.code;
            reply = message(e.getMessage());
        } catch (JSONException e) {
            code = 400;
            reply = message("Bad JSON: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            reply = message(String.valueOf(e));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static JSONObject message(String text) {
        return new JSONObject(Collections.singletonMap("message", text));
    }
}
