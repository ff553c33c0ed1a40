package app.navigation

import app.ui.color.ConfigService
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Where the success story sends the user: its one-shot effects, which its screen carries out. */
val SuccessStoryViewModel.navigateTo: MutableSharedFlow<ConfigService>
    get() = effects
