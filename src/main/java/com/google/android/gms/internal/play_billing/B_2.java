/*
 * Gathers static helpers of two kinds. Some convert a value: a file's availability, a month step,
 * a navigation id, a duration text, or a MediaItem built through an overload chain with a defaults
 * mask. Others forward a composable call, several inside restart groups with distinct keys. Each
 * of those registers a lambda carrying the same arguments, so recomposition can call the method
 * again.
 */
package com.google.android.gms.internal.play_billing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.data.AvailabilityType;
import com.torvitor.android.data.source.newtwork.response.DareFile;

/**
 * A shrunk grab-bag class of the decompiled code (not Play Billing): its Compose member here;
 * the app's own members go with their areas.
 */
public final class B_2 {
    /**
     * Static-only holder, so it is never instantiated.
     */
    private B_2() {
    }

    /** painterResource(id) */
    public static Painter X(int id, Composer composer, int changed) {
        // changed passes through unchanged to painterResource.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** Whether the user may open the file: the server marks what they may open as free. */
    public static boolean S(DareFile file) {
        // Only AvailabilityType.Free counts; any other value, or a null availability, gives false.
        return file.getAvailable() == AvailabilityType.Free;
    }

    /** The month after month (the calendar library's nextMonth). */
    public static java.time.YearMonth O(java.time.YearMonth month) {
        // A December steps into the next year's January.
        return com.kizitonwose.calendar.core.ExtensionsKt.getNextMonth(month);
    }

    /** The month before month (the calendar library's previousMonth). */
    public static java.time.YearMonth N(java.time.YearMonth month) {
        // A January steps back into the previous year's December.
        return com.kizitonwose.calendar.core.ExtensionsKt.getPreviousMonth(month);
    }

    /**
     * A navigation argument's id, 0 when it is missing (dareFileId, mediaId). The nav graph stores
     * ids as Int while the view models read them as Long, so any number is taken.
     */
    public static long W(Object id) {
        // Integer 5 and Long 5 both give 5L, while a String "5" or null give 0.
        return id instanceof Number ? ((Number) id).longValue() : 0L;
    }

    /** The file as the media controller plays it ({@link MediaItemsKt#v}): in the lists, the details, a playlist's queue. */
    public static app.playback.MediaItem v(com.torvitor.android.data.source.newtwork.response.DareFile file) {
        // Mask 31 is 1+2+4+8+16, so all five options take their defaults: every flag false and
        // productId null.
        return v(file, false, false, false, null, false, 31);
    }

    public static app.playback.MediaItem v(com.torvitor.android.data.source.newtwork.response.DareFile file, boolean isFavorite, boolean isPlaying, boolean isInList, Integer productId, boolean hideDetails) {
        // Mask 0 keeps every argument as given.
        return v(file, isFavorite, isPlaying, isInList, productId, hideDetails, 0);
    }

    /** As the compiled default-argument call: bit n of mask set gives parameter n its default. */
    public static app.playback.MediaItem v(com.torvitor.android.data.source.newtwork.response.DareFile file, boolean isFavorite, boolean isPlaying, boolean isInList, Integer productId, boolean hideDetails, int mask) {
        // A set bit overrides its argument. For example, mask 8 with productId 3 passes null, and
        // mask 1 passes isFavorite false even when true.
        return MediaItemsKt.v(file,
                (mask & 1) == 0 && isFavorite,
                (mask & 2) == 0 && isPlaying,
                (mask & 4) == 0 && isInList,
                (mask & 8) == 0 ? productId : null,
                (mask & 16) == 0 && hideDetails);
    }

    /** A length in milliseconds as the lists show it: m:ss, or h:mm:ss from an hour on. */
    public static String H(long millis) {
        // Negative lengths become 0, and integer division drops the leftover milliseconds.
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        // Take 3 723 000 ms: it is 3723 s, so 1 h, 2 min and 3 s, giving "1:02:03". 65 000 ms
        // gives "1:05". Locale.ROOT keeps ASCII digits whatever the device locale.
        return hours > 0L
                ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds % 60L)
                : String.format(java.util.Locale.ROOT, "%d:%02d", minutes, seconds % 60L);
    }

    /** AppCompatResources.getDrawable(context, id) */
    public static android.graphics.drawable.Drawable K(android.content.Context context, int id) {
        // A null context gives null without calling AppCompatResources.
        return context == null ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
    }

    /** The nav graph's playlist_details/{playlistId} screen: a playlist's files (app.nav.ComposableScreenRoute kind 11). */
    public static void k(androidx.navigation.NavHostController navController, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // The cast to NavController picks the overload below, which takes the view model as
        // Object; routeViewModel supplies the PlaylistDetailsViewModel.
        k((androidx.navigation.NavController) navController,
                graph.AppNavGraphKt.routeViewModel(com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel.class, composer, 0), composer, 0);
    }

