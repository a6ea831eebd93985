/*
 * Runs a local HTTP server whose handle method passes every request to dispatch. Dispatch tidies
 * the path, waits while a test holds that path, then tries the routes in the order registerRoutes
 * added them, each {name} segment having become a regex group. The first route that matches both
 * path and method gets a Call holding the decoded path and query values. Unless the route's Auth
 * is NONE, a bearer token, when sent, must name a session whose access time has not run out;
 * REQUIRED routes answer 401 without one, and a path that matches no method answers 405. The
 * handler runs and its reply is rendered under the server's lock, which the synchronized test
 * methods also take, so handlers and tests read the same state. Rendering sets {base} to the host
 * the client addressed and drops every key that begins with "_"; a BadRequest becomes a 400 and
 * any other runtime exception a 500.
 */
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

    /** Paths whose answers wait until {@link #release}: a slow network for one endpoint, for a test. */
    private final Map<String, java.util.concurrent.CountDownLatch> held = new java.util.concurrent.ConcurrentHashMap<>();

    /** From now on the calls to path (as "/dua/category") are answered only once {@link #release} lets them go. */
    public void hold(String path) {
        held.putIfAbsent(path, new java.util.concurrent.CountDownLatch(1));
    }

    /** Answers the held calls to path, and the later ones at once. */
    public void release(String path) {
        java.util.concurrent.CountDownLatch latch = held.remove(path);
        if (latch != null) latch.countDown();
    }

    private void awaitRelease(String path) {
        java.util.concurrent.CountDownLatch latch = held.get(path);
        if (latch == null) return;
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
        registerBillingRoutes();
        registerPlayRoutes();
        registerWatchRoutes();
        registerShellRoutes();
        registerDownloadRoutes();
        registerPrayRoutes();
        registerQuranRoutes();
    }

    // ---------------------------------------------------------------- onboarding and sign-in

    private void registerOnboardingRoutes() {
        route("POST", "/v2/auth/firebase-info", Auth.OPTIONAL, c -> pushInfo(c, "firebaseInstallationId"));
        route("POST", "/v2/auth/push-info", Auth.OPTIONAL, c -> pushInfo(c, "firebasePushToken"));
    }

    // push registration per device (x-device-id): its Firebase installation id and FCM token, and the user signed in there
    private final Map<String, JsonObject> pushDevices = new HashMap<>();

    /** Stores one push setting of the calling device; the reply's data is true. */
    private Reply pushInfo(Call c, String field) {
        String deviceId = c.header("x-device-id"), value = str(c.body(), field);
        if (blank(deviceId)) return error(400, "x-device-id is required");
        if (blank(value)) return error(400, field + " is required");
        JsonObject d = pushDevices.computeIfAbsent(deviceId, k -> new JsonObject());
        d.addProperty(field, value.trim());
        if (c.session != null) d.addProperty("userId", c.session.account.userId);
        return ok(new JsonPrimitive(true));
    }

    /** What a device registered for push ("firebaseInstallationId", "firebasePushToken", "userId"), or null. */
    public synchronized String pushSetting(String deviceId, String field) {
        JsonObject d = pushDevices.get(deviceId);
        return d == null || !d.has(field) ? null : d.get(field).getAsString();
    }

    // ---------------------------------------------------------------- account, profiles, devices, family sharing

    private void registerAccountRoutes() {
        route("GET", "/v1/user/plan", Auth.REQUIRED, this::userPlans);
        route("POST", "/v2/auth/user-info", Auth.REQUIRED, this::updateUserInfo);
        route("POST", "/auth/email-update", Auth.REQUIRED, this::updateEmail);
        route("GET", "/email-verify/view", Auth.REQUIRED, c -> ok(new JsonPrimitive(true)));
        route("DELETE", "/auth/account/delete", Auth.REQUIRED, this::accountDelete);
        route("POST", "/auth/account/delete/confirm", Auth.REQUIRED, this::accountDeleteConfirm);
        route("GET", "/auth/invite-social-links", Auth.REQUIRED, this::inviteLinks);
        route("GET", "/family-sharing/list", Auth.REQUIRED, c -> ok(familyJson(c.session.account)));
        route("GET", "/family-sharing/invite", Auth.REQUIRED, this::familyInvite);
        route("DELETE", "/family-sharing/remove-member", Auth.REQUIRED, this::familyRemove);
        route("GET", "/family-sharing/validate", Auth.REQUIRED, this::familyValidate);
        route("GET", "/family-sharing/join", Auth.REQUIRED, this::familyJoin);
    }

    // family sharing: owner -> members, and the owner of each member; invitation tokens -> owner
    private final Map<Account, List<Account>> familyMembers = new HashMap<>();
    private final Map<Account, Account> familyOwner = new HashMap<>();
    private final Map<String, Account> familyInvites = new HashMap<>();

    /** Nobody has paid (billing stays unpaid): no plans, no purchase history. */
    private Reply userPlans(Call c) {
        JsonObject o = new JsonObject();
        o.add("subscriptions", new JsonArray());
        o.add("purchaseHistoryAction", JsonNull.INSTANCE);
        return ok(o);
    }

    private Reply updateUserInfo(Call c) {
        JsonObject b = c.body();
        Account a = c.session.account;
        String fullName = str(b, "fullName"), email = str(b, "email"), msisdn = str(b, "msisdn");
        if (b.has("fullName") && blank(fullName)) return error(400, "Full name is required");
        if (!blank(email)) {
            Reply r = changeEmail(a, email);
            if (r != null) return r;
        }
        if (!blank(msisdn)) {
            if (digits(msisdn).length() < 6) return error(400, "Phone number is not valid");
            Account other = accounts.get(accountKey(msisdn));
            if (other != null && other != a) return error(409, "This phone number is used by another account");
            a.msisdn = digits(msisdn);
        }
        if (!blank(fullName)) a.fullName = fullName.trim();
        return ok(userJson(a));
    }

    private Reply updateEmail(Call c) {
        String email = str(c.body(), "email");
        if (blank(email)) return error(400, "Email is required");
        Reply r = changeEmail(c.session.account, email);
        return r != null ? r : ok(new JsonPrimitive(true), "Your email address has been saved");
    }

    /** Sets an account's e-mail (its sign-in key too); an error reply, or null when done. */
    private Reply changeEmail(Account a, String email) {
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Email address is not valid");
        Account other = accounts.get(accountKey(email));
        if (other != null && other != a) return error(409, "This email address is used by another account");
        if (a.email != null) accounts.remove(a.key);
        a.email = email.trim();
        a.key = accountKey(a.email);
        accounts.put(a.key, a);
        return null;
    }

    /** Deleting an account is confirmed with a code sent to its e-mail (else its phone): which one is the reply. */
    private Reply accountDelete(Call c) {
        Account a = c.session.account;
        issueOtp(a, "DELETE");
        return ok(new JsonPrimitive(a.email != null ? "EMAIL_VERIFICATION" : "MSISDN_VERIFICATION"), "A code to confirm the deletion has been sent");
    }

    private Reply accountDeleteConfirm(Call c) {
        Account a = c.session.account;
        takeOtp(a, "DELETE", c.query("otp"));
        accounts.remove(a.key);
        sessions.values().removeIf(s -> s.account == a);
        leaveFamily(a);
        List<Account> members = familyMembers.remove(a);
        if (members != null) members.forEach(familyOwner::remove);
        return ok(new JsonPrimitive("Your account has been deleted"));
    }

    private Reply inviteLinks(Call c) {
        Account a = c.session.account;
        JsonObject texts = data.getAsJsonObject("invite");
        JsonObject o = new JsonObject();
        o.addProperty("hilalPlayUrl", str(texts, "url").replace("{code}", a.userCode));
        o.addProperty("textTitle", str(texts, "title"));
        o.addProperty("textSubTitle", str(texts, "subTitle"));
        o.addProperty("userReferenceCode", a.userCode);
        return ok(o);
    }

    private JsonObject familyTexts() { return data.getAsJsonObject("familySharing"); }

    /** The caller's family: its owner (the caller, when not a member of another's) and members. */
    private JsonObject familyJson(Account a) {
        Account owner = familyOwner.getOrDefault(a, a);
        List<Account> members = familyMembers.getOrDefault(owner, new ArrayList<>());
        JsonObject texts = familyTexts();
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (Account m : members) list.add(familyUser(m, str(texts, "memberType"), owner == a));
        o.add("parent", familyUser(owner, str(texts, "ownerType"), false));
        o.add("members", list);
        if (owner != a) {
            o.addProperty("actionText", str(texts, "memberText"));
            o.add("inviteAction", JsonNull.INSTANCE);
        } else {
            boolean full = members.size() >= texts.get("maxMembers").getAsInt();
            o.addProperty("actionText", str(texts, full ? "fullText" : "ownerText"));
            JsonObject action = new JsonObject();
            action.addProperty("actionType", full ? "FAMILY_NEEDS_REMOVE" : "FAMILY_INVITE");
            action.addProperty("buttonText", str(texts, "inviteButton"));
            o.add("inviteAction", action);
        }
        return o;
    }

    private JsonObject familyUser(Account a, String type, boolean deletable) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", a.userId);
        u.addProperty("fullName", a.fullName);
        StringBuilder initials = new StringBuilder();
        for (String w : String.valueOf(a.fullName).trim().split("\\s+")) if (!w.isEmpty() && initials.length() < 2) initials.append(Character.toUpperCase(w.charAt(0)));
        u.addProperty("initials", initials.toString());
        u.addProperty("memberType", type);
        u.addProperty("deletable", deletable);
        return u;
    }

    private Reply familyInvite(Call c) {
        Account a = c.session.account;
        if (familyOwner.containsKey(a)) return error(400, "Only the family's owner can invite");
        if (familyMembers.getOrDefault(a, new ArrayList<>()).size() >= familyTexts().get("maxMembers").getAsInt())
            return error(400, "The family is full: remove a member first");
        String token = "stub-family-" + randomHex(12);
        familyInvites.values().remove(a);
        familyInvites.put(token, a);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("message", str(familyTexts(), "inviteMessage").replace("{fullName}", a.fullName));
        o.addProperty("joinUrl", "{base}family-sharing/accept?token=" + token);
        return ok(o);
    }

    private Reply familyRemove(Call c) {
        Account a = c.session.account;
        Long id = c.longQuery("memberId");
        List<Account> members = familyMembers.getOrDefault(a, new ArrayList<>());
        for (Account m : members) {
            if (id != null && m.userId == id) {
                leaveFamily(m);
                return ok(new JsonPrimitive(true));
            }
        }
        return error(404, "No such member in your family");
    }

    /** What joining the family of an invitation means for the caller: a join action, or a warning. */
    private Reply familyValidate(Call c) {
        Account owner = familyInvites.get(String.valueOf(c.query("token")));
        if (owner == null) return error(400, "The invitation has expired or is unknown");
        JsonObject texts = familyTexts();
        String warning = familyJoinProblem(c.session.account, owner);
        JsonObject action = new JsonObject();
        JsonObject o = new JsonObject();
        if (warning == null) {
            action.addProperty("actionType", "FAMILY_JOIN");
            action.addProperty("buttonText", str(texts, "joinButton"));
            o.addProperty("message", str(texts, "joinMessage").replace("{fullName}", owner.fullName));
        } else {
            action.addProperty("actionType", "WARNING");
            action.addProperty("buttonText", str(texts, "okButton"));
            action.addProperty("warningTitle", str(texts, "warningTitle"));
            action.addProperty("warningText", warning);
        }
        o.add("joinAction", action);
        o.addProperty("actionText", str(texts, "joinActionText"));
        return ok(o);
    }

    private Reply familyJoin(Call c) {
        Account a = c.session.account;
        Account owner = familyInvites.get(String.valueOf(c.query("token")));
        if (owner == null) return error(400, "The invitation has expired or is unknown");
        String problem = familyJoinProblem(a, owner);
        if (problem != null) return error(400, problem);
        familyInvites.values().remove(owner);
        familyMembers.computeIfAbsent(owner, k -> new ArrayList<>()).add(a);
        familyOwner.put(a, owner);
        return ok(new JsonPrimitive(true));
    }

    private String familyJoinProblem(Account a, Account owner) {
        if (a == owner) return "You cannot join your own family";
        if (familyOwner.containsKey(a)) return "You are already in a family";
        if (!familyMembers.getOrDefault(a, new ArrayList<>()).isEmpty()) return "You manage a family of your own";
        if (familyMembers.getOrDefault(owner, new ArrayList<>()).size() >= familyTexts().get("maxMembers").getAsInt()) return "The family is full";
        return null;
    }

    private void leaveFamily(Account a) {
        Account owner = familyOwner.remove(a);
        if (owner != null) familyMembers.get(owner).remove(a);
    }

    // ---------------------------------------------------------------- subscriptions and payments: plans, promo codes; nothing is ever paid

    private void registerBillingRoutes() {
        route("POST", "/v1/subscription-plans", Auth.OPTIONAL, this::subscriptionPlans);
        route("GET", "/v1/user/plan-change/google/{gatewaySubsId}", Auth.REQUIRED, c -> error(404, billingText("noSubscription")));
        route("POST", "/v2/billing", Auth.REQUIRED, this::billingUpdate);
        route("POST", "/v2/billing/cancel", Auth.REQUIRED, c -> error(404, billingText("noSubscription")));
        route("POST", "/google/restore", Auth.REQUIRED, this::billingUpdate);
        route("POST", "/mapApi/v1/siteService/reverseGeocode", Auth.NONE, this::reverseGeocode);
    }

    /** Purchases sent for verification (their bodies): none can be verified here, so none is granted. */
    private final List<String> billingRequests = new ArrayList<>();

    public synchronized List<String> billingRequests() { return new ArrayList<>(billingRequests); }

    private JsonObject billing() { return data.getAsJsonObject("billing"); }

    private String billingText(String key) { return str(billing().getAsJsonObject("messages"), key); }

    /** The plans of every period; a promo code lowers their prices, an unknown one is refused. A guest is asked to register first. */
    private Reply subscriptionPlans(Call c) {
        JsonObject b = billing();
        String code = str(c.body(), "promoCode");
        int percentOff = 0;
        if (!blank(code)) {
            JsonElement promo = b.getAsJsonObject("promoCodes").get(code.trim().toUpperCase(Locale.ROOT));
            if (promo == null) return error(400, billingText("promoInvalid"));
            percentOff = promo.getAsInt();
        }
        JsonArray periods = new JsonArray();
        for (JsonElement pe : b.getAsJsonArray("periods")) {
            JsonObject period = pe.getAsJsonObject().deepCopy();
            for (JsonElement pl : period.getAsJsonArray("plans")) {
                JsonObject plan = pl.getAsJsonObject();
                JsonObject price = plan.getAsJsonObject("price");
                double amount = Math.round(price.get("amount").getAsDouble() * (100 - percentOff)) / 100.0;
                price.addProperty("amount", amount);
                plan.add("subscribeAction", b.get(c.session == null ? "guestSubscribeAction" : "subscribeAction"));
                JsonArray gateways = new JsonArray();
                for (JsonElement g : b.getAsJsonArray("gateways")) {
                    JsonObject gateway = g.getAsJsonObject().deepCopy();
                    gateway.addProperty("gatewayPackage", (str(plan, "planCode") + "_" + str(period, "periodCode")).toLowerCase(Locale.ROOT));
                    gateway.add("price", price.deepCopy());
                    gateways.add(gateway);
                }
                plan.add("gateways", gateways);
            }
            periods.add(period);
        }
        JsonObject o = new JsonObject();
        o.add("features", b.get("features"));
        o.add("periods", periods);
        o.add("promoCodeAction", b.get("promoCodeAction"));
        return ok(resolve(o, baseUrlFor(c.ex)));
    }

    /** A purchase (or a Google restore) is verified with its store; no store answers this server, so it is refused and nothing is granted. */
    private Reply billingUpdate(Call c) {
        String body;
        try { body = new String(c.ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8); } catch (IOException e) { body = ""; }
        synchronized (this) { billingRequests.add(body); }
        return error(402, billingText("notVerified"));
    }

    /** Reverse geocoding (the Huawei site service's request): the nearest place of the data file to the given point. */
    private Reply reverseGeocode(Call c) {
        JsonObject location = c.body().getAsJsonObject("location");
        if (location == null || !location.has("lat") || !location.has("lng")) return error(400, "location is required");
        double lat = location.get("lat").getAsDouble(), lng = location.get("lng").getAsDouble();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("geocodePlaces")) {
            JsonObject p = e.getAsJsonObject();
            double d = Math.pow(p.get("_lat").getAsDouble() - lat, 2) + Math.pow(p.get("_lng").getAsDouble() - lng, 2);
            if (d < best) { best = d; nearest = p; }
        }
        JsonArray sites = new JsonArray();
        if (nearest != null) sites.add(resolve(nearest, baseUrl()));
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", "0");
        o.add("sites", sites);
        return ok(o);
    }

    // ---------------------------------------------------------------- play and watching: rails, detail, my list, player, live TV

    private void registerPlayRoutes() {
        route("GET", "/video/episodesOfSeason", Auth.OPTIONAL, this::episodesOfSeason);
        route("GET", "/content/trailers", Auth.OPTIONAL, this::trailers);
        route("GET", "/content/similar", Auth.OPTIONAL, this::similar);
        route("GET", "/video/findById", Auth.OPTIONAL, c -> videoDetail(c, video(c.longQuery("videoId"))));
        route("GET", "/video/code", Auth.OPTIONAL, c -> videoDetail(c, videoByCode(c.query("videoCode"))));
        route("POST", "/video/video-url", Auth.OPTIONAL, this::playUrl);
        route("GET", "/favoriteSeries/addToMyList", Auth.REQUIRED, c -> myListChange(c, true));
        route("GET", "/favoriteSeries/removeToMyList", Auth.REQUIRED, c -> myListChange(c, false));
        route("GET", "/favoriteSeries/myList", Auth.REQUIRED, this::myList);
        route("POST", "/content/likes/rate", Auth.REQUIRED, this::rate);
        route("POST", "/content-access", Auth.REQUIRED, this::contentAccess);
        route("POST", "/live-tv-access", Auth.REQUIRED, this::liveAccess);
        route("GET", "/tv-channel/category/all", Auth.OPTIONAL, c -> ok(catalogue("tvChannelCategories")));
        route("GET", "/tv-channel/all", Auth.OPTIONAL, c -> ok(channels(c, null)));
        route("GET", "/tv-channel/category-code/{categoryCode}", Auth.OPTIONAL, this::channelsOfCategory);
        route("GET", "/tv-channel/code/{code}", Auth.OPTIONAL, this::channelByCode);
        route("GET", "/tv-channel/favourites", Auth.REQUIRED, c -> ok(channels(c, favouriteChannels(c))));
        route("PUT", "/tv-channel/favourites/{channelId}", Auth.REQUIRED, c -> channelFavourite(c, true));
        route("DELETE", "/tv-channel/favourites/{channelId}", Auth.REQUIRED, c -> channelFavourite(c, false));
        route("GET", "/tv-channel/epg/{channelId}", Auth.OPTIONAL, this::epg);
        route("GET", "/tv-channel/url/{channelId}", Auth.OPTIONAL, this::liveUrl);
        route("GET", "/notifications/list", Auth.REQUIRED, this::notifications);
        route("POST", "/app/rating-and-review", Auth.OPTIONAL, this::appRating);
    }

    /** The notifications a profile of the account gets, newest first, paged. */
    private Reply notifications(Call c) {
        requireProfile(c);
        return page(c, catalogue("notifications"));
    }

    // app ratings as sent: "liked" (and the review of a "no") per account, guests under null
    private final List<Object[]> appRatings = new ArrayList<>();

    /** A "yes" is kept as it is; a "no" needs the review that says why. */
    private Reply appRating(Call c) {
        JsonObject b = c.body();
        if (!b.has("liked") || b.get("liked").isJsonNull()) throw new BadRequest("liked is required");
        boolean liked = b.get("liked").getAsBoolean();
        String review = str(b, "reviewText");
        if (!liked && blank(review)) return error(400, "Tell us what we can do better");
        appRatings.add(new Object[] { c.session == null ? null : c.session.account, liked, review });
        return ok(new JsonPrimitive(true), liked ? "Thanks for rating the app" : "Thanks for your feedback, we read every review");
    }

    // per-profile Play state: my list, likes, watch progress; per-account favourite channels
    private final Map<Long, java.util.LinkedHashSet<Long>> myLists = new HashMap<>();        // profileId -> series ids, in the order added
    private final Map<String, Integer> likes = new HashMap<>();                              // "profileId:seriesId" -> likesRate
    private final Map<String, Long> progress = new java.util.LinkedHashMap<>();              // "profileId:videoId" -> seconds watched, the latest last
    private final Map<Account, java.util.LinkedHashSet<String>> channelFavourites = new HashMap<>();
    private final Map<Long, String> watchingChannel = new HashMap<>();                         // profileId -> channel id it last reported

    private JsonArray videosWhere(String key, long value, String videoType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (sameId(v.get(key), value) && videoType.equals(str(v, "videoType"))) out.add(v);
        }
        return out;
    }

    private JsonObject video(Long id) {
        for (JsonElement e : catalogue("videos")) if (sameId(e.getAsJsonObject().get("id"), id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject videoByCode(String code) {
        for (JsonElement e : catalogue("videos")) if (code != null && code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        return null;
    }

    /** The calling profile: the profileId of the query when it is one of the signed-in account's profiles, else null. */
    private Long profileOf(Call c) {
        Long id = c.longQuery("profileId");
        if (id == null || c.session == null) return null;
        return profile(c.session.account, String.valueOf(id)) != null ? id : null;
    }

    /**
     * A video as this profile sees it: the play action its gate gives (a guest signs up for a title that is not public;
     * an account signed in on more devices than maxDevices is stopped; a "_planOnly" title needs a plan, which no account
     * has: billing stays unpaid), the next episode of its season, the quality button, and where it stopped watching.
     */
    private JsonObject videoView(JsonObject v, Long profileId) {
        JsonObject o = v.deepCopy();
        boolean signedIn = profileId != null;
        boolean open = signedIn || (o.has("isPublic") && o.get("isPublic").getAsBoolean());
        String gate = !open ? "REGISTER" : !signedIn ? "WATCH"
                : signedInDevices(accountOf(profileId)) > settings.get("maxDevices").getAsInt() ? "DEVICES"
                : o.has("_planOnly") && o.get("_planOnly").getAsBoolean() ? "PACKAGES" : "WATCH";
        JsonObject action = new JsonObject();
        action.addProperty("actionType", gate);
        if (!open) action.addProperty("warningText", "Sign up to watch this title");
        if (gate.equals("DEVICES")) {
            action.addProperty("warningTitle", "Too many devices");
            action.addProperty("warningText", "You are signed in on more devices than your account allows");
        }
        if (gate.equals("PACKAGES")) {
            action.addProperty("warningTitle", "Subscription needed");
            action.addProperty("warningText", "Subscribe to a plan to watch this title");
        }
        o.add("playAction", action);
        if (open) o.add("castAction", GSON.toJsonTree(Map.of("actionType", "CAST")));
        JsonObject next = nextInSeason(v);
        if (next != null) {
            o.add("nextEpisode", next.get("id"));
            o.addProperty("castStartTime", v.get("duration").getAsLong() - seconds("nextEpisodePromptSeconds"));
        }
        if (signedIn) o.add("qualityAction", GSON.toJsonTree(Map.of("actionType", "QUALITY")));
        withDownloadAction(o, signedIn);
        Long sec = signedIn ? progress.get(profileId + ":" + o.get("id").getAsLong()) : null;
        if (sec != null) o.addProperty("lastSec", sec);
        return o;
    }

    /** The episode that follows an episode in its season (the next videoIndex), or null. */
    private JsonObject nextInSeason(JsonObject v) {
        if (!"EPISODE".equals(str(v, "videoType"))) return null;
        JsonObject next = null;
        for (JsonElement e : videosWhere("seasonId", v.get("seasonId").getAsLong(), "EPISODE")) {
            int i = e.getAsJsonObject().get("videoIndex").getAsInt();
            if (i > v.get("videoIndex").getAsInt() && (next == null || i < next.get("videoIndex").getAsInt())) next = e.getAsJsonObject();
        }
        return next;
    }

    /** The devices an account is signed in on now: the devices of its live sessions (a TV activated by code is one too). */
    private long signedInDevices(Account a) {
        return sessions.values().stream().filter(s -> s.account == a && s.refreshExpiresAt > now()).map(s -> s.deviceId).distinct().count();
    }

    /** A series as this profile sees it: my-list flag, like, trailer count, the episode to play. */
    private JsonObject seriesView(JsonObject s, Long profileId) {
        JsonObject o = s.deepCopy();
        long id = o.get("id").getAsLong();
        o.addProperty("favoriteFlag", profileId != null && myLists.getOrDefault(profileId, new java.util.LinkedHashSet<>()).contains(id));
        Integer like = profileId == null ? null : likes.get(profileId + ":" + id);
        o.addProperty("likesRate", like == null ? 0 : like);
        o.addProperty("trailerCount", videosWhere("seriesId", id, "TRAILER").size());
        JsonArray movies = videosWhere("seriesId", id, "FILM"), episodes = videosWhere("seriesId", id, "EPISODE");
        if (movies.size() > 0) o.add("movie", videoView(movies.get(0).getAsJsonObject(), profileId));
        if (episodes.size() > 0) o.add("firstEpisode", videoView(episodes.get(0).getAsJsonObject(), profileId));
        JsonArray previews = videosWhere("seriesId", id, "PREVIEW");
        if (previews.size() > 0) o.add("preview", previews.get(0));
        return o;
    }

    private JsonArray viewsOf(JsonArray videos, Long profileId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : videos) out.add(videoView(e.getAsJsonObject(), profileId));
        return out;
    }

    private Reply episodesOfSeason(Call c) {
        Long seasonId = c.longQuery("seasonId");
        if (seasonId == null) throw new BadRequest("seasonId is required");
        return page(c, viewsOf(videosWhere("seasonId", seasonId, "EPISODE"), profileOf(c)));
    }

    private Reply trailers(Call c) {
        Long id = c.longQuery("contentId");
        if (seriesById(id) == null) return error(404, "No such content");
        return page(c, viewsOf(videosWhere("seriesId", id, "TRAILER"), profileOf(c)));
    }

    /** Titles of the same category, the title itself left out. */
    private Reply similar(Call c) {
        JsonObject s = seriesById(c.longQuery("contentId"));
        if (s == null) return error(404, "No such content");
        JsonArray out = new JsonArray();
        int limit = c.intQuery("limit", Integer.MAX_VALUE);
        for (JsonElement e : catalogue("series"))
            if (out.size() < limit && e != s && sameId(e.getAsJsonObject().get("_categoryId"), s.get("_categoryId").getAsLong())) out.add(e);
        return ok(out);
    }

    private Reply videoDetail(Call c, JsonObject v) {
        return v == null ? error(404, "No such video") : ok(videoView(v, profileOf(c)));
    }

    /** The stream of a video the caller may watch (a guest only public ones); trailers and previews are open to all. */
    private Reply playUrl(Call c) {
        JsonObject v = video(c.longQuery("videoId"));
        if (v == null) return error(404, "No such video");
        boolean open = !"FILM".equals(str(v, "videoType")) && !"EPISODE".equals(str(v, "videoType"));
        JsonObject action = videoView(v, profileOf(c)).getAsJsonObject("playAction");
        if (!open && !"WATCH".equals(str(action, "actionType")))
            return error(403, str(action, "warningText"));
        if ("true".equals(c.query("isDownload"))) return downloadUrl(v);
        JsonObject o = new JsonObject();
        o.addProperty("videoUrl", "{base}stub/media/" + str(v, "code") + "/master.m3u8");
        o.add("adTagUrl", JsonNull.INSTANCE);
        return ok(o);
    }

    private Long requireProfile(Call c) {
        Long p = profileOf(c);
        if (p == null) throw new BadRequest("profileId is not a profile of this account");
        return p;
    }

    private Reply myListChange(Call c, boolean add) {
        Long p = requireProfile(c);
        Long id = c.longQuery("seriesId");
        if (seriesById(id) == null) return error(404, "No such content");
        java.util.LinkedHashSet<Long> list = myLists.computeIfAbsent(p, k -> new java.util.LinkedHashSet<>());
        if (add) list.add(id); else list.remove(id);
        return ok(new JsonPrimitive(true));
    }

    /** The profile's list, the latest added first. */
    private Reply myList(Call c) {
        Long p = requireProfile(c);
        List<Long> ids = new ArrayList<>(myLists.getOrDefault(p, new java.util.LinkedHashSet<>()));
        java.util.Collections.reverse(ids);
        JsonArray out = new JsonArray();
        for (Long id : ids) out.add(seriesView(seriesById(id), p));
        return page(c, out);
    }

    private Reply rate(Call c) {
        JsonObject b = c.body();
        Long id = b.has("seriesId") ? b.get("seriesId").getAsLong() : null;
        if (seriesById(id) == null) return error(404, "No such content");
        int rate = b.has("likesRate") ? b.get("likesRate").getAsInt() : 0;
        // the rated profile is the one the app names in x-profile-id, else the account's main profile
        Long p = c.session.account.profiles.get(0).get("profileId").getAsLong();
        String active = c.header("x-profile-id");
        if (active != null && profile(c.session.account, active) != null) p = Long.valueOf(active);
        likes.put(p + ":" + id, rate);
        return ok(new JsonPrimitive(rate), "Thanks for rating");
    }

    /** Stores where the profile is in a video; the app sends again after nextRequestAfter seconds. */
    private Reply contentAccess(Call c) {
        JsonObject b = c.body();
        Long p = b.has("userProfileId") && !b.get("userProfileId").isJsonNull() ? b.get("userProfileId").getAsLong() : null;
        if (p == null || profile(c.session.account, String.valueOf(p)) == null) return error(400, "userProfileId is not a profile of this account");
        Long videoId = b.has("videoId") && !b.get("videoId").isJsonNull() ? b.get("videoId").getAsLong() : null;
        if (video(videoId) == null) return error(404, "No such video");
        long position = b.has("videoStreamPosition") && !b.get("videoStreamPosition").isJsonNull() ? b.get("videoStreamPosition").getAsLong() : 0;
        progress.remove(p + ":" + videoId);
        progress.put(p + ":" + videoId, position);
        JsonObject o = new JsonObject();
        o.addProperty("nextRequestAfter", 30);
        return ok(o);
    }

    private Reply liveAccess(Call c) {
        JsonObject b = c.body();
        if (channel(str(b, "tvChannelId")) == null) return error(404, "No such channel");
        Long p = b.has("userProfileId") && !b.get("userProfileId").isJsonNull() ? b.get("userProfileId").getAsLong() : null;
        if (p == null || profile(c.session.account, String.valueOf(p)) == null) return error(400, "userProfileId is not a profile of this account");
        watchingChannel.put(p, str(b, "tvChannelId"));
        JsonObject o = new JsonObject();
        o.addProperty("nextRequestAfter", 30);
        return ok(o);
    }

    /** The catalogue's channels (only ids in the set when given), with the caller's favourite flag. */
    private JsonArray channels(Call c, java.util.Set<String> only) {
        java.util.Set<String> favs = c.session == null ? java.util.Set.of() : favouriteChannels(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue("tvChannels")) {
            JsonObject ch = e.getAsJsonObject();
            if (only != null && !only.contains(str(ch, "id"))) continue;
            JsonObject o = ch.deepCopy();
            JsonObject user = new JsonObject();
            user.addProperty("favoriteFlag", favs.contains(str(ch, "id")));
            JsonObject watch = new JsonObject();
            watch.addProperty("actionType", "WATCH");
            user.add("playAction", watch);
            user.add("castAction", GSON.toJsonTree(Map.of("actionType", "CAST")));
            o.add("userInfo", user);
            JsonObject guide = new JsonObject();
            guide.addProperty("hasEPG", data.getAsJsonObject("catalogue").getAsJsonObject("epg").has(str(ch, "epgChannelId")));
            o.add("epgInfo", guide);
            out.add(o);
        }
        return out;
    }

    private java.util.LinkedHashSet<String> favouriteChannels(Call c) {
        return channelFavourites.computeIfAbsent(c.session.account, k -> new java.util.LinkedHashSet<>());
    }

    private JsonObject channel(String id) {
        for (JsonElement e : catalogue("tvChannels")) if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private Reply channelsOfCategory(Call c) {
        String code = c.path.get("categoryCode");
        JsonObject category = null;
        for (JsonElement e : catalogue("tvChannelCategories")) if (code.equals(str(e.getAsJsonObject(), "code"))) category = e.getAsJsonObject();
        if (category == null) return error(404, "No such channel category");
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement e : catalogue("tvChannels"))
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("_categoryCodes")) if (code.equals(k.getAsString())) ids.add(str(e.getAsJsonObject(), "id"));
        JsonObject o = category.deepCopy();
        o.add("tvChannels", channels(c, ids));
        return ok(o);
    }

    private Reply channelByCode(Call c) {
        for (JsonElement e : channels(c, null)) if (c.path.get("code").equals(str(e.getAsJsonObject(), "code"))) return ok(e);
        return error(404, "No such channel");
    }

    private Reply channelFavourite(Call c, boolean add) {
        String id = c.path.get("channelId");
        if (channel(id) == null) return error(404, "No such channel");
        if (add) favouriteChannels(c).add(id); else favouriteChannels(c).remove(id);
        return ok(new JsonPrimitive(true));
    }

    private Reply epg(Call c) {
        JsonObject ch = channel(c.path.get("channelId"));
        if (ch == null) return error(404, "No such channel");
        JsonElement list = data.getAsJsonObject("catalogue").getAsJsonObject("epg").get(str(ch, "epgChannelId"));
        return ok(list == null ? new JsonArray() : list);
    }

    private Reply liveUrl(Call c) {
        JsonObject ch = channel(c.path.get("channelId"));
        if (ch == null) return error(404, "No such channel");
        JsonObject o = new JsonObject();
        o.addProperty("url", "{base}stub/media/live-" + str(ch, "code") + "/master.m3u8");
        o.addProperty("hasDrm", false);
        o.add("dvrDuration", ch.get("dvrDuration"));
        return ok(o);
    }

    // ---------------------------------------------------------------- watching: the streams the players load

    private void registerWatchRoutes() {
        route("GET", "/stub/media/{stream}/master.m3u8", Auth.NONE, this::masterPlaylist);
        route("GET", "/stub/media/{stream}/media.m3u8", Auth.NONE, this::mediaPlaylist);
        route("GET", "/stub/media/{stream}/{segment}", Auth.NONE, this::segment);
    }

    /** Test API: the channel a profile last reported watching (POST /live-tv-access), or null. */
    public synchronized String channelWatchedBy(long profileId) {
        return watchingChannel.get(profileId);
    }

    private static final int SEGMENT_SECONDS = 10;

    /** A video's stream by its code, or a channel's as "live-" and its code; null for no such stream. */
    private Boolean isLive(String stream) {
        if (videoByCode(stream) != null) return false;
        for (JsonElement e : catalogue("tvChannels"))
            if (stream.equals("live-" + str(e.getAsJsonObject(), "code"))) return true;
        return null;
    }

    private static Reply playlist(String text) {
        return new Reply(200, text.getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
    }

    /** One 640x360 variant whose codecs are declared (players prepare from this playlist alone). */
    private Reply masterPlaylist(Call c) {
        if (isLive(c.path.get("stream")) == null) return error(404, "No such stream");
        return playlist("#EXTM3U\n#EXT-X-INDEPENDENT-SEGMENTS\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.42e01e,mp4a.40.2\",CLOSED-CAPTIONS=NONE\n"
                + "media.m3u8\n");
    }

    /**
     * A video: its whole length (its duration in seconds) in 10 s segments, ended. A channel: the
     * last minute of a stream running on the server's clock, a window that moves on every 10 s, never ended.
     */
    private Reply mediaPlaylist(Call c) {
        Boolean live = isLive(c.path.get("stream"));
        if (live == null) return error(404, "No such stream");
        StringBuilder p = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n");
        long first, count;
        if (live) {
            count = 6;
            first = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS - count;
        } else {
            JsonObject v = videoByCode(c.path.get("stream"));
            long seconds = v.get("duration").getAsLong();
            first = 0;
            count = (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
            p.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        }
        p.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append("\n");
        for (long i = first; i < first + count; i++) p.append("#EXTINF:" + SEGMENT_SECONDS + ".0,\nsegment-").append(i).append(".ts\n");
        if (!live) p.append("#EXT-X-ENDLIST\n");
        return playlist(p.toString());
    }

    /** A segment of a stream: no media in it (nothing here decodes video), only its place in the playlist. */
    private Reply segment(Call c) {
        if (isLive(c.path.get("stream")) == null || !c.path.get("segment").matches("segment-\\d+\\.ts")) return error(404, "No such segment");
        return new Reply(200, new byte[0], "video/mp2t");
    }

    // ---------------------------------------------------------------- super-app shell, settings, help, inbox

    private void registerShellRoutes() {
        // home dashboard widgets
        route("GET", "/widget/list", Auth.OPTIONAL, this::widgetList);
        route("GET", "/widget/prayer-times-and-weather", Auth.OPTIONAL, this::prayerTimesAndWeather);
        route("GET", "/widget/play-latest-contents", Auth.OPTIONAL, c -> ok(shell("playLatestContents")));
        route("GET", "/widget/submodule-list", Auth.OPTIONAL, this::submoduleList);
        route("GET", "/widget/image-carousel", Auth.OPTIONAL, this::imageCarousel);
        route("GET", "/widget/daily-hadith", Auth.OPTIONAL, c -> daily("dailyHadiths"));
        route("GET", "/widget/daily-dua", Auth.OPTIONAL, c -> daily("dailyDuas"));
        route("GET", "/widget/daily-verse", Auth.OPTIONAL, c -> daily("dailyVerses"));
        route("GET", "/public/client-apps", Auth.NONE, c -> ok(shell("clientApps")));
        // weather tab
        route("GET", "/weather", Auth.OPTIONAL, this::weather);
        // in-app message inbox
        route("GET", "/client-message/list", Auth.REQUIRED, this::inboxList);
        route("GET", "/client-message/detail/{id}", Auth.REQUIRED, this::inboxDetail);
        route("GET", "/client-message/unread-count", Auth.REQUIRED, this::inboxUnreadCount);
        route("GET", "/client-message/read", Auth.REQUIRED, this::inboxRead);
        // customer support
        route("GET", "/support/ticket/subject", Auth.OPTIONAL, c -> ok(shell("supportSubjects")));
        route("GET", "/support/ticket/limit-check", Auth.OPTIONAL, this::supportLimitCheck);
        route("POST", "/support/ticket/save", Auth.OPTIONAL, this::supportSave);
    }

    private final Map<Long, List<Integer>> readMessages = new HashMap<>();            // key: user id
    private final List<JsonObject> supportTickets = new ArrayList<>();

    /** Tickets that stand saved; the test API of the shell area. */
    public synchronized List<JsonObject> supportTickets() {
        return new ArrayList<>(supportTickets);
    }

    private JsonElement shell(String key) {
        return data.getAsJsonObject("shell").get(key);
    }

    private Reply widgetList(Call c) {
        String group = c.query("groupCode");
        if (blank(group)) throw new BadRequest("groupCode is required");
        JsonArray out = new JsonArray();
        for (JsonElement e : shell("widgets").getAsJsonArray())
            if (group.equals(str(e.getAsJsonObject(), "_groupCode"))) out.add(e);
        return ok(out);
    }

    /** The weather of the nearest known place to the coordinates. */
    private Reply prayerTimesAndWeather(Call c) {
        return ok(nearestWeatherPlace(c));
    }

    private JsonObject nearestWeatherPlace(Call c) {
        double lat = number(c, "latitude"), lon = number(c, "longitude");
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : shell("weatherPlaces").getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            double d = Math.pow(w.get("_latitude").getAsDouble() - lat, 2) + Math.pow(w.get("_longitude").getAsDouble() - lon, 2);
            if (d < bestDistance) { bestDistance = d; best = w; }
        }
        return best;
    }

    private static final java.time.format.DateTimeFormatter WEATHER_TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    /**
     * The weather of the nearest known place, at the place's own time: now, the next 24 hours
     * (between each day's low, at 03:00, and high, at 15:00) and the 7 days of its forecast.
     */
    private Reply weather(Call c) {
        JsonObject p = nearestWeatherPlace(c);
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now(java.time.ZoneOffset.of(str(p, "_utcOffset")));
        JsonArray days = p.getAsJsonArray("_daily");
        String icon = str(p, "weatherImage");
        JsonObject current = new JsonObject();
        current.add("temperature", celsius(p.get("temperature").getAsDouble()));
        current.add("temperatureFeel", celsius(p.get("temperatureFeel").getAsDouble()));
        current.addProperty("weatherIcon", icon);
        current.add("humidity", p.get("_humidity"));
        current.add("rainChance", p.get("_rainChance"));
        JsonObject wind = new JsonObject();
        double kph = p.get("_windKph").getAsDouble();
        wind.addProperty("kph", kph);
        wind.addProperty("mph", Math.round(kph / 1.609344 * 10) / 10.0);
        current.add("wind", wind);
        current.addProperty("localtime", now.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        java.time.OffsetDateTime hour = now.truncatedTo(java.time.temporal.ChronoUnit.HOURS);
        JsonArray hourly = new JsonArray();
        for (int i = 0; i < 24; i++) {
            java.time.OffsetDateTime t = hour.plusHours(i);
            JsonArray day = days.get(Math.min((int) java.time.temporal.ChronoUnit.DAYS.between(now.toLocalDate(), t.toLocalDate()), days.size() - 1)).getAsJsonArray();
            double low = day.get(0).getAsDouble(), high = day.get(1).getAsDouble();
            double temp = low + (high - low) * (1 - Math.cos(2 * Math.PI * (t.getHour() - 3) / 24.0)) / 2;
            JsonObject h = new JsonObject();
            h.addProperty("time", t.format(WEATHER_TIME));
            h.add("temperature", celsius(Math.round(temp * 10) / 10.0));
            h.addProperty("weatherIcon", icon);
            hourly.add(h);
        }
        JsonArray daily = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonArray day = days.get(i).getAsJsonArray();
            JsonObject d = new JsonObject();
            d.addProperty("time", hour.withHour(0).plusDays(i).format(WEATHER_TIME));
            d.add("temperatureMin", celsius(day.get(0).getAsDouble()));
            d.add("temperatureMax", celsius(day.get(1).getAsDouble()));
            d.addProperty("weatherIcon", icon);
            d.add("humidity", p.get("_humidity"));
            d.addProperty("rainChance", day.get(2).getAsInt());
            daily.add(d);
        }
        boolean isDay = now.getHour() >= 6 && now.getHour() < 19;
        JsonObject o = new JsonObject();
        o.addProperty("isDay", isDay);
        o.addProperty("bgColor", isDay ? "#4A90D9" : "#1B2A49");
        o.add("current", current);
        o.add("hourly", hourly);
        o.add("daily", daily);
        return ok(o);
    }

    private static JsonObject celsius(double c) {
        JsonObject t = new JsonObject();
        t.addProperty("c", c);
        t.addProperty("f", Math.round((c * 9 / 5 + 32) * 10) / 10.0);
        return t;
    }

    private Reply submoduleList(Call c) {
        String appType = c.query("appType");
        if (blank(appType)) throw new BadRequest("appType is required");
        JsonArray out = new JsonArray();
        for (JsonElement e : shell("submodules").getAsJsonArray())
            if (appType.equals(str(e.getAsJsonObject(), "_appType"))) out.add(e);
        return ok(out);
    }

    private Reply imageCarousel(Call c) {
        String appType = c.query("appType");
        JsonArray out = new JsonArray();
        for (JsonElement e : shell("imageCarousel").getAsJsonArray())
            if (appType == null || appType.equals(str(e.getAsJsonObject(), "_appType"))) out.add(e);
        return ok(out);
    }

    /** The item of the day: one per day of the year, in turn. */
    private Reply daily(String key) {
        JsonArray items = shell(key).getAsJsonArray();
        int day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).getDayOfYear();
        return ok(items.get(day % items.size()));
    }

    private List<Integer> readBy(Account a) {
        return readMessages.computeIfAbsent(a.userId, k -> new ArrayList<>());
    }

    private JsonObject messageJson(JsonObject m, Account a) {
        JsonObject o = m.deepCopy();
        o.addProperty("isRead", readBy(a).contains(m.get("id").getAsInt()));
        return o;
    }

    private int unreadCount(Account a) {
        int n = 0;
        for (JsonElement e : shell("messages").getAsJsonArray())
            if (!readBy(a).contains(e.getAsJsonObject().get("id").getAsInt())) n++;
        return n;
    }

    /** A page of the inbox, newest first (page from 0, shell.inboxPageSize a page); onlyCount leaves the list out. */
    private Reply inboxList(Call c) {
        Account a = c.session.account;
        JsonArray all = shell("messages").getAsJsonArray();
        int size = shell("inboxPageSize").getAsInt(), page = c.intQuery("page", 0);
        JsonArray list = new JsonArray();
        if (!"true".equals(c.query("onlyCount")))
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) list.add(messageJson(all.get(i).getAsJsonObject(), a));
        JsonObject o = new JsonObject();
        o.add("messages", list);
        o.addProperty("unreadCount", unreadCount(a));
        return reply(200, null, o, meta((page + 1) * size < all.size(), all.size()));
    }

    private JsonObject message(String id) {
        for (JsonElement e : shell("messages").getAsJsonArray())
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Reply inboxDetail(Call c) {
        JsonObject m = message(c.path.get("id"));
        return m == null ? error(404, "No such message") : ok(messageJson(m, c.session.account));
    }

    private Reply inboxUnreadCount(Call c) {
        JsonObject o = new JsonObject();
        o.add("messages", JsonNull.INSTANCE);
        o.addProperty("unreadCount", unreadCount(c.session.account));
        return ok(o);
    }

    private Reply inboxRead(Call c) {
        JsonObject m = message(c.query("messageId"));
        if (m == null) return error(404, "No such message");
        List<Integer> read = readBy(c.session.account);
        if (!read.contains(m.get("id").getAsInt())) read.add(m.get("id").getAsInt());
        return ok(new JsonPrimitive(true));
    }

    private JsonObject supportSubject(String subject) {
        for (JsonElement e : shell("supportSubjects").getAsJsonArray())
            if (e.getAsJsonObject().get("subject").getAsString().equals(subject)) return e.getAsJsonObject();
        return null;
    }

    /** Whether one more ticket of this subject may be sent (shell.supportTicketsPerSubject); the file formats it takes. */
    private Reply supportLimitCheck(Call c) {
        String subject = c.query("subject");
        if (supportSubject(subject) == null) return error(400, "Choose a subject");
        int sent = 0;
        String who = ticketSender(c);
        for (JsonObject t : supportTickets) if (subject.equals(str(t, "ticketSubject")) && who.equals(str(t, "_from"))) sent++;
        if (sent >= shell("supportTicketsPerSubject").getAsInt())
            return error(429, "You have already sent a request about this subject: we will answer it soon");
        JsonObject o = new JsonObject();
        o.addProperty("subject", subject);
        o.add("fileFormats", shell("supportFileFormats"));
        return ok(o);
    }

    /** A multipart ticket: its text parts are kept; a subject and a message are required. */
    private Reply supportSave(Call c) {
        Map<String, String> parts = c.multipart();
        String subject = parts.get("ticketSubject"), message = parts.get("ticketMessage");
        if (supportSubject(subject) == null) return error(400, "Choose a subject");
        if (blank(message)) return error(400, "Write your message");
        JsonObject t = new JsonObject();
        for (Map.Entry<String, String> p : parts.entrySet()) t.addProperty(p.getKey(), p.getValue());
        t.addProperty("_from", ticketSender(c));
        supportTickets.add(t);
        return ok(new JsonPrimitive(true), "Your request has been sent");
    }

    /** Who sends a ticket: the signed-in account, else the calling device. */
    private static String ticketSender(Call c) {
        return c.session != null ? c.session.account.key : "device:" + c.header("x-device-id");
    }

    private static double number(Call c, String name) {
        try { return Double.parseDouble(String.valueOf(c.query(name))); } catch (NumberFormatException e) { throw new BadRequest(name + " is required"); }
    }

    // ---------------------------------------------------------------- downloads: offline copies of episodes and movies

    private void registerDownloadRoutes() {
        route("GET", "/stub/downloads/{file}", Auth.NONE, this::downloadFile);
    }

    private final Map<String, Integer> downloadFetches = new HashMap<>();  // video code -> times its offline file was served

    /** How often the offline file of a video (by its code) was served; the test API of the downloads area. */
    public synchronized int downloadFetches(String code) {
        return downloadFetches.getOrDefault(code, 0);
    }

    private JsonObject downloads() {
        return data.getAsJsonObject("downloads");
    }

    private boolean downloadable(JsonObject v) {
        for (JsonElement t : downloads().getAsJsonArray("videoTypes")) if (t.getAsString().equals(str(v, "videoType"))) return true;
        return false;
    }

    /** A video's download button: a signed-in profile may keep episodes and movies offline, a guest is asked to sign up. */
    private void withDownloadAction(JsonObject video, boolean signedIn) {
        if (!downloadable(video)) return;
        JsonObject action = new JsonObject();
        action.addProperty("actionType", signedIn ? "DOWNLOAD" : "REGISTER");
        if (!signedIn) action.addProperty("warningText", str(downloads(), "signUpText"));
        video.add("downloadAction", action);
    }

    /** The answer of /video/video-url with isDownload=true (its caller may watch the video): the URL of its offline file. */
    private Reply downloadUrl(JsonObject v) {
        if (!downloadable(v)) return error(403, str(downloads(), "notDownloadableText"));
        JsonObject o = new JsonObject();
        o.addProperty("videoUrl", "{base}stub/downloads/" + str(v, "code") + ".wav");
        o.add("adTagUrl", JsonNull.INSTANCE);
        return ok(o);
    }

    /**
     * The offline file of a downloadable video: a short mono 16-bit PCM WAV tone, made here (its length and pitch
     * from "downloads.file"; the pitch rises with the video id, so every title has its own file).
     */
    private Reply downloadFile(Call c) {
        String name = c.path.get("file");
        String code = name.endsWith(".wav") ? name.substring(0, name.length() - 4) : null;
        JsonObject v = code == null ? null : videoByCode(code);
        if (v == null || !downloadable(v)) return error(404, "No such file");
        JsonObject f = downloads().getAsJsonObject("file");
        int rate = f.get("sampleRate").getAsInt(), samples = rate * f.get("seconds").getAsInt();
        double hz = f.get("toneHz").getAsDouble() + v.get("id").getAsLong() % 100;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 2 * samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        downloadFetches.merge(code, 1, Integer::sum);
        return new Reply(200, b.array(), "audio/wav");
    }

    // ---------------------------------------------------------------- prayer, Quran, hadiths, duas, names, weather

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
        route("GET", "/esmaul-husna/audio.mp3", Auth.NONE, this::namesAudio);
        route("GET", "/api/mosques", Auth.OPTIONAL, this::mosques);
    }

    /** The mosques of the data file within MOSQUE_RADIUS_KM of the coordinates, nearest first. */
    private Reply mosques(Call c) {
        double lat = number(c, "latitude"), lon = number(c, "longitude");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("mosques"))
            if (kilometresTo(e.getAsJsonObject(), lat, lon) <= MOSQUE_RADIUS_KM) near.add(e.getAsJsonObject());
        near.sort(java.util.Comparator.comparingDouble(m -> kilometresTo(m, lat, lon)));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return ok(out);
    }

    private static final double MOSQUE_RADIUS_KM = 10;

    /** Great-circle distance (haversine, mean earth radius) from the mosque to the coordinates. */
    private static double kilometresTo(JsonObject mosque, double lat1, double lon1) {
        double lat2 = mosque.get("latitude").getAsDouble(), lon2 = mosque.get("longitude").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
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
        JsonObject category = find(pray("duas").getAsJsonArray("categories"), "id", chapter.has("categoryId") ? chapter.get("categoryId").getAsLong() : null);
        if (category != null) o.add("headerInfo", headerInfo(str(category, "title"))); // a chapter in no category comes without one
        o.add("duas", duas);
        o.add("chapter", ch);
        return ok(o);
    }

    // ---------------------------------------------------------------- Quran radio

    private void registerQuranRoutes() {
        route("GET", "/quran/radio/{file}", Auth.NONE, this::radio);
        route("GET", "/quran/audio/{file}", Auth.NONE, this::recitationAudio);
    }

    /**
     * A reciter's audio of a surah ("quran-{recitationId}-{suraId}.mp3", as the verses' audioUrl names it): silence
     * (8 kHz, 8-bit mono WAV) lasting until 4 s after its last verse's start.
     */
    private Reply recitationAudio(Call c) {
        Matcher m = Pattern.compile("quran-(\\d+)-(\\d+)\\.mp3").matcher(c.path.get("file"));
        if (!m.matches()) return error(404, "No such audio");
        JsonObject quran = pray("quran");
        long sura = Long.parseLong(m.group(2));
        if (find(quran.getAsJsonArray("recitations"), "id", Long.valueOf(m.group(1))) == null
                || find(quran.getAsJsonArray("suras"), "id", sura) == null) return error(404, "No such audio");
        double last = 0;
        for (JsonElement e : quran.getAsJsonArray("verses"))
            if (sameId(e.getAsJsonObject().get("suraId"), sura)) last = Math.max(last, e.getAsJsonObject().get("audioTime").getAsDouble());
        return silence(last + 4);
    }

    /** The audio of the 99 names (esmaulHusna.audioUrl): silence lasting until 4 s after its last name's start. */
    private Reply namesAudio(Call c) {
        double last = 0;
        for (JsonElement e : data.getAsJsonObject("esmaulHusna").getAsJsonArray("names")) last = Math.max(last, e.getAsJsonObject().get("audioTime").getAsDouble());
        return silence(last + 4);
    }

    /** Silence of this many seconds, as an 8 kHz, 8-bit mono WAV. */
    private static Reply silence(double seconds) {
        int rate = 8000, samples = (int) (seconds * rate);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) wav.put((byte) 128);
        return new Reply(200, wav.array(), "audio/wav");
    }

    /**
     * A live radio's HLS media playlist ("{id}.m3u8"): its sliding window of segments at this moment, one segment
     * further on every targetDuration seconds, with no end tag; and its segments ("{id}-{n}.mp3"): silence, as
     * MPEG-1 Layer III frames (32 kbit/s, 32 kHz mono) with empty side info and main data.
     */
    private Reply radio(Call c) {
        Matcher m = Pattern.compile("(\\d+)(?:\\.m3u8|-(\\d+)\\.mp3)").matcher(c.path.get("file"));
        if (!m.matches()) return error(404, "No such playlist");
        JsonObject radio = find(pray("quran").getAsJsonArray("radio"), "id", Long.valueOf(m.group(1)));
        if (radio == null) return error(404, "No such radio");
        int target = radio.get("targetDuration").getAsInt(), window = radio.get("window").getAsInt();
        if (m.group(2) != null) {
            int frames = (int) Math.ceil(target * 32000 / 1152.0);
            byte[] mp3 = new byte[frames * 144];
            for (int f = 0; f < frames; f++) {
                mp3[f * 144] = (byte) 0xFF; mp3[f * 144 + 1] = (byte) 0xFB; mp3[f * 144 + 2] = (byte) 0x18; mp3[f * 144 + 3] = (byte) 0xC0;
            }
            return new Reply(200, mp3, "audio/mpeg");
        }
        long sequence = now() / 1000 / target;
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n")
                .append("#EXT-X-TARGETDURATION:").append(target).append('\n')
                .append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
        for (long n = sequence; n < sequence + window; n++)
            m3u8.append("#EXTINF:").append(target).append(".0,").append(str(radio, "title")).append('\n')
                    .append(radio.get("id").getAsLong()).append('-').append(n).append(".mp3\n");
        return new Reply(200, m3u8.toString().getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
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
        awaitRelease(path);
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
        if (t == null) return error(404, "No translations for " + c.path.get("lang"));
        JsonObject merged = data.getAsJsonObject("translations").getAsJsonObject("en").deepCopy(); // a key the language lacks reads in English
        for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) merged.add(e.getKey(), e.getValue());
        return ok(merged);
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
        resetGrants.put(token, new ResetGrant(a, now() + seconds("resetTokenTtlSeconds") * 1000L));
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
        boolean addable = a.profiles.size() < settings.get("maxProfiles").getAsInt();
        o.addProperty("addable", addable);
        o.add("addAction", addable ? GSON.toJsonTree(Map.of("actionType", "ADD")) : JsonNull.INSTANCE);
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

    /** The avatar groups of a profile type; without one, those of the calling profile's type (x-profile-id). */
    private Reply avatarList(Call c) {
        String type = c.query("profileType");
        if (blank(type)) {
            JsonObject p = profile(c.session.account, c.header("x-profile-id"));
            type = p == null ? "ADULT" : str(p, "profileType");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("avatars"))
            if (type.equals(str(e.getAsJsonObject(), "_profileType"))) out.add(e);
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

    /**
     * The category's rails, each with its first page (settings.railPageSize) and itemCount; breakdownItemsPaged gives the rest.
     * A continue-watching rail shows only to a profile that has watched something.
     */
    private Reply breakdowns(Call c) {
        Long categoryId = c.longQuery("categoryId");
        String code = c.query("code");
        if (code != null) categoryId = idOfCategory(code);
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue("breakdowns")) {
            JsonObject b = e.getAsJsonObject();
            if (!sameId(b.get("_categoryId"), categoryId)) continue;
            JsonObject rail = withItems(b, null, 0, settings.get("railPageSize").getAsInt(), null, profileOf(c));
            if (!"CONTINUE_WATCH".equals(str(b, "breakdownType")) || rail.get("itemCount").getAsInt() > 0) out.add(rail);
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
        JsonObject out = withItems(found, c.query("sortType"), offset, limit, meta, profileOf(c));
        // a rail of titles of another contentType than SERIES (movies) is listed by its titles' films on the view-all page
        if (found.has("_seriesIds") && !"SERIES".equals(str(found, "contentType"))) out.add("videoResources", filmsOf(out.getAsJsonArray("contentResources"), profileOf(c)));
        return reply(200, null, out, meta[0]);
    }

    /** The FILM videos of these titles, in their order, as the profile sees them. */
    private JsonArray filmsOf(JsonArray titles, Long profileId) {
        JsonArray out = new JsonArray();
        for (JsonElement s : titles) out.addAll(viewsOf(videosWhere("seriesId", s.getAsJsonObject().get("id").getAsLong(), "FILM"), profileId));
        return out;
    }

    /**
     * The breakdown with its items from offset, at most limit, in the data's order or sorted by the app's view-all
     * filters (ALPHABET_ASC/DESC by title, RELEASE_DATE_ASC/DESC by productionDate): series (contentResources) of
     * "_seriesIds", or videoResources: the episodes of "_videoIds", or on a CONTINUE_WATCH rail the videos the
     * profile stopped in, the latest first, each with its title's name (contentTitle) and its own (videoTitle).
     * A DISCOVERY rail carries its title "_seriesId" (seriesResources) and that title's preview (fragmentResource).
     */
    private JsonObject withItems(JsonObject b, String sortType, int offset, int limit, JsonObject[] meta, Long profileId) {
        List<JsonObject> items = new ArrayList<>();
        boolean videos = !b.has("_seriesIds");
        if (b.has("_seriesIds")) for (JsonElement id : b.getAsJsonArray("_seriesIds")) {
            JsonObject s = seriesById(id.getAsLong());
            if (s != null) items.add(s);
        }
        if (b.has("_videoIds")) for (JsonElement id : b.getAsJsonArray("_videoIds")) {
            JsonObject v = video(id.getAsLong());
            if (v != null) items.add(videoView(v, profileId));
        }
        if ("CONTINUE_WATCH".equals(str(b, "breakdownType")) && profileId != null) {
            List<String> watched = new ArrayList<>(progress.keySet());
            java.util.Collections.reverse(watched);
            for (String k : watched)
                if (k.startsWith(profileId + ":")) items.add(videoView(video(Long.valueOf(k.substring(k.indexOf(':') + 1))), profileId));
        }
        if (videos) for (JsonObject v : items) { // what an episode's item shows: its title's name and its own
            v.addProperty("contentTitle", str(seriesById(v.get("seriesId").getAsLong()), "title"));
            v.addProperty("videoTitle", str(v, "title"));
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
        out.add(videos ? "videoResources" : "contentResources", page);
        if (b.has("_seriesId")) {
            JsonObject s = seriesView(seriesById(b.get("_seriesId").getAsLong()), profileId);
            s.add("videoSummaryResource", s.has("firstEpisode") ? s.get("firstEpisode") : s.get("movie")); // the episode its play button plays
            out.add("seriesResources", s);
            out.add("fragmentResource", s.get("preview"));
        }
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
        return found == null ? error(404, "No such content") : ok(seriesView(found, profileOf(c)));
    }

    private Reply seasons(Call c) {
        JsonObject s = seriesById(c.longQuery("seriesId"));
        if (s == null) return error(404, "No such content");
        return ok(s.has("seasons") ? s.get("seasons") : new JsonArray());
    }

    private Reply searchSeries(Call c) {
        String keyword = c.query("keyword");
        if (blank(keyword)) return page(c, new JsonArray()); // the app sends the cleared field to empty its list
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
        if (a.email == null) u.add("emailVerifyAction", data.get("emailVerifyAction")); // asked until an e-mail is stored (/auth/email-update)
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

    /** The account a profile belongs to, or null. */
    private Account accountOf(long profileId) {
        for (Account a : accounts.values()) if (profile(a, String.valueOf(profileId)) != null) return a;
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

        /** The text parts of a multipart/form-data body, by name (file parts give their file name). */
        Map<String, String> multipart() {
            Map<String, String> out = new LinkedHashMap<>();
            String type = String.valueOf(header("Content-Type"));
            int i = type.indexOf("boundary=");
            if (i < 0) throw new BadRequest("A multipart body is required");
            String boundary = "--" + type.substring(i + 9).replace("\"", "").trim();
            String raw;
            try { raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1); } catch (IOException e) { throw new BadRequest("Unreadable body"); }
            for (String part : raw.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(part.substring(0, head));
                if (!name.find()) continue;
                String value = part.substring(head + 4).replaceAll("\r\n$", "");
                out.put(name.group(1), name.group(2) != null ? name.group(2) : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return out;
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
