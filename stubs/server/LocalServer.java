// Stands in for the app's REST server: an in-process server implementing the app's API over an
// in-memory store. It knows the caller by the session token the app saved (read on each request).
package server;

import app.paging.sources.api.ContentService;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.vfame.android.data.models.Article;
import com.vfame.android.data.models.ArticleSection;
import com.vfame.android.data.models.Balance;
import com.vfame.android.data.models.Challenge;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.ClipSection;
import com.vfame.android.data.models.Comment;
import com.vfame.android.data.models.Exists;
import com.vfame.android.data.models.Gift;
import com.vfame.android.data.models.Hashtag;
import com.vfame.android.data.models.Item;
import com.vfame.android.data.models.Message;
import com.vfame.android.data.models.Notification;
import com.vfame.android.data.models.Promotion;
import com.vfame.android.data.models.Redemption;
import com.vfame.android.data.models.Song;
import com.vfame.android.data.models.Sticker;
import com.vfame.android.data.models.StickerSection;
import com.vfame.android.data.models.Thread;
import com.vfame.android.data.models.Token;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.LocalCall;
import retrofit2.Response;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LocalServer implements ContentService {
    public static final int PAGE_SIZE = 15;

    private static volatile LocalServer current;

    /** The server the running app talks to. */
    public static LocalServer get() {
        return current;
    }

    private final Supplier<String> savedToken;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    // Stored objects keep user = the stored author; answers are copies seen by the caller.
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Set<Integer> disabled = new HashSet<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, Set<Integer>> following = new HashMap<>();
    private final Map<Integer, Set<Integer>> blocking = new HashMap<>();
    private final Map<Integer, Clip> clips = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, List<Comment>> comments = new HashMap<>();
    private final List<Chat> chats = new ArrayList<>();
    private final Map<Integer, List<Notification>> notifications = new HashMap<>();
    private final List<StickerSection> stickerSections = new ArrayList<>();
    private final List<Sticker> stickers = new ArrayList<>();
    private final Map<Integer, Song> songs = new LinkedHashMap<>();
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final Map<String, Integer> products = new HashMap<>();
    private final Set<String> usedPurchases = new HashSet<>();
    private final Map<Integer, Integer> coins = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> received = new HashMap<>();
    private final Map<Integer, List<Redemption>> redemptions = new HashMap<>();
    private final List<Promotion> promotions = new ArrayList<>();
    private final List<Challenge> challenges = new ArrayList<>();
    private final Map<ClipSection, List<Integer>> sections = new LinkedHashMap<>();
    private final List<ArticleSection> articleSections = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    /** Reports and verification requests as filed, for whoever reviews them. */
    public final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    public final List<Verification> verifications = Collections.synchronizedList(new ArrayList<>());

    public static class Report {
        public int by;
        public String subjectType;
        public int subjectId;
        public String reason;
        public String message;
    }

    public static class Verification {
        public int by;
        public String document;
        public boolean business;
    }

    private static class Chat {
        int id;
        int a;
        int b;
        long updated;
        final List<Message> messages = new ArrayList<>();

        int other(int me) {
            return me == a ? b : a;
        }
    }

    /** savedToken answers the token the app saved at login (null when signed out), on each request. */
    public LocalServer(Supplier<String> savedToken) {
        this.savedToken = savedToken;
        current = this;
    }

    // ------------------------------------------------------------------ seeding (tests, start)

    /** An account, as a sign-up with that email would make it. */
    public synchronized User seedUser(String username, String name, String email) {
        User u = new User();
        u.id = nextId++;
        u.username = username;
        u.name = name;
        u.email = email;
        users.put(u.id, u);
        return u;
    }

    /** Signs the user in as a login would, and returns the session token the app would save. */
    public synchronized String seedSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.id);
        return token;
    }

    public synchronized Clip seedClip(User owner, String description, Song song) {
        Clip c = new Clip();
        c.id = nextId++;
        c.user = users.get(owner.id);
        c.description = description;
        c.song = song;
        c.video = "clip" + c.id + ".mp4";
        c.comments = true;
        c.duet = true;
        clips.put(c.id, c);
        return c;
    }

    public synchronized Song seedSong(String title, String artist) {
        Song s = new Song();
        s.id = nextId++;
        s.title = title;
        s.artist = artist;
        songs.put(s.id, s);
        return s;
    }

    public synchronized StickerSection seedStickers(String section, String... names) {
        StickerSection sec = new StickerSection();
        sec.id = nextId++;
        sec.name = section;
        stickerSections.add(sec);
        for (String n : names) {
            Sticker s = new Sticker();
            s.id = nextId++;
            s.sectionId = sec.id;
            s.name = n;
            s.image = "sticker_" + n + ".png";
            stickers.add(s);
        }
        return sec;
    }

    public synchronized Item seedItem(String name, int price, int minimum, int value) {
        Item i = new Item();
        i.id = nextId++;
        i.name = name;
        i.price = price;
        i.minimum = minimum;
        i.value = value;
        items.put(i.id, i);
        return i;
    }

    public synchronized void seedFollow(User follower, User followee) {
        set(following, follower.id).add(followee.id);
    }

    /** A Play product that credits coins when a purchase of it is verified. */
    public synchronized void seedProduct(String productId, int coinCount) {
        products.put(productId, coinCount);
    }

    /** Coins in the user's wallet, as bought earlier. */
    public synchronized void seedCoins(User user, int count) {
        coins.put(user.id, count);
    }

    /** Gifts of item the user received earlier. */
    public synchronized void seedGifts(User user, Item item, int quantity) {
        received.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).merge(item.id, quantity, Integer::sum);
    }

    /** A promotion every user is shown (once) on the main screen. */
    public synchronized Promotion seedPromotion(String title, String description, String image) {
        Promotion p = new Promotion();
        p.id = nextId++;
        p.title = title;
        p.description = description;
        p.image = image;
        promotions.add(p);
        return p;
    }

    public synchronized Challenge seedChallenge(String hashtag, String image) {
        Challenge c = new Challenge();
        c.id = nextId++;
        c.hashtag = hashtag;
        c.image = image;
        challenges.add(c);
        return c;
    }

    /** A discover section holding those clips. */
    public synchronized ClipSection seedSection(String name, Clip... clips) {
        ClipSection s = new ClipSection();
        s.id = nextId++;
        s.name = name;
        List<Integer> ids = new ArrayList<>();
        for (Clip c : clips)
            ids.add(c.id);
        sections.put(s, ids);
        return s;
    }

    public synchronized ArticleSection seedArticleSection(String name) {
        ArticleSection s = new ArticleSection();
        s.id = nextId++;
        s.name = name;
        articleSections.add(s);
        return s;
    }

    public synchronized Article seedArticle(ArticleSection section, String title, String url) {
        Article a = new Article();
        a.id = nextId++;
        a.sectionId = section.id;
        a.title = title;
        a.url = url;
        articles.add(0, a);
        return a;
    }

    /** A few users, songs, clips, stickers and gift items for the start command. */
    public synchronized void seedDemo() {
        User ana = seedUser("ana", "Ana Lima", "ana@example.com");
        User ben = seedUser("ben", "Ben Okafor", "ben@example.com");
        Song song = seedSong("Summer Loop", "Ana Lima");
        seedClip(ana, "Sunset dance #summer", song);
        seedClip(ben, "First try at the #summer challenge", song);
        seedStickers("Faces", "smile", "wink");
        seedItem("Rose", 10, 5, 8);
        seedProduct("coins_100", 100);
        seedProduct("coins_500", 500);
    }

    /** The one-time code last mailed to that address or texted to that number (what the user reads). */
    public synchronized String codeSentTo(String email) {
        return codes.get(email);
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized int coinsOf(int userId) {
        return coins.getOrDefault(userId, 0);
    }

    public synchronized boolean follows(int follower, int followee) {
        return set(following, follower).contains(followee);
    }

    // ------------------------------------------------------------------ plumbing

    private <T> Call<T> respond(Supplier<Response<T>> work) {
        return new LocalCall<>(() -> {
            synchronized (LocalServer.this) {
                return work.get();
            }
        });
    }

    /** Runs work for the signed-in caller, or answers 401. */
    private <T> Call<T> signedIn(Function<User, Response<T>> work) {
        return respond(() -> {
            User me = caller();
            return me == null ? error(401, "Unauthenticated.") : work.apply(me);
        });
    }

    private User caller() {
        String token = savedToken.get();
        Integer id = token == null ? null : sessions.get(token);
        return id == null || disabled.contains(id) ? null : users.get(id);
    }

    private static <T> Response<T> ok(T body) {
        return Response.success(body);
    }

    private static Response<ResponseBody> done() {
        return Response.success(ResponseBody.create("{}"));
    }

    private static <T> Response<T> error(int code, String message) {
        return Response.error(code, ResponseBody.create("{\"message\":" + JSONObject.quote(message) + "}"));
    }

    /** 422 with the field's error, as the login and form screens read it. */
    private static <T> Response<T> invalid(String field, String message) {
        String m = JSONObject.quote(message);
        return Response.error(422, ResponseBody.create(
                "{\"message\":" + m + ",\"errors\":{" + JSONObject.quote(field) + ":[" + m + "]}}"));
    }

    private static <S, T> Wrappers.Paginated<T> page(List<S> all, int page, Function<S, T> view) {
        Wrappers.Paginated<T> p = new Wrappers.Paginated<>();
        p.page = page;
        p.total = all.size();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); page >= 1 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            p.data.add(view.apply(all.get(i)));
        }
        return p;
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T o) {
        try {
            T c = (T) o.getClass().getDeclaredConstructor().newInstance();
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.set(c, f.get(o));
                }
            }
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean blocks(int a, int b) {
        return set(blocking, a).contains(b);
    }

    private User view(User u, User me) {
        User v = copy(u);
        v.links = new ArrayList<>(u.links);
        int myId = me == null ? 0 : me.id;
        v.me = u.id == myId;
        v.blocked = blocks(u.id, myId);
        v.blocking = blocks(myId, u.id);
        v.followersCount = 0;
        for (Set<Integer> s : following.values()) {
            v.followersCount += s.contains(u.id) ? 1 : 0;
        }
        v.followingCount = set(following, u.id).size();
        v.clipsCount = (int) clips.values().stream().filter(c -> c.user.id == u.id).count();
        // The answer's follow and like flags reach the app's caches through the models, as reading it does.
        v.followed(me != null && follows(myId, u.id));
        return v;
    }

    private Clip view(Clip c, User me) {
        Clip v = copy(c);
        v.user = view(c.user, me);
        v.song = c.song == null ? null : copy(c.song);
        Set<Integer> liked = set(likes, c.id);
        v.likesCount = liked.size();
        v.commentsCount = comments.getOrDefault(c.id, Collections.emptyList()).size();
        v.liked(me != null && liked.contains(me.id));
        return v;
    }

    private List<User> visibleUsers(User me, String key) {
        List<User> list = new ArrayList<>();
        String k = key == null ? "" : key.toLowerCase(Locale.ROOT);
        for (User u : users.values()) {
            boolean match = (u.username + " " + u.name).toLowerCase(Locale.ROOT).contains(k);
            if (!disabled.contains(u.id) && (me == null || u.id != me.id) && match) {
                list.add(u);
            }
        }
        return list;
    }

    private void notify(int to, User from, String type, Clip clip) {
        if (to == from.id) {
            return;
        }
        Notification n = new Notification();
        n.id = nextId++;
        n.user = from;
        n.type = type;
        n.clip = clip;
        n.createdAt = System.currentTimeMillis();
        notifications.computeIfAbsent(to, k -> new ArrayList<>()).add(0, n);
    }

    private Chat chat(int id, User me) {
        for (Chat c : chats) {
            if (c.id == id && (c.a == me.id || c.b == me.id)) {
                return c;
            }
        }
        return null;
    }

    private boolean usernameTaken(String username) {
        return users.values().stream().anyMatch(u -> username.equalsIgnoreCase(u.username));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ------------------------------------------------------------------ accounts

    @Override
    public Call<Exists> checkEmail(String email) {
        return respond(() -> {
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return invalid("email", "The email must be a valid email address.");
            }
            codes.put(email, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            Exists e = new Exists();
            e.exists = users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.email));
            return ok(e);
        });
    }

    @Override
    public Call<Token> loginEmail(String email, String otp) {
        return respond(() -> {
            if (otp == null || !otp.equals(codes.get(email))) {
                return invalid("otp", "The code is not valid.");
            }
            codes.remove(email);
            return session(email, null, null);
        });
    }

    /** A login: a session for the account with that e-mail (else phone), made on first login. */
    private Response<Token> session(String email, String phone, String name) {
        User user = users.values().stream().filter(u -> email != null ? email.equalsIgnoreCase(u.email)
                : phone.equals(u.phone)).findFirst().orElse(null);
        Token t = new Token();
        t.existing = user != null;
        if (user == null) {
            String base = email != null ? email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9_.]", "")
                    : "user" + phone.substring(phone.length() - 4);
            String username = base;
            for (int n = 2; usernameTaken(username); n++) {
                username = base + n;
            }
            user = seedUser(username, name != null ? name : base, email);
            user.phone = phone;
        }
        if (disabled.contains(user.id)) {
            return invalid(email != null ? "email" : "phone", "This account is disabled.");
        }
        t.token = seedSession(user);
        return ok(t);
    }

    @Override
    public Call<Exists> sendPhoneCode(String phone) {
        return respond(() -> {
            if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
                return invalid("phone", "The phone must be a valid number with its country code.");
            }
            codes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            Exists e = new Exists();
            e.exists = users.values().stream().anyMatch(u -> phone.equals(u.phone));
            return ok(e);
        });
    }

    @Override
    public Call<Token> loginPhone(String phone, String otp) {
        return respond(() -> {
            if (otp == null || !otp.equals(codes.get(phone))) {
                return invalid("otp", "The code is not valid.");
            }
            codes.remove(phone);
            return session(null, phone, null);
        });
    }

    // The provider logins check the token with its issuer, as the real server asks Firebase,
    // Google or Facebook; a token they never issued is refused.
    @Override
    public Call<Token> loginFirebase(String idToken) {
        return respond(() -> {
            String phone = FirebaseAuth.verifyIdToken(idToken);
            return phone == null ? invalid("token", "The token is not valid.") : session(null, phone, null);
        });
    }

    @Override
    public Call<Token> loginGoogle(String idToken) {
        return respond(() -> {
            GoogleSignInAccount a = GoogleSignInAccount.verifyIdToken(idToken);
            return a == null ? invalid("token", "The token is not valid.") : session(a.email, null, a.displayName);
        });
    }

    @Override
    public Call<Token> loginFacebook(String accessToken) {
        return respond(() -> {
            AccessToken a = AccessToken.me(accessToken);
            return a == null ? invalid("token", "The token is not valid.") : session(a.email, null, a.name);
        });
    }

    @Override
    public Call<Wrappers.Single<User>> getMe() {
        return signedIn(me -> ok(new Wrappers.Single<>(view(me, me))));
    }

    @Override
    public Call<Wrappers.Single<User>> getUser(int userId) {
        return respond(() -> getUserNow(userId));
    }

    private Response<Wrappers.Single<User>> getUserNow(int userId) {
        User u = users.get(userId);
        return u == null || disabled.contains(userId) ? error(404, "Not found.")
                : ok(new Wrappers.Single<>(view(u, caller())));
    }

    @Override
    public Call<Wrappers.Single<User>> removePhoto() {
        return signedIn(me -> {
            me.photo = null;
            return ok(new Wrappers.Single<>(view(me, me)));
        });
    }

    @Override
    public Call<Wrappers.Single<User>> uploadPhoto(MultipartBody.Part photo) {
        return signedIn(me -> {
            if (!photo.body.file.exists()) {
                return invalid("photo", "The photo is required.");
            }
            me.photo = "file://" + photo.body.file.getAbsolutePath();
            return ok(new Wrappers.Single<>(view(me, me)));
        });
    }

    @Override
    public Call<Wrappers.Single<User>> updateProfile(Map<String, String> f) {
        return signedIn(me -> {
            String username = f.get("username"), email = f.get("email"), mode = f.get("redemption_mode");
            if (isEmpty(f.get("name"))) {
                return invalid("name", "The name is required.");
            }
            if (isEmpty(username) || users.values().stream().anyMatch(u -> u.id != me.id && username.equalsIgnoreCase(u.username))) {
                return invalid("username", "Choose another username.");
            }
            if (!isEmpty(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return invalid("email", "The email must be a valid email address.");
            }
            if (!isEmpty(mode) && isEmpty(f.get("redemption_address"))) {
                return invalid("redemption_address", "The address is required.");
            }
            me.location = f.get("location");
            me.latitude = isEmpty(f.get("latitude")) ? null : Double.valueOf(f.get("latitude"));
            me.longitude = isEmpty(f.get("longitude")) ? null : Double.valueOf(f.get("longitude"));
            me.name = f.get("name");
            me.username = username;
            me.email = email;
            me.phone = f.get("phone");
            me.bio = f.get("bio");
            me.redemptionMode = mode;
            me.redemptionAddress = f.get("redemption_address");
            me.links = new ArrayList<>();
            for (String network : new String[]{"facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"}) {
                if (!isEmpty(f.get(network))) {
                    me.links.add(new User.UserLink(network, f.get(network)));
                }
            }
            return ok(new Wrappers.Single<>(view(me, me)));
        });
    }

    @Override
    public Call<ResponseBody> deleteAccount() {
        return signedIn(me -> {
            disabled.add(me.id);
            sessions.values().removeIf(id -> id == me.id);
            return done();
        });
    }

    @Override
    public Call<ResponseBody> requestVerification(MultipartBody.Part document, RequestBody business) {
        return signedIn(me -> {
            if (document == null || document.body == null || document.body.file == null || !document.body.file.exists()) {
                return invalid("document", "The document is required.");
            }
            Verification v = new Verification();
            v.by = me.id;
            v.document = document.filename;
            v.business = business != null && "1".equals(business.text);
            verifications.add(v);
            return done();
        });
    }

    // ------------------------------------------------------------------ people

    @Override
    public Call<Wrappers.Paginated<User>> getUsers(int page) {
        return respond(() -> {
            User me = caller();
            List<User> list = visibleUsers(me, null);
            list.removeIf(u -> me != null && follows(me.id, u.id));
            return ok(page(list, page, u -> view(u, me)));
        });
    }

    @Override
    public Call<Wrappers.Paginated<User>> getFollowers(int userId, int page) {
        return respond(() -> {
            User me = caller();
            List<User> list = new ArrayList<>();
            following.forEach((id, followed) -> {
                if (followed.contains(userId) && !disabled.contains(id))
                    list.add(users.get(id));
            });
            return ok(page(list, page, u -> view(u, me)));
        });
    }

    @Override
    public Call<Wrappers.Paginated<User>> getFollowing(int userId, int page) {
        return respond(() -> {
            User me = caller();
            List<User> list = new ArrayList<>();
            for (int id : set(following, userId))
                if (!disabled.contains(id))
                    list.add(users.get(id));
            return ok(page(list, page, u -> view(u, me)));
        });
    }

    @Override
    public Call<Wrappers.Single<User>> getUserByUsername(String username) {
        return respond(() -> {
            User u = users.values().stream().filter(x -> x.username.equalsIgnoreCase(username)).findFirst().orElse(null);
            return u == null ? error(404, "Not found.") : getUserNow(u.id);
        });
    }

    @Override
    public Call<Wrappers.Paginated<Clip>> getUserClips(int userId, int tab, int page) {
        return respond(() -> {
            User me = caller();
            boolean mine = me != null && me.id == userId;
            List<Clip> list = new ArrayList<>();
            for (Clip c : clips.values()) {
                boolean own = c.user.id == userId;
                boolean show = tab == 0 ? own && !c._private
                        : tab == 1 ? set(likes, c.id).contains(userId) && !c._private
                        : tab == 2 ? mine && own && c._private
                        : mine && own && reports.stream().anyMatch(r -> "clip".equals(r.subjectType) && r.subjectId == c.id);
                if (show)
                    list.add(0, c);
            }
            return ok(page(list, page, c -> view(c, me)));
        });
    }

    @Override
    public Call<Wrappers.Paginated<User>> getKeyedUsers(String key, int page) {
        return respond(() -> {
            User me = caller();
            return ok(page(visibleUsers(me, key), page, u -> view(u, me)));
        });
    }

    /** Checks the other user exists and is not me; null when fine. */
    private Response<ResponseBody> checkOther(User me, int userId) {
        if (!users.containsKey(userId) || disabled.contains(userId)) {
            return error(404, "Not found.");
        }
        return userId == me.id ? invalid("user", "You cannot do this to yourself.") : null;
    }

    @Override
    public Call<ResponseBody> followUser(int userId) {
        return signedIn(me -> {
            Response<ResponseBody> bad = checkOther(me, userId);
            if (bad == null && (blocks(me.id, userId) || blocks(userId, me.id))) {
                bad = error(403, "Blocked.");
            }
            if (bad != null) {
                return bad;
            }
            if (set(following, me.id).add(userId)) {
                notify(userId, me, "follow", null);
            }
            return done();
        });
    }

    @Override
    public Call<ResponseBody> blockUser(int userId) {
        return signedIn(me -> {
            Response<ResponseBody> bad = checkOther(me, userId);
            if (bad != null) {
                return bad;
            }
            set(blocking, me.id).add(userId);
            set(following, me.id).remove(userId);
            set(following, userId).remove(me.id);
            return done();
        });
    }

    @Override
    public Call<ResponseBody> unblockUser(int userId) {
        return signedIn(me -> {
            set(blocking, me.id).remove(userId);
            return done();
        });
    }

    @Override
    public Call<ResponseBody> report(String subjectType, int subjectId, String reason, String message) {
        return signedIn(me -> {
            if (isEmpty(reason)) {
                return invalid("reason", "The reason is required.");
            }
            Report r = new Report();
            r.by = me.id;
            r.subjectType = subjectType;
            r.subjectId = subjectId;
            r.reason = reason;
            r.message = message;
            reports.add(r);
            return done();
        });
    }

    // ------------------------------------------------------------------ clips, songs, comments

    /** The caller's own clip, or the error to answer. */
    private Object ownClip(User me, int clipId) {
        Clip c = clips.get(clipId);
        if (c == null) {
            return error(404, "Not found.");
        }
        return c.user.id == me.id ? c : error(403, "Not your clip.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Call<ResponseBody> updateClip(int clipId, String ctaLink, String description, int comments, int isPrivate,
                                 int duet, String ctaLabel, String location, Double latitude, Double longitude,
                                 String language) {
        return signedIn(me -> {
            Object found = ownClip(me, clipId);
            if (!(found instanceof Clip)) {
                return (Response<ResponseBody>) found;
            }
            if (description != null && description.length() > 300) {
                return invalid("description", "The description may not be greater than 300 characters.");
            }
            Clip c = (Clip) found;
            c.ctaLabel = isEmpty(ctaLabel) ? null : ctaLabel;
            c.ctaLink = isEmpty(ctaLabel) ? null : ctaLink;
            c.description = description;
            c.comments = comments == 1;
            c._private = isPrivate == 1;
            c.duet = duet == 1;
            c.location = location;
            c.latitude = latitude;
            c.longitude = longitude;
            c.language = language;
            return done();
        });
    }

    @Override
    public Call<ResponseBody> uploadClip(MultipartBody.Part video, String description, int isPrivate, int comments, int duet, int songId) {
        return signedIn(me -> {
            if (video == null || video.body.file == null || !video.body.file.isFile()) {
                return invalid("video", "The video is required.");
            }
            Clip c = seedClip(me, description, songs.get(songId));
            c.video = "file://" + video.body.file.getAbsolutePath();
            c._private = isPrivate == 1;
            c.comments = comments == 1;
            c.duet = duet == 1;
            return done();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Call<ResponseBody> deleteClip(int clipId) {
        return signedIn(me -> {
            Object found = ownClip(me, clipId);
            if (!(found instanceof Clip)) {
                return (Response<ResponseBody>) found;
            }
            clips.remove(clipId);
            comments.remove(clipId);
            likes.remove(clipId);
            return done();
        });
    }

    @Override
    public Call<ResponseBody> viewClip(int clipId) {
        return respond(() -> {
            Clip c = clips.get(clipId);
            if (c == null) {
                return error(404, "Not found.");
            }
            c.viewsCount++;
            return done();
        });
    }

    @Override
    public Call<ResponseBody> likeClip(int clipId) {
        return signedIn(me -> {
            Clip c = clips.get(clipId);
            if (c == null) {
                return error(404, "Not found.");
            }
            if (set(likes, clipId).add(me.id)) {
                notify(c.user.id, me, "like", c);
            }
            return done();
        });
    }

    @Override
    public Call<ResponseBody> unlikeClip(int clipId) {
        return signedIn(me -> {
            set(likes, clipId).remove(me.id);
            return done();
        });
    }

    /** Clips the caller may watch, newest first: public ones (and their own) of active, unblocked users. */
    private List<Clip> watchable(User me, java.util.function.Predicate<Clip> filter) {
        int myId = me == null ? 0 : me.id;
        List<Clip> list = new ArrayList<>();
        for (Clip c : clips.values()) {
            int by = c.user.id;
            if ((!c._private || by == myId) && !disabled.contains(by) && !blocks(by, myId) && !blocks(myId, by) && filter.test(c)) {
                list.add(0, c);
            }
        }
        return list;
    }

    @Override
    public Call<Wrappers.Paginated<Clip>> getClips(String feed, String languages, int page) {
        return respond(() -> {
            User me = caller();
            boolean following = "following".equals(feed);
            List<String> picked = languages == null || languages.isEmpty() ? null : Arrays.asList(languages.split(","));
            return ok(page(watchable(me, c -> following == (me != null && follows(me.id, c.user.id))
                    && (picked == null || picked.contains(c.language))), page, c -> view(c, me)));
        });
    }

    @Override
    public Call<Wrappers.Single<Song>> getSong(int songId) {
        return respond(() -> {
            Song s = songs.get(songId);
            if (s == null) {
                return error(404, "Not found.");
            }
            User me = caller();
            Song v = copy(s);
            v.clips = new ArrayList<>();
            watchable(me, c -> c.song != null && c.song.id == songId).forEach(c -> v.clips.add(view(c, me)));
            v.clipsCount = v.clips.size();
            return ok(new Wrappers.Single<>(v));
        });
    }

    @Override
    public Call<Wrappers.Paginated<Song>> getSongs(String query, int page) {
        return respond(() -> {
            String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
            List<Song> list = new ArrayList<>();
            for (Song s : songs.values()) {
                if ((s.title + " " + s.artist).toLowerCase(Locale.ROOT).contains(q)) {
                    list.add(s);
                }
            }
            return ok(page(list, page, LocalServer::copy));
        });
    }

    @Override
    public Call<Wrappers.Paginated<Comment>> getComments(int clipId, int page) {
        return respond(() -> {
            if (!clips.containsKey(clipId)) {
                return error(404, "Not found.");
            }
            User me = caller();
            return ok(page(comments.getOrDefault(clipId, Collections.emptyList()), page, c -> {
                Comment v = copy(c);
                v.user = view(c.user, me);
                return v;
            }));
        });
    }

    @Override
    public Call<ResponseBody> postComment(int clipId, String text, int stickerId) {
        return signedIn(me -> {
            Clip c = clips.get(clipId);
            if (c == null) {
                return error(404, "Not found.");
            }
            if (!c.comments) {
                return error(403, "Comments are off for this clip.");
            }
            Sticker sticker = stickers.stream().filter(s -> s.id == stickerId).findFirst().orElse(null);
            if (isEmpty(text) && sticker == null) {
                return invalid("text", "The comment is empty.");
            }
            Comment m = new Comment();
            m.id = nextId++;
            m.user = me;
            m.text = isEmpty(text) ? null : text.trim();
            m.sticker = sticker;
            m.createdAt = System.currentTimeMillis();
            comments.computeIfAbsent(clipId, k -> new ArrayList<>()).add(0, m);
            notify(c.user.id, me, "comment", c);
            return done();
        });
    }

    @Override
    public Call<ResponseBody> deleteComment(int clipId, int commentId) {
        return signedIn(me -> {
            Clip c = clips.get(clipId);
            List<Comment> list = comments.getOrDefault(clipId, Collections.emptyList());
            Comment m = list.stream().filter(x -> x.id == commentId).findFirst().orElse(null);
            if (c == null || m == null) {
                return error(404, "Not found.");
            }
            if (m.user.id != me.id && c.user.id != me.id) {
                return error(403, "Not your comment.");
            }
            list.remove(m);
            return done();
        });
    }

    // ------------------------------------------------------------------ stickers

    @Override
    public Call<Wrappers.Paginated<StickerSection>> getStickerSections() {
        return respond(() -> {
            // All sections come in one page.
            Wrappers.Paginated<StickerSection> p = new Wrappers.Paginated<>();
            p.page = 1;
            p.total = stickerSections.size();
            stickerSections.forEach(sec -> p.data.add(copy(sec)));
            return ok(p);
        });
    }

    @Override
    public Call<Wrappers.Paginated<Sticker>> getStickers(String query, Iterable<Integer> sections, int page) {
        return respond(() -> {
            Set<Integer> ids = new HashSet<>();
            if (sections != null) {
                sections.forEach(ids::add);
            }
            String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
            List<Sticker> list = new ArrayList<>();
            for (Sticker s : stickers) {
                if ((ids.isEmpty() || ids.contains(s.sectionId)) && s.name.toLowerCase(Locale.ROOT).contains(q)) {
                    list.add(s);
                }
            }
            return ok(page(list, page, LocalServer::copy));
        });
    }

    // ------------------------------------------------------------------ chat

    private Thread view(Chat c, User me) {
        Thread t = new Thread();
        t.id = c.id;
        t.user = view(users.get(c.other(me.id)), me);
        t.latest = c.messages.isEmpty() ? null : view(c.messages.get(0), me);
        return t;
    }

    private Message view(Message m, User me) {
        Message v = copy(m);
        v.user = view(m.user, me);
        return v;
    }

    @Override
    public Call<Wrappers.Paginated<Thread>> getThreads(int page) {
        return signedIn(me -> {
            List<Chat> mine = new ArrayList<>();
            for (Chat c : chats) {
                // A chat shows in the inbox from its first message on.
                if ((c.a == me.id || c.b == me.id) && !disabled.contains(c.other(me.id)) && !c.messages.isEmpty()) {
                    mine.add(c);
                }
            }
            mine.sort((x, y) -> Long.compare(y.updated, x.updated));
            return ok(page(mine, page, c -> view(c, me)));
        });
    }

    @Override
    public Call<Wrappers.Single<Thread>> getThreadWith(int userId) {
        return signedIn(me -> {
            if (checkOther(me, userId) != null) {
                return error(404, "Cannot chat with this user.");
            }
            for (Chat c : chats) {
                if ((c.a == me.id && c.b == userId) || (c.b == me.id && c.a == userId)) {
                    return ok(new Wrappers.Single<>(view(c, me)));
                }
            }
            Chat c = new Chat();
            c.id = nextId++;
            c.a = me.id;
            c.b = userId;
            c.updated = System.currentTimeMillis();
            chats.add(c);
            return ok(new Wrappers.Single<>(view(c, me)));
        });
    }

    @Override
    public Call<Wrappers.Single<Thread>> getThread(int threadId) {
        return signedIn(me -> {
            Chat c = chat(threadId, me);
            return c == null ? error(404, "Not found.") : ok(new Wrappers.Single<>(view(c, me)));
        });
    }

    @Override
    public Call<Wrappers.Paginated<Message>> getMessages(int threadId, int page) {
        return signedIn(me -> {
            Chat c = chat(threadId, me);
            return c == null ? error(404, "Not found.") : ok(page(c.messages, page, m -> view(m, me)));
        });
    }

    @Override
    public Call<ResponseBody> sendMessage(int threadId, String body, int stickerId) {
        return signedIn(me -> {
            Chat c = chat(threadId, me);
            if (c == null) {
                return error(404, "Not found.");
            }
            int other = c.other(me.id);
            if (blocks(me.id, other) || blocks(other, me.id)) {
                return error(403, "Blocked.");
            }
            Sticker sticker = stickers.stream().filter(s -> s.id == stickerId).findFirst().orElse(null);
            if (isEmpty(body) && sticker == null) {
                return invalid("body", "The message is empty.");
            }
            Message m = new Message();
            m.id = nextId++;
            m.user = me;
            m.body = isEmpty(body) ? null : body.trim();
            m.sticker = sticker;
            m.createdAt = System.currentTimeMillis();
            c.messages.add(0, m);
            c.updated = Math.max(m.createdAt, c.updated + 1);
            notify(other, me, "message", null);
            return done();
        });
    }

    @Override
    public Call<ResponseBody> deleteMessage(int threadId, int messageId) {
        return signedIn(me -> {
            Chat c = chat(threadId, me);
            Message m = c == null ? null : c.messages.stream().filter(x -> x.id == messageId).findFirst().orElse(null);
            if (m == null) {
                return error(404, "Not found.");
            }
            if (m.user.id != me.id) {
                return error(403, "Not your message.");
            }
            c.messages.remove(m);
            return done();
        });
    }

    // ------------------------------------------------------------------ notifications

    @Override
    public Call<Wrappers.Paginated<Notification>> getNotifications(int page) {
        return signedIn(me -> ok(page(notifications.getOrDefault(me.id, Collections.emptyList()), page, n -> {
            Notification v = copy(n);
            v.user = view(n.user, me);
            v.clip = n.clip == null ? null : view(n.clip, me);
            return v;
        })));
    }

    @Override
    public Call<ResponseBody> deleteNotification(int notificationId) {
        return signedIn(me -> {
            boolean removed = notifications.getOrDefault(me.id, new ArrayList<>()).removeIf(n -> n.id == notificationId);
            return removed ? ok(ResponseBody.create("{}")) : error(404, "Not found.");
        });
    }

    @Override
    public Call<ResponseBody> markNotificationsSeen() {
        return signedIn(me -> {
            notifications.getOrDefault(me.id, Collections.emptyList()).forEach(n -> n.seen = true);
            return ok(ResponseBody.create("{}"));
        });
    }

    // ------------------------------------------------------------------ wallet and gifts

    private Balance balance(User me) {
        Balance b = new Balance();
        b.balance = coins.getOrDefault(me.id, 0);
        return b;
    }

    @Override
    public Call<Wrappers.Single<Balance>> getBalance() {
        return signedIn(me -> ok(new Wrappers.Single<>(balance(me))));
    }

    @Override
    public Call<Wrappers.Paginated<Item>> getItems(int page) {
        return respond(() -> ok(page(new ArrayList<>(items.values()), page, LocalServer::copy)));
    }

    @Override
    public Call<Wrappers.Paginated<Gift>> getGifts(int page) {
        return signedIn(me -> {
            List<Map.Entry<Integer, Integer>> mine = new ArrayList<>(received.getOrDefault(me.id, Collections.emptyMap()).entrySet());
            mine.removeIf(e -> e.getValue() == 0);
            return ok(page(mine, page, e -> {
                Gift g = new Gift();
                g.item = copy(items.get(e.getKey()));
                g.balance = e.getValue();
                g.value = String.valueOf(g.balance * g.item.value);
                return g;
            }));
        });
    }

    @Override
    public Call<Wrappers.Paginated<Redemption>> getRedemptions(int page) {
        return signedIn(me -> ok(page(redemptions.getOrDefault(me.id, Collections.emptyList()), page, LocalServer::copy)));
    }

    @Override
    public Call<Wrappers.Single<Balance>> verifyPurchase(String productId, String purchaseToken) {
        return signedIn(me -> {
            Integer credit = products.get(productId);
            if (credit == null || isEmpty(purchaseToken) || usedPurchases.contains(purchaseToken)) {
                return invalid("purchase", "The purchase could not be verified.");
            }
            usedPurchases.add(purchaseToken);
            coins.merge(me.id, credit, Integer::sum);
            return ok(new Wrappers.Single<>(balance(me)));
        });
    }

    @Override
    public Call<ResponseBody> checkout(int userId, Map<String, String> cart) {
        return signedIn(me -> {
            Response<ResponseBody> bad = checkOther(me, userId);
            if (bad != null) {
                return bad;
            }
            Map<Integer, Integer> lines = new LinkedHashMap<>();
            int cost = 0;
            for (int i = 0; cart != null && cart.containsKey("items[" + i + "][id]"); i++) {
                Item item = items.get(Integer.parseInt(cart.get("items[" + i + "][id]")));
                int quantity = Integer.parseInt(cart.get("items[" + i + "][quantity]"));
                if (item == null || quantity < 1) {
                    return invalid("items", "The cart holds an unknown item.");
                }
                lines.merge(item.id, quantity, Integer::sum);
                cost += item.price * quantity;
            }
            if (lines.isEmpty()) {
                return invalid("items", "The cart is empty.");
            }
            if (cost > coins.getOrDefault(me.id, 0)) {
                return invalid("balance", "Not enough coins.");
            }
            coins.merge(me.id, -cost, Integer::sum);
            Map<Integer, Integer> theirs = received.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            lines.forEach((id, q) -> theirs.merge(id, q, Integer::sum));
            notify(userId, me, "gift", null);
            return done();
        });
    }

    @Override
    public Call<ResponseBody> claimItems(List<Integer> itemIds) {
        return signedIn(me -> {
            if (isEmpty(me.redemptionMode)) {
                return invalid("redemption_mode", "Choose how you receive gift money in your profile first.");
            }
            Map<Integer, Integer> mine = received.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            for (Integer id : itemIds) {
                Item item = items.get(id);
                if (item == null || mine.getOrDefault(id, 0) < Math.max(1, item.minimum)) {
                    return invalid("items", "Not enough of this gift to redeem.");
                }
            }
            for (Integer id : itemIds) {
                Redemption r = new Redemption();
                r.id = nextId++;
                r.item = copy(items.get(id));
                r.quantity = mine.put(id, 0);
                r.amount = r.quantity * r.item.value;
                r.status = "pending";
                r.mode = me.redemptionMode;
                r.address = me.redemptionAddress;
                r.createdAt = System.currentTimeMillis();
                redemptions.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, r);
            }
            return done();
        });
    }

    // ------------------------------------------------------------------ discover and news

    /** The #hashtags of a clip's description, lower case. */
    private static Set<String> tags(Clip c) {
        Set<String> tags = new HashSet<>();
        Matcher m = Pattern.compile("#(\\w+)").matcher(c.description == null ? "" : c.description);
        while (m.find())
            tags.add(m.group(1).toLowerCase(Locale.ROOT));
        return tags;
    }

    @Override
    public Call<Wrappers.Collection<Challenge>> getChallenges() {
        return respond(() -> {
            Wrappers.Collection<Challenge> all = new Wrappers.Collection<>();
            challenges.forEach(c -> all.data.add(copy(c)));
            return ok(all);
        });
    }

    @Override
    public Call<Wrappers.Paginated<ClipSection>> getSections(int page) {
        return respond(() -> ok(page(new ArrayList<>(sections.keySet()), page, LocalServer::copy)));
    }

    @Override
    public Call<Wrappers.Paginated<Clip>> findClips(List<String> hashtags, List<Integer> sectionIds, int page) {
        return respond(() -> {
            User me = caller();
            List<Integer> inSections = new ArrayList<>();
            sections.forEach((s, ids) -> {
                if (sectionIds != null && sectionIds.contains(s.id))
                    inSections.addAll(ids);
            });
            return ok(page(watchable(me, c -> hashtags == null && sectionIds == null || inSections.contains(c.id)
                    || hashtags != null && hashtags.stream().anyMatch(t -> tags(c).contains(t.toLowerCase(Locale.ROOT)))),
                    page, c -> view(c, me)));
        });
    }

    @Override
    public Call<Wrappers.Collection<Hashtag>> getHashtags(String query) {
        return respond(() -> {
            Map<String, Integer> counts = new HashMap<>();
            watchable(caller(), c -> true).forEach(c -> tags(c).forEach(t -> counts.merge(t, 1, Integer::sum)));
            String q = query == null ? "" : query.replace("#", "").toLowerCase(Locale.ROOT);
            Wrappers.Collection<Hashtag> all = new Wrappers.Collection<>();
            counts.entrySet().stream().filter(e -> e.getKey().contains(q))
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
                        Hashtag h = new Hashtag();
                        h.name = e.getKey();
                        h.clipsCount = e.getValue();
                        all.data.add(h);
                    });
            return ok(all);
        });
    }

    @Override
    public Call<Wrappers.Collection<ArticleSection>> getArticleSections() {
        return respond(() -> {
            Wrappers.Collection<ArticleSection> all = new Wrappers.Collection<>();
            articleSections.forEach(s -> all.data.add(copy(s)));
            return ok(all);
        });
    }

    @Override
    public Call<Wrappers.Collection<Article>> getArticles(List<Integer> sectionIds) {
        return respond(() -> {
            Wrappers.Collection<Article> all = new Wrappers.Collection<>();
            for (Article a : articles)
                if (sectionIds == null || sectionIds.isEmpty() || sectionIds.contains(a.sectionId))
                    all.data.add(copy(a));
            return ok(all);
        });
    }

    // ------------------------------------------------------------------ promotions

    @Override
    public Call<Wrappers.Collection<Promotion>> getPromotions() {
        return respond(() -> {
            Wrappers.Collection<Promotion> all = new Wrappers.Collection<>();
            promotions.forEach(p -> all.data.add(copy(p)));
            return ok(all);
        });
    }
}
