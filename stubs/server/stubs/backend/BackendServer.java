// Replacement for the app's own backend (tests and demo): JDK HttpServer with in-memory users,
// follower and like orders and done follows. Every endpoint is a JSON POST; errors are non-2xx with
// {"message": "..."}. The user is the body's "insta_id" or else the X-Insta-Id header.
// Also serves the promo lists and their images (GET under /cafe/, see the promo part).
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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

    static class FollowOrder {
        String id, owner, caption, buyer;
        int count, remaining, male = -1, active = ACTIVE;
    }

    static class DoneFollow {
        String doneId, reqId, follower, target;
        boolean refunded;
    }

    static class LikeOrder {
        String id, owner, mediaId, caption;
        long count, remaining;
        int male, active = ACTIVE;
    }

    private static final int REFUND_GEMS = 2;
    // An order's "active": inactive (waits for its buyer to activate it), offered to others; 2 is reported.
    public static final int INACTIVE = 0, ACTIVE = 1;

    private final HttpServer server;
    private final String igSigKey;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, FollowOrder> followOrders = new LinkedHashMap<>();
    private final Map<String, DoneFollow> doneFollows = new LinkedHashMap<>();
    private final Map<String, LikeOrder> likeOrders = new LinkedHashMap<>();
    private int minVersion, maxVersion, nextId = 1;
    private final Set<String> down = new HashSet<>();

    public BackendServer(int port, String igSigKey) throws IOException {
        this.igSigKey = igSigKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/cafe/", this::servePromo);
        endpoints.put("/version", this::version);
        endpoints.put("/user/info", this::userInfo);
        endpoints.put("/user/sync", this::syncUser);
        endpoints.put("/follow/done", this::followsDone);
        endpoints.put("/follow/refund", this::refundFollows);
        endpoints.put("/refund/count", this::refundedCount);
        endpoints.put("/refund/count/delete", this::deleteRefundedCount);
        endpoints.put("/follow/create", this::createFollowOrder);
        endpoints.put("/like/create", this::createLikeOrder);
        endpoints.put("/like/list", this::likeOrderList);
        endpoints.put("/follow/list", this::followOrderList);
        endpoints.put("/request/activate", this::activateOrder);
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

    /** The open follower order for id, or else the like order on media id, as "count male caption"; null if none. */
    public synchronized String describeOrder(String id) {
        for (FollowOrder o : followOrders.values())
            if (o.owner.equals(id) && o.remaining > 0)
                return o.count + " " + o.male + " " + o.caption;
        for (LikeOrder o : likeOrders.values())
            if (o.mediaId.equals(id))
                return o.count + " " + o.male + " " + o.caption;
        return null;
    }

    /** Records that followerId followed targetId for a follower order of the target; returns the done id. */
    public synchronized String addDoneFollow(String followerId, String targetId) {
        userOrNew(followerId);
        userOrNew(targetId);
        FollowOrder order = null;
        for (FollowOrder o : followOrders.values())
            if (order == null && o.owner.equals(targetId) && o.remaining > 0)
                order = o;
        if (order == null) {
            order = new FollowOrder();
            order.id = String.valueOf(nextId++);
            order.owner = targetId;
            order.count = order.remaining = 1;
            followOrders.put(order.id, order);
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

    /** likerId liked mediaId for the open like order on it (if any): one like fewer remains. */
    public synchronized void addDoneLike(String likerId, String mediaId) {
        userOrNew(likerId);
        for (LikeOrder o : likeOrders.values())
            if (o.mediaId.equals(mediaId) && o.remaining > 0 && o.active == ACTIVE) {
                o.remaining--;
                return;
            }
    }

    /** Sets an order's state (INACTIVE, ACTIVE or 2, reported), as the backend does when others cannot do it. */
    public synchronized void setOrderActive(String reqId, int active) {
        if (followOrders.containsKey(reqId))
            followOrders.get(reqId).active = active;
        else
            likeOrders.get(reqId).active = active;
    }

    public synchronized int getOrderActive(String reqId) {
        return followOrders.containsKey(reqId) ? followOrders.get(reqId).active : likeOrders.get(reqId).active;
    }

    /** The endpoint (e.g. "/follow/list") answers 503 from now on, as the backend does while that service is down. */
    public synchronized void takeDown(String path) {
        down.add(path);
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
            FollowOrder order = followOrders.get(done.reqId);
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
        for (FollowOrder o : followOrders.values())
            if (o.owner.equals(target) && o.remaining > 0)
                throw new ApiError(409, "a pending request already in progress");
        if (user.gem < price)
            throw new ApiError(400, "Not Enough Gems");
        user.gem -= price;
        userOrNew(target);
        FollowOrder order = new FollowOrder();
        order.id = String.valueOf(nextId++);
        order.owner = target;
        order.count = order.remaining = count;
        order.male = body.optInt("male", -1);
        order.caption = body.optString("caption", null);
        order.buyer = instaId;
        followOrders.put(order.id, order);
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
        order.count = order.remaining = count;
        order.male = body.optInt("male", -1);
        order.caption = body.optString("caption", null);
        likeOrders.put(order.id, order);
        return new JSONObject().put("req_id", order.id).put("coin", user.coin);
    }

    /** The like orders the caller created: count, remaining (count − done), media and state. */
    private JSONObject likeOrderList(String instaId, JSONObject body) throws ApiError, JSONException {
        user(instaId);
        JSONArray list = new JSONArray();
        for (LikeOrder o : likeOrders.values())
            if (o.owner.equals(instaId))
                list.put(new JSONObject().put("req_id", Integer.parseInt(o.id)).put("count", o.count)
                        .put("remaining_like", o.remaining).put("media_id", o.mediaId).put("active", o.active));
        return new JSONObject().put("requests", list);
    }

    /** The follower orders the caller paid for: the ordered account, count, remaining and state. */
    private JSONObject followOrderList(String instaId, JSONObject body) throws ApiError, JSONException {
        user(instaId);
        JSONArray list = new JSONArray();
        for (FollowOrder o : followOrders.values())
            if (instaId.equals(o.buyer))
                list.put(new JSONObject().put("req_id", Integer.parseInt(o.id)).put("count", o.count)
                        .put("remaining_follow", o.remaining).put("insta_id", o.owner).put("active", o.active));
        return new JSONObject().put("requests", list);
    }

    /** The caller's inactive order "req_id" is offered again. */
    private JSONObject activateOrder(String instaId, JSONObject body) throws ApiError, JSONException {
        String id = body.getString("req_id");
        FollowOrder follow = followOrders.get(id);
        LikeOrder like = likeOrders.get(id);
        String buyer = follow != null ? follow.buyer : like != null ? like.owner : null;
        int active = follow != null ? follow.active : like != null ? like.active : -1;
        if (instaId == null || !instaId.equals(buyer))
            throw new ApiError(404, "Unknown request");
        if (active != INACTIVE)
            throw new ApiError(400, "Request is not inactive");
        if (follow != null)
            follow.active = ACTIVE;
        else
            like.active = ACTIVE;
        return new JSONObject().put("req_id", Integer.parseInt(id)).put("active", ACTIVE);
    }

    // ---- promo lists: GET /cafe/instafollow.php?action=read (7 lists), /cafe/<image> ----

    private final JSONArray[] promoLists = {new JSONArray(), new JSONArray(), new JSONArray(),
            new JSONArray(), new JSONArray(), new JSONArray(), new JSONArray()};
    private final Map<String, byte[]> promoImages = new HashMap<>();

    private static JSONObject promoItem(Object... keysAndValues) {
        try {
            JSONObject item = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2)
                item.put((String) keysAndValues[i], keysAndValues[i + 1]);
            return item;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A slide of instafollow.php list 0, 2 or 5; action 0 opens app bazar, 1 the url, 2 the url in a Custom Tab. */
    public synchronized void addPromoSlide(int list, String image, String bazar, String url, int action) {
        promoLists[list].put(promoItem("image", image, "bazar", bazar, "url", url, "action", action));
    }

    /** An image the lists name, served at /cafe/<name>. */
    public synchronized void addPromoImage(String name, byte[] png) {
        promoImages.put(name, png);
    }

    private void servePromo(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/cafe/".length());
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (file.equals("instafollow.php") && "action=read".equals(exchange.getRequestURI().getQuery())) {
                JSONArray all = new JSONArray();
                for (JSONArray list : promoLists)
                    all.put(list);
                bytes = all.toString().getBytes(StandardCharsets.UTF_8);
            } else if (promoImages.containsKey(file)) {
                bytes = promoImages.get(file);
                type = "image/png";
            }
        }
        if (!"GET".equals(exchange.getRequestMethod()) || bytes == null) {
            bytes = message("Not found").toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, bytes.length);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
        }
        exchange.getResponseBody().write(bytes);
        exchange.close();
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
                if (down.contains(exchange.getRequestURI().getPath()))
                    throw new ApiError(503, "Service unavailable");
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
