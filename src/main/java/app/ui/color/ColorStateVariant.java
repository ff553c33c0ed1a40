package app.ui.color;

/**
 * Three fixed variants; compare them by identity, since the class has no fields.
 */
public final class ColorStateVariant extends ScreenState {
    public static final ColorStateVariant primary = new ColorStateVariant();
    public static final ColorStateVariant secondary = new ColorStateVariant();
    public static final ColorStateVariant tertiary = new ColorStateVariant();

    // The names the download list uses.
    public static final ColorStateVariant PRIMARY = primary;
    public static final ColorStateVariant SECONDARY = secondary;
    public static final ColorStateVariant TERTIARY = tertiary;

    // The names the purchase and language collectors use: loading, done, failed.
    public static final ColorStateVariant Loading = secondary;
    public static final ColorStateVariant Success = tertiary;
    public static final ColorStateVariant Failure = primary;
}
