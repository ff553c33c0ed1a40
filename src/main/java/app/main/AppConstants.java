package app.main;

import Fd.TimeUnit2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class AppConstants {

    /**
     * Route names from both route classes, in a fixed order, shared by both route sets.
     */
    public static final List PRIORITY_ROUTES =
            CollectionsKt.listOf(new String[]{"breath_player", "relax", "sos", "challenges",
                    "product_list", "file_list", "home"});
    /** The routes drawn without the scaffold's padding (app.profile.ScreenContentLambda kind 1 names them so). */
    public static final List noPaddingRoutes = PRIORITY_ROUTES;

    /**
     * A 300 ms duration.
     */
    public static final long DEFAULT_TIMEOUT =
            kotlin.time.b_2.f(300, TimeUnit2.MILLISECONDS);
}
