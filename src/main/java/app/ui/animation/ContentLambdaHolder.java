package app.ui.animation;

public abstract class ContentLambdaHolder {
    public static final d0.a_2 content;

    static {
        ContentLambda contentLambda = ContentLambda.INSTANCE;
        // Wraps the shared lambda with a fixed key; the key must stay stable.
        content = new d0.a_2(contentLambda, false, 1217846622);
    }
}
