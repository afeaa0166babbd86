/*
 * Stand-in for the app's backend services (patient app API, clinician portal API, app-logs API, the
 * battery-optimisation info API) and for the sign-in service's token endpoint, none of which can be
 * had. A small HTTP server on this machine that keeps accounts, users and their data in memory and
 * serves the routes of AccountApi, InspireApi2, CyrorenApi, ClinicianApi, DiagnosticLogsApi and
 * BatteryOptimizationApi. Content the backend's editors publish (service agreements, sections,
 * articles, assets, doctors, clinics, surveys, trials, achievements, ...) is added with publish() or
 * from a seed file of {"collection": [documents]}. The app reaches it when the system property
 * "backend.url" holds this server's url().
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * An in-memory HTTP JSON server: the constructor binds a localhost HttpServer and registers routes
 * in a list, and handle() passes each exchange to dispatch(), which tries the routes in
 * registration order, builds a Call from the captured path pieces, query, body and bearer token,
 * and runs the route's Handler to get a Reply. All routes share maps of published content,
 * accounts by lower-case e-mail, each user's own data, refresh tokens and validations. Tokens are
 * HS256 JWTs signed with a random key made per instance, so a token from one server never verifies
 * on another. Callers set state up through publish, createAccount and addUserData and read it back
 * through the query methods.
 */
public final class BackendServer {
    /**
     * Used both as the JWT's exp offset and as expiresIn in token replies, so the two always
     * agree; a token issued at second 1000 expires at 4600.
     */
    static final long TOKEN_LIFETIME_SECONDS = 3600;

    /** One HTTP call: the path pieces a route captured, the query, the body and the signed-in user. */
    static final class Call {
        final String method;
        /**
         * Filled in the order of the route pattern's capture groups, so arg(0) is the first {} of
         * the path.
         */
        final List<String> args = new ArrayList<>();
        /**
         * Keys are lower-cased when the query is parsed, and a repeated key keeps every value in
         * arrival order.
         */
        final Map<String, List<String>> query = new LinkedHashMap<>();
        /**
         * Set by dispatch for every matched route, even when the request has no body, in which
         * case it is the empty string.
         */
        String body;
        /**
         * Null when there is no Authorization header or userOf rejects the token; routes that do
         * not need a user can still see a signed-in caller here.
         */
        String userId;
        String authorization;

        Call(String method) { this.method = method; }

        String arg(int i) { return args.get(i); }
        /**
         * Lower-cases the asked name to match the stored keys, so "StartDate" and "startDate" find
         * the same value; a repeated key gives its first value, e.g. ?a=1&A=2 gives "1".
         */
        String param(String name) {
            List<String> values = query.get(name.toLowerCase());
            return values == null ? null : values.get(0);
        }
        Object json() throws JSONException {
            // An empty body gives JSONObject.NULL instead of an exception; otherwise the first
            // JSON value, so a body that is a JSON string gives a String, which is how the
            // validate routes read an e-mail, phone or code.
            return body == null || body.isEmpty() ? JSONObject.NULL : new JSONTokener(body).nextValue();
        }
        /**
         * Anything that is not a JSON object (empty body, array, string) becomes a fresh empty
         * object, so handlers can call opt methods without null checks.
         */
        JSONObject object() throws JSONException { Object v = json(); return v instanceof JSONObject ? (JSONObject) v : new JSONObject(); }
    }

    /** A reply: status and an optional JSON body. */
    static final class Reply {
        final int status;
        /**
         * Null means no body; otherwise handle() sends String.valueOf of it, so a JSONObject,
         * JSONArray, Boolean or ready-made JSON text all serialise.
         */
        final Object body;
        Reply(int status, Object body) { this.status = status; this.body = body; }
    }

    interface Handler {
        /**
         * Any exception thrown here becomes a 400 reply carrying the message, in handle().
         */
        Reply apply(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        /**
         * When true, dispatch answers 401 before the handler runs unless the token maps to an
         * existing account.
         */
        final boolean needsUser;
        final Handler handler;
        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            // Each {} becomes one capture group of non-slash characters and matching ignores case,
            // so "v1/Devices/{}" matches ".../v1/devices/abc" with group 1 "abc"; other regex
            // syntax in the path stays live, which is how "v[^/]+" and "me/?" work.
            this.pattern = Pattern.compile(path.replace("{}", "([^/]+)"), Pattern.CASE_INSENSITIVE);
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    /**
     * Filled with random bytes in the constructor, so tokens do not survive a restart or verify on
     * another instance.
     */
    private final byte[] signingKey = new byte[32];
    /**
     * Order matters: dispatch takes the first route whose pattern and method both match.
     */
    private final List<Route> routes = new ArrayList<>();
    /** Published content, by collection and id. */
    private final Map<String, Map<String, JSONObject>> content = new ConcurrentHashMap<>();
    /** Accounts by lower-case e-mail: id, email, password. */
    private final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** Each user's own data, by user id, collection and id; the user record itself is in "user". */
    private final Map<String, Map<String, Map<String, JSONObject>>> userData = new ConcurrentHashMap<>();
    /**
     * Refresh token to user id; the token endpoint removes an entry when it is redeemed, so each
     * refresh token works once.
     */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** E-mail and phone validations by id: target, code, verified; in the order they were sent (lastCodeSentTo). */
    private final Map<String, JSONObject> validations = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * A plain list, read and written only while holding this server's lock (the logs route and
     * submittedLogs()).
     */
    private final List<JSONObject> submittedLogs = new ArrayList<>();
    /** The headers of the last request the server answered. */
    private volatile com.sun.net.httpserver.Headers lastHeaders;

    private BackendServer(int port) throws IOException, JSONException {
        // The key exists before any route is registered or any request can arrive.
        new SecureRandom().nextBytes(signingKey);
        // A backlog of 0 leaves the connection queue size to the system default.
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // One context for "/" so every path goes through handle() and the route list.
        http.createContext("/", this::handle);
        addRoutes();
    }

