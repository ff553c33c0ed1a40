package bottombar

import androidx.compose.runtime.Composer
import app.main.MiniPlayerState

/** The main screen's bottom bar, as the decompiled scaffold calls it with its composer (uishims.MainShims.bottomBar draws it). */
fun BottomBar(
    showPremiumBanner: Boolean,
    visible: Boolean,
    details: MiniPlayerState,
    onPlayerEvent: Function1<*, *>,
    onBarClick: Function0<*>,
    onNavigate: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = BottomBars.draw(showPremiumBanner, visible, details, onPlayerEvent, onBarClick, onNavigate, composer, changed)
