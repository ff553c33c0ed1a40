/*
 * An Application that owns a single AppComponent and hands it to Hilt's generated code through
 * generatedComponent. It also gives WorkManager a configuration whose worker factory builds
 * FileDownloadWorker from that same component's provider.
 */
package com.torvitor.android

import android.app.Application
import androidx.work.Configuration
import app.di2.AppComponent
import app.download.FileDownloadWorkerFactory
import com.torvitor.android.data.download.FileDownloadWorker
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: it holds the app component that every activity, view model and worker takes
 * its dependencies from, and builds the download workers through it.
 */
class App : Application(), GeneratedComponentManager<AppComponent>, Configuration.Provider {
    /**
     * Built lazily on first request, so the component is created once per process and only after
     * this Application exists, since it is built from this instance.
     */
    private val component by lazy { AppComponent(K8.b_2(this)) }

    override fun generatedComponent(): AppComponent = component

    /**
     * A new Configuration is built on every read. The factory's map has one entry, keyed by the
     * worker's class name.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(FileDownloadWorkerFactory(mapOf(FileDownloadWorker::class.java.name to component.memoizedProvider)))
            .build()
}
