/*
 * AppRule supplies both the JUnit rules and the compose handle and server the test reads; start()
 * waits, walks the semantics tree for its texts, then draws the window into a PNG.
 */
package start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import com.torvitor.android.ui.AppRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the stub server, the app pointed at it, MainActivity launched under
 * Robolectric; prints the texts of the first screen it settles on, and saves a screenshot of it,
 * drawn by Robolectric's native graphics. `-Dstart.seconds=N` waits longer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = AppRule()

    @get:Rule
    val rules: TestRule = app.rules

    @Test
    fun start() {
        val compose = app.compose
        // 5 seconds unless the property is set; a value that is not a number makes toLong throw.
        val seconds = System.getProperty("start.seconds", "5").toLong()
        compose.mainClock.advanceTimeBy(seconds * 1000)
        // The compose clock only drives compose's own time, so a real sleep gives work on other
        // threads the same span.
        Thread.sleep(seconds * 1000)
        compose.waitForIdle()
        val texts = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        }
        println("=== The app's screen, against the stub server at ${app.server.baseUrl()} ===")
        texts.forEach { println("  $it") }
        // A failed screenshot, such as a window of zero size, where createBitmap throws, only
        // prints a line; the texts are already out.
        runCatching {
            val file = File("target/start-screen.png")
            val view = compose.activity.window.decorView
            val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
            compose.runOnUiThread { view.draw(android.graphics.Canvas(bitmap)) }
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }.onFailure { println("No screenshot (${it.javaClass.simpleName}: ${it.message})") }
    }
}
