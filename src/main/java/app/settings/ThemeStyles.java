package app.settings;

/**
 * Holds three d0.a_2 values, each built from one SettingsItemRenderer with a fixed number.
 */
public abstract class ThemeStyles {

    public static final d0.a_2 primaryStyle;

    public static final d0.a_2 secondaryStyle;

    public static final d0.a_2 tertiaryStyle;

    static {
        // The numbers are passed as given; changing one changes the built value.
        SettingsItemRenderer item0 = SettingsItemRenderer.header;
        primaryStyle = new d0.a_2(item0, false, 435145598);
        SettingsItemRenderer item1 = SettingsItemRenderer.version;
        secondaryStyle = new d0.a_2(item1, false, -63681177);
        SettingsItemRenderer item2 = SettingsItemRenderer.spacer;
        tertiaryStyle = new d0.a_2(item2, false, -630593210);
    }
}
