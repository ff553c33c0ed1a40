/*
 * Holds secondary navigation destinations as shared SideRoute constants beside MainRoute under the
 * common Route base, so a Route value may be of either class. No routeName here repeats one in
 * MainRoute, so the string alone tells which constant is meant.
 */
package app.main;

public final class SideRoute extends Route {

    public static final SideRoute PROFILE         = new SideRoute("profile");
    public static final SideRoute SETTINGS        = new SideRoute("settings");
    public static final SideRoute SUBSCRIPTION    = new SideRoute("subscription");
    public static final SideRoute PROMO_OFFER     = new SideRoute("promo_offer");
    public static final SideRoute SPECIAL_OFFER   = new SideRoute("special_offer");
    public static final SideRoute SEARCH          = new SideRoute("search");
    public static final SideRoute REGISTRATION    = new SideRoute("registration");
    public static final SideRoute SUCCESS_STORY   = new SideRoute("success_story");
    public static final SideRoute RESET_PASSWORD  = new SideRoute("reset_password");
    public static final SideRoute PROGRESS_DETAIL = new SideRoute("progress_detail");
    public static final SideRoute SUPPORT         = new SideRoute("support");
    public static final SideRoute VIDEO_PLAYER    = new SideRoute("video_player");
    /**
     * The relax and sos names also appear as strings in AppConstants.PRIORITY_ROUTES; changing
     * them here leaves that list unchanged.
     */
    public static final SideRoute RELAX           = new SideRoute("relax");
    public static final SideRoute SOS             = new SideRoute("sos");
    public static final SideRoute RECENT          = new SideRoute("recent");
    public static final SideRoute RATE_DAY_SMILE  = new SideRoute("rate_day_smile");
    public static final SideRoute RATE_DAY_TEXT   = new SideRoute("rate_day_text");
    public static final SideRoute RATE_DAY_SCORE = new SideRoute("rate_day_score");
    public static final SideRoute WEBINAR_LIST    = new SideRoute("webinar_list");
    public static final SideRoute WEEKLY_PROGRESS = new SideRoute("weekly_progress");
    public static final SideRoute YOUR_RIGHT_TO_DELETE = new SideRoute("your_right_to_delete");
    public static final SideRoute ZOOM_GROUP      = new SideRoute("zoom_group");

    /**
     * Each call makes a new object that, with no equals override in Route, never equals these
     * constants.
     */
    public SideRoute(String route) { super(route); }
}
