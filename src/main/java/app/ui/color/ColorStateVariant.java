package app.ui.color;

/**
 * Three fixed variants; compare them by identity, since the class has no fields.
 */
public final class ColorStateVariant extends ScreenState {
    public static final ColorStateVariant primary = new ColorStateVariant();
    public static final ColorStateVariant secondary = new ColorStateVariant();
    public static final ColorStateVariant tertiary = new ColorStateVariant();
}
