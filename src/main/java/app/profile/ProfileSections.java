/*
 * Builds three ComposableLambda constants once, in the static initializer. One wraps the
 * ChromeContent back-arrow body and two wrap ButtonContentLambda text bodies. Each gets a fixed
 * int key that names its group to Compose and false for the tracked flag.
 */
package app.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileSections {
    public static final ComposableLambda headerSection;
    public static final ComposableLambda bodySection;
    public static final ComposableLambda footerSection;

    static {
        // iconContent has index 2, so headerSection renders through ChromeContent's default branch
        // and draws the back-arrow icon.
        ChromeContent iconContent = ChromeContent.iconContent;
        headerSection = ComposableLambdaKt.composableLambdaInstance(1853607819, false, iconContent);
        ButtonContentLambda textButtonA = ButtonContentLambda.TEXT_BUTTON_TEXT;
        bodySection = ComposableLambdaKt.composableLambdaInstance(-737401009, false, textButtonA);
        ButtonContentLambda textButtonB = ButtonContentLambda.TEXT_BUTTON_STYLED_TEXT;
        footerSection = ComposableLambdaKt.composableLambdaInstance(-2129725891, false, textButtonB);
    }
}
