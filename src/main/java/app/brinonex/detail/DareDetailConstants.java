package app.brinonex.detail;

/**
 * Eight distinct singleton events; code can compare them by identity.
 */
public final class DareDetailConstants extends ChallengeFileEvent {
    public static final DareDetailConstants instance0 = new DareDetailConstants();

    public static final DareDetailConstants instance1 = new DareDetailConstants();

    public static final DareDetailConstants instance2 = new DareDetailConstants();

    public static final DareDetailConstants instance3 = new DareDetailConstants();

    public static final DareDetailConstants instance4 = new DareDetailConstants();

    public static final DareDetailConstants instance5 = new DareDetailConstants();

    public static final DareDetailConstants instance6 = new DareDetailConstants();

    public static final DareDetailConstants instance7 = new DareDetailConstants();

    // The names the screens and handlers use for the eight events.
    public static final DareDetailConstants REFRESH = instance0;

    public static final DareDetailConstants FAVORITE = instance1;

    public static final DareDetailConstants PLAY = instance2;

    public static final DareDetailConstants DOWNLOAD = instance3;

    public static final DareDetailConstants CLOSE = instance4;

    public static final DareDetailConstants SHARE = instance5;

    public static final DareDetailConstants UNLOCK = instance6;

    public static final DareDetailConstants INFO = instance7;

    // The names webinar's EventDispatcher sends them by. Both are sent on the flow file's screen
    // (kinds 12, 13), whose view model handles only PLAY, SHARE, UNLOCK and CLOSE besides the file
    // action; SHARE and CLOSE it names itself. BACK goes from several places (kinds 5, 6, 12) as
    // the play does; COMPLETE is the detail screens' unlock (ActionLambda's icon button).
    public static final DareDetailConstants BACK = PLAY;

    public static final DareDetailConstants COMPLETE = UNLOCK;

    // The names the challenge files' handler (LifecycleEventHandler kind 9) uses: play the file,
    // stop what plays (as closing the player does), and the refresh, which that handler ignores.
    public static final DareDetailConstants playFile = PLAY;

    public static final DareDetailConstants stopPlayback = CLOSE;

    public static final DareDetailConstants noAction = REFRESH;

    // What app.files.FileActionLambda's kind 8 sends for the download bar's click: a free file's
    // action, or a premium one's (which asks for access first).
    public static final ChallengeFileEvent submit = new FileActionEvent(app.download.FreeFileAction.INSTANCE);

    public static final ChallengeFileEvent edit = new FileActionEvent(app.download.PremiumFileAction.INSTANCE);
}
