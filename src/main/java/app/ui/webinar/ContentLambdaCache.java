/*
 * Builds four composable lambda instances once, when the class loads: one around
 * ImageContentLambda and three around PlayerTrackAction singletons. Each gets its own fixed key,
 * and all four are exposed as static fields.
 */
package app.ui.webinar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaCache {
    public static final ComposableLambda imageContent;
    public static final ComposableLambda primaryAction;
    public static final ComposableLambda secondaryAction;
    public static final ComposableLambda tertiaryAction;

    static {
        ImageContentLambda imageContentLambda = ImageContentLambda.instance;
        imageContent = ComposableLambdaKt.composableLambdaInstance(-1651963021, false, imageContentLambda);
        PlayerTrackAction playerTrackAction = PlayerTrackAction.primary;
        primaryAction = ComposableLambdaKt.composableLambdaInstance(-1387304826, false, playerTrackAction);
        PlayerTrackAction playerTrackAction2 = PlayerTrackAction.secondary;
        secondaryAction = ComposableLambdaKt.composableLambdaInstance(981701054, false, playerTrackAction2);
        PlayerTrackAction playerTrackAction3 = PlayerTrackAction.tertiary;
        tertiaryAction = ComposableLambdaKt.composableLambdaInstance(-1369294337, false, playerTrackAction3);
    }

    // The webinar list's leading, section and trailing items under the names ComposeEventLambda kind 11 gives them.
    public static final ComposableLambda leadingItem = primaryAction;
    /**
     * Like leadingItem, this field and trailingItem copy references set in the static block.
     * Because they are declared after it, Java runs their initializers afterwards; moving them
     * above the block would store null.
     */
    public static final ComposableLambda sectionItem = secondaryAction;
    public static final ComposableLambda trailingItem = tertiaryAction;
}
