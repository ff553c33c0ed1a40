package app.jalrevik;

public abstract class FlowFileIcons {
    /**
     * Wraps the shared icon lambda once, when the class loads.
     */
    public static final d0.a_2 icon = new d0.a_2(FlowFileIconLambda.INSTANCE, false, -2066976094);
}
