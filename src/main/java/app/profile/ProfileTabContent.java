/*
 * Builds four ComposableLambda constants once, when the class loads. Two wrap ButtonContentLambda
 * menu-item text bodies. The other two wrap ChromeContent indexes 0 and 1, so thirdTabContent
 * draws only a spacer and fourthTabContent draws the R.string.profile title. Each gets a fixed key
 * and false for tracked.
 */
package app.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileTabContent {
    public static final ComposableLambda firstTabContent;
    public static final ComposableLambda secondTabContent;
    public static final ComposableLambda thirdTabContent;
    public static final ComposableLambda fourthTabContent;

    static {
        ButtonContentLambda buttonContentLambda = ButtonContentLambda.MENU_ITEM_TEXT;
        firstTabContent = ComposableLambdaKt.composableLambdaInstance(246408205, false, buttonContentLambda);
        ButtonContentLambda buttonContentLambda2 = ButtonContentLambda.MENU_ITEM_THEMED_TEXT;
        secondTabContent = ComposableLambdaKt.composableLambdaInstance(-1835363338, false, buttonContentLambda2);
        ChromeContent topBarContent = ChromeContent.topBarContent;
        thirdTabContent = ComposableLambdaKt.composableLambdaInstance(2131506043, false, topBarContent);
        ChromeContent titleContent = ChromeContent.titleContent;
        fourthTabContent = ComposableLambdaKt.composableLambdaInstance(-891501681, false, titleContent);
    }
}
