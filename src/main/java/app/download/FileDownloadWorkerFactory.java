/*
 * Creates FileDownloadWorker instances for WorkManager. The worker class name picks a Provider
 * from the injected map, and that provider yields a ComponentHolder. Three repositories are then
 * pulled from the AppComponent reached through it and handed to the worker.
 */
package app.download;

import app.analytics.DownloadsRepository;
import app.analytics.FilesRepository;
import app.analytics.ProductRepository;


import javax.inject.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.di2.AppComponent;
import app.di2.ComponentHolder;
import app.di2.ProviderFactory;

import com.torvitor.android.data.download.FileDownloadWorker;

import java.util.Map;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;

public final class FileDownloadWorkerFactory extends WorkerFactory {
    public final Map workers;

    @Override
    public final ListenableWorker createWorker(Context context, String string, WorkerParameters workerParameters) {
        Provider provider = (Provider) workers.get(string);
        // Unknown class names give null; any name found in the map builds a FileDownloadWorker.
        if (provider == null) {
            return null;
        }
        ComponentHolder componentHolder = (ComponentHolder) provider.get();
        ProviderFactory providerFactory;
        AppComponent appComponent;
        // The ProviderFactory and AppComponent are captured in locals while the arguments are
        // evaluated, so all three repositories come from the same AppComponent.
        return new FileDownloadWorker(context, workerParameters,
                (FilesRepository) (providerFactory = componentHolder.component).component.filesRepositoryProvider.get(),
                (DownloadsRepository) (appComponent = providerFactory.component).downloadsRepositoryProvider.get(),
                (ProductRepository) appComponent.productFileRepositoryProvider.get());
    }

    public FileDownloadWorkerFactory(Map providerMap) {
        this.workers = providerMap;
    }
}
