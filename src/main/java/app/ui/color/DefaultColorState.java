/*
 * Stateless ColorState shared through the single INSTANCE.
 */
package app.ui.color;

public final class DefaultColorState extends ColorState {
    public static final DefaultColorState INSTANCE = new DefaultColorState();
}
