/*
 * Keeps all server state in plain fields and lists that lookups scan one by one. The constructor
 * seeds a fixed catalogue, with fixed ids, dated around the UTC day of the given time in
 * milliseconds, while utcDay and startOfDay work in epoch seconds. Each add helper links the new
 * item to its parent, numbers its order from the parent's current size and records every image,
 * link and file name it makes up in the media set. An access token leads to a session, which holds
 * the refresh token and the user id. activePurchase picks the unexpired purchase with the latest
 * expiry.
 */
package stubserver;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's in-memory state: the seeded catalogue (categories, products, files, dares,
 * inspirations, webinars, academies, home blocks, subscription products) and the accounts with
 * everything stored for each. Callers hold the Store's lock while they read or change it.
 */
final class Store {

    static final class Category {
        int id;
        String name;
        String description;
        String type;
        String availability;
        int main;
        int onboarding;
        int order;
        String image;
        final List<Product> products = new ArrayList<>();
    }

    static final class Product {
        int id;
        int categoryId;
        String name;
        String type;
        String availability;
        String description;
        String image;
        String icon;
        final List<MediaFile> files = new ArrayList<>();
    }

    static final class MediaFile {
        long id;
        int productId;
        int categoryId;
        String name;
        String description;
        /** ResultCode on the wire: none, daily or evening. */
        String type;
        /** MediaType on the wire: audio or video. */
        String media;
        String availability;
        long duration;
        /** The day the file is dated (a dare's or an inspiration's own day). */
        LocalDate day;
        int order;
        String fileName;
        String image;
    }

    static final class Webinar {
        int id;
        String title;
        String availability;
        long date;
        String image;
        String link;
    }

    static final class Academy {
        int id;
        String image;
        String link;
    }

    static final class HomeBlock {
        int id;
        String name;
        int order;
        String type;
        String title;
    }

    static final class User {
        int id;
        String email;
        String password;
        String firstName;
        String lastName;
        String googleId;
        String facebookId;
        /** LoginType on the wire: email, google or facebook. */
        String loginType;
        String locale = "en";
        String appsflyerId;
        String clevertapId;
        long createdAt;
        long updatedAt;
        final Set<Long> favorites = new LinkedHashSet<>();
        final Set<Long> downloads = new LinkedHashSet<>();
        final Set<Long> completed = new LinkedHashSet<>();
        final List<Purchase> purchases = new ArrayList<>();
        final List<Playlist> playlists = new ArrayList<>();
        final List<Progress> progresses = new ArrayList<>();
        final List<Map<String, Object>> supportMessages = new ArrayList<>();
    }

    static final class Purchase {
        int id;
        String productId;
        String plan;
        String token;
        String orderId;
        String signature;
        long createdAt;
        long expiresAt;
    }

    static final class Playlist {
        long id;
        String name;
        final List<Long> files = new ArrayList<>();
    }

    static final class Progress {
        int id;
        int anxiety;
        int generalFeel;
        String description;
        long date;
    }

    /** A sign-in: its refresh token stays the same while access tokens come and go. */
    static final class Session {
        String refresh;
        int userId;
    }

    static final class Access {
        Session session;
        long expiresAt;
    }

    /** A subscription product: its store id, its plan (ProductType2 on the wire) and its length. */
    static final class Plan {
        final String id;
        final String type;
        final int days;

        Plan(String id, String type, int days) {
            this.id = id;
            this.type = type;
            this.days = days;
        }
    }

    final List<Category> categories = new ArrayList<>();
    final Map<Long, MediaFile> files = new LinkedHashMap<>();
    final List<MediaFile> dares = new ArrayList<>();
    final List<MediaFile> inspirations = new ArrayList<>();
    final List<MediaFile> webinarHistories = new ArrayList<>();
    final List<MediaFile> successStories = new ArrayList<>();
    /** Addresses signed up for the newsletter, in order. */
    final List<String> newsletterSubscribers = new ArrayList<>();
    final List<Webinar> webinars = new ArrayList<>();
    final List<Academy> academies = new ArrayList<>();
    final List<HomeBlock> homeBlocks = new ArrayList<>();
    final List<Plan> plans = new ArrayList<>();
    /** Names served under /media/. */
    final Set<String> media = new LinkedHashSet<>();
    Category dareFlow;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Access> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    /** email -> the code that user/reset-password recorded for it. */
    final Map<String, String> resetCodes = new HashMap<>();
    final Set<String> usedPurchaseTokens = new LinkedHashSet<>();

    int nextUserId = 1;
    long nextPlaylistId = 1;
    int nextProgressId = 1;
    int nextPurchaseId = 1;

    Store(long now) {
        seed(now);
    }

