package app.profile;

import d0.ComposableLambda;

/**
 * Holders that wrap the content bodies. Each integer is a composition key, so changing one
 * discards the remembered state for that holder.
 */
public abstract class ProfileTabContent {
    public static final ComposableLambda firstTabContent;
    public static final ComposableLambda secondTabContent;
    public static final ComposableLambda thirdTabContent;
    public static final ComposableLambda fourthTabContent;

    static {
        ButtonContentLambda buttonContentLambda = ButtonContentLambda.DROPDOWN_ITEM_A;
        firstTabContent = new ComposableLambda(buttonContentLambda, false, 246408205);
        ButtonContentLambda buttonContentLambda2 = ButtonContentLambda.DROPDOWN_ITEM_B;
        secondTabContent = new ComposableLambda(buttonContentLambda2, false, -1835363338);
        ChromeContent topBarContent = ChromeContent.topBarContent;
        thirdTabContent = new ComposableLambda(topBarContent, false, 2131506043);
        ChromeContent titleContent = ChromeContent.titleContent;
        fourthTabContent = new ComposableLambda(titleContent, false, -891501681);
    }
}
