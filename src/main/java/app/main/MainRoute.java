/*
 * Holds the main navigation destinations as shared MainRoute constants, each carrying its route
 * string in routeName. PLAYER is the same object as AUDIO_PLAYER rather than a second instance.
 * Several of these names (home, product_list, file_list, breath_player, challenges) also appear as
 * plain strings in AppConstants.PRIORITY_ROUTES, so renaming one here does not carry over there.
 */
package app.main;

public final class MainRoute extends Route {

    /**
     * Route defines no equals, so these constants compare by identity; a MainRoute built elsewhere
     * with the same string does not equal them, and routeName is the value to compare.
     */
    public static final MainRoute ONBOARDING             = new MainRoute("onboarding");
    public static final MainRoute AUTH                    = new MainRoute("auth");

    public static final MainRoute HOME                    = new MainRoute("home");
    public static final MainRoute PRODUCT_LIST            = new MainRoute("product_list");
    public static final MainRoute FILE_LIST               = new MainRoute("file_list");
    /**
     * AUDIO_PLAYER and PLAYER both resolve to "audio_player"; changing this string changes both.
     */
    public static final MainRoute AUDIO_PLAYER            = new MainRoute("audio_player");
    /** The audio player, as the screens that play a file open it (playerArguments). */
    public static final MainRoute PLAYER                  = AUDIO_PLAYER;
    public static final MainRoute BREATH_PLAYER           = new MainRoute("breath_player");

    public static final MainRoute EDIT_PROFILE            = new MainRoute("edit_profile");
    public static final MainRoute LANGUAGE                = new MainRoute("language");
    public static final MainRoute CHANGE_THEME            = new MainRoute("change_theme");
    public static final MainRoute CHANGE_PASSWORD         = new MainRoute("change_password");
    /**
     * FORGOT_PASSWORD is distinct from SideRoute.RESET_PASSWORD; no string in this class repeats
     * one in SideRoute.
     */
    public static final MainRoute FORGOT_PASSWORD         = new MainRoute("forgot_password");
    public static final MainRoute PLAYLIST_INTRO          = new MainRoute("playlist_intro");
    public static final MainRoute PLAYLIST_DETAILS        = new MainRoute("playlist_details");
    public static final MainRoute PLAYLIST_RENAME         = new MainRoute("playlist_rename");
    public static final MainRoute NOTIFICATIONS           = new MainRoute("notifications");
    public static final MainRoute DAILY_INSPIRATIONS      = new MainRoute("daily_inspirations");

    public static final MainRoute CHALLENGES              = new MainRoute("challenges");
    public static final MainRoute CHALLENGES_FILE_LIST    = new MainRoute("challenges_file_list");
    public static final MainRoute DARE_DETAIL             = new MainRoute("dare_detail");
    public static final MainRoute DARE_NEWSLETTER         = new MainRoute("dare_newsletter");

    public static final MainRoute FILE_DETAILS            = new MainRoute("file_details");
    public static final MainRoute FLOW_FILE_DETAILS       = new MainRoute("flow_file_details");

    public static final MainRoute HOW_WE_STORE_DATA       = new MainRoute("how_we_store_data");

    public static final MainRoute DOWNLOAD_LIST           = new MainRoute("download_list");
    public static final MainRoute BUDDY_GROUP = new MainRoute("buddy_group");

    public static final MainRoute MONTHLY_PROGRESS        = new MainRoute("monthly_progress");
    public static final MainRoute EXCLUSIVE               = new MainRoute("exclusive");

    public static final MainRoute ADD_TO_PLAYLIST         = new MainRoute("add_to_playlist");
    public static final MainRoute FAQ                    = new MainRoute("faq");

    /**
     * Public, so extra instances can be made; nothing here checks the string for duplicates or
     * null.
     */
    public MainRoute(String route) {
        super(route);
    }
}
