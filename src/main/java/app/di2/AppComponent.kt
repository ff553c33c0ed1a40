/*
 * Holds one provider field per dependency of the app, each made by passing this component and a
 * number to Providers.cached; these are the numbers ProviderFactory.get switches on, so
 * baseUrlHolderProvider (4) pairs with the branch that builds a BaseUrlHolder. ProviderFactory
 * reads these fields back through its component reference to fetch each dependency's own
 * dependencies, which ties the two files together. The companion functions build objects that no
 * field holds: a ContextHelper from the context module, and a UserPreferences over the data store
 * value.
 */
package app.di2

import app.provider.Providers
import app.settings.store.UserPreferences
import app.storage.StorageEntryPoint
import billing.BillingController as ContextHelper
import p4.r_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The only constructor argument, contextModule, supplies the Android context through its d field,
 * which createContextHelper and every context-using branch of ProviderFactory read from here.
 */
class AppComponent(
    @JvmField val contextModule: K8.b_2
) : ApplicationInjector, StorageEntryPoint, mb.c_2, mb.g_2, ob.a_2 {
    @JvmField val self: AppComponent = this
    /**
     * Fields are assigned in declaration order, not id order; a ProviderFactory branch reads other
     * fields of this component when its get runs, so a get made before the constructor returns
     * could find a later field, such as supportRepositoryProvider, still null.
     */
    @JvmField val baseUrlHolderProvider: Yb.a_2<Any> = Providers.cached(this, 4)
    @JvmField val languageTagHolderProvider: Yb.a_2<Any> = Providers.cached(this, 5)
    @JvmField val dataStoreProvider: Yb.a_2<Any> = Providers.cached(this, 6)
    @JvmField val restClientProvider: Yb.a_2<Any> = Providers.cached(this, 3)
    @JvmField val filesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 2)
    @JvmField val favoritesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 7)
    @JvmField val daresServiceProvider: Yb.a_2<Any> = Providers.cached(this, 8)
    @JvmField val imageCacheProvider: Yb.a_2<Any> = Providers.cached(this, 10)
    @JvmField val fileCacheProvider: Yb.a_2<Any> = Providers.cached(this, 9)
    /**
     * The branch for id 1 asks for the fields registered under 2, 7, 8 and 9, all of which are
     * declared above this one.
     */
    @JvmField val filesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 1)
    @JvmField val downloadsServiceProvider: Yb.a_2<Any> = Providers.cached(this, 12)
    @JvmField val downloadsRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 11)
    @JvmField val appDatabaseProvider: Yb.a_2<Any> = Providers.cached(this, 15)
    @JvmField val productFileDaoProvider: Yb.a_2<Any> = Providers.cached(this, 14)
    @JvmField val productFileRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 13)

    // Caching provider for id 0, starting from the unset marker
    @JvmField val memoizedProvider: Yb.a_2<Any> = run {
        val factory = ProviderFactory(this, 0)
        val provider = pb.b_2<Any>()
        provider.b = pb.b_2.c
        provider.a = factory
        provider
    }
    @JvmField val dailyQuoteProviderProvider: Yb.a_2<Any> = Providers.cached(this, 18)
    @JvmField val dailyQuoteDaoProvider: Yb.a_2<Any> = Providers.cached(this, 19)
    @JvmField val dailyQuoteRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 17)
    @JvmField val languageRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 20)
    @JvmField val dailyQuoteLoaderProvider: Yb.a_2<Any> = Providers.cached(this, 16)
    @JvmField val userServiceProvider: Yb.a_2<Any> = Providers.cached(this, 24)
    @JvmField val userRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 23)
    @JvmField val storageRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 25)
    @JvmField val tokensHolderProvider: Yb.a_2<Any> = Providers.cached(this, 26)
    @JvmField val userCacheControllerProvider: Yb.a_2<Any> = Providers.cached(this, 22)
    @JvmField val forceLoginControllerProvider: Yb.a_2<Any> = Providers.cached(this, 28)
    @JvmField val cleverTapControllerProvider: Yb.a_2<Any> = Providers.cached(this, 27)
    @JvmField val appsFlyerControllerProvider: Yb.a_2<Any> = Providers.cached(this, 29)
    @JvmField val categoryServiceProvider: Yb.a_2<Any> = Providers.cached(this, 31)
    @JvmField val categoriesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 30)
    @JvmField val wifiLockProvider: Yb.a_2<Any> = Providers.cached(this, 32)
    /**
     * The branch for id 21 builds a MediaController from the context and ids 22, 27, 29, 30 and
     * 32, all declared above this field.
     */
    @JvmField val networkStateControllerProvider: Yb.a_2<Any> = Providers.cached(this, 21)
    @JvmField val playlistServiceProvider: Yb.a_2<Any> = Providers.cached(this, 34)
    @JvmField val playlistRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 33)
    @JvmField val syncStorageProvider: Yb.a_2<Any> = Providers.cached(this, 35)
    @JvmField val localeSettingsProvider: Yb.a_2<Any> = Providers.cached(this, 36)
    @JvmField val workManagerProvider: Yb.a_2<Any> = Providers.cached(this, 38)
    @JvmField val productSyncControllerProvider: Yb.a_2<Any> = Providers.cached(this, 37)
    @JvmField val authServiceProvider: Yb.a_2<Any> = Providers.cached(this, 40)
    @JvmField val authRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 39)
    @JvmField val simpleCacheProvider: Yb.a_2<Any> = Providers.cached(this, 41)
    @JvmField val downloadCacheProvider: Yb.a_2<Any> = Providers.cached(this, 42)
    @JvmField val purchasesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 44)
    @JvmField val purchasesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 43)
    @JvmField val successStoriesServiceProvider: Yb.a_2<Any> = Providers.cached(this, 46)
    @JvmField val successStoriesRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 45)
    @JvmField val userProgressServiceProvider: Yb.a_2<Any> = Providers.cached(this, 48)
    @JvmField val userProgressRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 47)
    @JvmField val notificationDaoProvider: Yb.a_2<Any> = Providers.cached(this, 51)
    @JvmField val notificationRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 50)
    @JvmField val notificationShowResolverProvider: Yb.a_2<Any> = Providers.cached(this, 52)
    @JvmField val notificationControllerProvider: Yb.a_2<Any> = Providers.cached(this, 49)
    @JvmField val externalLinksServiceProvider: Yb.a_2<Any> = Providers.cached(this, 54)
    @JvmField val externalLinksRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 53)
    @JvmField val storageAwareControllerProvider: Yb.a_2<Any> = Providers.cached(this, 55)
    @JvmField val firstLaunchDaoProvider: Yb.a_2<Any> = Providers.cached(this, 57)
    @JvmField val firstLaunchRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 56)
    @JvmField val noOpTrackerProvider: Yb.a_2<Any> = Providers.cached(this, 58)
    @JvmField val supportServiceProvider: Yb.a_2<Any> = Providers.cached(this, 60)
    @JvmField val supportRepositoryProvider: Yb.a_2<Any> = Providers.cached(this, 59)

    companion object {
        @JvmStatic
        fun createContextHelper(component: AppComponent): ContextHelper {
            val context = component.contextModule.d
            r_2.E(context)
            return ContextHelper(context)
        }

        @JvmStatic
        fun createDataStorage(component: AppComponent): UserPreferences {
            return UserPreferences(component.dataStoreProvider.get() as DataStore<Preferences>)
        }
    }
}
