package app.rest

import android.view.MotionEvent
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.systemuicontroller.SystemUiController
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

/**
 * Function whose behaviour is chosen by [kind]: 0 configures the HTTP client of a [RestClient],
 * 1 hides the software keyboard on touch, 2 sets up the system bars in a disposable effect,
 * anything else constrains a layout below a gradient reference.
 */
class ConfiguredFunction(
    val target: Any?,
    val flag: Boolean,
    val kind: Int,
) : Function1<Any, Any> {

    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    /**
     * The cast of the argument depends on kind; passing an object of the wrong type for the chosen
     * kind throws ClassCastException.
     */
    override fun invoke(o: Any): Any {
        val f = o
        val e = flag
        val target = this@ConfiguredFunction.target

        when (this@ConfiguredFunction.kind) {
            0 -> {
                // Plugin install order here is content negotiation, default headers, optional
                // auth, then response validation.
                val f = f as HttpClientConfig<*>
                val m = target as RestClient

                f.install(ContentNegotiation) {
                    json()
                }
                f.install(DefaultRequest) {
                    RequestConfigurator(m, 0).invoke(this)
                }
                // Authentication is only set up for non-anonymous clients with a stored refresh token
                if (!e && m.session.refreshToken.length > 0) {
                    f.install(Auth) {
                        RequestConfigurator(m, 1).invoke(this)
                    }
                }
                f.HttpResponseValidator {
                    RequestConfigurator(m, 2).invoke(this)
                }
                return Unit
            }

            1 -> {
                val f = f as MotionEvent
                // The keyboard is hidden only when flag is set; the false return leaves the touch
                // event unconsumed.
                if (e) {
                    val w0 = target as SoftwareKeyboardController?
                    if (w0 != null) {
                        w0.hide()
                    }
                }
                val bool = false
                return bool
            }

            2 -> {
                val h = f as DisposableEffectScope
                val a = target as SystemUiController
                // Light status bar content is forced while the effect is active, and on dispose
                // the dark-content setting becomes flag.
                a.statusBarDarkContentEnabled = false
                return h.onDispose {
                    a.statusBarDarkContentEnabled = e
                }
            }

            else -> {
                val f = f as ConstrainScope
                val g = target as ConstrainedLayoutReference
                // The top margin is 38 dp when flag is set, otherwise the top sits directly on the
                // reference's bottom.
                f.top.linkTo(
                    g.bottom,
                    if (e) 38.dp else 0.dp,
                )
                f.bottom.linkTo(
                    f.parent.bottom,
                )
                // Top is linked to the reference's bottom and bottom to the parent's bottom, so the
                // height comes only from these constraints.
                f.height = Dimension.fillToConstraints
                return Unit
            }
        }
    }
}