    /** Starts a server on the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException, JSONException {
        BackendServer server = new BackendServer(port);
        // No executor is set, so the HttpServer runs exchanges on the thread that start() creates,
        // one at a time.
        server.http.start();
        return server;
    }

    /** Runs the server: arguments are the port (default 8089) and an optional seed file. */
    public static void main(String[] args) throws IOException, JSONException {
        // Without arguments the port is 8089; port 0 picks a free one, which url() then reports.
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        // The seed file is read as UTF-8 and published after the server is already listening.
        if (args.length > 1) server.seed(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println("backend stand-in at " + server.url());
    }

    public String url() {
        // Reads the bound port, so with port 0 it gives the one actually chosen.
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        http.stop(0);
    }

    /** Publishes content documents from {"collection": [documents]}. */
    public void seed(String json) throws JSONException {
        // Each top-level key is a collection name and must map to an array of objects, else a
        // JSONException is thrown.
        JSONObject collections = new JSONObject(json);
        for (Iterator<String> it = collections.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray docs = collections.getJSONArray(name);
            // Documents go through publish, so one without an id gets a UUID and a repeated id
            // replaces the earlier document.
            for (int i = 0; i < docs.length(); i++) publish(name, docs.getJSONObject(i));
        }
    }

    /** Publishes one content document (given an id if it has none) and returns it. */
    public synchronized JSONObject publish(String collection, JSONObject document) throws JSONException {
        // The id is added to the caller's own object, and that same object is what is stored, so
        // later in-place merges by routes show through the caller's reference.
        if (!document.has("id")) document.put("id", UUID.randomUUID().toString());
        // A LinkedHashMap keeps publish order, which the routes that take the first document of a
        // collection (sign-up-configuration, available-integrations) depend on.
        content.computeIfAbsent(collection, k -> new LinkedHashMap<>()).put(document.getString("id"), document);
        return document;
    }

    /** Creates an account and its user record; returns the user id. */
    public synchronized String createAccount(String email, String password, JSONObject profile) throws JSONException {
        String id = UUID.randomUUID().toString();
        // Keyed by the lower-cased e-mail so sign-in ignores case, while the stored e-mail keeps
        // the case it was given.
        accounts.put(email.toLowerCase(), new JSONObject().put("id", id).put("email", email).put("password", password));
        // The profile is copied through its text so the caller's object is not changed; id and
        // email overwrite any the profile carries.
        JSONObject user = new JSONObject(profile == null ? "{}" : profile.toString()).put("id", id).put("email", email);
        // The user record lives under the fixed id "me" in the user's "user" collection, which
        // user(Call) and acceptAgreement read.
        mine(id, "user").put("me", user);
        return id;
    }

    /** Adds a document to a user's own data (data the user's devices upload, for example). */
    public synchronized JSONObject addUserData(String userId, String collection, JSONObject document) throws JSONException {
        if (!document.has("id")) document.put("id", UUID.randomUUID().toString());
        // Same id rule as publish, but stored under the user; a document with an existing id
        // replaces it.
        mine(userId, collection).put(document.getString("id"), document);
        return document;
    }

    /** The last code sent to an e-mail address or phone number, as the user would read it. */
    public synchronized String lastCodeSentTo(String target) throws JSONException {
        String code = null;
        // Walks the validations in send order and keeps overwriting, so the most recent code sent
        // to exactly that target (case-sensitive) wins; null if none was sent.
        for (JSONObject v : validations.values()) if (v.getString("target").equals(target)) code = v.getString("code");
        return code;
    }

    /** A guest user's record as the app last sent it (its journey, for example), or null. */
    public synchronized JSONObject guestUser(String id) throws JSONException {
        // Guest records are kept under the pseudo user id "guests", which both guest-user routes
        // use.
        return mine("guests", "guest-users").get(id);
    }

    /** A document of a user's own data (a goal, a sleep-log answer, ...) as the app last sent it, or null. */
    public synchronized JSONObject userDocument(String userId, String collection, String id) throws JSONException {
        return mine(userId, collection).get(id);
    }

    /** All documents of a user's own data in a collection (survey results the app posted, for example). */
    public synchronized List<JSONObject> userDocuments(String userId, String collection) throws JSONException {
        // A copy, so the caller's list does not change as requests add documents.
        return new ArrayList<>(mine(userId, collection).values());
    }

    /** A header of the last request the server answered (an app's Accept-Language, for example), or null. */
    public String lastRequestHeader(String name) {
        // dispatch sets the headers for every request, including ones that end in 404 or 401.
        return lastHeaders == null ? null : lastHeaders.getFirst(name);
    }

    public synchronized List<JSONObject> submittedLogs() throws JSONException {
        // A copy taken under the lock, so callers can iterate while requests keep adding logs.
        return new ArrayList<>(submittedLogs);
    }

    // ---------------------------------------------------------------- tokens

    /** Issues a JWT whose payload carries the user id (oid, sub), e-mail and expiry (exp, seconds). */
    String issueAccessToken(String userId, String email) throws JSONException {
        return issueAccessToken(userId, email, false);
    }

    /** As above; a token issued at the end of a password reset also carries isForgotPassword=true. */
    String issueAccessToken(String userId, String email, boolean forgotPassword) throws JSONException {
        long now = Instant.now().getEpochSecond();
        // Header and payload use standard Base64 without padding, which userOf's standard decoder
        // accepts; only the signature uses the URL-safe alphabet.
        String header = b64(new JSONObject().put("alg", "HS256").put("typ", "JWT").toString());
        // oid and sub both carry the user id, emails is a one-entry array, iat and nbf are the
        // issue second and exp is that plus TOKEN_LIFETIME_SECONDS.
        JSONObject claims = new JSONObject().put("oid", userId).put("sub", userId).put("emails", new JSONArray().put(email))
                .put("iat", now).put("nbf", now).put("exp", now + TOKEN_LIFETIME_SECONDS);
        if (forgotPassword) claims.put("isForgotPassword", true);
        String payload = b64(claims.toString());
        // The signature covers exactly the text "header.payload", which userOf recomputes the same
        // way.
        return header + "." + payload + "." + sign(header + "." + payload);
    }

    /** The user id of a valid, unexpired token this server issued, else null. */
    String userOf(String bearer) throws JSONException {
        if (bearer == null) return null;
        // Accepts the header value with or without the 7-character "Bearer " prefix.
        String token = bearer.startsWith("Bearer ") ? bearer.substring(7) : bearer;
        String[] parts = token.split("\\.");
        // Recomputes the signature with this instance's key; a wrong part count or any change to
        // header or payload gives null before the payload is parsed.
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        JSONObject payload = new JSONObject(new String(Base64.getDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        // Strictly greater, so a token is refused from its exp second on; the id comes from oid.
        return payload.getLong("exp") > Instant.now().getEpochSecond() ? payload.getString("oid") : null;
    }

    private JSONObject tokenReply(String userId, String email) throws JSONException {
        return tokenReply(userId, email, false);
    }

    private JSONObject tokenReply(String userId, String email, boolean forgotPassword) throws JSONException {
        // A new random refresh token for every reply, so earlier refresh tokens of the user stay
        // usable until redeemed or revoked.
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, userId);
        String access = issueAccessToken(userId, email, forgotPassword);
        // The same tokens appear under both snake_case and camelCase keys, so one reply fits both
        // the token endpoint's and the account API's readers; expiresIn matches the token's exp.
        return new JSONObject().put("access_token", access).put("refresh_token", refresh).put("id", userId)
                .put("username", email).put("accessToken", access).put("refreshToken", refresh)
                .put("tokenType", "Bearer").put("expiresIn", TOKEN_LIFETIME_SECONDS);
    }

    private static String fromBase64(String text) {
        // The MIME decoder skips characters outside the Base64 alphabet, such as line breaks,
        // instead of failing; an empty string gives an empty password.
        return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
    }

    private static String b64(String text) throws JSONException {
        return Base64.getEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) throws JSONException {
        try {
            // A new Mac per call, so concurrent signing shares no Mac state; any failure becomes
            // an IllegalStateException.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- store helpers

    private Map<String, JSONObject> mine(String userId, String collection) throws JSONException {
        // Creates both map levels on first use, so even a read leaves an empty collection behind;
        // the innermost LinkedHashMap keeps insertion order, which the latest-order route depends
        // on.
        return userData.computeIfAbsent(userId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(collection, k -> new LinkedHashMap<>());
    }

    private Map<String, JSONObject> published(String collection) throws JSONException {
        // An absent collection gives a fresh empty map that is not stored, so, unlike mine,
        // reading creates nothing.
        return content.getOrDefault(collection, new LinkedHashMap<>());
    }

    private JSONObject user(Call c) throws JSONException {
        // Reads the record createAccount stored under "me"; null if the user has none, which
        // found() turns into 404.
        return mine(c.userId, "user").get("me");
    }

    private JSONObject accountOf(String userId) throws JSONException {
        // A linear scan, since accounts are keyed by e-mail; null when no account has the id,
        // which dispatch treats as 401 on routes that need a user.
        for (JSONObject a : accounts.values()) if (a.getString("id").equals(userId)) return a;
        return null;
    }

    /** A profile update's fields: the account's id and e-mail (its sign-in name) stay as the account has them. */
    private static JSONObject profileChanges(Call c) throws JSONException {
        JSONObject changes = c.object();
        // Removing id and email keeps merge from overwriting them, so a profile update can never
        // rename the account or move its record.
        changes.remove("id");
        changes.remove("email");
        return changes;
    }

    /**
     * Shallow and in place: each top-level key of changes replaces the target's whole value, keys
     * absent from changes stay, and the target itself is returned.
     */
    private static JSONObject merge(JSONObject target, JSONObject changes) throws JSONException {
        for (Iterator<String> it = changes.keys(); it.hasNext(); ) {
            String key = it.next();
            target.put(key, changes.get(key));
        }
        return target;
    }

    private static JSONArray array(Iterable<JSONObject> docs) throws JSONException {
        JSONArray result = new JSONArray();
        // The array holds the same document objects, not copies.
        for (JSONObject d : docs) result.put(d);
        return result;
    }

    private static boolean contains(JSONArray values, String value) throws JSONException {
        // Compares text forms, so the number 5 in the array matches "5" and a JSON null entry
        // reads as "null".
        for (int i = 0; i < values.length(); i++) if (String.valueOf(values.opt(i)).equals(value)) return true;
        return false;
    }

    private static Reply ok(Object body) { return new Reply(200, body); }
    private static Reply status(int code) { return new Reply(code, null); }
    /**
     * A null body becomes a 404 with no body.
     */
    private static Reply found(Object body) { return body == null ? status(404) : ok(body); }
    /**
     * The body is {"error": message}.
     */
    private static Reply error(int code, String message) throws JSONException { return new Reply(code, new JSONObject().put("error", message)); }

    private static boolean inRange(String date, String start, String end) throws JSONException {
        if (date == null) return false;
        // Only the first 10 characters (the yyyy-MM-dd day) are compared, as text, which orders
        // ISO dates correctly, so a value with a time part still matches a bare day; both ends are
        // inclusive, a null end is open, and a document without the field never matches.
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (start == null || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end == null || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private static List<JSONObject> datedBetween(Map<String, JSONObject> docs, String field, String start, String end) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        // Keeps the map's insertion order; missing fields read as null through optString and so
        // are excluded.
        for (JSONObject d : docs.values()) if (inRange(d.optString(field, null), start, end)) result.add(d);
        return result;
    }

    /** One singleton document per user (a goal, a journey, an order...). */
    private Reply single(Call c, String collection) throws JSONException {
        // Singletons are stored under the fixed key "current", so each user has at most one per
        // collection; none gives 404.
        return found(mine(c.userId, collection).get("current"));
    }

    private Reply putSingle(Call c, String collection, JSONObject doc) throws JSONException {
        // Replaces the whole document; nothing of the earlier one is merged in.
        mine(c.userId, collection).put("current", doc);
        return ok(doc);
    }

    private void route(String method, String path, boolean needsUser, Handler handler) throws JSONException {
        // Appended, so the order of route() calls in addRoutes is the matching order.
        routes.add(new Route(method, path, needsUser, handler));
    }

    private Reply createValidation(String target) throws JSONException {
        String id = UUID.randomUUID().toString();
        // Six digits with leading zeros, from "000000" to "999999"; e.g. 42 becomes "000042".
        String code = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        validations.put(id, new JSONObject().put("target", target).put("code", code).put("verified", false));
        // Printed so that someone running the server by hand can read the code; lastCodeSentTo
        // reads it back in code.
        System.out.println("backend stand-in: code " + code + " sent to " + target);
        // Only the id goes back to the client; the code never does.
        return ok(new JSONObject().put("id", id));
    }

    /**
     * A validation by its id or, as the registration screens send it, by the e-mail address or phone number
     * it was sent to (then the one the code matches, or for a null code a verified one).
     */
    private JSONObject validation(String idOrTarget, String code) throws JSONException {
        // An exact validation id wins first.
        JSONObject v = validations.get(idOrTarget);
        if (v != null) return v;
        // Otherwise scans the validations for the target ignoring case, in send order: it stops at
        // the first whose code equals the given one (for a null code, the first verified one), and
        // if none stops it, returns the last one for that target; e.g. with "111111" then "222222"
        // sent, "111111" finds the first and "333333" gives the second, whose code then fails.
        for (JSONObject w : validations.values()) {
            if (!w.getString("target").equalsIgnoreCase(idOrTarget)) continue;
            v = w;
            if (code == null ? w.getBoolean("verified") : w.getString("code").equals(code)) break;
        }
        return v;
    }

    private Reply checkValidation(String id, String code) throws JSONException {
        JSONObject v = validation(id, code);
        if (v == null) return error(404, "Unknown validation");
        // The code is checked against the stored one even when the validation was found by id.
        if (!v.getString("code").equals(code)) return error(400, "Wrong code");
        // Being verified is what account creation and the forgot-password reset later require.
        v.put("verified", true);
        // Echoes what the client sent as the id, which may be the e-mail or phone rather than the
        // validation's real id.
        return ok(new JSONObject().put("id", id));
    }

    private static boolean strongPassword(String password) throws JSONException {
        // At least 8 characters with an ASCII upper-case letter, a lower-case letter and a digit;
        // "Abcdefg1" passes, "abcdefg1" fails for lack of a capital.
        return password.length() >= 8 && password.matches(".*[A-Z].*") && password.matches(".*[a-z].*")
                && password.matches(".*[0-9].*");
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() throws JSONException {
        // Matches any version segment, e.g. "/v3/api/patientapp/", and with the case-insensitive
        // patterns any case; each route adds its own "v1/" or "v2/" after it.
        String p = "/v[^/]+/api/patientapp/";
        String portal = "/v[^/]+/api/v1/";

        // Sign-in service token endpoint (used by the MSAL stand-in).
        route("POST", "/stub-identity/token", false, c -> {
            // Parses the form body by hand: a pair without "=" gets an empty value, and only
            // values are URL-decoded, so a "+" there reads as a space.
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : c.body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            if ("refresh_token".equals(form.get("grant_type"))) {
                // remove() makes a refresh token single-use; an unknown or reused one, or one
                // whose account is gone, gives invalid_grant.
                String userId = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                JSONObject account = userId == null ? null : accountOf(userId);
                if (account == null) return new Reply(400, new JSONObject().put("error", "invalid_grant"));
                return ok(tokenReply(userId, account.getString("email")));
            }
            // The username is lower-cased to match the accounts map's keys.
            JSONObject account = accounts.get(form.getOrDefault("username", "").toLowerCase());
            if ("password_reset".equals(form.get("grant_type"))) {
                // The hosted forgot-password path: the user of a known e-mail sets a new password.
                if (account == null) return new Reply(400, new JSONObject().put("error", "invalid_grant").put("error_description", "Unknown e-mail."));
                // The new password must pass the same strength rule as sign-up; the account object
                // in the map is changed in place, and the issued token carries isForgotPassword.
                if (!strongPassword(form.getOrDefault("new_password", ""))) return new Reply(400, new JSONObject().put("error", "invalid_grant").put("error_description", "Password too weak."));
                account.put("password", form.get("new_password"));
                return ok(tokenReply(account.getString("id"), account.getString("email"), true));
            }
            // Any grant_type other than refresh_token and password_reset is handled as a password
            // grant; an unknown user and a wrong password give the same reply.
            if (account == null || !account.getString("password").equals(form.get("password"))) {
                return new Reply(400, new JSONObject().put("error", "invalid_grant").put("error_description", "Invalid username or password."));
            }
            return ok(tokenReply(account.getString("id"), account.getString("email")));
        });

        // AccountApi
        route("GET", p + "v1/Accounts/status", false, c -> status(userOf(c.authorization) != null ? 200 : 401));
        // The first published sign-up-configuration document, or {} when none is published.
        route("GET", p + "v1/Accounts/configuration", false, c -> ok(published("sign-up-configuration").values().stream().findFirst().orElse(new JSONObject())));
        // The body is the e-mail as a JSON string; an existing account gives 409 before any code
        // is made.
        route("POST", p + "v1/Accounts/validate-email", false, c -> accounts.containsKey(String.valueOf(c.json()).toLowerCase())
                ? error(409, "An account with this e-mail exists") : createValidation(String.valueOf(c.json())));
        // The path's {} may be the validation id or the e-mail itself, as validation() accepts
        // either; the body is the code as a JSON string.
        route("PUT", p + "v1/Accounts/validate-email/{}", false, c -> checkValidation(c.arg(0), String.valueOf(c.json())));
        // Unlike e-mail, no check is made that the phone number is unused.
        route("POST", p + "v1/Accounts/validate-phone", false, c -> createValidation(String.valueOf(c.json())));
        route("PUT", p + "v1/Accounts/validate-phone/{}", false, c -> checkValidation(c.arg(0), String.valueOf(c.json())));
        // A strong password gives 200 with no body.
        route("POST", p + "v1/Accounts/validate-password", false, c -> strongPassword(String.valueOf(c.json())) ? status(200) : error(400, "Password too weak"));
        route("POST", p + "v1/Accounts", false, c -> {
            JSONObject r = c.object();
            // The ids may also be the e-mail and phone themselves; the null code makes
            // validation() prefer a verified one.
            JSONObject email = validation(r.optString("emailId"), null), phone = validation(r.optString("phoneId"), null);
            // The e-mail validation must be verified and for the same address, ignoring case; the
            // phone validation need only be verified, and its number is not compared with
            // phoneNumber.
            if (email == null || !email.getBoolean("verified") || !email.getString("target").equalsIgnoreCase(r.optString("email"))
                    || phone == null || !phone.getBoolean("verified")) return error(400, "E-mail or phone not validated");
            if (accounts.containsKey(r.getString("email").toLowerCase())) return error(409, "Account exists");
            if (!strongPassword(r.optString("password"))) return error(400, "Password too weak");
            // The record starts with phoneNumber and countryOfResidence; a missing country leaves
            // its key out, since putting null removes a key in org.json.
            String id = createAccount(r.getString("email"), r.getString("password"), new JSONObject()
                    .put("phoneNumber", r.optString("phoneNumber")).put("countryOfResidence", r.opt("countryOfResidence")));
            JSONArray agreed = r.optJSONArray("serviceAgreementIds");
            // Each listed agreement is accepted with today's date; an unknown id is skipped, as
            // acceptAgreement then returns false.
            for (int i = 0; agreed != null && i < agreed.length(); i++) acceptAgreement(id, agreed.getString(i), LocalDate.now().toString());
            // The new account is signed in at once with a fresh token pair.
            return ok(tokenReply(id, r.getString("email")));
        });
        route("POST", p + "v1/Accounts/revoke-refresh-token", true, c -> {
            // Drops every refresh token of this user; access tokens are not tracked, so they stay
            // valid until they expire.
            refreshTokens.values().removeIf(c.userId::equals);
            return status(200);
        });
        route("POST", p + "v1/Accounts/change-password", true, c -> {
            // Both passwords come base64-encoded (ChangePasswordRequestMapper).
            JSONObject account = accountOf(c.userId), r = c.object();
            // A missing field decodes to the empty string, so the old-password check compares ""
            // with the stored password.
            String oldPassword = fromBase64(r.optString("oldPassword")), newPassword = fromBase64(r.optString("newPassword"));
            if (!account.getString("password").equals(oldPassword)) return error(400, "Wrong password");
            if (!strongPassword(newPassword)) return error(400, "Password too weak");
            account.put("password", newPassword);
            return status(200);
        });
        // The reverse of sign-up's check: here the e-mail must already have an account, else 404.
        route("POST", p + "v1/Accounts/forgot-password/validate-email", false, c ->
                accounts.containsKey(String.valueOf(c.json()).toLowerCase()) ? createValidation(String.valueOf(c.json())) : error(404, "Unknown e-mail"));
        // Unlike sign-up, the code comes as the "code" field of an object rather than a bare JSON
        // string.
        route("PUT", p + "v1/Accounts/forgot-password/validate-email/{}", false, c -> checkValidation(c.arg(0), c.object().optString("code")));
        route("PUT", p + "v1/Accounts/forgot-password/validate-phone/{}", false, c -> checkValidation(c.arg(0), String.valueOf(c.json())));
        route("POST", p + "v1/Accounts/forgot-password", false, c -> {
            // emailId is looked up with validations.get, so it must be the validation's real id;
            // passing the e-mail itself, which validation() would accept, gives 400.
            JSONObject r = c.object(), email = validations.get(r.optString("emailId")), account = accounts.get(r.optString("email").toLowerCase());
            if (account == null || email == null || !email.getBoolean("verified")) return error(400, "E-mail not validated");
            // The new password comes base64-encoded (ForgotPasswordRequestMapper), as in change-password.
            String newPassword = fromBase64(r.optString("newPassword"));
            if (!strongPassword(newPassword)) return error(400, "Password too weak");
            account.put("password", newPassword);
            return status(200);
        });
        // The reply is a bare true or false: true when the path's app version is at least the
        // first published minimumVersion, or always when none is published (minimum "0").
        route("GET", p + "v1/client-version-support/{}", false, c -> ok(compareVersions(c.arg(0),
                published("client-version-support").values().stream().map(v -> v.optString("minimumVersion", "0")).findFirst().orElse("0")) >= 0));
        // The {} is the country whose agreements are listed.
        route("GET", p + "v1/service-agreements/{}/latest", false, c -> ok(latestAgreements(c.arg(0))));
        // Uses the user's countryOfResidence; a missing one passes null, which latestAgreements
        // treats as every country.
        route("GET", p + "v2/service-agreements/latest", true, c -> ok(latestAgreements(user(c).optString("countryOfResidence", null))));

        // The user
        route("GET", p + "v2/Users/me", true, c -> found(user(c)));
        // The trailing "/?" lets the path end with or without a slash; PATCH and PUT both merge
        // into the record, neither replaces it.
        route("PATCH", p + "v1/Users/me/?", true, c -> ok(merge(user(c), profileChanges(c))));
        route("PUT", p + "v1/Users/me", true, c -> ok(merge(user(c), profileChanges(c))));
        route("POST", p + "v1/Users/me/service-agreements", true, c -> {
            JSONObject r = c.object();
            // An unknown agreement id gives 404; a missing date is stored as the empty string that
            // optString gives.
            return acceptAgreement(c.userId, r.getString("serviceAgreementId"), r.optString("date")) ? status(200) : status(404);
        });
        route("GET", p + "v1/Users/me/service-agreements", true, c -> ok(array(mine(c.userId, "service-agreements").values())));
        route("GET", p + "v1/users/me/available-integrations", true, c -> ok(published("available-integrations").values().stream().findFirst().orElse(new JSONObject())));
        // Guests need no token; a missing or empty id gets a UUID, and a posted id replaces any
        // guest already stored under it.
        route("POST", p + "v1/guest-users", false, c -> {
            JSONObject guest = c.object();
            if (!guest.has("id") || guest.optString("id").isEmpty()) guest.put("id", UUID.randomUUID().toString());
            mine("guests", "guest-users").put(guest.getString("id"), guest);
            return ok(guest);
        });
        route("PUT", p + "v1/guest-users/{}", false, c -> {
            JSONObject guest = mine("guests", "guest-users").get(c.arg(0));
            // Merges into the stored guest in place; an unknown id gives 404.
            return guest == null ? status(404) : ok(merge(guest, c.object()));
        });
        // Stored through addUserData, so a device without an id gets a UUID, which the reply
        // carries.
        route("POST", p + "v1/Devices", true, c -> ok(addUserData(c.userId, "devices", c.object())));
        route("DELETE", p + "v1/Devices/{}", true, c -> status(mine(c.userId, "devices").remove(c.arg(0)) != null ? 200 : 404));
        route("GET", p + "v1/Devices/compatibility", false, c -> {
            // A device is incompatible only when a published entry matches both manufacturer and
            // model, ignoring case; a missing query parameter never matches, so the reply is then
            // true.
            for (JSONObject d : published("incompatible-devices").values())
                if (d.optString("manufacturer").equalsIgnoreCase(c.param("Manufacturer")) && d.optString("modelName").equalsIgnoreCase(c.param("ModelName")))
                    return ok(false);
            // A bare JSON boolean: the app reads the raw body (InspireApi2.checkDeviceCompatibility).
            return ok(true);
        });

        // Content
        route("GET", p + "v1/Sections", false, c -> {
            // Without UserJourney every section is returned; with one, sections that list no
            // journeys are kept along with those listing it.
            String journey = c.param("UserJourney");
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject s : published("sections").values())
                if (journey == null || !s.has("userJourneys") || contains(s.getJSONArray("userJourneys"), journey)) result.add(s);
            return ok(array(result));
        });
        route("POST", p + "v1/Articles/filter", false, c -> {
            // Only articles whose sectionId is in the body's sectionIds; without sectionIds the
            // list is empty.
            JSONArray ids = c.object().optJSONArray("sectionIds");
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject a : published("articles").values()) if (ids != null && contains(ids, a.optString("sectionId"))) result.add(a);
            return ok(array(result));
        });
        route("GET", p + "v1/Articles/{}", false, c -> found(published("articles").get(c.arg(0))));
        route("GET", p + "v1/Assets/{}", false, c -> found(published("assets").get(c.arg(0))));
        route("GET", p + "v1/survey-configurations/{}", false, c -> found(published("survey-configurations").get(c.arg(0))));
        // Every published trial, the same for any user.
        route("GET", p + "v1/Users/me/clinical-trials", true, c -> ok(array(published("clinical-trials").values())));
        route("GET", p + "v1/personal-best", true, c -> ok(array(mine(c.userId, "personal-best").values())));
        route("POST", p + "v1/Surveys", true, c -> ok(addUserData(c.userId, "surveys", c.object())));

        // Doctors, clinics, sharing consents
        route("GET", p + "v1/Doctors", false, c -> {
            // SearchFilter matches anywhere in the doctor's whole JSON text, keys included,
            // ignoring case; without it every doctor is kept.
            String text = c.param("SearchFilter");
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject d : published("doctors").values())
                if (text == null || d.toString().toLowerCase().contains(text.toLowerCase())) result.add(d);
            // Near a given location the nearest clinic comes first (OrderByDistance:asc); clinics without coordinates last.
            if (c.param("Latitude") != null && c.param("Longitude") != null) {
                double lat = Double.parseDouble(c.param("Latitude")), lon = Double.parseDouble(c.param("Longitude"));
                result.sort(java.util.Comparator.comparingDouble(d -> {
                    JSONObject clinic = d.optJSONObject("clinic");
                    // Double.MAX_VALUE puts doctors without a clinic or clinic latitude last, and
                    // List.sort is stable, so those keep their order.
                    if (clinic == null || !clinic.has("latitude")) return Double.MAX_VALUE;
                    // Scales the longitude difference by cos(latitude) so east-west degrees weigh
                    // less away from the equator; e.g. at latitude 60 one degree of longitude
                    // counts as 0.5. The value only orders results, it is in degrees, not distance
                    // units.
                    return Math.hypot(clinic.optDouble("latitude") - lat, (clinic.optDouble("longitude") - lon) * Math.cos(Math.toRadians(lat)));
                }));
            }
            return ok(array(result));
        });
        route("GET", p + "v1/Users/me/doctors", true, c -> ok(array(mine(c.userId, "doctors").values())));
        route("POST", p + "v1/users/me/doctors", true, c -> {
            // Saves a published doctor into the user's own doctors by doctorId; an unknown one
            // gives 404.
            JSONObject doctor = published("doctors").get(c.object().optString("doctorId"));
            if (doctor == null) return status(404);
            mine(c.userId, "doctors").put(doctor.getString("id"), doctor);
            return ok(doctor);
        });
        // Removes by the second {}, the doctor id.
        route("DELETE", p + "v1/users/me/clinics/{}/doctors/{}", true, c -> status(mine(c.userId, "doctors").remove(c.arg(1)) != null ? 200 : 404));
        route("GET", p + "v1/users/me/clinics", true, c -> {
            List<JSONObject> result = new ArrayList<>();
            // One entry per consent that carries a clinic, so a clinic with two consents appears
            // twice.
            for (JSONObject consent : mine(c.userId, "sharing-consents").values())
                if (consent.optJSONObject("clinic") != null) result.add(consent.getJSONObject("clinic"));
            return ok(array(result));
        });
        // See clinicDetails for how the consent and doctors are chosen.
        route("GET", p + "v1/clinics/{}", true, c -> clinicDetails(c.userId, c.arg(0)));
        route("GET", p + "v1/clinics/{}/doctors/{}", true, c -> {
            JSONObject doctor = published("doctors").get(c.arg(1));
            // A doctor without clinicId matches any clinic, since optString then falls back to the
            // path's own clinic id.
            return doctor != null && c.arg(0).equals(doctor.optString("clinicId", c.arg(0))) ? ok(doctor) : status(404);
        });
        route("GET", p + "v1/Users/me/sharing-consents", true, c -> ok(array(mine(c.userId, "sharing-consents").values())));
        route("POST", p + "v1/Users/me/sharing-consents", true, c -> {
            // An unknown clinicId gives 404; an unknown doctorId only makes doctorName a JSON
            // null.
            JSONObject r = c.object(), clinic = published("clinics").get(r.optString("clinicId"));
            if (clinic == null) return status(404);
            JSONObject doctor = published("doctors").get(r.optString("doctorId"));
            // doctorName joins the non-blank prefix, first and last names with spaces, e.g. prefix
            // "X", empty first name and last name "Y" give "X Y".
            return ok(addUserData(c.userId, "sharing-consents", new JSONObject().put("clinic", clinic)
                    .put("initialSharingClinicId", clinic.getString("id")).put("initialSharingClinicName", clinic.opt("name"))
                    .put("doctorName", doctor == null ? JSONObject.NULL : java.util.stream.Stream.of("prefix", "firstName", "lastName").map(doctor::optString) // as the app names a doctor (DoctorResponse)
                            .filter(s -> !s.isBlank()).collect(java.util.stream.Collectors.joining(" "))).put("isAccepted", true).put("isSeen", true)
                    .put("status", 0).put("type", 0).put("statusUpdatedDate", now()))); // RequestStatus Pending, user-initiated (the app reads both as numbers)
        });
        route("GET", p + "v1/sharing-consents/{}", true, c -> found(mine(c.userId, "sharing-consents").get(c.arg(0))));
        route("PATCH", p + "v1/sharing-consents/{}", true, c -> {
            JSONObject consent = mine(c.userId, "sharing-consents").get(c.arg(0));
            if (consent == null) return status(404);
            JSONObject r = c.object();
            // isCancelled=true is turned into status 4 instead of being stored; any other fields
            // sent are merged as they are, and statusUpdatedDate is refreshed on every patch.
            if (r.optBoolean("isCancelled")) { r.remove("isCancelled"); r.put("status", 4); } // RequestStatus Cancelled
            return ok(merge(consent, r).put("statusUpdatedDate", now()));
        });
        route("DELETE", p + "v1/sharing-consents/{}", true, c -> {
            JSONObject consent = mine(c.userId, "sharing-consents").get(c.arg(0));
            if (consent == null) return status(404);
            // A delete only stamps deletedOn: the consent stays, is still listed and read, and
            // clinicDetails prefers a consent without it.
            consent.put("deletedOn", now());
            return status(200);
        });

        // Sleep
        route("GET", p + "v1/sleep-sessions", true, c -> ok(array(datedBetween(mine(c.userId, "sleep-sessions"), "displayDate", c.param("StartDate"), c.param("EndDate")))));
        // The StartDate/EndDate and startDate/endDate names of these routes match either way,
        // since param() ignores case.
        route("GET", p + "v1/sleep-sessions/cyroren/mat", true, c -> ok(array(datedBetween(mine(c.userId, "cyroren-sleep-summaries"), "displayDate", c.param("StartDate"), c.param("EndDate")))));
        route("GET", p + "v1/sleep-sessions/sleep-events", true, c -> ok(array(datedBetween(mine(c.userId, "sleep-events"), "date", c.param("startDate"), c.param("endDate")))));
        route("GET", p + "v1/sleep-sessions/utilization/difference", true, c -> {
            // endDate is required and only its first 10 characters are parsed, so a time part is
            // allowed; a missing one throws and handle() turns that into 400.
            LocalDate end = LocalDate.parse(c.param("endDate").substring(0, 10));
            int days = Integer.parseInt(c.param("periodInDays"));
            // Both windows are periodInDays long and inclusive: with 7 days ending on day D,
            // current covers D-6 to D and previous D-13 to D-7; 49 hours then average 7.0 and 42
            // hours 6.0, so differenceInMinutes is 60.
            double current = therapyHours(c.userId, end.minusDays(days - 1), end) / days;
            double previous = therapyHours(c.userId, end.minusDays(2L * days - 1), end.minusDays(days)) / days;
            String lastGoal = null;
            // The sleepGoal of the last session stored for the end day itself, or JSON null when
            // there is none.
            for (JSONObject s : datedBetween(mine(c.userId, "sleep-sessions"), "displayDate", end.toString(), end.toString())) lastGoal = s.optString("sleepGoal", null);
            // The averages are hours per day, sent as a time of day through timeOfDay, e.g. 7.0 as
            // "07:00:00".
            return ok(new JSONObject().put("periodInDays", days).put("currentPeriodAverageUtilization", timeOfDay(current))
                    .put("previousPeriodAverageUtilization", timeOfDay(previous)).put("differenceInMinutes", Math.round((current - previous) * 60))
                    .put("lastDaySleepGoal", lastGoal == null ? JSONObject.NULL : lastGoal));
        });
        route("POST", p + "v1/sleep-sessions/{}/sleep-surveys", true, c -> {
            // The same survey object is stored in sleep-surveys and inside each matching session,
            // so a later PUT on the survey also shows in those sessions.
            JSONObject survey = addUserData(c.userId, "sleep-surveys", c.object());
            for (JSONObject session : mine(c.userId, "sleep-sessions").values())
                if (c.arg(0).startsWith(session.optString("displayDate", "-").substring(0, Math.min(10, session.optString("displayDate", "-").length())))) session.put("sleepSurvey", survey);
            return ok(survey);
        });
        route("PUT", p + "v1/sleep-surveys/{}", true, c -> {
            JSONObject survey = mine(c.userId, "sleep-surveys").get(c.arg(0));
            return survey == null ? status(404) : ok(merge(survey, c.object()));
        });
        // Each user has one sleep goal; POST replaces it whole.
        route("GET", p + "v1/sleep-goals", true, c -> single(c, "sleep-goal"));
        route("POST", p + "v1/sleep-goals", true, c -> putSingle(c, "sleep-goal", c.object()));
        // User activities are kept by the app install's client id, so guests have them as well.
        route("GET", p + "v1/user-activities", false, c -> {
            // With a token, activities live under the user id; without one, under "client:" plus
            // the clientId query, so a missing clientId reads "client:null"; a given clientId then
            // also filters the activities.
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject a : mine(c.userId != null ? c.userId : "client:" + c.param("clientId"), "user-activities").values())
                if (c.param("clientId") == null || c.param("clientId").equals(a.optString("clientId"))) result.add(a);
            return ok(array(result));
        });
        route("POST", p + "v1/user-activities", false, c -> {
            Object body = c.json();
            // One object or an array of them; an empty body becomes an array holding JSON null,
            // whose getJSONObject throws, so the route answers 400.
            JSONArray list = body instanceof JSONArray ? (JSONArray) body : new JSONArray().put(body);
            for (int i = 0; i < list.length(); i++) {
                JSONObject a = list.getJSONObject(i);
                // Keyed by entityId|entityType|activityDate, so posting the same activity again
                // replaces it; without a token each activity goes under its own clientId.
                mine(c.userId != null ? c.userId : "client:" + a.optString("clientId"), "user-activities").put(a.optString("entityId") + "|" + a.optInt("entityType") + "|" + a.optString("activityDate"), a);
            }
            return status(200);
        });
        // See userOrPublished: the first read copies the published notifications into the user's
        // own.
        route("GET", p + "v1/local-notifications", true, c -> ok(array(userOrPublished(c.userId, "local-notifications").values())));
        route("PATCH", p + "v1/local-notifications/{}", true, c -> {
            JSONObject n = userOrPublished(c.userId, "local-notifications").get(c.arg(0));
            return n == null ? status(404) : ok(merge(n, c.object()));
        });
        route("GET", p + "v1/users/me/achievements", true, c -> ok(array(userOrPublished(c.userId, "achievements").values())));
        route("PATCH", p + "v1/users/me/achievements/{}", true, c -> {
            JSONObject a = userOrPublished(c.userId, "achievements").get(c.arg(0));
            if (a == null) return status(404);
            JSONObject progress = a.optJSONObject("requirementProgress");
            // Progress lives in the achievement's requirementProgress object, created with the
            // achievement's id when missing; the body merges into it and the reply is the
            // progress, not the achievement.
            if (progress == null) a.put("requirementProgress", progress = new JSONObject().put("id", c.arg(0)));
            return ok(merge(progress, c.object()));
        });
        route("GET", p + "v1/users/me/user-events", true, c -> ok(array(mine(c.userId, "user-events").values())));
        route("PATCH", p + "v1/user-events/{}", true, c -> {
            JSONObject e = mine(c.userId, "user-events").get(c.arg(0));
            // Only user-events already stored for the user can be patched; others give 404.
            return e == null ? status(404) : ok(merge(e, c.object()));
        });

        // CyrorenApi (the sleep mat)
        route("POST", p + "v1/cyroren/account", true, c -> {
            // merge puts the generated 8-character recoveryCode last, so one sent in the body is
            // overwritten; posting again replaces the account and its code.
            putSingle(c, "cyroren-account", merge(c.object(), new JSONObject().put("recoveryCode", UUID.randomUUID().toString().substring(0, 8))));
            return status(200);
        });
        route("GET", p + "v1/cyroren/recovery-code", true, c -> {
            JSONObject account = mine(c.userId, "cyroren-account").get("current");
            // Needs a mat account first; otherwise 404.
            return account == null ? status(404) : ok(new JSONObject().put("recoveryCode", account.getString("recoveryCode")));
        });
        // Also needs the mat account; the access token is a fresh one from this server for the
        // user, and csrfToken is a random UUID.
        route("GET", p + "v1/cyroren/access-token", true, c -> mine(c.userId, "cyroren-account").get("current") == null ? status(404)
                : ok(new JSONObject().put("cyrorenProfileId", c.userId).put("accessToken", issueAccessToken(c.userId, accountOf(c.userId).getString("email")))
                        .put("csrfToken", UUID.randomUUID().toString())));
        // Each order is a new document with a random id, status 0 and orderedOn in ISO form to the
        // second with its offset.
        route("POST", p + "v1/cyroren/mat/order", true, c -> {
            // The order (LatestSelsaViaResponse) holds the request's shipping address under "address".
            addUserData(c.userId, "mat-orders", new JSONObject().put("address", c.object())
                    .put("orderedOn", java.time.OffsetDateTime.now().withNano(0).toString()).put("status", 0));
            return status(200);
        });
        route("GET", p + "v1/cyroren/mat/orders/latest", true, c -> {
            JSONObject latest = null;
            // The last order added wins, as the map keeps insertion order; with none the reply is
            // 204 with no body.
            for (JSONObject o : mine(c.userId, "mat-orders").values()) latest = o;
            return latest == null ? status(204) : ok(latest);
        });
        route("GET", p + "v1/cyroren/mat/order-journey", true, c -> single(c, "mat-order-journey"));
        // Replaces the journey whole and answers 200 with no body.
        route("PUT", p + "v1/cyroren/mat/order-journey", true, c -> { putSingle(c, "mat-order-journey", c.object()); return status(200); });
        route("GET", p + "v1/cyroren/mat/association-status", true, c -> single(c, "mat-association-status"));
        route("GET", p + "v1/cyroren/mat/upload-dates", true, c -> {
            // The first and last night the mat uploaded (CyrorenMatUploadDatesResponse), from the stored summaries.
            String first = null, last = null;
            for (JSONObject s : mine(c.userId, "cyroren-sleep-summaries").values()) {
                // Every summary needs a displayDate of at least 10 characters, else getString or
                // substring throws and the route answers 400; days compare as yyyy-MM-dd text.
                String day = s.getString("displayDate").substring(0, 10);
                if (first == null || day.compareTo(first) < 0) first = day;
                if (last == null || day.compareTo(last) > 0) last = day;
            }
            // Both dates are sent as midnight UTC of the day, or JSON null when nothing was
            // uploaded.
            return ok(new JSONObject().put("firstDateOfUpload", first == null ? JSONObject.NULL : first + "T00:00:00Z")
                    .put("lastDateOfUpload", last == null ? JSONObject.NULL : last + "T00:00:00Z"));
        });
        route("GET", p + "v1/cyroren/sleep-consistency", true, c -> {
            // The range's consistency (CyrorenSleepConsistencyResponse) from its stored nights (SeriesModel: date,
            // level, bedTime, riseTime, color, and the night's levelAsString): the series, the last night's rating,
            // the average, earliest bed and latest rise times, and the nights rated great (color 0, ScoreLevel.Great).
            List<JSONObject> nights = datedBetween(mine(c.userId, "sleep-consistency"), "date", c.param("startDate"), c.param("endDate"));
            // No nights in the range give 404, which also keeps the averages below from dividing
            // by zero.
            if (nights.isEmpty()) return status(404);
            // Sorted by the date text so the last element is the latest night; this assumes dates
            // that sort as text, as ISO dates do.
            nights.sort(java.util.Comparator.comparing((JSONObject n) -> n.optString("date")));
            JSONObject lastNight = nights.get(nights.size() - 1);
            double bed = 0, rise = 0, earliestBed = Double.MAX_VALUE, latestRise = 0;
            int great = 0;
            for (JSONObject n : nights) {
                // A bed time after midnight belongs to the evening before: it counts as later than 23:00.
                double b = hoursOf(n.getString("bedTime")), r = hoursOf(n.getString("riseTime"));
                // Bed times before noon are moved past midnight, e.g. 01:00 becomes 25.0, so
                // averaging 23:00 and 01:00 gives 24.0, sent as 00:00:00 after the % 24, and not
                // 12:00.
                if (b < 12) b += 24;
                bed += b; rise += r;
                earliestBed = Math.min(earliestBed, b);
                // Rise times are not shifted, so the latest rise is a plain maximum within the
                // day.
                latestRise = Math.max(latestRise, r);
                // Only a color of exactly 0 counts as a great night; a missing color reads as -1.
                if (n.optInt("color", -1) == 0) great++;
            }
            // The % 24 brings shifted bed times back into one day; rise times are always below 24,
            // so they need no wrap.
            return ok(new JSONObject().put("averageBedTime", timeOfDay(bed / nights.size() % 24)).put("averageRiseTime", timeOfDay(rise / nights.size()))
                    .put("earliestBedTime", timeOfDay(earliestBed % 24)).put("latestRiseTime", timeOfDay(latestRise)).put("greatSleepDayCount", great)
                    .put("lastNightData", new JSONObject().put("level", lastNight.optInt("level")).put("levelAsString", lastNight.optString("levelAsString"))
                            .put("color", lastNight.get("color")))
                    .put("series", array(nights)));
        });
        route("GET", p + "v1/cyroren/snoring", true, c -> {
            // One night's snoring summary (SnoringDetailsResponse); the app asks for one day.
            List<JSONObject> nights = datedBetween(mine(c.userId, "snoring"), "date", c.param("startDate"), c.param("endDate"));
            // Only the first stored night in the range, in storage order, or 404 when there is
            // none.
            return found(nights.isEmpty() ? null : nights.get(0));
        });
        route("GET", p + "v1/cyroren/heart-rate", true, c -> {
            // One night's heart rate (HeartRateDetailsResponse); the app asks for one day.
            List<JSONObject> nights = datedBetween(mine(c.userId, "heart-rate"), "date", c.param("startDate"), c.param("endDate"));
            // As for snoring: the first stored night in the range, or 404.
            return found(nights.isEmpty() ? null : nights.get(0));
        });

        // ClinicianApi (the clinician portal): practices and their patients
        route("GET", portal + "Clinicians/me", true, c -> ok(new JSONObject().put("payload", user(c))));
        // Clinician replies wrap their data under "payload"; unlike Users/me, the body merges as
        // sent, id and email included, into the same user record.
        route("PATCH", portal + "Clinicians/me", true, c -> { merge(user(c), c.object()); return status(200); });
        route("GET", portal + "Clinicians/me/practices", true, c -> {
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject practice : published("practices").values())
                if (practice.optJSONArray("clinicianIds") != null && contains(practice.getJSONArray("clinicianIds"), c.userId)) result.add(practice);
            return ok(new JSONObject().put("payload", array(result)));
        });
        route("GET", portal + "Practices/{}/settings", true, c -> {
            JSONObject practice = published("practices").get(c.arg(0));
            // A practice without settings gives a payload-less {}, since putting null leaves the
            // key out.
            return practice == null ? status(404) : ok(new JSONObject().put("payload", practice.optJSONObject("settings")));
        });
        route("GET", portal + "Practices/{}/patients/ipg-filter", true, c -> {
            // Only the text "true" (any case) excludes patients with an ipgSerialNumber; any other
            // value or none keeps them, as parseBoolean(null) is false.
            boolean exclude = Boolean.parseBoolean(c.param("ExcludePatientsWithIpg"));
            List<JSONObject> result = new ArrayList<>();
            for (JSONObject patient : published("patients").values())
                if (c.arg(0).equals(patient.optString("practiceId")) && !(exclude && patient.has("ipgSerialNumber"))) result.add(patient);
            return ok(new JSONObject().put("payload", array(result)));
        });
        // New patients are published content, not user data, so every clinician sees them; the
        // practice id from the path overrides any in the body.
        route("POST", portal + "practices/{}/patients", true, c -> ok(new JSONObject().put("payload", publish("patients", c.object().put("practiceId", c.arg(0))))));
        route("PATCH", portal + "Patients/{}", true, c -> {
            JSONObject patient = published("patients").get(c.arg(0));
            // Merges into the published patient in place.
            return patient == null ? status(404) : ok(new JSONObject().put("payload", merge(patient, c.object())));
        });
        route("GET", portal + "Practices/{}/free-deid", true, c -> {
            JSONObject practice = published("practices").get(c.arg(0));
            if (practice == null) return status(404);
            // A per-practice counter stored on the practice itself: with code "P" and last id 41
            // the reply is "P-00042" and 42 is stored; every call uses up a number.
            int next = practice.optInt("lastDeIdentifiedId", 0) + 1;
            practice.put("lastDeIdentifiedId", next);
            return ok(new JSONObject().put("payload", String.format("%s-%05d", practice.optString("code", "P"), next)));
        });

        // DiagnosticLogsApi and BatteryOptimizationApi
        route("POST", "/applogs-api/logs/submit", false, c -> {
            // No token is needed; a body that is not a JSON object is stored as {}.
            synchronized (this) { submittedLogs.add(c.object()); }
            return status(200);
        });
        // The {} is the name before ".json", the dot escaped in the pattern; this path has no
        // version prefix.
        route("GET", "/api/v2/{}\\.json", false, c -> found(published("battery-optimization").get(c.arg(0))));
    }

    private Map<String, JSONObject> userOrPublished(String userId, String collection) throws JSONException {
        // On a user's first read, copies each published document through its text into the user's
        // own collection, so the user's changes never reach the published one.
        Map<String, JSONObject> own = mine(userId, collection);
        // After that the user's copies are used as they are, so content published later is not
        // seen while the user has any; if nothing is published either, the collection stays empty
        // and is filled on a later call.
        if (own.isEmpty()) {
            for (JSONObject d : published(collection).values()) own.put(d.getString("id"), new JSONObject(d.toString()));
        }
        return own;
    }

    /**
     * A clinic as the care-team details read it (CareTeamDetailsResponse): the clinic, the user's sharing
     * consent with it under "zalnoRex" (the latest one not deleted, else the latest) and the clinic's
     * doctors, each marked isFavorite when the user saved it. The user is linked to a clinic here only
     * through sharing consents, so the consent is the only link (isOnlyZalnoRex).
     */
    private Reply clinicDetails(String userId, String clinicId) throws JSONException {
        // Picks among this clinic's consents in storage order: a later one replaces the chosen one
        // unless it is deleted while the chosen one is not. Live A then deleted B keeps A; deleted
        // A then live B picks B; two live or two deleted pick the later.
        JSONObject consent = null;
        for (JSONObject s : mine(userId, "sharing-consents").values()) {
            JSONObject clinic = s.optJSONObject("clinic");
            if (clinic == null || !clinicId.equals(clinic.optString("id"))) continue;
            if (consent == null || !s.has("deletedOn") || consent.has("deletedOn")) consent = s;
        }
        // The published clinic wins; the copy inside the consent is used only when none is
        // published under that id.
        JSONObject clinic = published("clinics").get(clinicId);
        if (clinic == null && consent != null) clinic = consent.getJSONObject("clinic");
        if (clinic == null) return status(404);
        // A copy, so adding the consent and doctors never changes the published clinic.
        JSONObject details = new JSONObject(clinic.toString());
        if (consent != null) {
            // opt values that are null leave their key out, so a consent without deletedOn sends
            // no deletedOn.
            details.put("zalnoRex", new JSONObject().put("userZalnoRexId", consent.getString("id"))
                    .put("zalnoRexType", consent.opt("type")).put("status", consent.opt("status"))
                    .put("statusUpdatedDate", consent.opt("statusUpdatedDate")).put("deletedOn", consent.opt("deletedOn"))
                    .put("doctorName", consent.opt("doctorName")).put("initialSharingClinicName", consent.opt("initialSharingClinicName"))
                    .put("isOnlyZalnoRex", true));
        }
        JSONArray doctors = new JSONArray();
        for (JSONObject d : published("doctors").values()) {
            if (!clinicId.equals(d.optString("clinicId"))) continue;
            // Each of the clinic's published doctors is copied and marked isFavorite when its id
            // is among the user's saved doctors.
            doctors.put(new JSONObject(d.toString()).put("isFavorite", mine(userId, "doctors").containsKey(d.getString("id"))));
        }
        return ok(details.put("doctors", doctors));
    }

    private boolean acceptAgreement(String userId, String agreementId, String date) throws JSONException {
        JSONObject agreement = published("service-agreements").get(agreementId);
        // An unknown agreement id returns false and stores nothing.
        if (agreement == null) return false;
        JSONObject accepted = new JSONObject().put("id", agreementId).put("version", agreement.opt("version"))
                .put("type", agreement.opt("type")).put("date", date);
        // Keyed by agreement id, so accepting the same agreement again replaces the earlier
        // acceptance.
        mine(userId, "service-agreements").put(agreementId, accepted);
        JSONObject user = mine(userId, "user").get("me");
        // The user record holds only the last accepted agreement; during sign-up the record
        // already exists, since createAccount runs before these calls.
        if (user != null) user.put("userServiceAgreement", accepted);
        return true;
    }

    /** The newest version of each agreement type for a country (agreements without a country apply everywhere). */
    private JSONArray latestAgreements(String country) throws JSONException {
        Map<String, JSONObject> newest = new LinkedHashMap<>();
        for (JSONObject a : published("service-agreements").values()) {
            // With a country, agreements for another country are skipped, ignoring case;
            // agreements without a country always stay.
            if (country != null && a.has("country") && !a.getString("country").equalsIgnoreCase(country)) continue;
            // Grouped by type and language together, so each language keeps its own newest
            // version.
            String type = String.valueOf(a.opt("type")) + "|" + a.optString("language");
            JSONObject current = newest.get(type);
            // Versions compare as numbers with a missing version as 0; on a tie the earlier
            // published agreement stays, e.g. versions 2, 3 and 3 of one type and language give
            // the first 3.
            if (current == null || a.optDouble("version", 0) > current.optDouble("version", 0)) newest.put(type, a);
        }
        return array(newest.values());
    }

    private double therapyHours(String userId, LocalDate from, LocalDate to) throws JSONException {
        double hours = 0;
        for (JSONObject s : datedBetween(mine(userId, "sleep-sessions"), "displayDate", from.toString(), to.toString())) {
            // timeSlept is H:mm or H:mm:ss, so "7:30:36" gives 7 + 0.5 + 0.01 = 7.51 hours; a
            // missing value counts as zero, and a non-numeric part throws, so the route answers
            // 400.
            String[] hms = s.optString("timeSlept", "0:0").split(":");
            hours += Integer.parseInt(hms[0]) + (hms.length > 1 ? Integer.parseInt(hms[1]) / 60.0 : 0)
                    + (hms.length > 2 ? Integer.parseInt(hms[2]) / 3600.0 : 0);
        }
        return hours;
    }

    /** The hours of a "HH:mm[:ss]" time of day. */
    private static double hoursOf(String time) {
        // LocalTime.parse needs HH:mm or HH:mm:ss, so "23:30" gives 23.5 and "7:30" throws.
        return java.time.LocalTime.parse(time).toSecondOfDay() / 3600.0;
    }

    /** Hours as the "HH:mm:ss" text the app parses as a LocalTime. */
    private static String timeOfDay(double hours) {
        // Rounds to whole seconds and caps at 23:59:59, since a LocalTime cannot be 24:00; e.g.
        // 7.51 hours is 27036 seconds, "07:30:36".
        long seconds = Math.min(Math.round(hours * 3600), 24 * 3600 - 1);
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static int compareVersions(String a, String b) throws JSONException {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Dot-separated parts compare as integers with missing parts as 0, so "2.1" equals
            // "2.1.0" and "2.10" is above "2.9"; each non-digit becomes a 0 digit, so "3b" reads
            // as 30.
            int xi = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int yi = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (xi != yi) return Integer.compare(xi, yi);
        }
        return 0;
    }

    /** The current time in UTC, with its zone as the backend writes dates (the app's date adapter needs one). */
    private static String now() throws JSONException {
        // Cut to whole seconds; Instant.toString writes ISO-8601 in UTC with a trailing Z.
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            // Any exception from routing or a handler, such as a malformed body or a missing
            // required field, becomes 400 with {"error": message}; the message is JSON-quoted, and
            // a null one is sent as "null".
            reply = new Reply(400, "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
        }
        // String.valueOf writes a Boolean body as a bare true or false, which the device
        // compatibility and client-version routes reply with.
        byte[] bytes = reply.body == null ? new byte[0] : String.valueOf(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown
        // length.
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        exchange.close();
    }

    /**
     * Synchronized on the server, the same lock as the public methods, so request handling and
     * calls from code holding the server never touch the store at once.
     */
    private synchronized Reply dispatch(HttpExchange exchange) throws Exception {
        // The raw path is matched before decoding, so an encoded slash inside an id stays within
        // one [^/]+ group.
        String path = exchange.getRequestURI().getRawPath();
        // Saved before matching, so lastRequestHeader also sees requests that end in 404 or 405.
        lastHeaders = exchange.getRequestHeaders();
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathMatched = true;
            // A path that matches some route but not its method keeps the loop going, so a later
            // route with the same path can still match, and only if none does the reply is 405
            // instead of 404.
            if (!route.method.equals(exchange.getRequestMethod())) continue;
            // Each capture group is then decoded into args, with "+" escaped to %2B first so a
            // path piece "+123" arrives as "+123" and not " 123".
            Call call = new Call(route.method);
            // A path keeps '+' as it is (a phone number's); only the query and form decoding read it as a space.
            for (int i = 1; i <= m.groupCount(); i++) call.args.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                // Query names are decoded and lower-cased for param(); a pair without "=" gets an
                // empty value.
                call.query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8).toLowerCase(), k -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            // The body is read in full for every matched route, including GET and DELETE.
            call.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Resolved for every route, so routes that need no user, such as user-activities,
            // still see a caller who sends a valid token.
            call.userId = userOf(call.authorization);
            // Also refuses a valid token whose account no longer exists in accounts.
            if (route.needsUser && (call.userId == null || accountOf(call.userId) == null)) return error(401, "Unauthorized");
            return route.handler.apply(call);
        }
        return pathMatched ? status(405) : status(404);
    }
}
