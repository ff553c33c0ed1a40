package com.torvitor.android.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.di2.ViewModelComponent
import app.main.MainActivityInitializer
import com.torvitor.android.App
import dagger.hilt.internal.GeneratedComponentManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.navigation.BottomBarItem
import androidx.core.view.WindowCompat
import app.main.MainScreenContent
import app.playback.MediaController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /** Set once MainActivityInitializer has injected the activity's members. */
    @JvmField
    var componentInjected = false

    /** The activity's component, over the app component and the retained activity component. */
    private val component by lazy {
        val retained = ViewModelProvider(this, lb.c_2(1, this))[mb.d_2::class.java]
        ViewModelComponent((application as App).generatedComponent(), retained.component)
    }

    init {
        addOnContextAvailableListener(MainActivityInitializer(this, 0))
    }

    override fun generatedComponent(): Any = component

    /** The main screen's navigation, once its host is up. */
    lateinit var navController: NavHostController

    fun onNavControllerReady(controller: NavHostController) {
        navController = controller
    }

    /** The route shown now, its arguments cut off; MainScreenContent writes it as the route changes. */
    var currentRoute: String? = null

    /** The bottom bar's tab that the user is in: home and profile select theirs as they are shown (HomeStateCoroutine, SetProfileTabAction). */
    val selectedTab: MutableState<BottomBarItem?> = mutableStateOf(null)

    /** View models, the main one and each route's, come from the app's DI. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = lb.c_2(0, component)

    @Inject
    lateinit var mediaController: MediaController

    @Composable
    fun content() {
        MainScreenContent {
            MainScreen(viewModel)
        }
    }

    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            content()
        }
        // The widget check runs only for the launching intent; onNewIntent stores a new intent
        // without reprocessing it.
        handleWidgetIntent(intent)
        // Deep-link failures are swallowed so a bad intent cannot crash activity creation.
        runCatching {
            viewModel.deepLinksRepository.handleIntent(intent)
        }
    }

    private fun handleWidgetIntent(intent: Intent?) {
        if (intent?.extras?.getBoolean(
                "from_widget",
                false
            ) == true
        ) {
            viewModel.cleverTap.trackEvent("Widget_Clicks")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent instead of the launching
        // one.
        setIntent(intent)
    }

    override fun onStart() {
        // The controller is told before the activity's own onStart and before its own onStop, so
        // it sees start and stop ahead of the activity's lifecycle work.
        mediaController.onActivityStart()
        super.onStart()
    }

    override fun onStop() {
        mediaController.onActivityStop()
        super.onStop()
    }
}
