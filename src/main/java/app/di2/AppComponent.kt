package app.di2

import app.provider.Providers
import app.settings.store.UserPreferences
import app.storage.StorageEntryPoint
import billing.BillingController as ContextHelper
import p4.r_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class AppComponent(
    val contextModule: K8.b_2
) : ApplicationInjector, StorageEntryPoint, mb.c_2, mb.g_2, ob.a_2 {
    /**
     * Each cached provider builds its object through ProviderFactory on first use and returns that
     * same instance after that.
     */
    val self: AppComponent = this
    /**
     * The order of fields matters: a provider must be declared before any field that reads it
     * during construction, though a get() call made later at run time can reach any field.
     */
    val baseUrlHolderProvider: Yb.a_2<Any> = Providers.cached(this, 4)
    val languageTagHolderProvider: Yb.a_2<Any> = Providers.cached(this, 5)
    val dataStoreProvider: Yb.a_2<Any> = Providers.cached(this, 6)
    val restClientProvider: Yb.a_2<Any> = Providers.cached(this, 3)
    val filesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 2)
    val favoritesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 7)
    val daresServiceProvider: Yb.a_2<Any> = Providers.cached(this, 8)
    val imageCacheProvider: Yb.a_2<Any> = Providers.cached(this, 10)
    val fileCacheProvider: Yb.a_2<Any> = Providers.cached(this, 9)
    val filesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 1)
    val downloadsServiceProvider: Yb.a_2<Any> = Providers.cached(this, 12)
    val downloadsRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 11)
    val appDatabaseProvider: Yb.a_2<Any> = Providers.cached(this, 15)
    val productFileDaoProvider: Yb.a_2<Any> = Providers.cached(this, 14)
    val productFileRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 13)

    // Caching provider for id 0, starting from the unset marker
    val memoizedProvider: Yb.a_2<Any> = run {
        val factory = ProviderFactory(this, 0)
        val provider = pb.b_2<Any>()
        provider.b = pb.b_2.c
        provider.a = factory
        provider
    }
    val dailyQuoteProviderProvider: Yb.a_2<Any> = Providers.cached(this, 18)
    val dailyQuoteDaoProvider: Yb.a_2<Any> = Providers.cached(this, 19)
    val dailyQuoteRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 17)
    val languageRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 20)
    val dailyQuoteCacheControllerProvider: Yb.a_2<Any> = Providers.cached(this, 16)
    val userServiceProvider: Yb.a_2<Any> = Providers.cached(this, 24)
    val userRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 23)
    val storageRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 25)
    val tokensHolderProvider: Yb.a_2<Any> = Providers.cached(this, 26)
    val userCacheControllerProvider: Yb.a_2<Any> = Providers.cached(this, 22)
    val forceLoginControllerProvider: Yb.a_2<Any> = Providers.cached(this, 28)
    val cleverTapControllerProvider: Yb.a_2<Any> = Providers.cached(this, 27)
    val appsFlyerControllerProvider: Yb.a_2<Any> = Providers.cached(this, 29)
    val categoryServiceProvider: Yb.a_2<Any> = Providers.cached(this, 31)
    val categoriesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 30)
    val wifiLockProvider: Yb.a_2<Any> = Providers.cached(this, 32)
    /**
     * Names do not match ids in places: this field is the MediaController provider (id 21), and id
     * 16 is the daily quote loader.
     */
    val networkStateControllerProvider: Yb.a_2<Any> = Providers.cached(this, 21)
    val playlistServiceProvider: Yb.a_2<Any> = Providers.cached(this, 34)
    val playlistRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 33)
    val syncStorageProvider: Yb.a_2<Any> = Providers.cached(this, 35)
    val localeSettingsProvider: Yb.a_2<Any> = Providers.cached(this, 36)
    val workManagerProvider: Yb.a_2<Any> = Providers.cached(this, 38)
    val productSyncControllerProvider: Yb.a_2<Any> = Providers.cached(this, 37)
    val authServiceProvider: Yb.a_2<Any> = Providers.cached(this, 40)
    val authRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 39)
    /**
     * Id 41 is the player cache and id 42 the network observer, even though the field names
     * suggest the opposite.
     */
    val simpleCacheProvider: Yb.a_2<Any> = Providers.cached(this, 41)
    val downloadCacheProvider: Yb.a_2<Any> = Providers.cached(this, 42)
    val purchasesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 44)
    val purchasesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 43)
    val successStoriesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 46)
    val successStoriesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 45)
    val userProgressServiceProvider: Yb.a_2<Any> = Providers.cached(this, 48)
    val userProgressRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 47)
    val notificationDaoProvider: Yb.a_2<Any> = Providers.cached(this, 51)
    val notificationRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 50)
    val notificationShowResolverProvider: Yb.a_2<Any> = Providers.cached(this, 52)
    val notificationControllerProvider: Yb.a_2<Any> = Providers.cached(this, 49)
    val externalLinksServiceProvider: Yb.a_2<Any> = Providers.cached(this, 54)
    val externalLinksRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 53)
    val storageAwareControllerProvider: Yb.a_2<Any> = Providers.cached(this, 55)
    val firstLaunchDaoProvider: Yb.a_2<Any> = Providers.cached(this, 57)
    val firstLaunchRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 56)
    val noOpTrackerProvider: Yb.a_2<Any> = Providers.cached(this, 58)
    val supportServiceProvider: Yb.a_2<Any> = Providers.cached(this, 60)
    val supportRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 59)

    companion object {
        @JvmStatic
        fun createContextHelper(component: AppComponent): ContextHelper {
            // The context module must hold a non-null context; r_2.E is called on it before the
            // helper is built.
            val context = component.contextModule.d
            r_2.E(context)
            // The helper is given the value 4 along with the context.
            return ContextHelper(context)
        }

        @JvmStatic
        fun createDataStorage(component: AppComponent): UserPreferences {
            // A new UserPreferences is made on every call, but each one wraps the single cached
            // data store from id 6, so all of them see the same stored values.
            return UserPreferences(component.dataStoreProvider.get() as DataStore<Preferences>)
        }
    }
}
