/*
 * Turns a provider id into a newly built dependency: get switches on providerId and constructs the
 * object for that id, fetching each constructor argument through the AppComponent field registered
 * under the id it needs. Asking for one object therefore walks down its chain; for example, id 1
 * needs ids 2, 7, 8 and 9, id 2 needs id 3, and id 3 needs ids 4 and 5 plus a UserPreferences over
 * id 6. Branches that need an Android context read component.contextModule.d. The factory keeps
 * none of the objects it builds.
 */
package app.di2

import android.net.wifi.WifiManager
import android.os.Build
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.DailyQuoteRepository
import app.analytics.DeepLinksRepository
import app.analytics.DownloadsRepository
import app.analytics.ExternalLinksHandler
import app.analytics.FilesRepositoryImpl
import app.analytics.FirstLaunchRepository
import app.analytics.DataStorageReader as LanguageRepository
import app.analytics.NotificationRepository
import app.analytics.PlaylistRepository
import app.analytics.ProductFileRepository
import app.analytics.ProgressRepository
import app.analytics.SuccessStoriesRepository
import app.analytics.SupportRepository
import app.analytics.UserSessionHandler
import app.analytics.AuthRepository
import app.analytics.PurchasesRepository
import app.analytics.RemoteConfigSetup
import app.analytics.DataStorageRepo
import app.analytics.CategoryRepository
import app.analytics.ProductRepository
import app.api.CategoryApi
import app.api.DaresService
import app.api.DareFileRemoteSource
import app.api.ContentRemoteSource as ExternalLinksService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.api.PlaylistApi
import app.api.ProgressRemoteSource
import app.api.SubscriptionApi
import app.api.SupportService
import app.api.SuccessStoryService
import app.api.UserService as UserApi
import app.api.UserRemoteService
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.data.TokensHolder
import firstlaunch.FirstLaunchDao
import app.data.local.DatabaseHolder
import app.data.migration.Migrations
import app.download.work.DownloadManager
import app.forcelogin.ForceLoginController
import app.network.DailyQuoteLoader
import app.network.NetworkObserver
import app.playback.MediaController
import app.product.ProductFileDao
import app.dispatch.DailyQuoteProvider
import app.rest.RestClient
import app.settings.DataStoreModule.Companion.dataStore
import app.storage.StorageAwareController
import app.ui2.SosMessenger
import notification.NotificationScheduler
import notification.NotificationShowResolver
import notification2.NotificationDao
import Yb.a_2
import p4.r_2
import com.torvitor.android.R
import com.torvitor.android.data.source.local.database.AppDatabase
import androidx.room.Room
import androidx.work.WorkManager
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import android.net.wifi.WifiManager.WifiLock

