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
}