    User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    Plan plan(String productId) {
        for (Plan plan : plans) {
            if (plan.id.equals(productId)) return plan;
        }
        return null;
    }

    /** The purchase that is in force at the time now, or null: the user is unpaid. */
    Purchase activePurchase(User user, long now) {
        Purchase active = null;
        for (Purchase purchase : user.purchases) {
            if (purchase.expiresAt > now && (active == null || purchase.expiresAt > active.expiresAt)) active = purchase;
        }
        return active;
    }

    Category category(int id) {
        for (Category category : categories) {
            if (category.id == id) return category;
        }
        return null;
    }

    Category categoryOfType(String type) {
        for (Category category : categories) {
            if (category.type.equals(type)) return category;
        }
        return null;
    }

    Product product(int id) {
        for (Category category : categories) {
            for (Product product : category.products) {
                if (product.id == id) return product;
            }
        }
        return null;
    }

    private String media(String name) {
        media.add(name);
        return name;
    }

    private Category addCategory(int id, String name, String type, String availability, int main, int onboarding, String description) {
        Category category = new Category();
        category.id = id;
        category.name = name;
        category.type = type;
        category.availability = availability;
        category.main = main;
        category.onboarding = onboarding;
        category.order = categories.size() + 1;
        category.description = description;
        category.image = media("category-" + id + ".png");
        categories.add(category);
        return category;
    }

    private Product addProduct(Category category, int id, String name, String type, String availability, String description) {
        Product product = new Product();
        product.id = id;
        product.categoryId = category.id;
        product.name = name;
        product.type = type;
        product.availability = availability;
        product.description = description;
        product.image = media("product-" + id + ".png");
        product.icon = media("product-" + id + "-icon.png");
        category.products.add(product);
        return product;
    }

    private MediaFile addFile(Product product, long id, String name, String type, String mediaType, long duration, LocalDate day) {
        MediaFile file = new MediaFile();
        file.id = id;
        file.productId = product.id;
        file.categoryId = product.categoryId;
        file.name = name;
        file.description = name + ": a short " + mediaType + " session.";
        file.type = type;
        file.media = mediaType;
        file.availability = product.availability;
        file.duration = duration;
        file.day = day;
        file.order = product.files.size() + 1;
        file.fileName = media(id + (mediaType.equals("video") ? ".mp4" : ".mp3"));
        file.image = media("file-" + id + ".png");
        product.files.add(file);
        files.put(id, file);
        return file;
    }