// Creates the dependency registered under providerId for the component.
class ProviderFactory(
    @JvmField val component: AppComponent,
    val providerId: Int
) : a_2<Any> {
    /**
     * Each call runs the chosen constructor again, so repeated calls on one factory give new
     * objects, except where a branch returns something obtained elsewhere, such as 6 (the
     * context's dataStore property) and 38 (WorkManager.getInstance). The casts on fetched values
     * assume each field holds the type its branch builds; a mismatch surfaces here as
     * ClassCastException.
     */
    override fun get(): Any = when (providerId) {
        // Id 0 returns a ComponentHolder around this factory rather than a service;
        // AppComponent.memoizedProvider is the field that creates a factory with this id.
        0 -> ComponentHolder(this)
        1 -> FilesRepositoryImpl(
            component.filesServiceProvider.get() as FileApi,
            component.favoritesServiceProvider.get() as FavoriteRemoteSource,
            component.daresServiceProvider.get() as DaresService,
            component.fileCacheProvider.get() as ImagePreloader
        )
        // This branch and 7, 8, 12, 24, 31, 34, 40, 44, 46, 48, 54 and 60 each take the RestClient
        // registered under id 3.
        2 -> FileApi(
            component.restClientProvider.get() as RestClient
        )
        // Combines the base URL from id 4, the language tag from id 5 and a fresh UserPreferences
        // from createDataStorage, which reads id 6.
        3 -> {
            val baseUrlHolder = component.baseUrlHolderProvider.get() as BaseUrlHolder
            val languageTagHolder = component.languageTagHolderProvider.get() as LanguageTagHolder
            RestClient(baseUrlHolder, languageTagHolder, AppComponent.createDataStorage(component))
        }
        // The address is assigned after construction, so whatever the holder starts with is
        // replaced by this fixed API base before anything else receives it.
        4 -> {
            val baseUrlHolder = BaseUrlHolder()
            baseUrlHolder.address = "https://api.service.example/api/"
            baseUrlHolder
        }
        5 -> {
            val languageTagHolder = LanguageTagHolder()
            languageTagHolder.tag = ""
            languageTagHolder
        }
        // Returns the dataStore extension property that DataStoreModule defines on the context;
        // createDataStorage casts this value to DataStore<Preferences>.
        6 -> {
            val context = component.contextModule.d
            r_2.E(context)
            context.dataStore
        }
        7 -> FavoriteRemoteSource(
            component.restClientProvider.get() as RestClient
        )
        8 -> DaresService(
            component.restClientProvider.get() as RestClient
        )
        // Wraps the ImageCache of id 10 and is in turn read by ids 1, 11, 30, 33, 45 and 54.
        9 -> ImagePreloader(
            component.imageCacheProvider.get() as ImageCache
        )
        10 -> {
            val context2 = component.contextModule.d
            r_2.E(context2)
            ImageCache(context2)
        }
        11 -> DownloadsRepository(
            component.downloadsServiceProvider.get() as DareFileRemoteSource,
            component.fileCacheProvider.get() as ImagePreloader
        )
        12 -> DareFileRemoteSource(
            component.restClientProvider.get() as RestClient
        )
        13 -> ProductFileRepository(
            component.productFileDaoProvider.get() as ProductFileDao
        )
        // Asks the Room database of id 15 for its product file DAO; ids 19, 51 and 57 take their
        // DAOs the same way, so all four come from whatever database the id 15 field returns.
        14 -> {
            val database2 = component.appDatabaseProvider.get() as AppDatabase
            val productFileDao = database2.productFileDao()
            r_2.E(productFileDao)
            productFileDao
        }
        // Builds the database file named daredb. Room chooses which migrations to run from each
        // one's start and end versions, so the order listed here does not set the order they apply
        // in, and an upgrade with no migration path fails when the database is opened.
        15 -> {
            val context3 = component.contextModule.d
            r_2.E(context3)
            val database = Room.databaseBuilder(context3, AppDatabase::class.java, "daredb")
            database.addMigrations(Migrations.thirdMigration, Migrations.secondMigration, Migrations.firstMigration)
            database.build() as AppDatabase
        }
        // Takes the context, the quote repository of id 17 and the language reader of id 20, which
        // itself wraps its own UserPreferences.
        16 -> {
            val context = component.contextModule.d
            r_2.E(context)
            DailyQuoteLoader(
                context,
                component.dailyQuoteRepositoryProvider.get() as DailyQuoteRepository,
                component.languageRepositoryProvider.get() as LanguageRepository
            )
        }
        // The DAO from id 19 is passed on typed as DatabaseHolder, next to the quote provider from
        // id 18.
        17 -> DailyQuoteRepository(
            component.dailyQuoteProviderProvider.get() as DailyQuoteProvider,
            component.dailyQuoteDaoProvider.get() as DatabaseHolder
        )
        18 -> {
            val context4 = component.contextModule.d
            r_2.E(context4)
            DailyQuoteProvider(context4)
        }
        19 -> {
            val database3 = component.appDatabaseProvider.get() as AppDatabase
            val dailyQuoteDao = database3.dailyQuoteDao()
            r_2.E(dailyQuoteDao)
            dailyQuoteDao
        }
        20 -> LanguageRepository(
            AppComponent.createDataStorage(component)
        )
        // Needs the file repository (22), the two analytics trackers (27 and 29), the category
        // repository (30) and the Wi-Fi lock (32).
        21 -> {
            val context = component.contextModule.d
            r_2.E(context)
            MediaController(
                context,
                component.userCacheControllerProvider.get() as FileRepository,
                component.cleverTapControllerProvider.get() as AnalyticsTracker2,
                component.appsFlyerControllerProvider.get() as AnalyticsTracker,
                component.categoriesRepositoryProvider.get() as CategoryRepository,
                component.wifiLockProvider.get() as WifiLock
            )
        }
        // Needs ids 23, 25 and 26; id 25 brings its own UserPreferences from createDataStorage.
        22 -> FileRepository(
            component.userRepositoryProvider.get() as UserSessionHandler,
            component.storageRepositoryProvider.get() as DataStorageRepo,
            component.tokensHolderProvider.get() as TokensHolder
        )
        23 -> UserSessionHandler(
            component.userServiceProvider.get() as UserApi
        )
        24 -> UserApi(
            component.restClientProvider.get() as RestClient
        )
        25 -> DataStorageRepo(
            AppComponent.createDataStorage(component)
        )
        26 -> TokensHolder()
        // The ForceLoginController of id 28 reads id 25 as well, so id 25 is requested by both
        // this chain and id 22.
        27 -> {
            val context = component.contextModule.d
            r_2.E(context)
            AnalyticsTracker2(
                context,
                component.forceLoginControllerProvider.get() as ForceLoginController
            )
        }
        28 -> ForceLoginController(
            component.storageRepositoryProvider.get() as DataStorageRepo
        )
        29 -> {
            val context5 = component.contextModule.d
            r_2.E(context5)
            AnalyticsTracker(context5)
        }
        30 -> CategoryRepository(
            component.categoryServiceProvider.get() as CategoryApi,
            component.imageCacheProvider.get() as ImageCache,
            component.fileCacheProvider.get() as ImagePreloader
        )
        31 -> CategoryApi(
            component.restClientProvider.get() as RestClient
        )
        // The WifiManager is taken from the application context so it is not tied to a
        // shorter-lived context. createWifiLock only makes the lock, which stays unheld until its
        // user calls acquire; on API 28 the mode is 1, on API 29 and later it is 4, and the
        // app_tag string names the lock in system diagnostics.
        32 -> {
            val context6 = component.contextModule.d
            r_2.E(context6)
            val wifiManager = context6.applicationContext.getSystemService("wifi") as WifiManager
            // Low-latency lock from Android 10 on, full lock before
            val lockMode = if (Build.VERSION.SDK_INT >= 29) 4 else 1
            val tag = context6.getString(R.string.app_tag)
            val lock = wifiManager.createWifiLock(lockMode, tag)
            r_2.E(lock)
            lock
        }
        33 -> PlaylistRepository(
            component.playlistServiceProvider.get() as PlaylistApi,
            component.fileCacheProvider.get() as ImagePreloader
        )
        34 -> PlaylistApi(
            component.restClientProvider.get() as RestClient
        )
        35 -> SosMessenger(
            AppComponent.createDataStorage(component)
        )
        36 -> DeepLinksRepository()
        // Gets the WorkManager of id 38 and reads id 13, which builds a ProductFileRepository,
        // through the ProductRepository type.
        37 -> {
            val workManager = component.workManagerProvider.get() as WorkManager
            val productRepository = component.productFileRepositoryProvider.get() as ProductRepository
            DownloadManager(
                workManager,
                productRepository
            )
        }
        // WorkManager.getInstance throws IllegalStateException if WorkManager has not been
        // initialized in the process; otherwise it returns the process-wide instance, so every run
        // of this branch yields the same object.
        38 -> {
            val context7 = component.contextModule.d
            r_2.E(context7)
            val workManager = WorkManager.getInstance(context7)
            r_2.E(workManager)
            workManager
        }
        39 -> AuthRepository(
            component.authServiceProvider.get() as UserRemoteService
        )
        40 -> UserRemoteService(
            component.restClientProvider.get() as RestClient
        )
        // Media3 allows one SimpleCache per folder at a time, so because this factory builds anew
        // on each call, running this branch twice without releasing the first cache throws
        // IllegalStateException. NoOpCacheEvictor removes nothing, so cached media stays until it
        // is deleted through the cache.
        41 -> {
            val context8 = component.contextModule.d
            r_2.E(context8)
            // The player cache is kept in its own folder of the app cache directory (it deletes the
            // files it does not know in its folder), with its index in the
            // database "exoplayer_internal.db" at version 1.
            SimpleCache(
                java.io.File(context8.cacheDir, "media_cache"),
                NoOpCacheEvictor(),
                androidx.media3.database.StandaloneDatabaseProvider(context8.applicationContext)
            )
        }
        42 -> {
            val context9 = component.contextModule.d
            r_2.E(context9)
            NetworkObserver(context9)
        }
        43 -> PurchasesRepository(
            component.purchasesServiceProvider.get() as SubscriptionApi
        )
        44 -> SubscriptionApi(
            component.restClientProvider.get() as RestClient
        )
        45 -> SuccessStoriesRepository(
            component.successStoriesServiceProvider.get() as SuccessStoryService,
            component.fileCacheProvider.get() as ImagePreloader
        )
        46 -> SuccessStoryService(
            component.restClientProvider.get() as RestClient
        )
        47 -> ProgressRepository(
            component.userProgressServiceProvider.get() as ProgressRemoteSource
        )
        48 -> ProgressRemoteSource(
            component.restClientProvider.get() as RestClient
        )
        // Built from ids 50 and 52, and 52 fetches id 50 again, so one scheduler requests the
        // notification repository twice; whether both uses share one instance depends on what the
        // id 50 field returns.
        49 -> NotificationScheduler(
            component.notificationRepositoryProvider.get() as NotificationRepository,
            component.notificationShowResolverProvider.get() as NotificationShowResolver
        )
        50 -> NotificationRepository(
            component.notificationDaoProvider.get() as NotificationDao
        )
        51 -> {
            val database4 = component.appDatabaseProvider.get() as AppDatabase
            val notificationDao = database4.notificationDao()
            r_2.E(notificationDao)
            notificationDao
        }
        52 -> NotificationShowResolver(
            component.notificationRepositoryProvider.get() as NotificationRepository,
            component.userRepositoryProvider.get() as UserSessionHandler
        )
        53 -> ExternalLinksHandler(
            component.externalLinksServiceProvider.get() as ExternalLinksService
        )
        54 -> ExternalLinksService(
            component.restClientProvider.get() as RestClient,
            component.fileCacheProvider.get() as ImagePreloader
        )
        // Passes the storage repo of id 25 first and the context second, the reverse of the order
        // used by the other context branches.
        55 -> {
            val context = component.contextModule.d
            r_2.E(context)
            StorageAwareController(
                component.storageRepositoryProvider.get() as DataStorageRepo,
                context
            )
        }
        56 -> FirstLaunchRepository(
            component.firstLaunchDaoProvider.get() as FirstLaunchDao
        )
        57 -> {
            val database5 = component.appDatabaseProvider.get() as AppDatabase
            val firstLaunchDao = database5.firstLaunchDao()
            r_2.E(firstLaunchDao)
            firstLaunchDao
        }
        // Takes no arguments, so building id 58 pulls in no other ids.
        58 -> RemoteConfigSetup()
        59 -> SupportRepository(
            component.supportServiceProvider.get() as SupportService
        )
        // Id 60 is the highest handled; any other id, such as 61 or -1, reaches the else and
        // throws an AssertionError carrying the id.
        60 -> SupportService(
            component.restClientProvider.get() as RestClient
        )
        else -> throw AssertionError(providerId)
    }
}
