package app.profile;

import d0.ComposableLambda;

/**
 * Section holders built once at class load. Their keys must stay distinct and stable for the
 * composition to match across runs.
 */
public abstract class ProfileSections {
    public static final ComposableLambda headerSection;
    public static final ComposableLambda bodySection;
    public static final ComposableLambda footerSection;

    static {
        ChromeContent iconContent = ChromeContent.iconContent;
        headerSection = new ComposableLambda(iconContent, false, 1853607819);
        ButtonContentLambda textButtonA = ButtonContentLambda.TEXT_BUTTON_A;
        bodySection = new ComposableLambda(textButtonA, false, -737401009);
        ButtonContentLambda textButtonB = ButtonContentLambda.TEXT_BUTTON_B;
        footerSection = new ComposableLambda(textButtonB, false, -2129725891);
    }
}