    private void seed(long now) {
        LocalDate today = LocalDate.ofEpochDay(Math.floorDiv(now, 86_400_000L));

        Category start = addCategory(1, "Start here", "default", "free", 1, 1, "The first steps, free for everyone.");
        Product basics = addProduct(start, 11, "First steps", "regular", "free", "Three short sessions to begin with.");
        addFile(basics, 111, "Breathe in", "none", "audio", 300, today);
        addFile(basics, 112, "Why small steps work", "none", "video", 420, today);
        addFile(basics, 113, "Notice the moment", "none", "audio", 360, today);

        Category sos = addCategory(2, "SOS", "sos", "free", 0, 0, "Help when it is hard right now.");
        Product panic = addProduct(sos, 21, "Panic relief", "regular", "free", "Calm down in a few minutes.");
        addFile(panic, 211, "Ground yourself", "none", "audio", 240, today);
        addFile(panic, 212, "Slow breathing", "none", "audio", 180, today);

        Category relax = addCategory(3, "Relax", "relax", "free", 1, 0, "Unwind and sleep well.");
        Product stories = addProduct(relax, 31, "Sleep stories", "regular", "free", "Stories to fall asleep to.");
        addFile(stories, 311, "The quiet harbour", "none", "audio", 900, today);
        addFile(stories, 312, "Evening stretch", "none", "video", 600, today);
        Product deepSleep = addProduct(relax, 32, "Deep sleep", "regular", "premium", "Longer sessions for deep rest.");
        addFile(deepSleep, 321, "Body scan for sleep", "none", "audio", 1200, today);
        addFile(deepSleep, 322, "Rain on the window", "none", "audio", 1800, today);

        Category masterclass = addCategory(4, "Masterclass", "masterclass", "premium", 0, 0, "Lessons from the experts.");
        Product anxiety = addProduct(masterclass, 41, "Understanding anxiety", "regular", "premium", "A video course in two parts.");
        addFile(anxiety, 411, "What anxiety is", "none", "video", 1500, today);
        addFile(anxiety, 412, "Living with it", "none", "video", 1600, today);
        Product recordings = addProduct(masterclass, 42, "Webinar recordings", "regular", "premium", "Past live webinars.");
        webinarHistories.add(addFile(recordings, 421, "Webinar: facing fear", "none", "video", 3600, today.minusDays(30)));
        webinarHistories.add(addFile(recordings, 422, "Webinar: better sleep", "none", "video", 3300, today.minusDays(14)));

        Category challenges = addCategory(5, "Challenges", "default", "premium", 1, 0, "Step by step, day by day.");
        Product calm = addProduct(challenges, 51, "7-day calm challenge", "challenge", "premium", "One task a day for a week.");
        addFile(calm, 511, "Day 1: start small", "none", "audio", 300, today);
        addFile(calm, 512, "Day 2: face one fear", "none", "audio", 300, today);
        addFile(calm, 513, "Day 3: reflect", "none", "audio", 300, today);
        Product members = addProduct(challenges, 52, "Members' course", "exclusive", "premium", "Only for members.");
        addFile(members, 521, "Welcome, member", "none", "video", 500, today);

        dareFlow = addCategory(6, "Dare flow", "default", "free", 1, 1, "A daily and an evening dare, every day.");
        Product daily = addProduct(dareFlow, 61, "Daily dares", "regular", "free", "Today's dares.");
        long dareId = 1000;
        for (int offset = -7; offset <= 1; offset++) {
            LocalDate day = today.plusDays(offset);
            dares.add(addFile(daily, dareId++, "Daily dare " + day, "daily", "audio", 240, day));
            dares.add(addFile(daily, dareId++, "Evening dare " + day, "evening", "audio", 300, day));
        }
        Product inspiration = addProduct(dareFlow, 62, "Daily inspiration", "regular", "free", "A thought for each day.");
        for (int offset = -6; offset <= 0; offset++) {
            LocalDate day = today.plusDays(offset);
            inspirations.add(addFile(inspiration, 2000 + offset + 6, "Inspiration " + day, "none", "audio", 60, day));
        }

        Category storiesCategory = addCategory(7, "Success stories", "default", "free", 0, 0, "People who did it.");
        Product success = addProduct(storiesCategory, 71, "Their stories", "regular", "free", "Told in their own words.");
        successStories.add(addFile(success, 711, "Anna's story", "none", "video", 480, today.minusDays(3)));
        successStories.add(addFile(success, 712, "Marc's story", "none", "video", 510, today.minusDays(9)));

        addCategory(8, "Special offer", "special_offer", "free", 1, 0, "A year of the app at a special price.");

        addWebinar(1, "Live: calm at work", "free", now + 7 * 86_400_000L);
        addWebinar(2, "Live: sleep clinic", "premium", now + 21 * 86_400_000L);
        addAcademy(1);
        addAcademy(2);

        addBlock(1, "daily", "daily", "Today's dares");
        addBlock(2, "categories", "categories", "Explore");
        addBlock(3, "webinar", "webinar", "Live webinars");
        addBlock(4, "story", "story", "Success stories");
        addBlock(5, "banner", "banner", "Unlock everything");

        plans.add(new Plan("ds_m0030days", "monthly", 30));
        plans.add(new Plan("ds_a0365days", "annual", 365));
        plans.add(new Plan("ds_promo_a0365days", "promo", 365));
        plans.add(new Plan("ds_exclusive_a0365days", "exclusive", 365));

        User demo = new User();
        demo.id = nextUserId++;
        demo.email = "demo@example.com";
        demo.password = "demo1234";
        demo.firstName = "Demo";
        demo.lastName = "User";
        demo.loginType = "email";
        demo.createdAt = now;
        demo.updatedAt = now;
        users.put(demo.id, demo);
    }

    private void addWebinar(int id, String title, String availability, long date) {
        Webinar webinar = new Webinar();
        webinar.id = id;
        webinar.title = title;
        webinar.availability = availability;
        webinar.date = date;
        webinar.image = media("webinar-" + id + ".png");
        webinar.link = media("webinar-" + id + ".html");
        webinars.add(webinar);
    }

    private void addAcademy(int id) {
        Academy academy = new Academy();
        academy.id = id;
        academy.image = media("academy-" + id + ".png");
        academy.link = media("academy-" + id + ".html");
        academies.add(academy);
    }

    private void addBlock(int id, String name, String type, String title) {
        HomeBlock block = new HomeBlock();
        block.id = id;
        block.name = name;
        block.order = id;
        block.type = type;
        block.title = title;
        homeBlocks.add(block);
    }

    static LocalDate utcDay(long epochSeconds) {
        return LocalDate.ofEpochDay(Math.floorDiv(epochSeconds, 86_400L));
    }

    static long startOfDay(LocalDate day) {
        return day.atStartOfDay().toEpochSecond(ZoneOffset.UTC);
    }
}
