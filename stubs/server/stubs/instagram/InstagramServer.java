/*
 * Every request passes through dispatch, which holds this server's lock for the whole answer, and
 * the seeding methods take the same lock, so the maps need no other guarding. answer tries the
 * routes in the order the constructor adds them, and the first one matching both method and full
 * path wins. Query and body form fields merge into one map, with body fields overwriting. A
 * session route then reads the sessionid cookie and spends one rate-limit request, and only after
 * that is a signed route's signed_body checked.
 */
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubs.StubServers;

/**
 * Replacement for Instagram used by tests and the demo: the web sign-in page and the private API
 * (api/v1/...), backed by in-memory users, sessions, a follow graph with private accounts, pending
 * requests and blocks, and posts with likes, comments, user tags and hashtags. Lists
 * come in pages of PAGE_SIZE; a page's last id is the cursor ("max_id") for the next one. Profile
 * pictures and post images are plain generated PNGs, a video post's file a stand-in body. Each
 * endpoint is one route (method + path pattern) added in the constructor; "self" as a user id in a
 * path means the signed-in user.
 */
public class InstagramServer {

    private static final String API = "/api/v1/";
    private static final int PAGE_SIZE = 10;
    private static final String NOT_AUTHORIZED = "Not authorized to view user";
    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    private static final int[] IMAGE_SIZES = {640, 320, 150};

    private static class User {
        String id, username, fullName, password, biography = "", externalUrl = "";
        boolean isPrivate;
    }

    private static class Media {
        String id, ownerId, caption;
        boolean video;
        long takenAt;
        Set<String> likers = new LinkedHashSet<>();
        List<String[]> comments = new ArrayList<>(); // {user id, text}
        List<String> tagged = new ArrayList<>();
    }

    private interface Filter<T> {
        boolean keep(T item);
    }

    /** One request being answered: path groups, form/query fields, the signed-in user. */
    private static class Call {
        HttpExchange exchange;
        Matcher path;
        Map<String, String> params = new HashMap<>();
        String self;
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
    private final Map<String, Set<String>> blocked = new HashMap<>();
    private final Map<String, Media> medias = new LinkedHashMap<>();
    private long nextMediaPk = 3100000001L;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private int requestsLeft = -1; // signed-in requests answered before the rate limit; -1: no limit

