/*
 * Draws a message's text from Java by passing the text and modifier to CategoryShims.messageText,
 * with a changed mask of 0.
 */
package messages;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** A message's text under the invented name of app/ui/ComposableLambdaWrapper.kt (uishims.CategoryShims.messageText). */
public final class MessageViews {
    private MessageViews() {
    }

    public static void messageText(String text, Modifier modifier, Composer composer, int changed) {
        uishims.CategoryShims.messageText(text, modifier, composer, 0);
    }
}
