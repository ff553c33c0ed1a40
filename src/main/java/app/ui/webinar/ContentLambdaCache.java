package app.ui.webinar;

public abstract class ContentLambdaCache {
    public static final d0.a_2 imageContent;
    public static final d0.a_2 primaryAction;
    public static final d0.a_2 secondaryAction;
    public static final d0.a_2 tertiaryAction;

    static {
        ImageContentLambda imageContentLambda = ImageContentLambda.instance;
        imageContent = new d0.a_2(imageContentLambda, false, -1651963021);
        PlayerTrackAction playerTrackAction = PlayerTrackAction.primary;
        primaryAction = new d0.a_2(playerTrackAction, false, -1387304826);
        PlayerTrackAction playerTrackAction2 = PlayerTrackAction.secondary;
        secondaryAction = new d0.a_2(playerTrackAction2, false, 981701054);
        PlayerTrackAction playerTrackAction3 = PlayerTrackAction.tertiary;
        tertiaryAction = new d0.a_2(playerTrackAction3, false, -1369294337);
    }
}