    public InstagramServer(int port, String sigKey) {
        this.port = port;
        this.sigKey = sigKey;
        route("GET", "/accounts/login/", false, false, this::loginPage);
        route("POST", "/accounts/login/", false, false, this::login);
        route("GET", "/accounts/login/done/", false, false, this::loginDone);
        route("GET", API + "accounts/current_user/", true, false, this::currentUser);
        route("POST", API + "friendships/create/([^/]+)/", true, true, this::followEndpoint);
        route("POST", API + "friendships/show_many/", true, false, this::showMany);
        route("POST", API + "friendships/destroy/([^/]+)/", true, true, this::unfollowEndpoint);
        route("GET", API + "friendships/show/([^/]+)/", true, false, this::show);
        route("GET", API + "friendships/([^/]+)/followers/", true, false, this::followers);
        route("GET", API + "friendships/([^/]+)/following/", true, false, this::followings);
        route("POST", API + "accounts/set_public/", true, true, this::setPublic);
        route("GET", API + "users/search/", true, false, this::searchUsers);
        route("GET", API + "users/([^/]+)/info/", true, false, this::userInfo);
        route("GET", API + "feed/user/([^/]+)/", true, false, this::userFeed);
        route("GET", API + "feed/liked/", true, false, this::likedFeed);
        route("GET", API + "usertags/([^/]+)/feed/", true, false, this::userTagsFeed);
        route("GET", API + "feed/tag/(.+)/", true, false, this::tagFeed);
        route("GET", API + "media/([^/]+)/info/", true, false, this::mediaInfo);
        route("GET", API + "media/([^/]+)/likers/", true, false, this::likers);
        route("GET", API + "media/([^/]+)/comments/", true, false, this::comments);
        route("POST", API + "media/([^/]+)/like/", true, true, this::likeEndpoint);
        route("POST", API + "media/([^/]+)/unlike/", true, true, this::unlikeEndpoint);
        route("GET", "/pics/([^/]+)\\.png", false, false, this::picture);
        route("GET", "/media-files/([^/]+)-(\\d+)\\.png", false, false, this::mediaImage);
        route("GET", "/media-files/([^/]+)\\.mp4", false, false, this::mediaVideo);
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

    /** Answers the next n signed-in requests, then refuses the rest as rate-limited (429). */
    public synchronized void limitRequests(int n) {
        requestsLeft = n;
    }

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

    public synchronized void setBio(String id, String biography, String externalUrl) {
        users.get(id).biography = biography;
        users.get(id).externalUrl = externalUrl;
    }

    /** blockerId blocks blockedId: follows and requests between them end, and neither sees the other's posts. */
    public synchronized void block(String blockerId, String blockedId) {
        unfollow(blockerId, blockedId);
        unfollow(blockedId, blockerId);
        set(blocked, blockerId).add(blockedId);
    }

    /** Adds a post by ownerId, newest of all, and returns its id. Hashtags are read from the caption. */
    public synchronized String addMedia(String ownerId, String caption, boolean video) {
        Media media = new Media();
        media.id = String.valueOf(nextMediaPk++);
        media.ownerId = ownerId;
        media.caption = caption;
        media.video = video;
        media.takenAt = System.currentTimeMillis() / 1000;
        medias.put(media.id, media);
        return media.id;
    }

    public synchronized void like(String userId, String mediaId) {
        medias.get(mediaId).likers.add(userId);
    }

    public synchronized boolean hasLiked(String userId, String mediaId) {
        return medias.get(mediaId).likers.contains(userId);
    }

    public synchronized void comment(String userId, String mediaId, String text) {
        medias.get(mediaId).comments.add(new String[]{userId, text});
    }

    /** Tags userId in the post; tags are spread over the image in the order they are added. */
    public synchronized void tag(String mediaId, String userId) {
        medias.get(mediaId).tagged.add(userId);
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
        // The session token goes back only as a query field of this redirect, with no Set-Cookie
        // header, unlike Instagram, which sets a sessionid cookie on sign-in; the session routes
        // here read that cookie, so a client has to copy the token into its Cookie header itself.
        String location = "http://" + call.exchange.getRequestHeaders().getFirst("Host")
                + "/accounts/login/done/?sessionid=" + token;
        call.exchange.getResponseHeaders().set("Location", location);
        call.exchange.sendResponseHeaders(302, -1);
    }

    private void loginDone(Call call) throws IOException {
        sendHtml(call, 200, "<html><body><p>Signed in.</p></body></html>");
    }

    private void currentUser(Call call) throws IOException, JSONException {
        sendJson(call, 200, ok().put("user", userJson(call, users.get(call.self), true)));
    }

    // Public target: followed at once. Private target: a pending request until seeded otherwise.
    private void followEndpoint(Call call) throws IOException, JSONException {
        User target = users.get(call.path.group(1));
        if (target == null) {
            sendJson(call, 404, fail("user not found"));
            return;
        }
        if (set(blocked, call.self).contains(target.id) || set(blocked, target.id).contains(call.self)) {
            sendJson(call, 400, fail("blocked"));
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

    private void unfollowEndpoint(Call call) throws IOException, JSONException {
        User target = user(call, 1);
        if (target == null)
            return;
        unfollow(call.self, target.id);
        sendJson(call, 200, ok().put("friendship_status", friendshipJson(call.self, target)));
    }

    private void show(Call call) throws IOException, JSONException {
        User target = user(call, 1);
        if (target != null)
            sendJson(call, 200, friendshipJson(call.self, target).put("status", "ok"));
    }

    private void followers(Call call) throws IOException, JSONException {
        User target = user(call, 1);
        if (target == null || !authorized(call, target.id))
            return;
        List<User> list = new ArrayList<>();
        for (User user : users.values())
            if (isFollowing(user.id, target.id))
                list.add(user);
        sendUsers(call, list);
    }

    private void followings(Call call) throws IOException, JSONException {
        User target = user(call, 1);
        if (target == null || !authorized(call, target.id))
            return;
        List<User> list = new ArrayList<>();
        for (String id : set(following, target.id))
            list.add(users.get(id));
        sendUsers(call, list);
    }

    // Going public accepts every pending request to the account.
    private void setPublic(Call call) throws IOException, JSONException {
        User self = users.get(call.self);
        self.isPrivate = false;
        for (User user : users.values())
            if (isRequested(user.id, self.id))
                follow(user.id, self.id);
        sendJson(call, 200, ok().put("user", userJson(call, self, true)));
    }

    // Case-insensitive match on username or full name; "has_more" tells of a next page.
    private void searchUsers(Call call) throws IOException, JSONException {
        String query = call.params.get("q") == null ? "" : call.params.get("q").trim().toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User user : users.values())
            if (user.username.toLowerCase(Locale.ROOT).contains(query) || user.fullName.toLowerCase(Locale.ROOT).contains(query))
                found.add(user);
        List<User> page = page(found, userIds(found), call.params.get("max_id"));
        JSONArray array = new JSONArray();
        for (User user : page)
            array.put(userJson(call, user, false));
        boolean more = !page.isEmpty() && found.indexOf(page.get(page.size() - 1)) < found.size() - 1;
        sendJson(call, 200, ok().put("users", array).put("num_results", page.size()).put("has_more", more));
    }

    private void userInfo(Call call) throws IOException, JSONException {
        User target = user(call, 1);
        if (target != null)
            sendJson(call, 200, ok().put("user", userJson(call, target, true)));
    }

    private void userFeed(Call call) throws IOException, JSONException {
        final User target = user(call, 1);
        if (target == null || !authorized(call, target.id))
            return;
        sendMedias(call, newest(new Filter<Media>() {
            @Override
            public boolean keep(Media media) {
                return media.ownerId.equals(target.id);
            }
        }, call.self));
    }

    // The posts the signed-in user has liked and may still see, newest first.
    private void likedFeed(final Call call) throws IOException, JSONException {
        sendMedias(call, newest(new Filter<Media>() {
            @Override
            public boolean keep(Media media) {
                return media.likers.contains(call.self);
            }
        }, call.self));
    }

    private void userTagsFeed(Call call) throws IOException, JSONException {
        final User target = user(call, 1);
        if (target == null || !authorized(call, target.id))
            return;
        sendMedias(call, newest(new Filter<Media>() {
            @Override
            public boolean keep(Media media) {
                return media.tagged.contains(target.id);
            }
        }, call.self));
    }

    // The tag is matched without a leading '#' and case-insensitively.
    private void tagFeed(Call call) throws IOException, JSONException {
        final String tag = call.path.group(1).replaceFirst("^#", "").toLowerCase(Locale.ROOT);
        sendMedias(call, newest(new Filter<Media>() {
            @Override
            public boolean keep(Media media) {
                return hashtags(media.caption).contains(tag);
            }
        }, call.self));
    }

    private void mediaInfo(Call call) throws IOException, JSONException {
        Media media = media(call);
        if (media != null)
            sendJson(call, 200, ok().put("items", new JSONArray().put(mediaJson(call, media))).put("num_results", 1));
    }

    private void likers(Call call) throws IOException, JSONException {
        Media media = media(call);
        if (media == null)
            return;
        JSONArray array = new JSONArray();
        for (String id : media.likers)
            array.put(userJson(call, users.get(id), false));
        sendJson(call, 200, ok().put("users", array).put("user_count", array.length()));
    }

    private void comments(Call call) throws IOException, JSONException {
        Media media = media(call);
        if (media == null)
            return;
        JSONArray array = new JSONArray();
        for (String[] comment : media.comments)
            array.put(new JSONObject().put("text", comment[1]).put("user", userJson(call, users.get(comment[0]), false)));
        sendJson(call, 200, ok().put("comments", array).put("comment_count", array.length()));
    }

    private void likeEndpoint(Call call) throws IOException, JSONException {
        Media media = media(call);
        if (media != null) {
            media.likers.add(call.self);
            sendJson(call, 200, ok());
        }
    }

    private void unlikeEndpoint(Call call) throws IOException, JSONException {
        Media media = media(call);
        if (media != null) {
            media.likers.remove(call.self);
            sendJson(call, 200, ok());
        }
    }

    private void picture(Call call) throws IOException {
        send(call, 200, "image/png", StubServers.solidPng(150, 150, colour(call.path.group(1))));
    }

    private void mediaImage(Call call) throws IOException {
        int size = Math.min(Integer.parseInt(call.path.group(2)), 1080);
        send(call, 200, "image/png", StubServers.solidPng(size, size, colour(call.path.group(1))));
    }

    // A video post's file: a stand-in body naming the post, not a playable video.
    private void mediaVideo(Call call) throws IOException {
        send(call, 200, "video/mp4", ("video of post " + call.path.group(1)).getBytes(StandardCharsets.UTF_8));
    }

    // ---- lookups and lists ----

    /** The user named by path group i ("self" is the signed-in user), or null after a 404 reply. */
    private User user(Call call, int group) throws IOException, JSONException {
        String id = call.path.group(group);
        User user = users.get("self".equals(id) ? call.self : id);
        if (user == null)
            sendJson(call, 404, fail("User not found"));
        return user;
    }

    /** The post named by path group 1 if the signed-in user may see it, else null after a 404 reply. */
    private Media media(Call call) throws IOException, JSONException {
        Media media = medias.get(call.path.group(1));
        if (media == null || !canSee(call.self, media.ownerId)) {
            sendJson(call, 404, fail("Media not found or unavailable"));
            return null;
        }
        return media;
    }

    /** False, after a 400 "Not authorized to view user" reply, when viewer may not see ownerId's posts and lists. */
    private boolean authorized(Call call, String ownerId) throws IOException, JSONException {
        if (canSee(call.self, ownerId))
            return true;
        sendJson(call, 400, fail(NOT_AUTHORIZED));
        return false;
    }

    private boolean canSee(String viewerId, String ownerId) {
        if (set(blocked, ownerId).contains(viewerId) || set(blocked, viewerId).contains(ownerId))
            return false;
        return viewerId.equals(ownerId) || !users.get(ownerId).isPrivate || isFollowing(viewerId, ownerId);
    }

    /** The posts that pass the filter and viewerId may see, newest first. */
    private List<Media> newest(Filter<Media> filter, String viewerId) {
        List<Media> list = new ArrayList<>();
        for (Media media : medias.values())
            if (filter.keep(media) && canSee(viewerId, media.ownerId))
                list.add(media);
        Collections.reverse(list);
        return list;
    }

    /** The PAGE_SIZE items after the one whose id is maxId (from the start when maxId is null or unknown). */
    private static <T> List<T> page(List<T> all, List<String> ids, String maxId) {
        int from = maxId == null ? 0 : ids.indexOf(maxId) + 1;
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static List<String> userIds(List<User> list) {
        List<String> ids = new ArrayList<>();
        for (User user : list)
            ids.add(user.id);
        return ids;
    }

    // {"users", "next_max_id" only while more follow}
    private void sendUsers(Call call, List<User> all) throws IOException, JSONException {
        List<String> ids = userIds(all);
        List<User> page = page(all, ids, call.params.get("max_id"));
        JSONArray array = new JSONArray();
        for (User user : page)
            array.put(userJson(call, user, false));
        JSONObject reply = ok().put("users", array);
        if (!page.isEmpty() && all.indexOf(page.get(page.size() - 1)) < all.size() - 1)
            reply.put("next_max_id", page.get(page.size() - 1).id);
        sendJson(call, 200, reply);
    }

    // {"items", "num_results", "more_available", "next_max_id" only while more_available}
    private void sendMedias(Call call, List<Media> all) throws IOException, JSONException {
        List<String> ids = new ArrayList<>();
        for (Media media : all)
            ids.add(media.id);
        List<Media> page = page(all, ids, call.params.get("max_id"));
        JSONArray items = new JSONArray();
        for (Media media : page)
            items.put(mediaJson(call, media));
        boolean more = !page.isEmpty() && all.indexOf(page.get(page.size() - 1)) < all.size() - 1;
        JSONObject reply = ok().put("items", items).put("num_results", page.size()).put("more_available", more);
        if (more)
            reply.put("next_max_id", page.get(page.size() - 1).id);
        sendJson(call, 200, reply);
    }

    private static Set<String> hashtags(String caption) {
        Set<String> tags = new LinkedHashSet<>();
        Matcher matcher = HASHTAG.matcher(caption == null ? "" : caption);
        while (matcher.find())
            tags.add(matcher.group(1).toLowerCase(Locale.ROOT));
        return tags;
    }

    // ---- JSON shapes ----

    /** Lists carry the short form; full adds the counts, biography and website. */
    private JSONObject userJson(Call call, User user, boolean full) throws JSONException {
        JSONObject json = new JSONObject()
                .put("pk", user.id.matches("\\d+") ? (Object) Long.valueOf(user.id) : user.id)
                .put("username", user.username)
                .put("full_name", user.fullName)
                .put("profile_pic_url", base(call) + "/pics/" + user.id + ".png")
                .put("is_private", user.isPrivate);
        if (!full)
            return json;
        int followers = 0;
        for (Set<String> targets : following.values())
            if (targets.contains(user.id))
                followers++;
        int posts = 0;
        for (Media media : medias.values())
            if (media.ownerId.equals(user.id))
                posts++;
        return json
                .put("follower_count", followers)
                .put("following_count", set(following, user.id).size())
                .put("media_count", posts)
                .put("biography", user.biography)
                .put("external_url", user.externalUrl);
    }

    // media_type 1 image, 2 video; candidates largest first; caption and usertags only when set.
    private JSONObject mediaJson(Call call, Media media) throws JSONException {
        JSONArray candidates = new JSONArray();
        for (int size : IMAGE_SIZES)
            candidates.put(new JSONObject().put("url", base(call) + "/media-files/" + media.id + "-" + size + ".png")
                    .put("width", size).put("height", size));
        // id is the bare post number, the same as pk, unlike Instagram, whose media id joins the
        // post pk and the owner's pk with an underscore.
        JSONObject json = new JSONObject()
                .put("id", media.id)
                .put("pk", Long.valueOf(media.id))
                .put("media_type", media.video ? 2 : 1)
                .put("taken_at", media.takenAt)
                .put("image_versions2", new JSONObject().put("candidates", candidates))
                .put("original_width", IMAGE_SIZES[0])
                .put("original_height", IMAGE_SIZES[0])
                .put("like_count", media.likers.size())
                .put("comment_count", media.comments.size())
                .put("has_liked", media.likers.contains(call.self))
                .put("user", userJson(call, users.get(media.ownerId), false));
        if (media.video)
            json.put("video_versions", new JSONArray().put(new JSONObject()
                    .put("url", base(call) + "/media-files/" + media.id + ".mp4").put("width", 640).put("height", 640)));
        if (media.caption != null && media.caption.length() > 0)
            json.put("caption", new JSONObject().put("text", media.caption));
        if (!media.tagged.isEmpty()) {
            JSONArray in = new JSONArray();
            for (int i = 0; i < media.tagged.size(); i++)
                in.put(new JSONObject().put("user", userJson(call, users.get(media.tagged.get(i)), false))
                        .put("position", new JSONArray().put(0.2 + 0.3 * (i % 3)).put(0.25 + 0.25 * (i / 3 % 3))));
            json.put("usertags", new JSONObject().put("in", in));
        }
        return json;
    }

    private JSONObject friendshipJson(String selfId, User target) throws JSONException {
        return new JSONObject()
                .put("following", isFollowing(selfId, target.id))
                .put("outgoing_request", isRequested(selfId, target.id))
                .put("followed_by", isFollowing(target.id, selfId))
                .put("incoming_request", isRequested(target.id, selfId))
                .put("is_private", target.isPrivate)
                .put("blocking", set(blocked, selfId).contains(target.id));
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
                if (requestsLeft == 0) {
                    sendJson(call, 429, fail("Please wait a few minutes before you try again."));
                    return;
                }
                if (requestsLeft > 0)
                    requestsLeft--;
            }
            if (route.signed) {
                if (checkSignature(call.params.get("signed_body")) == null) {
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
            set = new LinkedHashSet<>();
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
        send(call, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(Call call, int code, String type, byte[] bytes) throws IOException {
        call.exchange.getResponseHeaders().set("Content-Type", type);
        call.exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = call.exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String base(Call call) {
        return "http://" + call.exchange.getRequestHeaders().getFirst("Host");
    }

    /** A mid-tone colour that stays the same for the same id. */
    private static int colour(String id) {
        return 0x303030 + (id.hashCode() & 0x9F9F9F);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes)
            hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
