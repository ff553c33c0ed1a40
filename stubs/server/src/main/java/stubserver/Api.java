/*
 * Answers the app's backend calls from the Store and makes no outside call. No mail goes out, so
 * reset codes and support messages are only stored, even though the replies say they were sent. A
 * purchase is checked only against the signature that sign computes, not with Google Play.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The endpoints under /api/: each answer is computed from the request and the Store. Every JSON
 * object written here carries exactly the keys of the app's model for it (its serializer's
 * elements), since the app's decoder rejects unknown keys.
 */
final class Api {

    /** An answer: the HTTP status and the JSON body. */
    static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Ends a request with an error status and a readable reason. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final long ACCESS_TOKEN_TTL_MILLIS = 15 * 60 * 1000L;
    private static final String BILLING_KEY = "stub-billing";
    private static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT).withZone(ZoneOffset.UTC);

    private final Store store;
    private final String origin;
    private final SecureRandom random = new SecureRandom();

    // Per request
    private String method;
    private Map<String, String> query;
    private Map<String, Object> body;
    private String bearer;
    private long now;

    Api(Store store, String origin) {
        this.store = store;
        this.origin = origin;
    }

    /** Answers one request; path is the part after /api/. The caller holds the Store's lock. */
    Reply handle(String method, String path, Map<String, String> query, String rawBody, String authorization) {
        this.method = method;
        this.query = query;
        this.bearer = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? authorization.substring(7).trim() : null;
        this.now = System.currentTimeMillis();
        try {
            this.body = parseBody(rawBody);
            return route(path);
        } catch (Failure failure) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", false);
            error.put("message", failure.getMessage());
            return new Reply(failure.status, Json.write(error));
        }
    }

    private static Map<String, Object> parseBody(String raw) {
        if (raw == null || raw.isBlank()) return new LinkedHashMap<>();
        Object parsed;
        try {
            parsed = Json.parse(raw);
        } catch (IllegalArgumentException e) {
            throw new Failure(400, "The request body is not valid JSON");
        }
        if (parsed == null) return new LinkedHashMap<>();
        if (!(parsed instanceof Map)) throw new Failure(400, "The request body must be a JSON object");
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) parsed;
        return map;
    }

    private Reply route(String path) {
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        // Numeric segments become "{}" and are collected in ids, so "playlists/7/files" is
        // matched as "playlists/{}/files" with ids [7].
        List<Long> ids = new ArrayList<>();
        StringBuilder key = new StringBuilder();
        for (String segment : path.split("/")) {
            if (key.length() > 0) key.append('/');
            if (!segment.isEmpty() && segment.chars().allMatch(Character::isDigit) && segment.length() < 18) {
                ids.add(Long.parseLong(segment));
                key.append("{}");
            } else {
                key.append(segment);
            }
        }
        switch (key.toString()) {
            case "user/registration": post(); return registration();
            case "user/login": post(); return login();
            case "user/login/social": post(); return socialLogin();
            case "token/refresh": post(); return refresh();
            case "user/reset-password": post(); return resetPassword();
            case "user/forgot-password": post(); return forgotPassword();
            case "user/logout": get(); return logout();
            case "user/delete-profile": only("DELETE"); return deleteProfile();
            case "user/profile": get(); return data("Profile", userJson(user()));
            case "user/subscription": get(); return data("Subscription", subscriptionJson(user()));
            case "user/update-profile":
                if (method.equals("GET")) return data("Profile", profileJson(user()));
                post();
                return updateProfile();
            case "user/change-password": post(); return changePassword();
            case "user/change-locale": post(); return changeLocale();
            case "user/change-appsflyer": post(); return changeAppsflyer();
            case "user/change-clevertap": post(); return changeClevertap();
            case "home-blocks": get(); return data("Home blocks", homeBlocks());
            case "categories": get(); return data("Categories", categories());
            case "categories/{}": get(); return data("Category", categoryJson(found(store.category(ids.get(0).intValue()), "Category"), viewer()));
            case "categories/sos": get(); return data("Category", categoryJson(found(store.categoryOfType("sos"), "Category"), viewer()));
            case "categories/relax": get(); return data("Category", categoryJson(found(store.categoryOfType("relax"), "Category"), viewer()));
            case "categories/challenges": get(); return data("Category", categoryJson(challengeCategory(), viewer()));
            case "categories/dare-flow": get(); return data("Category", categoryJson(store.dareFlow, viewer()));
            case "categories/recommended": get(); return recommended();
            case "products/{}/{}": get(); return product(ids.get(0).intValue(), ids.get(1).intValue());
            case "challenges/{}/{}/completed": post(); return completeChallenge(ids.get(0).intValue(), ids.get(1));
            case "files/{}": get(); return file(ids.get(0));
            case "search": get(); return search();
            case "daily-dares/today": get(); return todayDares();
            case "daily-dares/recent/{}": get(); return recentDares(ids.get(0).intValue());
            case "daily-inspirations/recent": get(); return recentInspirations();
            case "academies": get(); return data("Academies", academies());
            case "webinars": get(); return data("Webinars", webinars());
            case "webinar-histories": get(); return data("Webinar histories", filesJson(store.webinarHistories, viewer()));
            case "success-stories": get(); return data("Success stories", filesJson(store.successStories, viewer()));
            case "favorites/files/{}": post(); return toggleFavorite(ids.get(0));
            case "user/favorite/files": get(); return data("Favorites", filesJson(filesOf(user().favorites), viewer()));
            case "downloads/files/{}": post(); return download(ids.get(0));
            case "user/download/files": get(); return data("Downloads", filesJson(filesOf(user().downloads), viewer()));
            case "playlists": get(); return playlists();
            case "playlists/create": post(); return createPlaylist();
            case "playlists/{}/edit": post(); return editPlaylist(ids.get(0));
            case "playlists/{}/files": get(); return playlistFiles(ids.get(0));
            case "playlists/{}/rename": post(); return renamePlaylist(ids.get(0));
            case "playlists/{}/delete": only("PUT"); return deletePlaylist(ids.get(0));
            case "playlists/{}/add-file": post(); return addPlaylistFile(ids.get(0));
            case "progresses/create": post(); return createProgress();
            case "progresses/{}/edit": post(); return editProgress(ids.get(0).intValue());
            case "progresses/{}/delete": only("DELETE"); return deleteProgress(ids.get(0).intValue());
            case "progresses/day": get(); return progressDay();
            case "progresses/week": get(); return progressRange(true);
            case "progresses/month": get(); return progressRange(false);
            case "progresses/quantity": get(); return progressQuantity();
            case "progresses/exist": get(); return progressExist();
            case "subscription-products/{}": get(); return data("Subscription products", plans());
            case "android-purchases/create": post(); return purchase();
            case "support/send": post(); return support();
            case "{}/subscribe": post(); return newsletterSubscribe();
            default: throw new Failure(404, "No endpoint " + path);
        }
    }

    private void get() {
        only("GET");
    }

    private void post() {
        only("POST");
    }

    private void only(String expected) {
        if (!method.equals(expected)) throw new Failure(405, method + " is not allowed here; use " + expected);
    }

    // ---- answers

    private static Reply ok(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", true);
        reply.put("message", message);
        return new Reply(200, Json.write(reply));
    }

    private static Reply data(String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", true);
        reply.put("message", message);
        reply.put("data", data);
        return new Reply(200, Json.write(reply));
    }

    private static <T> T found(T value, String what) {
        if (value == null) throw new Failure(404, what + " not found");
        return value;
    }

    private String text(String key) {
        Object value = body.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }

    private String required(String key) {
        String value = text(key);
        if (value.isEmpty()) throw new Failure(400, "The field " + key + " is required");
        return value;
    }

    private long number(Object value, String key) {
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "The field " + key + " must be a number");
        }
    }

    private long numberOr(String key, long fallback) {
        return body.get(key) == null ? fallback : number(body.get(key), key);
    }

    private long queryDate() {
        String date = query.get("date");
        if (date == null || date.isEmpty()) throw new Failure(400, "The parameter date is required");
        return number(date, "date");
    }

    private ZoneId zone() {
        String timezone = query.get("timezone");
        if (timezone == null || timezone.isEmpty()) return ZoneOffset.UTC;
        try {
            return ZoneId.of(timezone);
        } catch (DateTimeException e) {
            throw new Failure(400, "Unknown timezone " + timezone);
        }
    }

    // ---- accounts and tokens

    /** The signed-in user; 401 without a valid access token. */
    private Store.User user() {
        if (bearer == null || bearer.isEmpty()) throw new Failure(401, "Sign in first");
        Store.User user = viewer();
        if (user == null) throw new Failure(401, "Unknown access token");
        return user;
    }

    /**
     * The user of the access token, or null for an anonymous request or an unknown token (the
     * catalogue then answers as for an unpaid user). A known but expired token gets 401 so that
     * the client refreshes it.
     */
    private Store.User viewer() {
        if (bearer == null || bearer.isEmpty()) return null;
        Store.Access access = store.byAccess.get(bearer);
        if (access == null) return null;
        if (access.expiresAt <= now) throw new Failure(401, "The access token has expired");
        return store.users.get(access.session.userId);
    }

    private boolean paid(Store.User user) {
        return user != null && store.activePurchase(user, now) != null;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A new access token of the session, answered with the session's refresh token. */
    private Reply tokens(Store.Session session, String message) {
        Store.Access access = new Store.Access();
        access.session = session;
        access.expiresAt = now + ACCESS_TOKEN_TTL_MILLIS;
        String token = newToken();
        store.byAccess.put(token, access);
        Map<String, Object> holder = new LinkedHashMap<>();
        holder.put("token", token);
        holder.put("refresh_token", session.refresh);
        return data(message, holder);
    }

    /** Signs the user in: a new session with its refresh token and a first access token. */
    private Reply signIn(Store.User user, String message) {
        Store.Session session = new Store.Session();
        session.refresh = newToken();
        session.userId = user.id;
        store.byRefresh.put(session.refresh, session);
        return tokens(session, message);
    }

    private Store.User newUser(String email, String firstName, String lastName, String loginType) {
        Store.User user = new Store.User();
        user.id = store.nextUserId++;
        user.email = email;
        user.firstName = firstName;
        user.lastName = lastName;
        user.loginType = loginType;
        user.createdAt = now;
        user.updatedAt = now;
        store.users.put(user.id, user);
        return user;
    }

    private Reply registration() {
        String email = required("email");
        String password = required("password");
        String firstName = required("first_name");
        String lastName = required("last_name");
        if (!email.contains("@")) throw new Failure(400, "The email address is not valid");
        if (store.userByEmail(email) != null) throw new Failure(400, "An account with this email already exists");
        Store.User user = newUser(email, firstName, lastName, "email");
        user.password = password;
        return signIn(user, "Registered");
    }

    private Reply login() {
        String email = required("email");
        String password = required("password");
        Store.User user = store.userByEmail(email);
        if (user == null) throw new Failure(400, "No account with this email");
        if (user.password == null || !user.password.equals(password)) throw new Failure(400, "Wrong password");
        return signIn(user, "Signed in");
    }

    private Reply socialLogin() {
        String googleId = text("google_id");
        String facebookId = text("facebook_id");
        String email = required("email");
        if (googleId.isEmpty() == facebookId.isEmpty()) throw new Failure(400, "Send either google_id or facebook_id");
        Store.User user = null;
        for (Store.User candidate : store.users.values()) {
            if (!googleId.isEmpty() && googleId.equals(candidate.googleId)) user = candidate;
            if (!facebookId.isEmpty() && facebookId.equals(candidate.facebookId)) user = candidate;
        }
        if (user == null) user = store.userByEmail(email);
        if (user == null) user = newUser(email, text("first_name"), text("last_name"), googleId.isEmpty() ? "facebook" : "google");
        if (!googleId.isEmpty()) user.googleId = googleId;
        if (!facebookId.isEmpty()) user.facebookId = facebookId;
        return signIn(user, "Signed in");
    }

    /** A new access token for a known refresh token; the refresh token itself stays valid. */
    private Reply refresh() {
        Store.Session session = store.byRefresh.get(text("refresh_token"));
        if (session == null) throw new Failure(401, "Unknown refresh token");
        return tokens(session, "Tokens refreshed");
    }

    /** Ends the session of the access token: its refresh token and all its access tokens. */
    private Reply logout() {
        user();
        Store.Session session = store.byAccess.get(bearer).session;
        store.byRefresh.remove(session.refresh);
        store.byAccess.values().removeIf(a -> a.session == session);
        return ok("Signed out");
    }

    private Reply deleteProfile() {
        Store.User user = user();
        store.users.remove(user.id);
        store.byAccess.values().removeIf(a -> a.session.userId == user.id);
        store.byRefresh.values().removeIf(s -> s.userId == user.id);
        store.resetCodes.remove(user.email.toLowerCase(Locale.ROOT));
        return ok("Profile deleted");
    }

    private Reply resetPassword() {
        String email = required("email");
        Store.User user = found(store.userByEmail(email), "Account");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        store.resetCodes.put(user.email.toLowerCase(Locale.ROOT), code);
        return ok("A reset code was sent to " + user.email);
    }

    private Reply forgotPassword() {
        String email = required("email");
        String code = required("reset_token");
        String password = required("new_password");
        Store.User user = found(store.userByEmail(email), "Account");
        String key = user.email.toLowerCase(Locale.ROOT);
        if (!code.equals(store.resetCodes.get(key))) throw new Failure(400, "The reset code is wrong or has been used");
        store.resetCodes.remove(key);
        user.password = password;
        user.updatedAt = now;
        return ok("The password was changed");
    }

    private Reply updateProfile() {
        Store.User user = user();
        user.firstName = required("first_name");
        user.lastName = required("last_name");
        user.updatedAt = now;
        return ok("Profile updated");
    }

    private Reply changePassword() {
        Store.User user = user();
        String old = text("old_password");
        String password = required("new_password");
        if (user.password == null || !user.password.equals(old)) throw new Failure(400, "The old password is wrong");
        user.password = password;
        user.updatedAt = now;
        return ok("The password was changed");
    }

    private Reply changeLocale() {
        Store.User user = user();
        user.locale = required("locale");
        return ok("Locale changed");
    }

    private Reply changeAppsflyer() {
        Store.User user = user();
        user.appsflyerId = required("appsflyer_id");
        return ok("AppsFlyer id saved");
    }

    private Reply changeClevertap() {
        Store.User user = user();
        user.clevertapId = required("clevertap_id");
        return ok("CleverTap id saved");
    }

    // ---- users on the wire (User, SubscriptionDetails, Profile, PurchaseData, SubscriptionProduct)

    Map<String, Object> userJson(Store.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("first_name", user.firstName);
        json.put("last_name", user.lastName);
        json.put("email", user.email);
        if (user.googleId != null) json.put("google_id", user.googleId);
        if (user.facebookId != null) json.put("facebook_id", user.facebookId);
        json.put("receive_push_notifications", 1);
        Store.Purchase active = store.activePurchase(user, now);
        if (active != null) {
            json.put("subscription_start", DATE_TIME.format(Instant.ofEpochMilli(active.createdAt)));
            json.put("subscription_end", DATE_TIME.format(Instant.ofEpochMilli(active.expiresAt)));
            json.put("subscription_validated_at", DATE_TIME.format(Instant.ofEpochMilli(active.createdAt)));
        }
        json.put("platform_id", 1);
        json.put("created_at", DATE_TIME.format(Instant.ofEpochMilli(user.createdAt)));
        json.put("updated_at", DATE_TIME.format(Instant.ofEpochMilli(user.updatedAt)));
        json.put("login_type", user.loginType.equals("google") ? 1 : user.loginType.equals("facebook") ? 2 : 0);
        json.putAll(subscriptionJson(user));
        return json;
    }

    Map<String, Object> subscriptionJson(Store.User user) {
        Store.Purchase active = store.activePurchase(user, now);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("subscriber", active != null ? "active" : "inactive");
        json.put("subscriber_type", active != null ? active.plan : "Free");
        json.put("subscription", active != null ? active.plan : "Free");
        json.put("subscription_locale", active != null ? "android" : null);
        if (active != null) {
            json.put("subscription_expired_at", active.expiresAt / 1000);
            json.put("subscription_start_at", active.createdAt / 1000);
            List<Object> products = new ArrayList<>();
            products.add(planJson(store.plan(active.productId)));
            json.put("subscription_products", products);
        }
        List<Object> purchases = new ArrayList<>();
        for (Store.Purchase purchase : user.purchases) purchases.add(purchaseJson(user, purchase));
        json.put("purchases", purchases);
        return json;
    }

    static Map<String, Object> purchaseJson(Store.User user, Store.Purchase purchase) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", purchase.id);
        json.put("user_id", user.id);
        json.put("platform_id", 1);
        json.put("store_product_id", purchase.productId);
        json.put("google_token", purchase.token);
        json.put("google_order_id", purchase.orderId);
        json.put("google_signature", purchase.signature);
        json.put("validated", 1);
        json.put("submitted_by_admin", 0);
        json.put("created_at", DATE_TIME.format(Instant.ofEpochMilli(purchase.createdAt)));
        json.put("updated_at", DATE_TIME.format(Instant.ofEpochMilli(purchase.createdAt)));
        return json;
    }

    private static Map<String, Object> planJson(Store.Plan plan) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", plan.id);
        json.put("type", plan.type);
        return json;
    }

    private Map<String, Object> profileJson(Store.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("email", user.email);
        json.put("first_name", user.firstName);
        json.put("last_name", user.lastName);
        json.put("login_type", user.loginType);
        return json;
    }

    // ---- catalogue on the wire (Category, Product, DareFile, DownloadCategory)

    private String url(String mediaName) {
        return origin + "/media/" + mediaName;
    }

    /** What the user may open: premium content reads as free to a paid user (the server holds entitlement). */
    private String shown(String availability, Store.User user) {
        return availability.equals("premium") && paid(user) ? "free" : availability;
    }

    private boolean locked(Store.MediaFile file, Store.User user) {
        return file.availability.equals("premium") && !paid(user);
    }

    private Map<String, Object> fileJson(Store.MediaFile file, Store.User user) {
        Store.Category category = store.category(file.categoryId);
        Map<String, Object> downloadCategory = new LinkedHashMap<>();
        downloadCategory.put("id", category.id);
        downloadCategory.put("name", category.name);
        downloadCategory.put("image_url", url(category.image));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", file.id);
        json.put("date", DATE_TIME.format(file.day.atStartOfDay(ZoneOffset.UTC)));
        json.put("name", file.name);
        json.put("type", file.type);
        json.put("locale", "en");
        json.put("status", 1);
        json.put("favorite", user != null && user.favorites.contains(file.id) ? "favorite" : "not_favorite");
        json.put("file_url", url(file.fileName));
        json.put("available", shown(file.availability, user));
        json.put("completed", user != null && user.completed.contains(file.id) ? "completed" : "not_completed");
        json.put("file_name", file.fileName);
        json.put("file_type", file.media);
        json.put("image_url", url(file.image));
        json.put("product_id", file.productId);
        json.put("description", file.description);
        json.put("file_duration", file.duration);
        json.put("download_category", downloadCategory);
        json.put("file_original_name", file.name + (file.media.equals("video") ? ".mp4" : ".mp3"));
        json.put("order", file.order);
        return json;
    }

    private List<Object> filesJson(List<Store.MediaFile> files, Store.User user) {
        List<Object> list = new ArrayList<>();
        for (Store.MediaFile file : files) list.add(fileJson(file, user));
        return list;
    }

    private List<Store.MediaFile> filesOf(Iterable<Long> ids) {
        List<Store.MediaFile> files = new ArrayList<>();
        for (Long id : ids) {
            Store.MediaFile file = store.files.get(id);
            if (file != null) files.add(file);
        }
        return files;
    }

    /** A product's files, leaving out those dated after today (UTC): tomorrow's dares. */
    private List<Store.MediaFile> listedFiles(Store.Product product) {
        LocalDate today = Store.utcDay(now / 1000);
        List<Store.MediaFile> files = new ArrayList<>();
        for (Store.MediaFile file : product.files) {
            if (!file.day.isAfter(today)) files.add(file);
        }
        return files;
    }

    private Map<String, Object> productJson(Store.Product product, Store.User user) {
        List<Store.MediaFile> files = listedFiles(product);
        int completed = 0;
        for (Store.MediaFile file : files) {
            if (user != null && user.completed.contains(file.id)) completed++;
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", product.id);
        json.put("name", product.name);
        json.put("type", product.type);
        json.put("files", filesJson(files, user));
        json.put("locale", "en");
        json.put("status", 1);
        json.put("icon_url", url(product.icon));
        json.put("available", shown(product.availability, user));
        json.put("image_url", url(product.image));
        json.put("category_id", product.categoryId);
        json.put("description", product.description);
        json.put("files_count", files.size());
        json.put("completed_count", completed);
        json.put("subscription_require", product.availability.equals("premium") ? 1 : 0);
        return json;
    }

    private Map<String, Object> categoryJson(Store.Category category, Store.User user) {
        List<Object> products = new ArrayList<>();
        for (Store.Product product : category.products) products.add(productJson(product, user));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", category.id);
        json.put("name", category.name);
        json.put("description", category.description);
        json.put("image_url", url(category.image));
        json.put("main", category.main);
        json.put("onboarding", category.onboarding);
        json.put("order", category.order);
        json.put("type", category.type);
        json.put("products", products);
        json.put("available", shown(category.availability, user));
        return json;
    }

    private List<Object> categories() {
        Store.User user = viewer();
        List<Object> list = new ArrayList<>();
        for (Store.Category category : store.categories) list.add(categoryJson(category, user));
        return list;
    }

    private Store.Category challengeCategory() {
        for (Store.Category category : store.categories) {
            for (Store.Product product : category.products) {
                if (product.type.equals("challenge")) return category;
            }
        }
        throw new Failure(404, "Category not found");
    }

    /** The first main category that still has a file the user has not completed, else null. */
    private Reply recommended() {
        Store.User user = viewer();
        for (Store.Category category : store.categories) {
            if (category.main != 1 || !category.type.equals("default")) continue;
            for (Store.Product product : category.products) {
                for (Store.MediaFile file : listedFiles(product)) {
                    if (user == null || !user.completed.contains(file.id)) {
                        return data("Recommended category", categoryJson(category, user));
                    }
                }
            }
        }
        return data("Nothing to recommend", null);
    }

    /**
     * The API declares products/{productId}/{typeId}, while its caller passes the category id
     * first; a product is found either way round, the declared order first.
     */
    private Reply product(int first, int second) {
        Store.User user = viewer();
        Store.Product product = store.product(first);
        if (product == null || product.categoryId != second) {
            product = store.product(second);
            if (product != null && product.categoryId != first) product = null;
        }
        return data("Product", productJson(found(product, "Product"), user));
    }

    private Store.MediaFile fileFor(long id, Store.User user) {
        Store.MediaFile file = found(store.files.get(id), "File");
        if (locked(file, user)) throw new Failure(403, "This file needs a subscription");
        return file;
    }

    private Reply file(long id) {
        Store.User user = viewer();
        return data("File", fileJson(fileFor(id, user), user));
    }

    private Reply completeChallenge(int productId, long fileId) {
        Store.User user = user();
        Store.MediaFile file = found(store.files.get(fileId), "File");
        if (file.productId != productId) throw new Failure(404, "File " + fileId + " is not in product " + productId);
        user.completed.add(file.id);
        return ok("Marked as completed");
    }

    private Reply search() {
        Store.User user = viewer();
        String text = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        List<Store.MediaFile> hits = new ArrayList<>();
        if (!text.isEmpty()) {
            for (Store.MediaFile file : store.files.values()) {
                if (file.name.toLowerCase(Locale.ROOT).contains(text) && !file.day.isAfter(Store.utcDay(now / 1000))) hits.add(file);
            }
        }
        return data("Search results", filesJson(hits, user));
    }

    private Reply todayDares() {
        Store.User user = viewer();
        LocalDate today = LocalDate.now(zone());
        List<Store.MediaFile> dares = new ArrayList<>();
        for (Store.MediaFile dare : store.dares) {
            if (dare.day.equals(today)) dares.add(dare);
        }
        return data("Today's dares", filesJson(dares, user));
    }

    /** The dares of the {weeks} weeks before today in the caller's time zone, newest first. */
    private Reply recentDares(int weeks) {
        Store.User user = viewer();
        LocalDate today = LocalDate.now(zone());
        LocalDate from = today.minusDays(7L * Math.max(weeks, 1));
        List<Store.MediaFile> dares = new ArrayList<>();
        for (Store.MediaFile dare : store.dares) {
            if (dare.day.isBefore(today) && !dare.day.isBefore(from)) dares.add(dare);
        }
        dares.sort(Comparator.comparing((Store.MediaFile f) -> f.day).reversed());
        return data("Recent dares", filesJson(dares, user));
    }

    /** The inspirations of the last seven days up to today in the caller's time zone, newest first. */
    private Reply recentInspirations() {
        Store.User user = viewer();
        LocalDate today = LocalDate.now(zone());
        List<Store.MediaFile> list = new ArrayList<>();
        for (Store.MediaFile file : store.inspirations) {
            if (!file.day.isAfter(today) && file.day.isAfter(today.minusDays(7))) list.add(file);
        }
        list.sort(Comparator.comparing((Store.MediaFile f) -> f.day).reversed());
        return data("Recent inspirations", filesJson(list, user));
    }

    private List<Object> academies() {
        List<Object> list = new ArrayList<>();
        for (Store.Academy academy : store.academies) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", academy.id);
            json.put("image_url", url(academy.image));
            json.put("link", url(academy.link));
            list.add(json);
        }
        return list;
    }

    private List<Object> webinars() {
        Store.User user = viewer();
        List<Object> list = new ArrayList<>();
        for (Store.Webinar webinar : store.webinars) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", webinar.id);
            json.put("image_url", url(webinar.image));
            json.put("link", url(webinar.link));
            json.put("available", webinar.availability.equals("free") || paid(user) ? 1 : 0);
            json.put("title", webinar.title);
            json.put("date", webinar.date);
            list.add(json);
        }
        return list;
    }

    /** The home blocks in order; the subscription banner only for an unpaid user. */
    private List<Object> homeBlocks() {
        boolean paid = paid(viewer());
        List<Object> list = new ArrayList<>();
        for (Store.HomeBlock block : store.homeBlocks) {
            if (paid && block.type.equals("banner")) continue;
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", block.id);
            json.put("name", block.name);
            json.put("order", block.order);
            json.put("type", block.type);
            json.put("title", block.title);
            list.add(json);
        }
        return list;
    }

    // ---- favourites and downloads

    private Reply toggleFavorite(long id) {
        Store.User user = user();
        Store.MediaFile file = fileFor(id, user);
        if (user.favorites.remove(file.id)) return ok("Removed from favorites");
        user.favorites.add(file.id);
        return ok("Added to favorites");
    }

    private Reply download(long id) {
        Store.User user = user();
        Store.MediaFile file = fileFor(id, user);
        user.downloads.add(file.id);
        return ok("Download recorded");
    }

    // ---- playlists (Playlist on the wire)

    private Map<String, Object> playlistJson(Store.Playlist playlist, Store.User user) {
        List<Store.MediaFile> files = filesOf(playlist.files);
        boolean available = true;
        for (Store.MediaFile file : files) available &= !locked(file, user);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", playlist.id);
        json.put("name", playlist.name);
        json.put("image_url", files.isEmpty() ? "" : url(files.get(0).image));
        json.put("count_files", files.size());
        json.put("available", available ? 1 : 0);
        return json;
    }

    private Store.Playlist playlist(Store.User user, long id) {
        for (Store.Playlist playlist : user.playlists) {
            if (playlist.id == id) return playlist;
        }
        throw new Failure(404, "Playlist not found");
    }

    private Reply playlists() {
        Store.User user = user();
        List<Object> list = new ArrayList<>();
        for (Store.Playlist playlist : user.playlists) list.add(playlistJson(playlist, user));
        return data("Playlists", list);
    }

    private Reply createPlaylist() {
        Store.User user = user();
        Store.Playlist playlist = new Store.Playlist();
        playlist.id = store.nextPlaylistId++;
        playlist.name = required("name");
        user.playlists.add(playlist);
        return data("Playlist created", playlistJson(playlist, user));
    }

    /** The file of one RequestPlaylistFile entry (its "downloadable" is the file id). */
    private long playlistFile(Object entry) {
        if (!(entry instanceof Map)) throw new Failure(400, "Each file must be an object");
        Object id = ((Map<?, ?>) entry).get("downloadable");
        if (id == null) throw new Failure(400, "The field downloadable is required");
        return found(store.files.get(number(id, "downloadable")), "File").id;
    }

    private Reply editPlaylist(long id) {
        Store.User user = user();
        Store.Playlist playlist = playlist(user, id);
        if (!(body.get("files") instanceof List)) throw new Failure(400, "The field files must be a list");
        List<Long> files = new ArrayList<>();
        for (Object entry : (List<?>) body.get("files")) {
            long fileId = playlistFile(entry);
            if (!files.contains(fileId)) files.add(fileId);
        }
        playlist.files.clear();
        playlist.files.addAll(files);
        return ok("Playlist saved");
    }

    private Reply playlistFiles(long id) {
        Store.User user = user();
        return data("Playlist files", filesJson(filesOf(playlist(user, id).files), user));
    }

    private Reply renamePlaylist(long id) {
        Store.User user = user();
        playlist(user, id).name = required("name");
        return ok("Playlist renamed");
    }

    private Reply deletePlaylist(long id) {
        Store.User user = user();
        user.playlists.remove(playlist(user, id));
        return ok("Playlist deleted");
    }

    private Reply addPlaylistFile(long id) {
        Store.User user = user();
        Store.Playlist playlist = playlist(user, id);
        long fileId = playlistFile(body);
        if (playlist.files.contains(fileId)) return ok("The file is already in the playlist");
        playlist.files.add(fileId);
        return ok("File added to the playlist");
    }

    // ---- progresses (UserProgress on the wire; dates are epoch seconds, days are UTC days)

    private Map<String, Object> progressJson(Store.Progress progress, Store.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", progress.id);
        json.put("user_id", user.id);
        json.put("anxiety", progress.anxiety);
        json.put("general_feel", progress.generalFeel);
        json.put("description", progress.description);
        json.put("date", progress.date);
        return json;
    }

    private Store.Progress progress(Store.User user, int id) {
        for (Store.Progress progress : user.progresses) {
            if (progress.id == id) return progress;
        }
        throw new Failure(404, "Progress not found");
    }

    private void fillProgress(Store.Progress progress) {
        progress.anxiety = (int) numberOr("anxiety", 3);
        progress.generalFeel = (int) numberOr("general_feel", 0);
        progress.description = text("description");
        progress.date = numberOr("date", now / 1000);
    }

    private Reply createProgress() {
        Store.User user = user();
        Store.Progress progress = new Store.Progress();
        fillProgress(progress);
        for (Store.Progress other : user.progresses) {
            if (Store.utcDay(other.date).equals(Store.utcDay(progress.date))) {
                throw new Failure(400, "There is already a progress for this day");
            }
        }
        progress.id = store.nextProgressId++;
        user.progresses.add(progress);
        return ok("Progress saved");
    }

    private Reply editProgress(int id) {
        Store.User user = user();
        fillProgress(progress(user, id));
        return ok("Progress updated");
    }

    private Reply deleteProgress(int id) {
        Store.User user = user();
        user.progresses.remove(progress(user, id));
        return ok("Progress deleted");
    }

    private Reply progressDay() {
        Store.User user = user();
        LocalDate day = Store.utcDay(queryDate());
        for (Store.Progress progress : user.progresses) {
            if (Store.utcDay(progress.date).equals(day)) return data("Progress", progressJson(progress, user));
        }
        throw new Failure(404, "No progress on " + day);
    }

    /** The progresses of the week (Monday to Sunday) or the calendar month of the date, by date. */
    private Reply progressRange(boolean week) {
        Store.User user = user();
        LocalDate day = Store.utcDay(queryDate());
        LocalDate from = week ? day.with(DayOfWeek.MONDAY) : day.withDayOfMonth(1);
        LocalDate to = week ? from.plusDays(7) : from.plusMonths(1);
        List<Store.Progress> list = new ArrayList<>();
        for (Store.Progress progress : user.progresses) {
            LocalDate d = Store.utcDay(progress.date);
            if (!d.isBefore(from) && d.isBefore(to)) list.add(progress);
        }
        list.sort(Comparator.comparingLong(p -> p.date));
        List<Object> json = new ArrayList<>();
        for (Store.Progress progress : list) json.add(progressJson(progress, user));
        return data(week ? "Week progresses" : "Month progresses", json);
    }

    private Reply progressQuantity() {
        Store.User user = user();
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("progress_quantity", user.progresses.size());
        return data("Progress quantity", json);
    }

    private Reply progressExist() {
        Store.User user = user();
        LocalDate day = Store.utcDay(queryDate());
        boolean exists = false;
        for (Store.Progress progress : user.progresses) exists |= Store.utcDay(progress.date).equals(day);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("progress_exist", exists);
        return data("Progress exists", json);
    }

    // ---- subscriptions

    private List<Object> plans() {
        List<Object> list = new ArrayList<>();
        for (Store.Plan plan : store.plans) list.add(planJson(plan));
        return list;
    }

    /**
     * Google Play signs a purchase's original JSON with RSA, and that signature is checked against
     * the app's public key. Here the signature is an HMAC-SHA256 of productId|token|orderId under
     * a fixed key, so only a signature this method produces verifies.
     */
    static String sign(String productId, String token, String orderId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(BILLING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((productId + "|" + token + "|" + orderId).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records a Play purchase whose signature shows that the billing stand-in issued it; the user
     * is paid from then until the plan's length has passed.
     */
    private Reply purchase() {
        Store.User user = user();
        String productId = required("product_id");
        String token = required("product_token");
        String orderId = required("order_id");
        String signature = required("signature");
        Store.Plan plan = store.plan(productId);
        if (plan == null) throw new Failure(400, "Unknown product " + productId);
        byte[] expected = sign(productId, token, orderId).getBytes(StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(expected, signature.getBytes(StandardCharsets.UTF_8))) {
            throw new Failure(400, "The purchase signature does not verify");
        }
        if (store.usedPurchaseTokens.contains(token)) throw new Failure(400, "This purchase token was already used");
        store.usedPurchaseTokens.add(token);
        Store.Purchase purchase = new Store.Purchase();
        purchase.id = store.nextPurchaseId++;
        purchase.productId = productId;
        purchase.plan = plan.type;
        purchase.token = token;
        purchase.orderId = orderId;
        purchase.signature = signature;
        purchase.createdAt = now;
        purchase.expiresAt = now + plan.days * 86_400_000L;
        user.purchases.add(purchase);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("trial", false);
        return data("Purchase recorded", result);
    }

    // ---- support

    private Reply support() {
        Store.User user = user();
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("email", required("email"));
        message.put("subject", required("subject"));
        message.put("body", required("body"));
        message.put("sent_at", DATE_TIME.format(Instant.ofEpochMilli(now)));
        user.supportMessages.add(message);
        return ok("Your message was sent");
    }

    /**
     * Stand-in for the newsletter service's subscribe call (the app posts {"d":[{"value":email,...}]}
     * there): each address given is recorded once.
     */
    private Reply newsletterSubscribe() {
        Object list = body.get("d");
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) throw new Failure(400, "d must list the subscribers");
        for (Object item : (List<?>) list) {
            Object email = item instanceof Map ? ((Map<?, ?>) item).get("value") : null;
            if (!(email instanceof String) || ((String) email).isBlank()) throw new Failure(400, "Each subscriber needs a value");
            if (!store.newsletterSubscribers.contains(email)) store.newsletterSubscribers.add((String) email);
        }
        return ok("Subscribed");
    }
}
