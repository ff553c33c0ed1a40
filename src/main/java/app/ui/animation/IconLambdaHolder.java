package app.ui.animation;

public abstract class IconLambdaHolder {
    public static final d0.a_2 content;

    static {
        IconContentLambda iconContentLambda = IconContentLambda.instance;
        // Wraps the singleton icon lambda under a fixed key; changing it changes identity.
        content = new d0.a_2(iconContentLambda, false, 367091483);
    }
}
