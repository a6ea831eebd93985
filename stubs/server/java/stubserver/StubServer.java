package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working stand-in for the app's backend (main API, super-app API and pray API share one
 * base URL: their paths do not clash, and the app's absolute paths ("/...") ignore any path in a
 * base URL anyway).
 *
 * Every reply is the app's envelope {"message", "data", "meta"} (common/net/model/Response.kt).
 * Data comes from stub-data.json (classpath, or the file named by -Dstub.data) and from the state
 * this server keeps: accounts, OTP codes, sessions, profiles, devices.
 *
 * Tokens: the app keeps one token (Token.token) and sends it as "x-authorization: Bearer <token>".
 * On a 401 it calls GET /auth/refresh-token with that same (expired) token. So the token it holds
 * is the access token, and the session behind it is the refresh grant: the refresh endpoint trades
 * the session's latest access token, expired or not, for a new one while the session lives
 * (settings.refreshTtlSeconds), and 401s once the session has ended (logout, password reset,
 * {@link #endSessionsOf}).
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8089;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;
    private final JsonObject settings;
    private final List<Route> routes = new ArrayList<>();
    /** Started from main: codes sent to a user are printed, as the message the user would read. */
    private volatile boolean printMessages;

    // state
    private final Map<String, Account> accounts = new LinkedHashMap<>();   // key: "e:<email>" / "m:<msisdn digits>"
    private final Map<String, Session> sessions = new HashMap<>();         // key: access token
    private final Map<String, Otp> otps = new HashMap<>();                 // key: account key, last code issued
    private final Map<String, ResetGrant> resetGrants = new HashMap<>();   // key: reset token
    private final Map<String, Activation> activations = new HashMap<>();   // key: activation code
    private long nextUserId = 1000;
    private long nextProfileId = 5000;
    private long nextDeviceId = 7000;

    // ---------------------------------------------------------------- start / stop / test API

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the data of stub-data.json. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port, loadData());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        StubServer server = start(port);
        server.printMessages = true;
        System.out.println("Stub server listening at " + server.baseUrl());
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last OTP code issued to an account (email or phone number as the user typed it), or null. */
    public synchronized String lastOtp(String emailOrMsisdn) {
        Otp otp = otps.get(accountKey(emailOrMsisdn));
        return otp == null ? null : otp.code;
    }

    /** Expires one access token: calls with it get 401; its session can still refresh it. */
    public synchronized void expireToken(String accessToken) {
        Session s = sessions.get(accessToken);
        if (s != null) s.accessExpiresAt = 0;
    }

    /** Expires every access token of an account (email or phone), as if their lifetime had passed. */
    public synchronized void expireTokensOf(String emailOrMsisdn) {
        Account a = accounts.get(accountKey(emailOrMsisdn));
        for (Session s : sessions.values()) if (s.account == a) s.accessExpiresAt = 0;
    }

    /** Ends every session of an account: its tokens get 401 and can no longer be refreshed. */
    public synchronized void endSessionsOf(String emailOrMsisdn) {
        Account a = accounts.get(accountKey(emailOrMsisdn));
        sessions.values().removeIf(s -> s.account == a);
    }

    /** The newest live access token of an account, or null. */
    public synchronized String currentToken(String emailOrMsisdn) {
        Account a = accounts.get(accountKey(emailOrMsisdn));
        Session newest = null;
        for (Session s : sessions.values()) if (s.account == a && (newest == null || s.issuedAt >= newest.issuedAt)) newest = s;
        return newest == null ? null : newest.token;
    }

    // ---------------------------------------------------------------- construction

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        this.settings = data.getAsJsonObject("settings");
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(str(o, "email"), str(o, "msisdn"), str(o, "fullName"), str(o, "password"), str(o, "countryCode"));
            a.verified = o.has("verified") && o.get("verified").getAsBoolean();
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    private static JsonObject loadData() throws IOException {
        String file = System.getProperty("stub.data");
        if (file != null) {
            try (Reader r = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) throw new IOException("stub-data.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- routing

    private enum Auth { NONE, OPTIONAL, REQUIRED }

    private interface Handler { Reply handle(Call c); }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names; final Auth auth; final Handler handler;
        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method; this.auth = auth; this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void registerRoutes() {
        // start of the app
        route("GET", "/public/config", Auth.NONE, c -> ok(data.get("config")));
        route("GET", "/public/languages", Auth.NONE, c -> ok(data.get("languages")));
        route("GET", "/stub/translations/{lang}", Auth.NONE, this::translations);
        route("GET", "/stub/static/{file}", Auth.NONE, this::staticFile);
        route("GET", "/v2/auth/user", Auth.REQUIRED, c -> ok(userJson(c.session.account)));
        route("GET", "/auth/refresh-token", Auth.NONE, this::refreshToken);
        // sign-in, sign-up, OTP, password reset
        route("GET", "/country/list", Auth.NONE, this::countries);
        route("POST", "/v4/login", Auth.NONE, this::signIn);
        route("POST", "/v2/login/social-media", Auth.NONE,
                c -> error(501, "Social sign-in is not available on this server"));
        route("POST", "/v4/register", Auth.NONE, this::register);
        route("POST", "/v2/user/verify", Auth.NONE, this::verify);
        route("POST", "/v2/user/send-otp", Auth.NONE, this::sendOtp);
        route("POST", "/v4/forgot-password", Auth.NONE, this::forgotPassword);
        route("POST", "/v4/forgot-password/verify-otp", Auth.NONE, this::forgotPasswordVerify);
        route("POST", "/v4/forgot-password/reset", Auth.NONE, this::resetPassword);
        route("POST", "/auth/logout", Auth.NONE, this::logout);
        route("GET", "/activate", Auth.NONE, this::activate);
        route("GET", "/activate/completed", Auth.NONE, this::activateCompleted);
        route("POST", "/public/otp-login/validate", Auth.REQUIRED, this::validateActivation);
        // profiles, devices
        route("GET", "/auth/user-profile/list", Auth.REQUIRED, this::profileList);
        route("GET", "/auth/user-profile/avatar-list", Auth.REQUIRED, this::avatarList);
        route("GET", "/auth/user-profile/available-avatar", Auth.REQUIRED, c -> ok(freeAvatar(c.session.account, "ADULT")));
        route("GET", "/auth/user-profile/v2/available-avatar", Auth.REQUIRED, this::availableAvatars);
        route("POST", "/auth/user-profile/add", Auth.REQUIRED, this::addProfile);
        route("POST", "/auth/user-profile/{profileId}", Auth.REQUIRED, this::editProfile);
        route("DELETE", "/auth/user-profile/{profileId}", Auth.REQUIRED, this::deleteProfile);
        route("GET", "/device/list", Auth.REQUIRED, c -> ok(devicesJson(c)));
        route("DELETE", "/device/{deviceId}", Auth.REQUIRED, this::removeDevice);
        // Play catalogue reads
        route("GET", "/v3/categories", Auth.OPTIONAL, c -> ok(catalogue("categories")));
        route("GET", "/v3/breakdowns", Auth.OPTIONAL, this::breakdowns);
        route("GET", "/v3/breakdownItemsPaged", Auth.OPTIONAL, this::breakdownItems);
        route("GET", "/v2/carousel", Auth.OPTIONAL, this::carousels);
        route("GET", "/series/findById", Auth.OPTIONAL, this::seriesDetail);
        route("GET", "/series/search", Auth.OPTIONAL, this::searchSeries);
        route("GET", "/series/list", Auth.OPTIONAL, c -> page(c, catalogue("series")));
        route("GET", "/series/seasons", Auth.OPTIONAL, this::seasons);
        registerOnboardingRoutes();
        registerAccountRoutes();
        registerPlayRoutes();
        registerShellRoutes();
        registerPrayRoutes();
    }

    // ---------------------------------------------------------------- onboarding and sign-in (issues 4, 8)

    private void registerOnboardingRoutes() {
    }

    // ---------------------------------------------------------------- account, profiles, devices, family sharing (issue 9)

    private void registerAccountRoutes() {
    }

    // ---------------------------------------------------------------- play and watching: rails, detail, my list, player, live TV (issues 10, 11)

    private void registerPlayRoutes() {
    }

    // ---------------------------------------------------------------- super-app shell, settings, help, inbox (issues 13, 15)

    private void registerShellRoutes() {
    }

    // ---------------------------------------------------------------- prayer, Quran, hadiths, duas, names, weather (issues 16, 17)

    private void registerPrayRoutes() {
        route("GET", "/quran/sura", Auth.NONE, this::surahs);
        route("GET", "/quran/verse/findBy", Auth.NONE, this::verses);
        route("GET", "/quran/juz", Auth.NONE, this::juzList);
        route("GET", "/quran/recitation", Auth.NONE, this::recitations);
        route("GET", "/hadith/list", Auth.NONE, this::hadiths);
        route("GET", "/hadith/{id}", Auth.NONE, this::hadith);
        route("GET", "/dua/category", Auth.NONE, this::duaCategories);
        route("GET", "/dua/chapter", Auth.NONE, this::duaChapters);
        route("GET", "/dua/list", Auth.NONE, this::duasOfChapter);
        route("GET", "/esmaul-husna/list", Auth.NONE, c -> ok(data.get("esmaulHusna")));
    }

    private JsonObject pray(String name) { return data.getAsJsonObject(name); }

    private static JsonObject headerInfo(String pageTitle) {
        JsonObject h = new JsonObject();
        h.addProperty("pageTitle", pageTitle);
        return h;
    }

    private static JsonObject find(JsonArray list, String key, Long id) {
        for (JsonElement e : list) if (sameId(e.getAsJsonObject().get(key), id)) return e.getAsJsonObject();
        return null;
    }

    private Reply surahs(Call c) {
        JsonObject o = new JsonObject();
        o.add("items", pray("quran").getAsJsonArray("suras"));
        o.add("headerInfo", pray("quran").get("headerInfo"));
        return ok(o);
    }

    /**
     * The verses of one surah, juz or page (suraId, juzNo or pageNo), grouped by surah, with their
     * translation in langCode (English where it has none) and the reciter's audio.
     */
    private Reply verses(Call c) {
        JsonObject quran = pray("quran");
        Long suraId = c.longQuery("suraId"), juzNo = c.longQuery("juzNo"), pageNo = c.longQuery("pageNo");
        if (suraId == null && juzNo == null && pageNo == null) throw new BadRequest("suraId, juzNo or pageNo is required");
        if (pageNo != null && (pageNo < 1 || pageNo > 604)) throw new BadRequest("pageNo must be between 1 and 604");
        String lang = blank(c.query("langCode")) ? "en" : c.query("langCode");
        Long recitationId = c.longQuery("recitationId");
        JsonObject recitation = find(quran.getAsJsonArray("recitations"), "id", recitationId == null ? 1L : recitationId);
        if (recitation == null) return error(404, "No such recitation");
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : quran.getAsJsonArray("verses")) {
            JsonObject v = e.getAsJsonObject();
            if (suraId != null && !sameId(v.get("suraId"), suraId) || juzNo != null && !sameId(v.get("_juz"), juzNo)
                    || pageNo != null && !sameId(v.get("pageNo"), pageNo)) continue;
            long sura = v.get("suraId").getAsLong();
            JsonObject group = groups.computeIfAbsent(sura, id -> {
                JsonObject g = find(quran.getAsJsonArray("suras"), "id", id).deepCopy();
                g.add("verses", new JsonArray());
                return g;
            });
            JsonObject out = v.deepCopy();
            JsonObject texts = v.getAsJsonObject("_text");
            out.add("text", texts.has(lang) ? texts.get(lang) : texts.get("en"));
            group.getAsJsonArray("verses").add(out);
        }
        if (groups.isEmpty()) return error(404, "No verses found");
        JsonObject first = groups.values().iterator().next();
        JsonObject rec = new JsonObject();
        rec.add("id", recitation.get("id"));
        rec.add("name", recitation.get("name"));
        JsonObject o = new JsonObject();
        o.add("headerInfo", headerInfo(suraId != null ? str(first, "transliteration") : juzNo != null ? "Juz " + juzNo : "Page " + pageNo));
        o.add("recitation", rec);
        o.addProperty("imageUrl", pageNo == null ? null : "{base}stub/static/poster-vertical.png");
        JsonArray items = new JsonArray();
        groups.values().forEach(items::add);
        o.add("items", items);
        o.addProperty("audioUrl", str(recitation, "audioBase") + "quran-" + recitation.get("id") + "-" + str(first, "id") + ".mp3");
        return ok(o);
    }

    private Reply juzList(Call c) {
        JsonObject quran = pray("quran");
        JsonArray items = new JsonArray();
        for (JsonElement e : quran.getAsJsonArray("juz")) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            JsonArray suras = new JsonArray();
            for (JsonElement s : quran.getAsJsonArray("suras")) if (sameId(s.getAsJsonObject().get("_juz"), j.get("id").getAsLong())) suras.add(s);
            j.add("suras", suras);
            items.add(j);
        }
        JsonObject o = new JsonObject();
        o.add("headerInfo", headerInfo("Juz"));
        o.add("items", items);
        return ok(o);
    }

    private Reply recitations(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : pray("quran").getAsJsonArray("recitations")) {
            JsonObject r = new JsonObject();
            r.add("id", e.getAsJsonObject().get("id"));
            r.add("name", e.getAsJsonObject().get("name"));
            r.addProperty("imageUrl", "{base}stub/static/splash.png");
            out.add(r);
        }
        return ok(out);
    }

    private Reply hadiths(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : pray("hadiths").getAsJsonArray("items")) {
            JsonObject h = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", h.get("id"));
            o.add("text", h.get("text"));
            o.add("source", h.get("source"));
            o.add("imageUrl", JsonNull.INSTANCE);
            o.addProperty("routeUrl", "{base}pray/hadiths/detail?id=" + h.get("id").getAsLong());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("headerInfo", pray("hadiths").get("headerInfo"));
        o.add("hadiths", list);
        return ok(o);
    }

    private Reply hadith(Call c) {
        Long id;
        try { id = Long.valueOf(c.path.get("id")); } catch (NumberFormatException e) { return error(404, "No such hadith"); }
        JsonObject h = find(pray("hadiths").getAsJsonArray("items"), "id", id);
        if (h == null) return error(404, "No such hadith");
        JsonObject hadith = new JsonObject();
        for (String k : new String[]{"id", "textAR", "text", "reference"}) hadith.add(k, h.get(k));
        JsonObject o = new JsonObject();
        o.add("headerInfo", headerInfo(str(pray("hadiths").getAsJsonObject("headerInfo"), "pageTitle")));
        o.add("hadith", hadith);
        o.add("hadithTitle", h.get("title"));
        return ok(o);
    }

    private Reply duaCategories(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : pray("duas").getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject().deepCopy();
            int chapters = 0;
            for (JsonElement ch : pray("duas").getAsJsonArray("chapters")) if (sameId(ch.getAsJsonObject().get("categoryId"), cat.get("id").getAsLong())) chapters++;
            cat.addProperty("chapterCount", chapters);
            out.add(cat);
        }
        JsonObject o = new JsonObject();
        o.add("categories", out);
        o.add("headerInfo", pray("duas").get("headerInfo"));
        return ok(o);
    }

    private Reply duaChapters(Call c) {
        Long categoryId = c.longQuery("categoryId");
        JsonObject category = find(pray("duas").getAsJsonArray("categories"), "id", categoryId);
        if (category == null) return error(404, "No such dua category");
        JsonArray chapters = new JsonArray();
        for (JsonElement e : pray("duas").getAsJsonArray("chapters")) {
            JsonObject ch = e.getAsJsonObject();
            if (!sameId(ch.get("categoryId"), categoryId)) continue;
            JsonObject o = new JsonObject();
            o.add("id", ch.get("id"));
            o.add("title", ch.get("title"));
            chapters.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("headerInfo", headerInfo(str(category, "title")));
        o.add("chapters", chapters);
        return ok(o);
    }

    /** The duas of a chapter; with duaId, that one dua of it. */
    private Reply duasOfChapter(Call c) {
        Long chapterId = c.longQuery("chapterId"), duaId = c.longQuery("duaId");
        JsonObject chapter = find(pray("duas").getAsJsonArray("chapters"), "id", chapterId);
        if (chapter == null) return error(404, "No such dua chapter");
        JsonArray duas = new JsonArray();
        for (JsonElement e : pray("duas").getAsJsonArray("items")) {
            JsonObject d = e.getAsJsonObject();
            if (!sameId(d.get("chapterId"), chapterId) || duaId != null && !sameId(d.get("id"), duaId)) continue;
            JsonObject o = d.deepCopy();
            o.remove("chapterId");
            duas.add(o);
        }
        if (duaId != null && duas.isEmpty()) return error(404, "No such dua in this chapter");
        JsonObject ch = new JsonObject();
        ch.add("id", chapter.get("id"));
        ch.add("title", chapter.get("title"));
        JsonObject o = new JsonObject();
        o.add("headerInfo", headerInfo(str(find(pray("duas").getAsJsonArray("categories"), "id", chapter.get("categoryId").getAsLong()), "title")));
        o.add("duas", duas);
        o.add("chapter", ch);
        return ok(o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (BadRequest e) {
            reply = error(400, e.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "Stub server error: " + e);
        }
        byte[] body = reply.render(baseUrlFor(ex)).bytes;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            Call c = new Call(ex);
            for (int i = 0; i < r.names.size(); i++) c.path.put(r.names.get(i), decode(m.group(i + 1)));
            synchronized (this) {
                if (r.auth != Auth.NONE) {
                    String token = c.bearer();
                    if (token == null && r.auth == Auth.REQUIRED) return error(401, "Sign-in required");
                    if (token != null) {
                        Session s = sessions.get(token);
                        if (s == null || s.accessExpiresAt <= now()) return error(401, "Token expired or unknown");
                        c.session = s;
                    }
                }
                return r.handler.handle(c).render(baseUrlFor(ex)); // while the state it shows is locked
            }
        }
        return pathKnown ? error(405, "Method not allowed") : error(404, "No such endpoint: " + path);
    }

    // ---------------------------------------------------------------- start of the app

    private Reply translations(Call c) {
        JsonElement t = data.getAsJsonObject("translations").get(c.path.get("lang"));
        return t == null ? error(404, "No translations for " + c.path.get("lang")) : ok(t);
    }

    private Reply staticFile(Call c) {
        String name = c.path.get("file");
        if (!name.matches("[\\w.-]+")) return error(404, "No such file");
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-static/" + name)) {
            if (in == null) return error(404, "No such file: " + name);
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".json") ? "application/json" : "application/octet-stream";
            return new Reply(200, in.readAllBytes(), type);
        } catch (IOException e) {
            return error(500, e.toString());
        }
    }

    /** Trades the session's latest access token (sent as x-authorization, expired or not) for a new one. */
    private Reply refreshToken(Call c) {
        String old = c.bearer();
        Session s = old == null ? null : sessions.get(old);
        if (s == null || s.refreshExpiresAt <= now()) {
            if (s != null) sessions.remove(old);
            return error(401, "Session ended: sign in again");
        }
        sessions.remove(old);
        Session fresh = newSession(s.account, s.deviceId);
        fresh.refreshExpiresAt = s.refreshExpiresAt;
        fresh.device = s.device;
        return ok(tokenJson(fresh));
    }

    // ---------------------------------------------------------------- sign-in, sign-up, OTP, reset

    private Reply countries(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("countries"))
            if (!e.getAsJsonObject().has("active") || e.getAsJsonObject().get("active").getAsBoolean()) out.add(e);
        return ok(out);
    }

    private Reply signIn(Call c) {
        JsonObject b = c.body();
        Account a = accounts.get(accountKey(b));
        String password = str(b, "password");
        if (a == null || password == null || !a.passwordHash.equals(hash(password)))
            return error(400, "Wrong email, phone number or password");
        if (!a.verified) {
            issueOtp(a, "VERIFY");
            return reply(202, "Verification code sent", JsonNull.INSTANCE, null);
        }
        return ok(tokenJson(signedIn(a, c)));
    }

    private Reply register(Call c) {
        JsonObject b = c.body();
        checkCaptcha(str(b, "gRecaptchaResponse"), "register");
        String email = str(b, "email"), msisdn = str(b, "msisdn");
        String password = str(b, "password"), fullName = str(b, "fullName");
        if (blank(email) && blank(msisdn)) return error(400, "Email or phone number is required");
        if (!blank(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Email address is not valid");
        if (blank(fullName)) return error(400, "Full name is required");
        if (blank(password)) return error(400, "Password is required");
        if (!password.equals(str(b, "repeatPassword"))) return error(400, "Passwords do not match");
        if (accounts.containsKey(accountKey(b))) return error(409, "An account with this email or phone number already exists");
        Account a = newAccount(email, msisdn, fullName.trim(), password, null);
        for (JsonElement l : data.getAsJsonArray("languages")) // the main profile speaks the app's language
            if (str(l.getAsJsonObject(), "langCode").equals(c.header("x-lang"))) a.profiles.get(0).addProperty("langCode", c.header("x-lang"));
        if (settings.get("registrationRequiresOtp").getAsBoolean()) {
            issueOtp(a, "VERIFY");
            return reply(202, "Verification code sent", JsonNull.INSTANCE, null);
        }
        a.verified = true;
        return ok(tokenJson(signedIn(a, c)));
    }

    private Reply verify(Call c) {
        JsonObject b = c.body();
        Account a = accounts.get(accountKey(b));
        if (a == null) return error(404, "No account with this email or phone number");
        takeOtp(a, "VERIFY", str(b, "otp"));
        a.verified = true;
        return ok(tokenJson(signedIn(a, c)));
    }

    /** Sends the pending code again (a new one, same purpose); an unverified account gets a verification code. */
    private Reply sendOtp(Call c) {
        Account a = accounts.get(accountKey(c.body()));
        if (a == null) return error(404, "No account with this email or phone number");
        Otp pending = otps.get(a.key);
        String purpose = pending != null ? pending.purpose : !a.verified ? "VERIFY" : null;
        if (purpose == null) return error(400, "No verification is pending for this account");
        issueOtp(a, purpose);
        return ok(new JsonPrimitive(true), "Verification code sent");
    }

    private Reply forgotPassword(Call c) {
        JsonObject b = c.body();
        checkCaptcha(str(b, "captchaToken"), "forgotPassword");
        Account a = accounts.get(accountKey(b));
        if (a == null) return error(404, "No account with this email or phone number");
        issueOtp(a, "RESET");
        return ok(new JsonPrimitive(true), "A code to reset your password has been sent");
    }

    private Reply forgotPasswordVerify(Call c) {
        JsonObject b = c.body();
        Account a = accounts.get(accountKey(b));
        if (a == null) return error(404, "No account with this email or phone number");
        takeOtp(a, "RESET", str(b, "otp"));
        String token = "stub-reset-" + randomHex(16);
        resetGrants.put(token, new ResetGrant(a, now() + seconds("resetTokenTtlSeconds")));
        return ok(new JsonPrimitive(token));
    }

    private Reply resetPassword(Call c) {
        JsonObject b = c.body();
        ResetGrant g = resetGrants.remove(String.valueOf(str(b, "token")));
        if (g == null || g.expiresAt <= now()) return error(400, "The reset link has expired: request a new code");
        String password = str(b, "password");
        if (blank(password)) return error(400, "Password is required");
        g.account.passwordHash = hash(password);
        g.account.verified = true; // the code reached the account's email or phone
        sessions.values().removeIf(s -> s.account == g.account);
        return ok(new JsonPrimitive(true), "Your password has been changed");
    }

    private Reply logout(Call c) {
        String token = c.bearer();
        Session s = token == null ? null : sessions.remove(token);
        if (s == null) return error(401, "Token unknown");
        if (s.device != null) s.account.devices.remove(s.device);
        return ok(new JsonPrimitive(true));
    }

    /** Another device (a TV) asks for a code to show; a signed-in user confirms it with /public/otp-login/validate. */
    private Reply activate(Call c) {
        String deviceId = c.query("deviceId");
        if (blank(deviceId)) throw new BadRequest("deviceId is required");
        activations.values().removeIf(v -> v.deviceId.equals(deviceId));
        int ttl = seconds("otpTtlSeconds");
        String code = randomDigits(settings.get("otpLength").getAsInt());
        activations.put(code, new Activation(deviceId, now() + ttl * 1000L));
        JsonObject o = new JsonObject();
        o.addProperty("activationCode", code);
        o.add("qrCodeUrl", JsonNull.INSTANCE);
        o.addProperty("ttl", ttl);
        return ok(o);
    }

    private Reply activateCompleted(Call c) {
        Activation v = activations.get(String.valueOf(c.query("activationCode")));
        if (v == null || !v.deviceId.equals(c.query("deviceId")) || v.expiresAt <= now()) return error(400, "Activation code expired or unknown");
        if (v.approvedBy == null) return reply(202, "Waiting for confirmation", JsonNull.INSTANCE, null);
        activations.remove(c.query("activationCode"));
        Session s = newSession(v.approvedBy, v.deviceId);
        return ok(tokenJson(s));
    }

    private Reply validateActivation(Call c) {
        Activation v = activations.get(String.valueOf(str(c.body(), "activationCode")));
        if (v == null || v.expiresAt <= now()) return error(400, "Activation code expired or unknown");
        v.approvedBy = c.session.account;
        return ok(new JsonPrimitive(true));
    }

    // ---------------------------------------------------------------- profiles, devices

    private Reply profileList(Call c) {
        Account a = c.session.account;
        JsonObject o = new JsonObject();
        o.addProperty("addable", a.profiles.size() < settings.get("maxProfiles").getAsInt());
        o.add("addAction", JsonNull.INSTANCE);
        o.add("userProfileList", profilesJson(a));
        return ok(o);
    }

    private Reply addProfile(Call c) {
        Account a = c.session.account;
        if (a.profiles.size() >= settings.get("maxProfiles").getAsInt()) return error(400, "No more profiles can be added");
        JsonObject p = profileFrom(c.body(), null);
        if (blank(str(p, "profileName"))) return error(400, "Profile name is required");
        if (!c.body().has("avatarId") || c.body().get("avatarId").isJsonNull()) {
            JsonElement av = freeAvatar(a, String.valueOf(str(p, "profileType")));
            if (av.isJsonObject()) for (String k : new String[]{"avatarId", "avatarPath"}) p.add(k, av.getAsJsonObject().get(k));
        }
        p.addProperty("profileId", nextProfileId++);
        p.addProperty("isDefaultProfile", false);
        a.profiles.add(p);
        return ok(p);
    }

    private Reply editProfile(Call c) {
        JsonObject old = profile(c.session.account, c.path.get("profileId"));
        if (old == null) return error(404, "No such profile");
        JsonObject p = profileFrom(c.body(), old);
        Account a = c.session.account;
        a.profiles.set(a.profiles.indexOf(old), p);
        return ok(p);
    }

    private Reply deleteProfile(Call c) {
        Account a = c.session.account;
        JsonObject p = profile(a, c.path.get("profileId"));
        if (p == null) return error(404, "No such profile");
        if (p.get("isDefaultProfile").getAsBoolean()) return error(400, "The main profile cannot be deleted");
        a.profiles.remove(p);
        return ok(JsonNull.INSTANCE);
    }

    private Reply avatarList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("avatars"))
            if (String.valueOf(c.query("profileType")).equals(str(e.getAsJsonObject(), "_profileType"))) out.add(e);
        return ok(out);
    }

    private Reply availableAvatars(Call c) {
        JsonObject o = new JsonObject();
        o.add("avatar", freeAvatar(c.session.account, "ADULT"));
        o.add("kidsAvatar", freeAvatar(c.session.account, "KIDS"));
        return ok(o);
    }

    /** The first avatar of this profile type that none of the account's profiles uses (else the first one). */
    private JsonElement freeAvatar(Account a, String profileType) {
        JsonElement first = JsonNull.INSTANCE;
        for (JsonElement g : data.getAsJsonArray("avatars")) {
            if (!profileType.equals(str(g.getAsJsonObject(), "_profileType"))) continue;
            for (JsonElement av : g.getAsJsonObject().getAsJsonArray("avatarList")) {
                if (first.isJsonNull()) first = av;
                boolean used = false;
                for (JsonObject p : a.profiles) used |= sameId(p.get("avatarId"), av.getAsJsonObject().get("avatarId").getAsLong());
                if (!used) return av;
            }
        }
        return first;
    }

    private Reply removeDevice(Call c) {
        Account a = c.session.account;
        JsonObject d = null;
        for (JsonObject o : a.devices) if (String.valueOf(o.get("id").getAsLong()).equals(c.path.get("deviceId"))) d = o;
        if (d == null) return error(404, "No such device");
        if (a.deviceDeletes >= settings.get("maxDeviceDeletes").getAsInt()) return error(400, "No more devices can be removed");
        a.devices.remove(d);
        a.deviceDeletes++;
        final JsonObject removed = d;
        sessions.values().removeIf(s -> s.device == removed);
        return ok(devicesJson(c));
    }

    // ---------------------------------------------------------------- catalogue

    private Reply breakdowns(Call c) {
        Long categoryId = c.longQuery("categoryId");
        String code = c.query("code");
        if (code != null) categoryId = idOfCategory(code);
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue("breakdowns")) {
            JsonObject b = e.getAsJsonObject();
            if (sameId(b.get("_categoryId"), categoryId)) out.add(withItems(b, null, 0, Integer.MAX_VALUE, null));
        }
        return ok(out);
    }

    private Reply breakdownItems(Call c) {
        JsonObject found = null;
        for (JsonElement e : catalogue("breakdowns")) {
            JsonObject b = e.getAsJsonObject();
            if (c.query("containerCode") != null ? c.query("containerCode").equals(str(b, "code"))
                    : sameId(b.get("id"), c.longQuery("containerId"))) found = b;
        }
        if (found == null) return error(404, "No such breakdown");
        int offset = c.intQuery("offset", 0), limit = c.intQuery("limit", 20);
        JsonObject[] meta = new JsonObject[1];
        JsonObject out = withItems(found, c.query("sortType"), offset, limit, meta);
        return reply(200, null, out, meta[0]);
    }

    /**
     * The breakdown with its series (contentResources) from offset, at most limit, in the data's order or
     * sorted by the app's view-all filters (ALPHABET_ASC/DESC by title, RELEASE_DATE_ASC/DESC by productionDate).
     */
    private JsonObject withItems(JsonObject b, String sortType, int offset, int limit, JsonObject[] meta) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("_seriesIds")) {
            JsonObject s = seriesById(id.getAsLong());
            if (s != null) items.add(s);
        }
        String key = sortType == null ? null : sortType.startsWith("ALPHABET_") ? "title" : sortType.startsWith("RELEASE_DATE_") ? "productionDate" : null;
        if (key != null) {
            items.sort(java.util.Comparator.comparing((JsonObject o) -> String.valueOf(str(o, key)), String.CASE_INSENSITIVE_ORDER));
            if (sortType.endsWith("_DESC")) java.util.Collections.reverse(items);
        }
        JsonObject out = b.deepCopy();
        out.addProperty("itemCount", items.size());
        JsonArray page = new JsonArray();
        for (int i = offset; i < items.size() && i - offset < limit; i++) page.add(items.get(i));
        out.add("contentResources", page);
        if (meta != null) meta[0] = meta(offset + page.size() < items.size(), items.size());
        return out;
    }

    private Reply carousels(Call c) {
        Long categoryId = c.longQuery("categoryId");
        String code = c.query("code");
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue("carousels")) {
            JsonObject o = e.getAsJsonObject();
            if (code != null ? code.equals(str(o, "_code")) : sameId(o.get("_categoryId"), categoryId)) out.add(o);
        }
        return ok(out);
    }

    private Reply seriesDetail(Call c) {
        JsonObject found = null;
        for (JsonElement e : catalogue("series")) {
            JsonObject s = e.getAsJsonObject();
            if (c.query("code") != null ? c.query("code").equals(str(s, "code")) : sameId(s.get("id"), c.longQuery("seriesId"))) found = s;
        }
        return found == null ? error(404, "No such content") : ok(found);
    }

    private Reply seasons(Call c) {
        JsonObject s = seriesById(c.longQuery("seriesId"));
        if (s == null) return error(404, "No such content");
        return ok(s.has("seasons") ? s.get("seasons") : new JsonArray());
    }

    private Reply searchSeries(Call c) {
        String keyword = c.query("keyword");
        if (blank(keyword)) throw new BadRequest("keyword is required");
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement e : catalogue("series")) {
            JsonObject s = e.getAsJsonObject();
            if (String.valueOf(str(s, "title")).toLowerCase(Locale.ROOT).contains(k)
                    || String.valueOf(str(s, "storyline")).toLowerCase(Locale.ROOT).contains(k)) hits.add(s);
        }
        return page(c, hits);
    }

    /** The offset/limit page of a list, with meta.hasMore and meta.totalCount. */
    private Reply page(Call c, JsonArray all) {
        int offset = c.intQuery("offset", 0), limit = c.intQuery("limit", 20);
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i - offset < limit; i++) out.add(all.get(i));
        return reply(200, null, out, meta(offset + out.size() < all.size(), all.size()));
    }

    private JsonArray catalogue(String name) {
        return data.getAsJsonObject("catalogue").getAsJsonArray(name);
    }

    private JsonObject seriesById(Long id) {
        for (JsonElement e : catalogue("series")) if (sameId(e.getAsJsonObject().get("id"), id)) return e.getAsJsonObject();
        return null;
    }

    private Long idOfCategory(String code) {
        for (JsonElement e : catalogue("categories"))
            if (code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject().get("id").getAsLong();
        return -1L;
    }

    // ---------------------------------------------------------------- accounts, sessions, OTP

    private static final class Account {
        String key, email, msisdn, fullName, passwordHash, countryCode, userCode;
        long userId;
        boolean verified;
        int deviceDeletes;
        final List<JsonObject> profiles = new ArrayList<>();
        final List<JsonObject> devices = new ArrayList<>();
    }

    private static final class Session {
        String token, deviceId;
        Account account;
        JsonObject device;
        long issuedAt, accessExpiresAt, refreshExpiresAt;
    }

    private static final class Otp {
        final String code, purpose; final long expiresAt;
        Otp(String code, String purpose, long expiresAt) { this.code = code; this.purpose = purpose; this.expiresAt = expiresAt; }
    }

    private static final class ResetGrant {
        final Account account; final long expiresAt;
        ResetGrant(Account account, long expiresAt) { this.account = account; this.expiresAt = expiresAt; }
    }

    private static final class Activation {
        final String deviceId; final long expiresAt; Account approvedBy;
        Activation(String deviceId, long expiresAt) { this.deviceId = deviceId; this.expiresAt = expiresAt; }
    }

    private Account newAccount(String email, String msisdn, String fullName, String password, String countryCode) {
        Account a = new Account();
        a.email = blank(email) ? null : email.trim();
        a.msisdn = blank(msisdn) ? null : digits(msisdn);
        a.key = accountKey(a.email != null ? a.email : a.msisdn);
        a.fullName = fullName;
        a.passwordHash = hash(password);
        a.countryCode = countryCode;
        a.userId = nextUserId++;
        a.userCode = "U" + a.userId;
        JsonObject p = data.getAsJsonObject("defaultProfile").deepCopy();
        p.addProperty("profileName", str(p, "profileName").replace("{fullName}", fullName));
        p.addProperty("profileId", nextProfileId++);
        p.addProperty("isDefaultProfile", true);
        a.profiles.add(p);
        accounts.put(a.key, a);
        return a;
    }

    /** "e:<email lower case>" or "m:<digits>"; null for a blank value. */
    private static String accountKey(String emailOrMsisdn) {
        if (blank(emailOrMsisdn)) return null;
        String v = emailOrMsisdn.trim();
        return v.contains("@") ? "e:" + v.toLowerCase(Locale.ROOT) : "m:" + digits(v);
    }

    private static String accountKey(JsonObject body) {
        String email = str(body, "email");
        return accountKey(blank(email) ? str(body, "msisdn") : email);
    }

    private Session newSession(Account a, String deviceId) {
        Session s = new Session();
        s.token = "stub-at-" + randomHex(24);
        s.account = a;
        s.deviceId = deviceId;
        s.issuedAt = now();
        s.accessExpiresAt = s.issuedAt + seconds("accessTokenTtlSeconds") * 1000L;
        s.refreshExpiresAt = s.issuedAt + seconds("refreshTtlSeconds") * 1000L;
        sessions.put(s.token, s);
        return s;
    }

    /** A new session for the calling device; the device joins the account's device list. */
    private Session signedIn(Account a, Call c) {
        String deviceId = c.header("x-device-id");
        Session s = newSession(a, deviceId);
        JsonObject device = null;
        for (JsonObject d : a.devices) if (deviceId != null && deviceId.equals(str(d, "deviceId"))) device = d;
        if (device == null) {
            if (a.devices.size() >= settings.get("maxDevices").getAsInt()) {
                sessions.remove(s.token);
                throw new BadRequest("The maximum number of devices is reached: remove a device first");
            }
            device = new JsonObject();
            device.addProperty("id", nextDeviceId++);
            device.addProperty("deviceId", deviceId);
            device.addProperty("userId", a.userId);
            a.devices.add(device);
        }
        device.addProperty("deviceModel", c.header("x-device-model"));
        device.addProperty("osVersion", c.header("x-os-version"));
        device.addProperty("appVersion", c.header("x-app-version"));
        device.addProperty("platformType", c.header("x-platform"));
        device.addProperty("textDevice", c.header("x-device-model"));
        s.device = device;
        return s;
    }

    private void issueOtp(Account a, String purpose) {
        String code = randomDigits(settings.get("otpLength").getAsInt());
        otps.put(a.key, new Otp(code, purpose, now() + seconds("otpTtlSeconds") * 1000L));
        if (printMessages) System.out.println("Message to " + (a.email != null ? a.email : "+" + a.msisdn) + ": your " + purpose.toLowerCase(Locale.ROOT) + " code is " + code);
    }

    /** Checks and uses up the account's pending code of this purpose; a wrong or expired code is a 400. */
    private void takeOtp(Account a, String purpose, String code) {
        Otp otp = otps.get(a.key);
        if (otp == null || !otp.purpose.equals(purpose) || code == null || !otp.code.equals(code.trim()))
            throw new BadRequest("The verification code is not valid");
        if (otp.expiresAt <= now()) throw new BadRequest("The verification code has expired: ask for a new one");
        otps.remove(a.key);
    }

    /** The app's reCAPTCHA stand-in issues "stub-recaptcha:<ACTION>:<anything>"; only those pass, with the endpoint's action. */
    private void checkCaptcha(String token, String endpoint) {
        if (!data.getAsJsonObject("config").get("captchaEnabled").getAsBoolean()) return;
        String action = settings.getAsJsonObject("recaptchaActions").get(endpoint).getAsString();
        if (token == null || !token.startsWith("stub-recaptcha:" + action + ":"))
            throw new BadRequest("reCAPTCHA verification failed");
    }

    private JsonObject tokenJson(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.token);
        return o;
    }

    private JsonObject userJson(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("userCode", a.userCode);
        u.addProperty("fullName", a.fullName);
        u.addProperty("email", a.email);
        u.addProperty("countryCode", a.countryCode);
        u.addProperty("msisdn", a.msisdn);
        u.addProperty("otpRequired", !a.verified);
        u.addProperty("userId", a.userId);
        u.add("subscription", JsonNull.INSTANCE);
        u.add("userProfiles", profilesJson(a));
        return u;
    }

    private JsonArray profilesJson(Account a) {
        JsonArray out = new JsonArray();
        a.profiles.forEach(out::add);
        return out;
    }

    private JsonObject profile(Account a, String id) {
        for (JsonObject p : a.profiles) if (String.valueOf(p.get("profileId").getAsLong()).equals(id)) return p;
        return null;
    }

    /** A profile from a request body: the known profile fields, over the old profile's values if any. */
    private JsonObject profileFrom(JsonObject body, JsonObject old) {
        JsonObject p = old != null ? old.deepCopy() : data.getAsJsonObject("defaultProfile").deepCopy();
        if (old == null) p.remove("profileName");
        for (String k : new String[]{"profileName", "avatarPath", "avatarId", "birthDate", "langCode", "autoPreview", "autoNextEpisode", "profileType"})
            if (body.has(k) && !body.get(k).isJsonNull()) p.add(k, body.get(k));
        p.addProperty("isEditMode", false);
        return p;
    }

    private JsonObject devicesJson(Call c) {
        Account a = c.session.account;
        JsonArray list = new JsonArray();
        for (JsonObject d : a.devices) {
            JsonObject o = d.deepCopy();
            o.addProperty("currentDevice", d == c.session.device);
            list.add(o);
        }
        int maxDevices = settings.get("maxDevices").getAsInt(), maxDeletes = settings.get("maxDeviceDeletes").getAsInt();
        JsonObject o = new JsonObject();
        o.add("allowedDevices", list);
        o.addProperty("maxDeleteCount", maxDeletes);
        o.addProperty("remainingDeleteCount", maxDeletes - a.deviceDeletes);
        o.addProperty("maxDeviceCount", maxDevices);
        o.addProperty("remainingDeviceCount", maxDevices - a.devices.size());
        return o;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    private static final class Reply {
        final int status; final JsonObject envelope; final byte[] bytes; final String contentType;
        Reply(int status, JsonObject envelope) { this.status = status; this.envelope = envelope; this.bytes = null; this.contentType = "application/json; charset=UTF-8"; }
        Reply(int status, byte[] bytes, String contentType) { this.status = status; this.envelope = null; this.bytes = bytes; this.contentType = contentType; }

        Reply render(String base) {
            return bytes != null ? this : new Reply(status, GSON.toJson(resolve(envelope, base)).getBytes(StandardCharsets.UTF_8), contentType);
        }
    }

    private static Reply reply(int status, String message, JsonElement data, JsonObject meta) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.add("meta", meta == null ? JsonNull.INSTANCE : meta);
        return new Reply(status, o);
    }

    private static Reply ok(JsonElement data) { return reply(200, null, data, null); }

    private static Reply ok(JsonElement data, String message) { return reply(200, message, data, null); }

    private static Reply error(int status, String message) { return reply(status, message, JsonNull.INSTANCE, null); }

    private static JsonObject meta(boolean hasMore, int totalCount) {
        JsonObject m = new JsonObject();
        m.addProperty("hasMore", hasMore);
        m.addProperty("totalCount", totalCount);
        return m;
    }

    private final class Call {
        final HttpExchange ex;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        Session session;
        private JsonObject body;

        Call(HttpExchange ex) {
            this.ex = ex;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String bearer() {
            String h = header("x-authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            String t = h.substring(7).trim();
            return t.isEmpty() ? null : t;
        }

        String query(String name) { return query.get(name); }

        Long longQuery(String name) {
            String v = query.get(name);
            try { return blank(v) ? null : Long.valueOf(v); } catch (NumberFormatException e) { throw new BadRequest(name + " is not a number"); }
        }

        int intQuery(String name, int fallback) {
            Long v = longQuery(name);
            return v == null ? fallback : (int) Math.max(0, Math.min(Integer.MAX_VALUE, v));
        }

        JsonObject body() {
            if (body == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    if (!e.isJsonObject()) throw new BadRequest("A JSON object body is required");
                    body = e.getAsJsonObject();
                } catch (IOException | RuntimeException e) {
                    if (e instanceof BadRequest) throw (BadRequest) e;
                    throw new BadRequest("A JSON object body is required");
                }
            }
            return body;
        }
    }

    /** The base URL as the client addressed this server (so an emulator's 10.0.2.2 works too). */
    private String baseUrlFor(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? baseUrl() : "http://" + host + "/";
    }

    /** A copy with "{base}" replaced in every string and every "_" key left out. */
    private static JsonElement resolve(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                if (!en.getKey().startsWith("_")) out.add(en.getKey(), resolve(en.getValue(), base));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolve(x, base));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString())
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        return e;
    }

    // ---------------------------------------------------------------- small helpers

    private int seconds(String setting) { return settings.get(setting).getAsInt(); }

    private static long now() { return System.currentTimeMillis(); }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static String digits(String s) { return s.replaceAll("\\D", ""); }

    private static boolean sameId(JsonElement e, Long id) {
        if (e == null || e.isJsonNull()) return id == null;
        return id != null && e.getAsLong() == id;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