    /**
     * The playlist details screen with its view model (a PlaylistDetailsViewModel; typed Object so
     * that the graph's k(host, null, ...) above still picks the route's overload) in its own restart
     * group, which re-runs through app.home.ScreenContent kind 7.
     */
    public static void k(androidx.navigation.NavController navController, Object viewModel, Composer composer, int changed) {
        // Each restart group here has its own key, so the composer can tell these screens apart.
        Composer c = composer.startRestartGroup(-1139052811);
        // Both arguments are cast back; a view model of another type throws ClassCastException.
        app.routes.LibraryRoutesKt.PlaylistDetailsScreen((androidx.navigation.NavHostController) navController,
                (com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel) viewModel, c, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Kind 7 makes ScreenContent call this overload again with the same controller, view
            // model and changed.
            scope.updateScope(new app.home.ScreenContent(navController, viewModel, changed, 7));
        }
    }

    /** A playlist's title tile and files from its state (app.home.ScreenContent kind 8; a guess, see ScreenContentPieces.kt). */
    public static void j(app.playlist.details.PlaylistDetailsViewState state, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // This key is distinct from the other screens' keys.
        Composer c = composer.startRestartGroup(-1139052812);
        app.home.ScreenContentPiecesKt.PlaylistDetailsContent(state, modifier, c, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Kind 8 makes ScreenContent rerun j with the same state and modifier.
            scope.updateScope(new app.home.ScreenContent(state, modifier, changed, 8));
        }
    }

    /**
     * Under a registration form: the way to sign in, or progress while busy, in its own restart
     * group, which re-runs through app.category.ScreenContentLambda kind 3 (body in ScreenContentBodies.kt).
     */
    public static void n(boolean busy, com.torvitor.android.ui.screen.auth.register.RegisterViewModel viewModel,
            Object onEvent, Object onLoginClick, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1139052813);
        // onEvent and onLoginClick arrive as Object and are cast to their function types here;
        // other types throw ClassCastException.
        app.category.ScreenContentBodiesKt.RegisterFooterBody(busy, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) onEvent, (kotlin.jvm.functions.Function0<kotlin.Unit>) onLoginClick, c, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Kind 3 makes ScreenContentLambda rerun n with the same arguments, the view model
            // among them.
            scope.updateScope(new app.category.ScreenContentLambda(busy, viewModel, onEvent, (kotlin.Function<?>) onLoginClick, changed, 3));
        }
    }

    /** The title over a dare card's full image (app.category.DareCardContent kind 1). */
    public static void c(String title, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // Forwards title and modifier, with changed 0.
        app.category.DareCardBodiesKt.DareCardTitle(title, modifier, composer, 0);
    }

    /**
     * The main screen's bottom sheet host (accompanist's ModalBottomSheetLayout) over content, the
     * sheet with its shape and elevation (dp); colours 0 take the sheet's defaults.
     */
    public static void i(com.google.accompanist.navigation.material.BottomSheetNavigator navigator, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape, float elevation, long background, long contentColor, long scrim, Object content,
            Composer composer, int changed) {
        // Hands navigator, modifier, shape, elevation and content to MainShims.sheetLayout.
        uishims.MainShims.sheetLayout(navigator, modifier, shape, elevation, content, composer, 0);
    }

    /**
     * A playlist's file row (app.playlist.details.PlaylistTrackRow) in its own restart group, which
     * re-runs through FileItemContent when the row recomposes.
     */
    public static void d(DareFile file, boolean isAlternate, long duration, float dragOffset, boolean enabled,
            kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            app.mediaplayer.FileItemState state, boolean isEditMode, kotlin.jvm.functions.Function0 onDelete,
            Composer composer, int changed) {
        // The row gets its own group, so it can recompose without its list.
        Composer group = composer.startRestartGroup(-1286734402);
        app.playlist.details.PlaylistRowsKt.PlaylistTrackRow(file, isAlternate, duration, dragOffset, enabled, onClick, modifier, state, isEditMode, onDelete, group, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            // FileItemContent keeps all ten arguments and changed, so the rerun draws the same
            // row.
            scope.updateScope(new app.playlist.details.FileItemContent(file, isAlternate, duration, dragOffset, enabled, onClick, modifier, state, isEditMode, onDelete, changed));
        }
    }

    /** An item's move up and down and its menu (uishims.CategoryShims.moveItemControls), as app.ui.CategoryLambda kind 1 restarts it. */
    public static void o(boolean enableUpDown, int index, kotlin.jvm.functions.Function1 onEvent, kotlin.jvm.functions.Function0 onMenu,
            Composer composer, int changed) {
        // Forwards directly, with no restart group.
        uishims.CategoryShims.moveItemControls(enableUpDown, index, onEvent, onMenu, composer, 0);
    }

    /** Spacer(modifier) */
    public static void t(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // Masking with 14 (binary 1110) keeps bits 1 to 3. These are the change bits Compose gives
        // the first parameter, here modifier.
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed & 14);
    }

    /** A day's file card (app.compose.DayFileCard): its name, its day's name, its picture, locked or not. */
    public static void a(String name, String dayName, String imageUrl, boolean locked, androidx.compose.ui.Modifier modifier,
            Composer composer, int changed, int defaults) {
        // Forwards the card's five values to DayFileCard, with changed 0.
        app.compose.FilePagerNamesKt.DayFileCard(name, dayName, imageUrl, locked, modifier, composer, 0);
    }
}
