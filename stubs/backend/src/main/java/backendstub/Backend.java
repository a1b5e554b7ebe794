// Stands in for the app's REST backend: the in-memory state and the work behind each endpoint of retrofit/API.java.
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Backend {
    record Raw(String type, byte[] data) {}

    record Upload(String field, String filename, String type, byte[] data) {}

    record Req(String method, String path, Map<String, String> p, List<Upload> files, String auth, JsonElement json) {
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        long n(String k) { return num(s(k)); }
        Upload file() { return files.isEmpty() ? null : files.get(0); }
    }

    private static final String LOGIN_KEYS = "user_id name mobile_number email age gender user_bio profile_image thumnail_image verification"
            + " gender_verification level_id bot special_user channel status online_status communication_status device_token firebase_user_key"
            + " new_user purchase_coin language blocked category location cards bean diamond energy call_rate followers following card_date create_date referral";
    private static final String PROFILE_KEYS = "name profile_image mobile_number live_status email age gender category level bio blocked cards bean"
            + " diamond call_rate followers following energy gift_count device_token location language";
    private static final String DETAIL_KEYS = "user_id name profile_image device_token call_rate age level language location energy user_bio"
            + " last_call followers following gender zego_url live_status user_type";
    private static final String DISCOVER_KEYS = "user_id profie_image status user_name language user_bio gender level device_token verification"
            + " category call_rate card bean diamond followers following user_type zego_url age location status_details last_call energy";
    private static final String ACTIVE_KEYS = "user_id name age gender user_bio profile_image verification level_id device_token call_rate location category language user_type";
    private static final String LIVE_KEYS = "user_id name profile_image age level device_token call_rate language location user_type";
    private static final String RANK_KEYS = "diamond cards bean user_id name email age gender user_bio call_rate profile_image verification level_id device_token rank user_type";
    private static final String BEAN_KEYS = "user_id name email age gender user_bio profile_image level channel device_token call_rate language location user_type energy";

    private final String base;
    private final JsonObject data, settings, server;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>(), lives = new LinkedHashMap<>(), calls = new LinkedHashMap<>();
    private final Set<String> follows = new LinkedHashSet<>(); // "from>to"
    private final List<Map<String, String>> convs = new ArrayList<>(), msgs = new ArrayList<>(), posts = new ArrayList<>(), events = new ArrayList<>();
    private final Map<String, Raw> files = new HashMap<>();
    private final List<JsonElement> outbox = new ArrayList<>();
    private final Random random = new Random();
    private long seq = 1, nextUser = 1001;

    Backend(String base) {
        this.base = base;
        try (InputStream in = Backend.class.getResourceAsStream("/settings.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        settings = data.getAsJsonObject("settings");
        server = data.getAsJsonObject("server");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> u = newUser(str(o, "user_type"));
            o.entrySet().forEach(kv -> u.put(kv.getKey(), kv.getValue().getAsString()));
            u.putIfAbsent("profile_image", base + "files/img/user-" + u.get("user_id") + ".png");
            u.put("new_user", "0");
        }
        routes();
    }

    synchronized Object handle(Req r) {
        if (r.path().startsWith("files/")) return file(r.path().substring(6));
        if (r.path().startsWith("pages/")) return page(r);
        Function<Req, Object> f = routes.get(r.path());
        return f == null ? null : f.apply(r);
    }

    private void routes() {
        routes.put("login/login.php", this::login);
        routes.put("login/guest_register.php", r -> register(r, false));
        routes.put("login/google_login_register.php", r -> register(r, true));
        routes.put("login/profile_page.php", this::profilePage);
        routes.put("login/profile_details.php", this::profileDetails);
        routes.put("login/profile_edit.php", this::editProfile);
        routes.put("login/delete_user.php", this::deleteUser);
        routes.put("figure-setting.php", r -> settings);
        routes.put("available_chest.php", this::chest);
        routes.put("discover.php", this::discover);
        routes.put("recent_active_user.php", r -> recentActive());
        routes.put("special_user_profile_detail.php", r -> withUser(r.s("user_id"), u -> ok("user_detail",
                pick(view(u), "user_id name mobile_number bot special_user profile_image device_token firebase_user_key call_rate"))));
        routes.put("get_supportuser_detail.php", r -> withUser(supportId(), u -> ok("user_detail", pick(view(u), "user_id name profile_image device_token"))));
        routes.put("leader_board.php", r -> leaderBoard());
        routes.put("mobile_verify.php", this::mobileVerify);
        routes.put("card_update.php", this::cardUpdate);
        routes.put("approval-check-api.php", this::approval);
        routes.put("verify_agent.php", this::verifyAgent);
        routes.put("web-agent-api.php", this::bindAgent);
        routes.put("follow/follow.php", r -> follow(r, true));
        routes.put("follow/unfollow.php", r -> follow(r, false));
        routes.put("follow/followers.php", r -> followList(r, true));
        routes.put("follow/following.php", r -> followList(r, false));
        routes.put("chat/conversation_making.php", this::makeConversation);
        routes.put("chat/chat_add_message.php", this::addMessage);
        routes.put("chat/chat_conversation.php", this::conversation);
        routes.put("chat/chat_user_list.php", r -> chatList(r, "users", true));
        routes.put("chat/conversation_list.php", r -> chatList(r, "conversation_detail", false));
        routes.put("poststory/create_post.php", r -> upload(r, "post"));
        routes.put("poststory/create_story.php", r -> upload(r, "story"));
        routes.put("poststory/user_post_list.php", this::postList);
        routes.put("poststory/post_delete.php", this::deletePost);
        routes.put("poststory/post_like_and_dislike.php", this::likePost);
        routes.put("story_list.json", r -> stories());
        routes.put("live/start_live.php", this::startLive);
        routes.put("live/restart_live.php", r -> liveStep(r, "restart"));
        routes.put("live/live_fix.php", r -> liveStep(r, "fix"));
        routes.put("live/end_live.php", r -> liveStep(r, "end"));
        routes.put("live/get_live_details.php", this::nextLive);
        routes.put("video_call/call_start.php", this::callStart);
        routes.put("video_call/call_attend.php", r -> callStep(r, "attended"));
        routes.put("version1/call_attend_v1.php", r -> callStep(r, "attended"));
        routes.put("video_call/call_connected.php", r -> callStep(r, "connected"));
        routes.put("video_call/missed_call.php", r -> callStep(r, "missed"));
        routes.put("video_call/call_end.php", this::callEnd);
        routes.put("call_history.php", this::callHistory);
        routes.put("bonus_diamond.php", this::bonus);
        routes.put("gift/gift.php", r -> ok("message", "gifts", "groupgift", data.getAsJsonObject("gifts").get("groupgift"), "tab", data.getAsJsonObject("gifts").get("tab")));
        routes.put("gift/gift_send_api.php", this::sendGift);
        routes.put("gift/get_gift_count.php", this::giftCount);
        routes.put("gift/from_user_gift_count.php", r -> giftRanking(r, true));
        routes.put("gift/get_gift_received_details.php", r -> giftRanking(r, false));
        // No payment provider can be asked here whether a payment was made: every purchase answers unpaid.
        routes.put("diamond_purchase.php", r -> fail("payment not verified"));
        routes.put("validate_google_inapp_purchase.php", r -> obj("code", 200, "purchased", false, "message", "purchase not verified"));
        routes.put("verify_token.php", this::redeem);
        routes.put("cash_free.php", r -> {
            log("order", r);
            return obj("status", "OK", "message", "token generated", "order_id", r.s("order_id"), "order_amount", r.s("order_amount"), "cftoken", UUID.randomUUID().toString());
        });
        routes.put("referral_api.php", r -> { log("referral", r); return ok("response", "referral stored"); });
        routes.put("tracking.php", r -> { log("tracking", r); return ok("message", "tracked"); });
        routes.put("empty_response.php", r -> { log("report", r); return ok("message", "reported"); });
        routes.put("blog_list.php", this::blogs);
        routes.put("fcm/send", this::fcmSend);
        routes.put("fcm/outbox", r -> ok("messages", new ArrayList<>(outbox)));
        settings.addProperty("status", true);
        settings.addProperty("message", "settings");
    }

    // ---------------------------------------------------------------- users, login, profile

    private Object login(Req r) {
        Map<String, String> u = null;
        String[][] ids = {{"gmail_user_id", "gmail_app_id"}, {"facebook_app_id", "facebook_app_id"}, {"mobile_number", "mobile_number"}, {"user_id", "user_id"}};
        for (String[] k : ids) if (u == null && !r.s(k[1]).isEmpty()) u = find(k[0], r.s(k[1]));
        boolean created = u == null;
        if (created) {
            if (r.s("gmail_app_id").isEmpty() && r.s("facebook_app_id").isEmpty() && r.s("mobile_number").isEmpty())
                return fail("user not found");
            u = newUser("0");
            for (String[] k : Arrays.copyOf(ids, 3)) u.put(k[0], r.s(k[1]));
            u.put("country_code", r.s("country_code"));
        }
        boolean sameDevice = s(u, "imei_number").isEmpty() || s(u, "imei_number").equals(r.s("imei_number"));
        String oldToken = s(u, "device_token");
        if (!sameDevice && !oldToken.isEmpty() && !oldToken.equals(r.s("device_token")))
            push(oldToken, obj("type", "old_device_logout", "body", "logged in on another device"));
        set(u, r, "imei_number", "device_token", "app_version", "referral");
        return loginResponse(u, created || "1".equals(u.get("new_user")), sameDevice, "login successfully");
    }

    private Object register(Req r, boolean google) {
        Map<String, String> u = google && !r.s("gmail_user_id").isEmpty() ? find("gmail_user_id", r.s("gmail_user_id")) : null;
        if (u == null && !r.s("mobile_number").isEmpty()) u = find("mobile_number", r.s("mobile_number"));
        String type = "female".equalsIgnoreCase(r.s("gender")) ? "1" : "0";
        boolean created = u == null;
        if (created) u = newUser(type);
        else if ("1".equals(u.get("new_user")) && !type.equals(u.get("user_type"))) {
            u.put("user_type", type);
            u.put("call_rate", str(server.getAsJsonObject("0".equals(type) ? "start_user" : "start_host"), "call_rate"));
        }
        set(u, r, "gender", "language", "category", "mobile_number", "country_code", "location", "age", "referral", "app_version",
                "device_token", "imei_number", "email", "gmail_user_id", "origin");
        if (!r.s("user_name").isEmpty()) u.put("name", r.s("user_name"));
        if (!r.s("bio").isEmpty()) u.put("user_bio", r.s("bio"));
        if (google && !r.s("profile_image").isEmpty()) u.put("profile_image", r.s("profile_image"));
        if (r.file() != null) u.put("profile_image", save(r.file()));
        u.put("new_user", "0");
        return loginResponse(u, created, true, "registered successfully");
    }

    private Object loginResponse(Map<String, String> u, boolean newUser, boolean sameDevice, String message) {
        touch(u);
        return obj("status", true, "same_device", sameDevice, "profile_status", complete(u), "user_type", u.get("user_type"),
                "new_user", newUser, "message", message, "user_detail", pick(view(u), LOGIN_KEYS));
    }

    private Object editProfile(Req r) {
        return withUser(r.s("user_id"), u -> {
            // The screen sends what it doesn't edit (mobile number, location) empty: an empty field is kept.
            set(u, r, "user_bio", "age", "location", "language", "category", "name", "mobile_number");
            if (r.file() != null) u.put("profile_image", save(r.file()));
            return loginResponse(u, false, true, "profile update successfully");
        });
    }

    private Object profilePage(Req r) {
        Map<String, String> u = users.get(r.s("user_id"));
        if (u == null) return obj("status", "false", "message", "user not found");
        touch(u);
        String id = u.get("user_id");
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long liveSecs = lives.values().stream().filter(l -> id.equals(l.get("user_id")) && num(l.get("start")) >= today)
                .mapToLong(l -> ((l.containsKey("end") ? num(l.get("end")) : now()) - num(l.get("start"))) / 1000).sum();
        long callSecs = calls.values().stream().filter(c -> involves(c, id) && num(c.get("time")) >= today).mapToLong(c -> num(c.get("duration_count"))).sum();
        long coin = events.stream().filter(e -> "ledger".equals(e.get("kind")) && id.equals(e.get("user_id")) && "bean".equals(e.get("currency"))
                && num(e.get("time")) >= today).mapToLong(e -> Math.max(0, num(e.get("amount")))).sum();
        Map<String, Object> out = obj("status", "true", "user_type", u.get("user_type"), "profile_status", String.valueOf(complete(u)),
                "card_default_value", str(settings, "card_default_value"), "user_details", pick(view(u), PROFILE_KEYS),
                "today_details", obj("live_hour", hms(liveSecs), "call_hour", hms(callSecs), "coin", String.valueOf(coin)));
        server.getAsJsonObject("pages").entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsString() + "?user_id=" + id));
        return out;
    }

    private Object profileDetails(Req r) {
        return withUser(r.s("user_id"), u -> ok("user_type", u.get("user_type"), "user_detail", pick(view(u), DETAIL_KEYS)));
    }

    private Object chest(Req r) {
        Map<String, String> u = users.get(r.s("user_id"));
        if (u == null) return ok("available_chest", obj("blocked", "0")); // no diamond: the app signs out a deleted user
        touch(u);
        return ok("available_chest", pick(view(u), "bean diamond cards level energy followers following blocked"));
    }

    private Object deleteUser(Req r) {
        return withUser(r.s("user_id"), u -> {
            String id = u.get("user_id");
            users.remove(id);
            follows.removeIf(f -> f.startsWith(id + ">") || f.endsWith(">" + id));
            lives.values().stream().filter(l -> id.equals(l.get("user_id"))).forEach(l -> l.put("status", "ENDED"));
            return ok("message", "account deleted");
        });
    }

    private Object mobileVerify(Req r) {
        return withUser(r.s("user_id"), u -> {
            if (r.s("mobile_number").isEmpty()) return fail("mobile number missing");
            u.put("mobile_number", r.s("mobile_number"));
            return ok("message", "mobile number saved");
        });
    }

    private Object cardUpdate(Req r) {
        return withUser(r.s("user_id"), u -> {
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            boolean added = !today.equals(u.get("card_date"));
            if (added) {
                add(u, "cards", server.get("share_card_reward").getAsLong(), "share");
                u.put("card_date", today);
            }
            return obj("status", added, "message", added ? "card added" : "card already added today", "available_card", u.get("cards"), "card_date", u.get("card_date"));
        });
    }

    private Object approval(Req r) {
        return withUser(r.s("user_id"), u -> {
            boolean cardsReached = server.get("auto_approve").getAsBoolean() && num(u.get("cards")) >= num(str(settings, "card_default_value"));
            if ("1".equals(u.get("user_type")) && ("1".equals(u.get("approval")) || cardsReached)) {
                u.put("approval", "1");
                u.put("user_type", "2");
                u.put("call_rate", str(server, "special_host_call_rate"));
            }
            boolean approved = "2".equals(u.get("user_type"));
            return obj("status", approved, "statusNum", "2".equals(u.get("approval")) ? "1" : "0", "message", approved ? "approved" : "waiting to approve");
        });
    }

    // ---------------------------------------------------------------- lists of users

    private Object discover(Req r) {
        String tab = r.s("tab"), lang = r.s("lang");
        Stream<Map<String, String>> hosts = hosts();
        if (tab.equalsIgnoreCase("recommended") && !lang.isEmpty() && !lang.equalsIgnoreCase("All"))
            hosts = hosts.filter(u -> lang.equalsIgnoreCase(u.get("language")));
        else if (tab.equalsIgnoreCase("card")) hosts = hosts.filter(u -> num(u.get("call_rate")) <= 0);
        else if (tab.equalsIgnoreCase("Followed")) hosts = Stream.empty(); // the request names no user
        Comparator<Map<String, String>> recent = Comparator.comparingLong(u -> -num(u.get("last_active")));
        List<Map<String, String>> all = hosts.sorted(tab.equalsIgnoreCase("Recent") ? recent
                : Comparator.<Map<String, String>>comparingInt(u -> "5643".indexOf(presence(u))).thenComparing(recent)).toList();
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> u : page(all, r.n("pageno"))) {
            Map<String, String> v = view(u);
            String p = v.get("live_status");
            v.put("status", "3".equals(p) ? "0" : p);
            v.put("status_details", Map.of("5", "Live", "6", "Busy", "4", "Online").getOrDefault(p, ""));
            rows.add(pick(v, DISCOVER_KEYS));
        }
        return obj("status", !rows.isEmpty(), "offline", all.stream().noneMatch(u -> "5".equals(presence(u))), "user_detail", rows);
    }

    private Object recentActive() {
        List<Object> list = hosts().filter(u -> !"3".equals(presence(u))).sorted(Comparator.comparingLong(u -> num(u.get("last_active"))))
                .map(u -> pick(view(u), ACTIVE_KEYS)).collect(Collectors.toList());
        return obj("status", !list.isEmpty(), "users", list);
    }

    private Object leaderBoard() {
        List<Map<String, String>> ranked = hosts().sorted(Comparator.<Map<String, String>>comparingLong(u -> -num(u.get("bean")))
                .thenComparingLong(u -> -num(u.get("cards")))).limit(50).toList();
        List<Object> out = new ArrayList<>();
        for (Map<String, String> u : ranked) {
            Map<String, String> v = view(u);
            v.put("rank", String.valueOf(out.size() + 1));
            out.add(pick(v, RANK_KEYS));
        }
        return out;
    }

    private Object follow(Req r, boolean on) {
        Map<String, String> from = users.get(r.s("from_user_id")), to = users.get(r.s("to_user_id"));
        if (from == null || to == null || from == to) return fail("user not found");
        String edge = from.get("user_id") + ">" + to.get("user_id");
        if (on) follows.add(edge); else follows.remove(edge);
        touch(from);
        return ok("message", on ? "followed" : "unfollowed", "followers", String.valueOf(count(to.get("user_id"), false)));
    }

    private Object followList(Req r, boolean followers) {
        String id = r.s("user_id");
        List<String> edges = new ArrayList<>(follows);
        Collections.reverse(edges);
        List<Object> rows = new ArrayList<>();
        for (String e : page(edges.stream().filter(e -> e.split(">")[followers ? 1 : 0].equals(id)).toList(), r.n("page_no"))) {
            Map<String, String> o = users.get(e.split(">")[followers ? 0 : 1]);
            rows.add(followers ? obj("userId", o.get("user_id"), "fromName", s(o, "name"), "fromImage", s(o, "profile_image"))
                    : obj("user_id", o.get("user_id"), "to_name", s(o, "name"), "to_image", s(o, "profile_image")));
        }
        // keys of the app's Followers / FollowingUsers models
        return followers ? obj("statusMessage", !rows.isEmpty(), "followerListModels", rows) : obj("status", !rows.isEmpty(), "following", rows);
    }

    // ---------------------------------------------------------------- chat

    private Object makeConversation(Req r) {
        Map<String, String> from = users.get(r.s("user_from")), to = users.get(r.s("user_to"));
        if (from == null || to == null || from == to) return fail("user not found");
        Map<String, String> c = conv(from.get("user_id"), to.get("user_id"));
        markRead(c, from.get("user_id"));
        return ok("users", chatRow(c, from.get("user_id")));
    }

    private Object addMessage(Req r) {
        Map<String, String> from = users.get(r.s("user_from")), to = users.get(r.s("user_to"));
        if (from == null || to == null || from == to) return fail("user not found");
        String a = from.get("user_id"), b = to.get("user_id");
        Map<String, String> c = convs.stream().filter(x -> x.get("conversation_id").equals(r.s("conversation_id")) && involves(x, a) && involves(x, b))
                .findFirst().orElseGet(() -> conv(a, b));
        Upload f = r.file();
        String time = r.n("added_time") > 0 ? r.s("added_time") : String.valueOf(now());
        Map<String, String> m = row("chat_id", id(), "conversation_id", c.get("conversation_id"), "user_from", a, "user_to", b,
                "message", f != null ? save(f) : r.s("message"), "added_time", time, "type", r.s("type").isEmpty() ? (f != null ? "file" : "text") : r.s("type"),
                "file_type", r.s("file_type").isEmpty() ? (f != null ? kind(f) : "text") : r.s("file_type"), "read", "0");
        msgs.add(m);
        markRead(c, a);
        c.put("time", String.valueOf(now()));
        touch(from);
        return ok("message", "message sent", "chat_detail", pick(m, "chat_id user_from user_to message added_time type file_type"));
    }

    private Object conversation(Req r) {
        List<Map<String, String>> list = new ArrayList<>(msgs.stream().filter(m -> m.get("conversation_id").equals(r.s("conversation_id"))).toList());
        Collections.reverse(list);
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> m : page(list, r.n("page_no"))) {
            rows.add(obj("chat_id", Integer.parseInt(m.get("chat_id")), "conversation_id", m.get("conversation_id"), "added_time", num(m.get("added_time")),
                    "admin_read", m.get("read"), "file_type", m.get("file_type"), "from", m.get("user_from"), "message", m.get("message"),
                    "type", m.get("type"), "image", s(users.getOrDefault(m.get("user_from"), Map.of()), "profile_image")));
        }
        return ok("chat", rows);
    }

    private Object chatList(Req r, String key, boolean withMessages) {
        String id = r.s("user_id");
        List<Map<String, String>> list = convs.stream().filter(c -> involves(c, id) && users.containsKey(peer(c, id)))
                .filter(c -> !withMessages || last(c) != null).sorted(Comparator.comparingLong(c -> -num(c.get("time")))).toList();
        List<Object> rows = page(list, r.n("page_no")).stream().map(c -> (Object) chatRow(c, id)).toList();
        return obj("status", !rows.isEmpty(), "message", rows.isEmpty() ? "no chats" : "chats", key, rows);
    }

    private Map<String, Object> chatRow(Map<String, String> c, String me) {
        Map<String, String> p = view(users.get(peer(c, me))), m = last(c);
        long unread = msgs.stream().filter(x -> x.get("conversation_id").equals(c.get("conversation_id")) && me.equals(x.get("user_to")) && "0".equals(x.get("read"))).count();
        Map<String, Object> out = pick(p, "user_id name profile_image device_token energy zego_url");
        out.putAll(obj("conversation_id", Integer.parseInt(c.get("conversation_id")), "unread", String.valueOf(unread),
                "message", m == null ? "" : m.get("message"), "type", m == null ? "text" : m.get("type"), "file_type", m == null ? "text" : m.get("file_type"),
                "added_time", m == null ? c.get("time") : m.get("added_time"), "admin_read", m == null || me.equals(m.get("user_from")) ? "1" : m.get("read")));
        return out;
    }

    private Map<String, String> conv(String a, String b) {
        return convs.stream().filter(c -> involves(c, a) && involves(c, b)).findFirst().orElseGet(() -> {
            Map<String, String> c = row("conversation_id", id(), "user_from", a, "user_to", b, "time", String.valueOf(now()));
            convs.add(c);
            return c;
        });
    }

    private void markRead(Map<String, String> c, String reader) {
        msgs.stream().filter(m -> m.get("conversation_id").equals(c.get("conversation_id")) && reader.equals(m.get("user_to"))).forEach(m -> m.put("read", "1"));
    }

    private Map<String, String> last(Map<String, String> c) {
        Map<String, String> l = null;
        for (Map<String, String> m : msgs) if (m.get("conversation_id").equals(c.get("conversation_id"))) l = m;
        return l;
    }

    // ---------------------------------------------------------------- posts and stories

    private Object upload(Req r, String kind) {
        return withUser(r.s("id"), u -> {
            Upload f = r.file();
            if (f == null) return fail("file missing");
            Map<String, String> p = row("kind", kind, "post_id", id(), "user_id", u.get("user_id"), "post_type", kind(f), "post", save(f),
                    "title", r.s("title"), "time", String.valueOf(now()), "likes", "0");
            posts.add(p);
            if (kind.equals("post")) {
                String body = p.get("post_type").equals("image") ? u.get("name") + " added a new post" : p.get("post_type");
                notifyFollowers(u, obj("type", "post_based_topic", "body", body, "to_post_media_url", p.get("post"), "model", new Gson().toJson(pick(view(u), BEAN_KEYS))));
            }
            return ok("message", kind.equals("post") ? "Post uploaded successfully" : "Story uploaded successfully");
        });
    }

    private Object postList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Map<String, String> p = posts.get(i);
            if (p.get("kind").equals("post") && p.get("user_id").equals(r.s("user_id")))
                rows.add(obj("post_type", p.get("post_type"), "post", p.get("post"), "title", p.get("title"), "last_seen", ago(num(p.get("time"))), "post_id", p.get("post_id")));
        }
        return obj("status", !rows.isEmpty(), "post", rows);
    }

    private Object stories() {
        Map<String, List<Object>> byUser = new LinkedHashMap<>();
        posts.stream().filter(p -> p.get("kind").equals("story") && now() - num(p.get("time")) < 86_400_000L && users.containsKey(p.get("user_id")))
                .forEach(p -> byUser.computeIfAbsent(p.get("user_id"), k -> new ArrayList<>())
                        .add(obj("file", p.get("post"), "type", p.get("post_type"), "date", ago(num(p.get("time"))))));
        List<Object> out = new ArrayList<>();
        byUser.forEach((id, list) -> out.add(obj("stories", list, "user_name", users.get(id).get("name"), "image", s(users.get(id), "profile_image"), "user_id", id)));
        return obj("status", !out.isEmpty(), "user_story", out);
    }

    private Object deletePost(Req r) {
        boolean removed = posts.removeIf(p -> p.get("post_id").equals(r.s("post_id")));
        return obj("status", String.valueOf(removed), "message", removed ? "post deleted" : "post not found");
    }

    private Object likePost(Req r) {
        Map<String, String> p = posts.stream().filter(x -> x.get("post_id").equals(r.s("post_id"))).findFirst().orElse(null);
        if (p == null) return fail("post not found");
        p.put("likes", String.valueOf(Math.max(0, num(p.get("likes")) + (r.n("like") == 1 ? 1 : -1))));
        return ok("message", r.n("like") == 1 ? "liked" : "disliked", "likes", p.get("likes"));
    }

    // ---------------------------------------------------------------- lives

    private Object startLive(Req r) {
        return withUser(r.s("user_id"), u -> {
            String uid = u.get("user_id");
            lives.values().stream().filter(l -> uid.equals(l.get("user_id"))).forEach(l -> l.put("status", "ENDED"));
            Map<String, String> l = row("live_id", id(), "user_id", uid, "status", "LIVE", "start", String.valueOf(now()), "random_token", r.s("random_token"));
            lives.put(l.get("live_id"), l);
            touch(u);
            if (r.n("is_notification") == 1)
                notifyFollowers(u, obj("type", "live_based_topic", "body", u.get("name") + " is live now", "model", new Gson().toJson(pick(view(u), BEAN_KEYS))));
            return ok("message", "live started", "live_id", Integer.parseInt(l.get("live_id")));
        });
    }

    private Object liveStep(Req r, String step) {
        Map<String, String> l = lives.get(r.s("live_id"));
        boolean mine = l != null && l.get("user_id").equals(r.s("user_id"));
        boolean open = mine && !"ENDED".equals(l.get("status"));
        switch (step) {
            case "restart" -> { if (open) l.put("status", "LIVE"); return ok("is_available", open, "message", open ? "live restarted" : "live not available"); }
            case "fix" -> {
                if (!mine) return fail("live not found");
                l.put("status", "LIVE");
                l.remove("end");
                return ok("message", "live fixed");
            }
            default -> {
                if (!mine) return fail("live not found");
                l.put("status", "ENDED");
                l.put("end", String.valueOf(now()));
                l.put("duration_count", r.s("duration_count"));
                touch(users.get(l.get("user_id")));
                return ok("message", "live ended");
            }
        }
    }

    private Object nextLive(Req r) {
        List<Map<String, String>> live = lives.values().stream().filter(l -> "LIVE".equals(l.get("status")) && !l.get("user_id").equals(r.s("current_Live_Uid"))
                && users.containsKey(l.get("user_id")) && "5".equals(presence(users.get(l.get("user_id"))))).toList();
        int i = (int) r.n("pageno");
        if (i < 0 || i >= live.size()) return fail("no more lives");
        return ok("live", List.of(pick(view(users.get(live.get(i).get("user_id"))), LIVE_KEYS)));
    }

    // ---------------------------------------------------------------- calls

    private Object callStart(Req r) {
        Map<String, String> from = users.get(r.s("from_user_id")), to = users.get(r.s("to_user_id"));
        if (from == null || to == null || from == to) return fail("user not found");
        if (activeCall(to.get("user_id"))) return fail("user is busy");
        long rate = num(to.get("call_rate"));
        boolean free = rate <= 0;
        if (free ? num(from.get("cards")) < 1 : num(from.get("diamond")) < rate) return fail("insufficient balance");
        Map<String, String> c = row("call_log_id", id(), "from_user_id", from.get("user_id"), "to_user_id", to.get("user_id"), "call_type", r.s("call_type"),
                "call_service", free ? "free" : "paid", "rate", String.valueOf(Math.max(rate, 0)), "channel", r.s("channel"), "call_time", r.s("call_time"),
                "status", "initiated", "time", String.valueOf(now()), "duration_count", "0");
        calls.put(c.get("call_log_id"), c);
        touch(from);
        return ok("message", "call started", "call_log_id", c.get("call_log_id"));
    }

    private Object callStep(Req r, String step) {
        Map<String, String> c = calls.get(r.s("call_log_id"));
        if (c == null) return fail("call not found");
        String st = c.get("status");
        boolean allowed = switch (step) {
            case "attended" -> st.equals("initiated") && (r.s("to_user_id").isEmpty() || r.s("to_user_id").equals(c.get("to_user_id")));
            case "connected" -> st.equals("initiated") || st.equals("attended");
            default -> st.equals("initiated");
        };
        if (!allowed) return fail(step.equals("missed") ? "call already answered" : "Call Missed");
        c.put("status", step);
        c.put(step + "_time", String.valueOf(now()));
        return ok("message", "call " + step);
    }

    private Object callEnd(Req r) {
        Map<String, String> c = calls.get(r.s("call_log_id"));
        boolean host = "to".equals(r.s("call_end_user"));
        Map<String, String> me = c == null ? null : users.get(c.get(host ? "to_user_id" : "from_user_id"));
        if (me == null) return obj("status", false, "to_card_received", false, "user_detail", obj("bean", "0", "cards", "0", "diamond", "0", "energy", "0"));
        if (!c.containsKey("settled")) settle(c, Math.max(0, r.n("call_duration_count")));
        return ok("to_card_received", "1".equals(c.get("card_received")), "user_detail", pick(me, "bean cards diamond energy"));
    }

    /** Debits the caller (diamonds = rate x seconds, or one card for a free call) and credits the host, once per call. */
    private void settle(Map<String, String> c, long secs) {
        Map<String, String> from = users.get(c.get("from_user_id")), to = users.get(c.get("to_user_id"));
        boolean answered = !c.get("status").equals("initiated") && !c.get("status").equals("missed");
        if (!answered) secs = 0;
        c.put("settled", "1");
        c.put("status", answered ? "ended" : "missed");
        c.put("duration_count", String.valueOf(secs));
        if (from == null || secs == 0) return;
        if (c.get("call_service").equals("free")) add(from, "cards", -Math.min(1, num(from.get("cards"))), "call " + c.get("call_log_id"));
        else {
            long cost = Math.min(num(c.get("rate")) * secs, num(from.get("diamond")));
            c.put("spend", String.valueOf(cost));
            add(from, "diamond", -cost, "call " + c.get("call_log_id"));
            if (to != null) add(to, "bean", cost * server.get("host_bean_percent").getAsLong() / 100, "call " + c.get("call_log_id"));
        }
        if (to != null && "1".equals(to.get("user_type")) && secs >= server.get("free_call_card_seconds").getAsLong()) {
            add(to, "cards", 1, "call " + c.get("call_log_id"));
            c.put("card_received", "1");
        }
        touch(from);
    }

    private Object bonus(Req r) {
        return withUser(r.s("user_id"), u -> {
            String id = u.get("user_id");
            Map<String, String> c = calls.values().stream().filter(x -> involves(x, id) && "paid".equals(x.get("call_service"))
                    && Set.of("connected", "ended").contains(x.get("status")) && !x.containsKey("bonus_" + id)).reduce((a, b) -> b).orElse(null);
            if (c == null) return fail("no paid call for a bonus");
            c.put("bonus_" + id, "1");
            boolean host = id.equals(c.get("to_user_id"));
            add(u, host ? "bean" : "diamond", num(str(settings, "bonus_diamond")), "bonus");
            return ok("message", "bonus added", host ? "bean" : "diamond", u.get(host ? "bean" : "diamond"));
        });
    }

    private Object callHistory(Req r) {
        String id = r.s("user_id");
        List<Map<String, String>> list = new ArrayList<>(calls.values().stream().filter(c -> involves(c, id) && users.containsKey(peer(c, id))).toList());
        Collections.reverse(list);
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> c : page(list, r.n("page_no"))) {
            Map<String, String> p = users.get(peer(c, id));
            rows.add(obj("name", p.get("name"), "image", s(p, "profile_image"), "received", c.get("status").equals("missed") ? "2" : num(c.get("duration_count")) > 0 ? "1" : "0",
                    "call_duration", hms(num(c.get("duration_count"))), "call_time", num(c.get("time")), "user_type", p.get("user_type")));
        }
        return obj("status", !rows.isEmpty(), "users", rows);
    }

    // ---------------------------------------------------------------- gifts

    private Object sendGift(Req r) {
        Map<String, String> from = users.get(r.s("user_from")), to = users.get(r.s("user_to"));
        JsonObject g = gift(r.s("gift_id"));
        if (from == null || to == null || g == null) return fail("user or gift not found");
        long count = Math.max(1, r.n("gift_count")), cost = num(str(g, "coin")) * count;
        if (num(from.get("diamond")) < cost)
            return obj("status", false, "message", "Insufficient diamond", "lucky_coin", "0", "available_diamond", from.get("diamond"));
        add(from, "diamond", -cost, "gift");
        add(to, "bean", cost * server.get("gift_bean_percent").getAsLong() / 100, "gift");
        long lucky = g.has("lucky") && g.get("lucky").getAsBoolean() && random.nextInt(100) < server.get("lucky_chance_percent").getAsInt()
                ? cost * server.get("lucky_multiplier").getAsLong() : 0;
        if (lucky > 0) add(from, "diamond", lucky, "lucky gift");
        events.add(row("kind", "gift", "gift_id", str(g, "gift_id"), "from", from.get("user_id"), "to", to.get("user_id"), "count", String.valueOf(count), "time", String.valueOf(now())));
        return ok("message", "gift sent", "lucky_coin", String.valueOf(lucky), "available_diamond", from.get("diamond"));
    }

    private Object giftCount(Req r) {
        Map<String, Long> counts = sums(e -> e.get("to").equals(r.s("user_id")), "gift_id");
        List<Object> rows = new ArrayList<>();
        counts.forEach((gid, n) -> {
            JsonObject g = gift(gid);
            rows.add(obj("gift_id", gid, "gift_count", String.valueOf(n), "gift_name", g == null ? "" : str(g, "gift_name"), "gift_icon", g == null ? "" : str(g, "icon")));
        });
        return obj("status", !rows.isEmpty(), "gift_details", rows);
    }

    /** Senders of one gift to one user (senders=true), or receivers of one gift, most gifts first. */
    private Object giftRanking(Req r, boolean senders) {
        String gid = r.s("gift_id");
        Map<String, Long> counts = sums(e -> e.get("gift_id").equals(gid) && (!senders || e.get("to").equals(r.s("user_id"))), senders ? "from" : "to");
        JsonObject g = gift(gid);
        List<Object> rows = new ArrayList<>();
        counts.entrySet().stream().filter(e -> users.containsKey(e.getKey())).sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
            Map<String, String> u = view(users.get(e.getKey()));
            rows.add(senders ? obj("from_user_id", e.getKey(), "from_name", u.get("name"), "from_image", s(u, "profile_image"), "level", u.get("level"), "gift_count", String.valueOf(e.getValue()))
                    : obj("host_user_id", e.getKey(), "host_name", u.get("name"), "host_image", s(u, "profile_image"), "level", u.get("level"),
                    "gift_count", String.valueOf(e.getValue()), "gift_name", g == null ? "" : str(g, "gift_name")));
        });
        return obj("status", !rows.isEmpty(), "gift_details", rows);
    }

    private Map<String, Long> sums(Predicate<Map<String, String>> filter, String key) {
        Map<String, Long> out = new LinkedHashMap<>();
        events.stream().filter(e -> "gift".equals(e.get("kind")) && filter.test(e)).forEach(e -> out.merge(e.get(key), num(e.get("count")), Long::sum));
        return out;
    }

    private JsonObject gift(String id) {
        for (JsonElement tab : data.getAsJsonObject("gifts").getAsJsonArray("tab"))
            for (JsonElement g : tab.getAsJsonObject().getAsJsonArray("categoryItem")) if (str(g.getAsJsonObject(), "gift_id").equals(id)) return g.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- purchases, redeem, agents, blog

    private Object redeem(Req r) {
        return withUser(r.s("user_id"), u -> {
            if (!authorized(r)) return fail("unauthorized");
            JsonObject code = null;
            for (JsonElement e : data.getAsJsonArray("redeem_codes")) if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(r.s("verify_token"))) code = e.getAsJsonObject();
            if (code == null) return fail("invalid code");
            String c = str(code, "code");
            if (events.stream().anyMatch(e -> "redeem".equals(e.get("kind")) && c.equals(e.get("code")) && u.get("user_id").equals(e.get("user_id"))))
                return fail("code already redeemed");
            add(u, "diamond", num(str(code, "diamond")), "redeem " + c);
            events.add(row("kind", "redeem", "code", c, "user_id", u.get("user_id"), "time", String.valueOf(now())));
            return ok("message", "redeemed " + str(code, "diamond") + " diamonds", "redeem_diamond", str(code, "diamond"), "diamond", u.get("diamond"));
        });
    }

    private boolean authorized(Req r) {
        String expected = "Basic " + Base64.getEncoder().encodeToString((str(settings, "purchase_username") + ":" + str(settings, "purchase_password")).getBytes(StandardCharsets.UTF_8));
        return !server.get("check_purchase_auth").getAsBoolean() || expected.equals(r.auth());
    }

    private Object verifyAgent(Req r) {
        return withUser(r.s("user_id"), u -> {
            JsonObject a = agent(r.s("agent_id"));
            if (a == null) return fail("agent not found");
            return ok("agent_bind", !s(u, "agent_id").isEmpty(), "name", str(a, "name"), "profile_image", str(a, "profile_image"), "bio", str(a, "bio"));
        });
    }

    private Object bindAgent(Req r) {
        return withUser(r.s("user_id"), u -> {
            if (agent(r.s("agent_id")) == null) return fail("agent not found");
            if (!s(u, "agent_id").isEmpty() && !s(u, "agent_id").equals(r.s("agent_id"))) return fail("already bound to an agent");
            u.put("agent_id", r.s("agent_id"));
            return ok("message", "AgentBind Successfully");
        });
    }

    private JsonObject agent(String id) {
        for (JsonElement e : data.getAsJsonArray("agents")) if (str(e.getAsJsonObject(), "agent_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Object blogs(Req r) {
        Map<String, String> support = users.getOrDefault(supportId(), Map.of());
        JsonArray all = data.getAsJsonArray("blogs");
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            JsonObject b = all.get(i).getAsJsonObject();
            rows.add(obj("blog_id", String.valueOf(i + 1), "title", str(b, "title"), "image", str(b, "image"), "URL", str(b, "URL"), "user_id", s(support, "user_id"),
                    "created_at", str(b, "created_at"), "user_name", s(support, "name"), "user_profile", s(support, "profile_image"), "status", "1"));
        }
        rows = page(rows, r.n("pageno"));
        return obj("status", !rows.isEmpty(), "blog", rows);
    }

    // ---------------------------------------------------------------- push outbox, files, pages

    private Object fcmSend(Req r) {
        // Firebase Cloud Messaging's legacy send endpoint checks the server key in the
        // Authorization header and delivers to each target. This stub ignores the header and
        // delivers nothing: it only keeps the body in the outbox, where fcm/outbox reads it back.
        // It also always answers one success and no failure, whatever the number of recipients.
        if (r.json() == null || !r.json().isJsonObject()) return fail("JSON body expected");
        outbox.add(r.json());
        return obj("multicast_id", seq++, "success", 1, "failure", 0, "results", List.of(obj("message_id", "m" + outbox.size())));
    }

    private void push(String token, Map<String, Object> payload) {
        if (!token.isEmpty()) outbox.add(new Gson().toJsonTree(obj("to", token, "data", payload)));
    }

    private void notifyFollowers(Map<String, String> u, Map<String, Object> payload) {
        follows.stream().filter(f -> f.endsWith(">" + u.get("user_id"))).map(f -> users.get(f.split(">")[0]))
                .filter(Objects::nonNull).forEach(f -> push(s(f, "device_token"), payload));
    }

    private String save(Upload f) {
        // The app reads a stored name as 10 characters (the time in seconds) before the sent name.
        String sent = f.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        long second = now() / 1000;
        while (files.containsKey(second + sent)) second++;
        String name = second + sent;
        files.put(name, new Raw(f.type(), f.data()));
        return base + "files/" + name;
    }

    private Raw file(String name) {
        if (!files.containsKey(name) && name.startsWith("img/") && name.endsWith(".png")) { // picture for data-file users, gifts, plans
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.95f);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
            files.put(name, new Raw("image/png", out.toByteArray()));
        }
        return files.get(name);
    }

    /** The web pages the profile links to: the user's calls or balance changes, else the page title. */
    private Raw page(Req r) {
        String name = r.path().substring(6), id = r.s("user_id");
        StringBuilder html = new StringBuilder("<html><body><h3>").append(name.replace('_', ' ')).append("</h3><table>");
        Stream<Map<String, String>> rows = name.equals("call_history") ? calls.values().stream().filter(c -> involves(c, id))
                : events.stream().filter(e -> "ledger".equals(e.get("kind")) && !id.isEmpty() && id.equals(e.get("user_id")));
        rows.forEach(m -> html.append("<tr><td>").append(m.values().stream().map(v -> v.replace("&", "&amp;").replace("<", "&lt;"))
                .collect(Collectors.joining("</td><td>"))).append("</td></tr>"));
        return new Raw("text/html; charset=utf-8", html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, String> newUser(String type) {
        Map<String, String> u = row("user_id", String.valueOf(nextUser++), "user_type", type.isEmpty() ? "0" : type, "status", "1", "online_status", "1",
                "communication_status", "1", "verification", "0", "gender_verification", "0", "bot", "0", "blocked", "0", "new_user", "1",
                "purchase_coin", "0", "create_date", LocalDate.now().toString(), "last_active", String.valueOf(now()));
        server.getAsJsonObject("0".equals(u.get("user_type")) ? "start_user" : "start_host").entrySet().forEach(e -> u.put(e.getKey(), e.getValue().getAsString()));
        users.put(u.get("user_id"), u);
        return u;
    }

    /** The stored user plus the values computed from the other stores, under every name the app's models use. */
    private Map<String, String> view(Map<String, String> u) {
        Map<String, String> v = new LinkedHashMap<>(u);
        String id = u.get("user_id"), presence = presence(u), level = "Lv0";
        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject("level").entrySet())
            if (num(u.get("energy")) >= num(str(e.getValue().getAsJsonObject(), "min"))) level = e.getKey();
        long lastCall = calls.values().stream().filter(c -> involves(c, id) && num(c.get("duration_count")) > 0).mapToLong(c -> num(c.get("time"))).max().orElse(0);
        v.putAll(row("level", level, "level_id", level, "followers", String.valueOf(count(id, false)), "following", String.valueOf(count(id, true)),
                "special_user", "2".equals(u.get("user_type")) ? "1" : "0", "thumnail_image", s(u, "profile_image"), "live_status", presence,
                "zego_url", "5".equals(presence) ? str(server, "zego_url").replace("{user_id}", id) : "", "last_call", lastCall == 0 ? "" : "Last call " + ago(lastCall),
                "gift_count", String.valueOf(sums(e -> e.get("to").equals(id), "to").getOrDefault(id, 0L)), "bio", s(u, "user_bio"), "user_name", s(u, "name"),
                "profie_image", s(u, "profile_image"), "card", s(u, "cards")));
        return v;
    }

    /** "6" in a call, "5" live, "4" online (active lately), "3" offline. */
    private String presence(Map<String, String> u) {
        String id = u.get("user_id");
        if (activeCall(id)) return "6";
        if (lives.values().stream().anyMatch(l -> id.equals(l.get("user_id")) && "LIVE".equals(l.get("status")))) return "5";
        return now() - num(u.get("last_active")) < server.get("online_minutes").getAsLong() * 60_000 ? "4" : "3";
    }

    private boolean activeCall(String id) {
        return calls.values().stream().anyMatch(c -> involves(c, id) && Set.of("attended", "connected").contains(c.get("status")));
    }

    private Stream<Map<String, String>> hosts() {
        return users.values().stream().filter(u -> !"0".equals(u.get("user_type")) && !"1".equals(u.get("support")) && !"1".equals(u.get("blocked")));
    }

    private boolean complete(Map<String, String> u) {
        return !s(u, "name").isEmpty() && !s(u, "gender").isEmpty() && ("0".equals(u.get("user_type")) || !s(u, "profile_image").isEmpty() && !s(u, "age").isEmpty());
    }

    private long count(String id, boolean following) {
        return follows.stream().filter(f -> following ? f.startsWith(id + ">") : f.endsWith(">" + id)).count();
    }

    private void add(Map<String, String> u, String currency, long delta, String reason) {
        if (delta == 0) return;
        u.put(currency, String.valueOf(num(u.get(currency)) + delta));
        events.add(row("kind", "ledger", "user_id", u.get("user_id"), "currency", currency, "amount", String.valueOf(delta), "reason", reason, "time", String.valueOf(now())));
    }

    private Map<String, String> log(String kind, Req r) {
        Map<String, String> e = new LinkedHashMap<>(r.p());
        e.put("kind", kind);
        e.put("time", String.valueOf(now()));
        events.add(e);
        return e;
    }

    private Map<String, String> find(String key, String value) {
        return users.values().stream().filter(u -> value.equals(u.get(key))).findFirst().orElse(null);
    }

    private Object withUser(String id, Function<Map<String, String>, Object> f) {
        Map<String, String> u = users.get(id);
        return u == null ? fail("user not found") : f.apply(u);
    }

    private String supportId() {
        Map<String, String> s = find("support", "1");
        return s == null ? "" : s.get("user_id");
    }

    private void set(Map<String, String> u, Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) u.put(k, r.s(k));
    }

    private void touch(Map<String, String> u) {
        if (u != null) u.put("last_active", String.valueOf(now()));
    }

    private static boolean involves(Map<String, String> c, String id) {
        return id.equals(c.get("from_user_id")) || id.equals(c.get("to_user_id")) || id.equals(c.get("user_from")) || id.equals(c.get("user_to"));
    }

    private static String peer(Map<String, String> c, String me) {
        String a = c.getOrDefault("user_from", c.get("from_user_id")), b = c.getOrDefault("user_to", c.get("to_user_id"));
        return me.equals(a) ? b : a;
    }

    private static String kind(Upload f) {
        String t = (f.type() + " " + f.filename()).toLowerCase();
        return t.contains("video") || t.matches(".*\\.(mp4|3gp|mkv|webm)$") ? "video"
                : t.contains("audio") || t.matches(".*\\.(mp3|aac|m4a|wav|ogg)$") ? "audio" : "image";
    }

    private <T> List<T> page(List<T> all, long pageNo) {
        int size = server.get("page_size").getAsInt(), from = (int) Math.max(0, pageNo) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private String id() { return String.valueOf(seq++); }

    private static long now() { return System.currentTimeMillis(); }

    private static String hms(long secs) { return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60); }

    private static String ago(long time) {
        long s = Math.max(0, (now() - time) / 1000);
        return s < 60 ? "just now" : s < 3600 ? s / 60 + " min ago" : s < 86400 ? s / 3600 + " hours ago" : s / 86400 + " days ago";
    }

    static long num(String s) {
        try { return s == null || s.isBlank() ? 0 : Math.round(Double.parseDouble(s.trim())); } catch (NumberFormatException e) { return 0; }
    }

    private static String s(Map<String, String> m, String k) { String v = m.get(k); return v == null ? "" : v; }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static Map<String, Object> pick(Map<String, String> v, String keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys.split(" ")) out.put(k, s(v, k));
        return out;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("status", true);
        m.putAll(obj(kv));
        return m;
    }

    private static Map<String, Object> fail(String message) { return obj("status", false, "message", message); }
}
