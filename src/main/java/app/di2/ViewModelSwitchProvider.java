/*
 * Builds one screen view model on demand from a fixed integer id. An instance is created with a
 * shared AppComponent, a ProviderModule and an id. Each call to get() switches on that id, pulls
 * the needed dependencies from the component's provider fields, and passes them by position to
 * that view model's constructor. Ids 0 through 52 each have their own case, and each case makes a
 * new instance with new; any other id raises an AssertionError. View models that take a
 * SavedStateHandle all read it from the holder's module field. The Context is read directly from
 * the component, and BillingController and UserPreferences come from static factory methods on
 * AppComponent rather than from provider fields.
 */
package app.di2;

import android.content.Context;

import Yb.a_2;

import app.api.ContentRemoteSource;
import app.imagecache.FileRepository;
import app.config.BaseUrlHolder;
import app.download.work.DownloadManager;
import app.forcelogin.ForceLoginController;
import billing.BillingController;
import app.data.LanguageTagHolder;
import app.data.TokensHolder;
import app.network.DailyQuoteLoader;
import app.network.NetworkObserver;
import notification.NotificationScheduler;
import p4.r_2;
import app.playback.MediaController;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTracker2;
import app.analytics.AuthRepository;
import app.analytics.CategoryRepository;
import app.analytics.DailyQuoteRepository;
import app.analytics.DataStorageReader;
import app.analytics.DeepLinksRepository;
import app.analytics.DownloadsRepository;
import app.analytics.ExternalLinksHandler;
import app.analytics.FilesRepository;
import app.analytics.FirstLaunchRepository;
import app.analytics.PlaylistRepository;
import app.analytics.ProductRepository;
import app.analytics.ProgressRepository;
import app.analytics.PurchasesRepository;
import app.analytics.RemoteConfigSetup;
import app.analytics.DataStorageRepo;
import app.analytics.SuccessStoriesRepository;
import app.analytics.SupportRepository;
import app.analytics.UserSessionHandler;
import app.settings.store.UserPreferences;
import app.ui2.SosMessenger;
import androidx.media3.datasource.cache.SimpleCache;
import app.storage.StorageAwareController;
import androidx.lifecycle.SavedStateHandle;

import com.torvitor.android.ui.MainViewModel;
import com.torvitor.android.ui.screen.auth.AuthViewModel;
import com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel;
import com.torvitor.android.ui.screen.auth.login.LoginViewModel;
import com.torvitor.android.ui.screen.auth.register.RegisterViewModel;
import com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel;
import com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel;
import com.torvitor.android.ui.screen.board.BoardViewModel;
import com.torvitor.android.ui.screen.breathplayer.BreathPlayerViewModel;
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel;
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel;
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel;
import com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel;
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel;
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel;
import com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel;
import com.torvitor.android.ui.screen.filelist.FileListViewModel;
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;
import com.torvitor.android.ui.screen.history.HistoryViewModel;
import com.torvitor.android.ui.screen.home.HomeViewModel;
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel;
import com.torvitor.android.ui.screen.notifications.NotificationsViewModel;
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel;
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel;
import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel;
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel;
import com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel;
import com.torvitor.android.ui.screen.productlist.ProductListViewModel;
import com.torvitor.android.ui.screen.profile.ProfileViewModel;
import com.torvitor.android.ui.screen.profile.changepassword.ChangePasswordViewModel;
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel;
import com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel;
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel;
import com.torvitor.android.ui.screen.relax.RelaxViewModel;
import com.torvitor.android.ui.screen.search.SearchViewModel;
import com.torvitor.android.ui.screen.sos.SosViewModel;
import com.torvitor.android.ui.screen.splash.SplashViewModel;
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel;
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel;
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;
import com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel;
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel;
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel;
import com.torvitor.android.ui.screen.support.SupportViewModel;
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel;
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel;
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel;
import com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel;
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel;
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel;
import com.torvitor.android.ui.screen.video.VideoPlayerViewModel;
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel;

/**
 * Overrides get() from a_2 and returns the built view model as a plain Object. Because the id is
 * fixed at construction, one instance always stands for one view model type, so callers must cast
 * the result to the type that matches the id they chose.
 */
public final class ViewModelSwitchProvider implements a_2 {
    /**
     * Supplies every dependency except the SavedStateHandle. The switch reads its provider fields
     * and its contextModule, and also passes it to AppComponent's static createContextHelper and
     * createDataStorage methods.
     */
    public final AppComponent component;
    /**
     * Only its module field is read, and only by cases whose constructor takes a SavedStateHandle.
     * Every view model this instance builds therefore receives that same handle object.
     */
    public final ProviderModule holder;
    /**
     * Selects the branch in get(). Valid values run from 0 to 52, and since the field is final,
     * repeated calls on one instance always build the same view model type.
     */
    public final int id;

    /**
     * Stores the three arguments without checking them, so problems appear only when get() runs. A
     * null holder fails only in cases that read holder.module, and a null component fails only in
     * cases that read its fields. An out-of-range id raises an AssertionError on every call.
     */
    public ViewModelSwitchProvider(AppComponent appComponent, ProviderModule providerModule, int id) {
        this.component = appComponent;
        this.holder = providerModule;
        this.id = id;
    }

    // Builds the view model selected by this provider's id
    @Override
    public Object get() {
        // The three final fields are copied into locals of the same names. Because the fields
        // cannot change, every case sees exactly the values given to the constructor.
        ProviderModule holder = this.holder;
        AppComponent component = this.component;
        int id = this.id;
        // Each branch returns at once, so no case falls through to the next. The order in which a
        // case fetches its dependencies can differ from the order of its constructor arguments,
        // and arguments are matched by position only. If a view model's parameter list is
        // reordered, the argument list in its case must be reordered to match.
        switch (id) {
            // Id 0 builds AddToPlaylistViewModel from seven arguments. It is one of four cases
            // that fetch the PlaylistRepository; the others are ids 27, 29 and 31.
            case 0:
                PlaylistRepository playlistRepository = (PlaylistRepository) component.playlistRepositoryProvider.get();
                // A provider field is chosen by the type the constructor needs, so a field's name
                // and its cast type can differ; here userCacheControllerProvider yields a
                // FileRepository. The cast decides the type, and if the provider returned anything
                // else the cast would throw ClassCastException at this point.
                FileRepository fileRepository = (FileRepository) component.userCacheControllerProvider.get();
                SavedStateHandle savedStateHandle = holder.module;
                FilesRepository filesRepository = (FilesRepository) component.filesRepositoryProvider.get();
                // The Context is read straight from contextModule rather than through a provider,
                // then passed to r_2.E before the constructor receives it. The same two steps
                // appear in every case that takes a Context: ids 0, 9, 10, 13, 20, 23, 31, 43 and
                // 49.
                Context context = component.contextModule.context;
                r_2.E(context);
                SosMessenger sosMessenger = (SosMessenger) component.syncStorageProvider.get();
                DataStorageRepo storageRepository = (DataStorageRepo) component.storageRepositoryProvider.get();
                Object viewModel = new AddToPlaylistViewModel(playlistRepository, fileRepository, savedStateHandle, filesRepository, context, sosMessenger, storageRepository);
                return viewModel;
            // Id 1 builds AudioPlayerViewModel from eight arguments. The MediaController comes
            // from networkStateControllerProvider, the DownloadManager from
            // productSyncControllerProvider, and the DeepLinksRepository from
            // localeSettingsProvider, pairings that recur in ids 11, 16 and 19.
            case 1:
                SavedStateHandle savedStateHandle2 = holder.module;
                FilesRepository filesRepository2 = (FilesRepository) component.filesRepositoryProvider.get();
                ProductRepository productRepository = (ProductRepository) component.productFileRepositoryProvider.get();
                UserSessionHandler userRepository = (UserSessionHandler) component.userRepositoryProvider.get();
                DeepLinksRepository deepLinksRepository = (DeepLinksRepository) component.localeSettingsProvider.get();
                MediaController mediaController = (MediaController) component.networkStateControllerProvider.get();
                DownloadManager downloadManager = (DownloadManager) component.productSyncControllerProvider.get();
                TokensHolder tokensHolder = (TokensHolder) component.tokensHolderProvider.get();
                Object audioPlayerViewModel = new AudioPlayerViewModel(savedStateHandle2, filesRepository2, productRepository, userRepository, deepLinksRepository, mediaController, downloadManager, tokensHolder);
                return audioPlayerViewModel;
            // Id 2 builds AuthViewModel from nine arguments. It takes both trackers,
            // AnalyticsTracker2 from cleverTapControllerProvider and AnalyticsTracker from
            // appsFlyerControllerProvider, and its first seven arguments have the same types in
            // the same order as id 39. Only ids 2 and 23 fetch the ForceLoginController.
            case 2:
                FileRepository fileRepository2 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.appsFlyerControllerProvider.get();
                AuthRepository authRepository = (AuthRepository) component.authRepositoryProvider.get();
                DataStorageRepo storageRepository2 = (DataStorageRepo) component.storageRepositoryProvider.get();
                DataStorageReader dataStorageReader = (DataStorageReader) component.languageRepositoryProvider.get();
                UserSessionHandler userSession = (UserSessionHandler) component.userRepositoryProvider.get();
                SavedStateHandle savedStateHandle3 = holder.module;
                ForceLoginController forceLoginController = (ForceLoginController) component.forceLoginControllerProvider.get();
                Object authViewModel = new AuthViewModel(fileRepository2, analyticsTracker2, analyticsTracker, authRepository, storageRepository2, dataStorageReader, userSession, savedStateHandle3, forceLoginController);
                return authViewModel;
            // Ids 3 and 4 take no constructor arguments and never dereference component or holder,
            // so they succeed even if either was null. Ids 21 and 22 behave the same way.
            case 3:
                Object boardViewModel = new BoardViewModel();
                return boardViewModel;
            case 4:
                Object breathPlayerViewModel = new BreathPlayerViewModel();
                return breathPlayerViewModel;
            // Id 5 builds PriveDorViewModel. It fetches the SavedStateHandle first but passes it
            // last, and passes the MediaController first. Ids 15 and 30 use the same five argument
            // types in the same order.
            case 5:
                SavedStateHandle savedStateHandle4 = holder.module;
                CategoryRepository categoriesRepository = (CategoryRepository) component.categoriesRepositoryProvider.get();
                ProductRepository productRepository2 = (ProductRepository) component.productFileRepositoryProvider.get();
                MediaController mediaController2 = (MediaController) component.networkStateControllerProvider.get();
                TokensHolder tokensHolder2 = (TokensHolder) component.tokensHolderProvider.get();
                Object priveDorViewModel = new PriveDorViewModel(mediaController2, categoriesRepository, productRepository2, tokensHolder2, savedStateHandle4);
                return priveDorViewModel;
            // Id 6 builds ChallengesViewModel from five component dependencies and no
            // SavedStateHandle, so the holder is never read on this path.
            case 6:
                CategoryRepository categoriesRepository2 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                UserSessionHandler userRepository2 = (UserSessionHandler) component.userRepositoryProvider.get();
                TokensHolder tokensHolder3 = (TokensHolder) component.tokensHolderProvider.get();
                AnalyticsTracker2 analyticsTracker22 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                MediaController mediaController3 = (MediaController) component.networkStateControllerProvider.get();
                Object challengesViewModel = new ChallengesViewModel(categoriesRepository2, userRepository2, tokensHolder3, analyticsTracker22, mediaController3);
                return challengesViewModel;
            // Id 7 builds ChangeLanguageViewModel. Its DataStorageReader comes from
            // languageRepositoryProvider, and its DailyQuoteLoader comes from
            // dailyQuoteLoaderProvider, which ids 20 and 46 also use.
            case 7:
                DataStorageReader dataStorageReader2 = (DataStorageReader) component.languageRepositoryProvider.get();
                MediaController mediaController4 = (MediaController) component.networkStateControllerProvider.get();
                DailyQuoteLoader dailyQuoteLoader = (DailyQuoteLoader) component.dailyQuoteLoaderProvider.get();
                Object changeLanguageViewModel = new ChangeLanguageViewModel(dataStorageReader2, mediaController4, dailyQuoteLoader);
                return changeLanguageViewModel;
            // Id 8 builds ChangePasswordViewModel, which needs only the UserSessionHandler that
            // userRepositoryProvider supplies.
            case 8:
                UserSessionHandler userRepository3 = (UserSessionHandler) component.userRepositoryProvider.get();
                Object changePasswordViewModel = new ChangePasswordViewModel(userRepository3);
                return changePasswordViewModel;
            // Id 9 builds ChangeThemeViewModel from the DataStorageRepo and the Context. The
            // Context goes through the same r_2.E step as in the other Context cases.
            case 9:
                DataStorageRepo storageRepository3 = (DataStorageRepo) component.storageRepositoryProvider.get();
                Context context2 = component.contextModule.context;
                r_2.E(context2);
                Object changeThemeViewModel = new ChangeThemeViewModel(storageRepository3, context2);
                return changeThemeViewModel;
            // Id 10 builds VallaRelViewModel and is the only case that reads simpleCacheProvider,
            // cast to the media3 SimpleCache. It also takes the NetworkObserver from
            // downloadCacheProvider, which ids 20, 31 and 47 use as well.
            case 10:
                MediaController mediaController5 = (MediaController) component.networkStateControllerProvider.get();
                FilesRepository filesRepository3 = (FilesRepository) component.filesRepositoryProvider.get();
                Context context3 = component.contextModule.context;
                r_2.E(context3);
                SavedStateHandle savedStateHandle5 = holder.module;
                SimpleCache dataSource = (SimpleCache) component.simpleCacheProvider.get();
                NetworkObserver networkObserver = (NetworkObserver) component.downloadCacheProvider.get();
                AnalyticsTracker2 analyticsTracker23 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                Object vallaRelViewModel = new VallaRelViewModel(mediaController5, filesRepository3, context3, savedStateHandle5, dataSource, networkObserver, analyticsTracker23);
                return vallaRelViewModel;
            // Id 11 builds DareDetailViewModel from eight arguments, passed in the order they are
            // fetched. Id 16 passes the same eight types in the same order and adds an
            // AnalyticsTracker2 at the end.
            case 11:
                SavedStateHandle savedStateHandle6 = holder.module;
                MediaController mediaController6 = (MediaController) component.networkStateControllerProvider.get();
                DownloadManager downloadManager2 = (DownloadManager) component.productSyncControllerProvider.get();
                FileRepository fileRepository3 = (FileRepository) component.userCacheControllerProvider.get();
                FilesRepository filesRepository4 = (FilesRepository) component.filesRepositoryProvider.get();
                ProductRepository productRepository3 = (ProductRepository) component.productFileRepositoryProvider.get();
                DeepLinksRepository deepLinksRepository2 = (DeepLinksRepository) component.localeSettingsProvider.get();
                TokensHolder tokensHolder4 = (TokensHolder) component.tokensHolderProvider.get();
                Object dareDetailViewModel = new DareDetailViewModel(savedStateHandle6, mediaController6, downloadManager2, fileRepository3, filesRepository4, productRepository3, deepLinksRepository2, tokensHolder4);
                return dareDetailViewModel;
            // Id 12 builds DareNewsletterViewModel from just the FileRepository and the
            // AnalyticsTracker2.
            case 12:
                FileRepository fileRepository4 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker24 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                Object dareNewsletterViewModel = new DareNewsletterViewModel(fileRepository4, analyticsTracker24);
                return dareNewsletterViewModel;
            // Id 13 builds EditProfileViewModel. The Context is fetched first and also passed
            // first, followed by six repository and tracker dependencies.
            case 13:
                Context context4 = component.contextModule.context;
                r_2.E(context4);
                FileRepository fileRepository5 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker25 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                AuthRepository authRepository2 = (AuthRepository) component.authRepositoryProvider.get();
                DataStorageRepo storageRepository4 = (DataStorageRepo) component.storageRepositoryProvider.get();
                FilesRepository filesRepository5 = (FilesRepository) component.filesRepositoryProvider.get();
                DataStorageReader dataStorageReader3 = (DataStorageReader) component.languageRepositoryProvider.get();
                Object editProfileViewModel = new EditProfileViewModel(context4, fileRepository5, analyticsTracker25, authRepository2, storageRepository4, filesRepository5, dataStorageReader3);
                return editProfileViewModel;
            // Id 14 builds ExclusiveViewModel. Its BillingController comes from the static
            // AppComponent.createContextHelper(component) rather than a provider field. The same
            // call is made once per get() in ids 14, 23, 33, 43, 45 and 47.
            case 14:
                BillingController createContextHelper = AppComponent.createContextHelper(component);
                FileRepository fileRepository6 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker26 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                PurchasesRepository purchasesRepository = (PurchasesRepository) component.purchasesRepositoryProvider.get();
                Object exclusiveViewModel = new ExclusiveViewModel(createContextHelper, fileRepository6, analyticsTracker26, purchasesRepository);
                return exclusiveViewModel;
            // Id 15 builds FileListViewModel with the same five-argument shape as ids 5 and 30:
            // MediaController, CategoryRepository, ProductRepository, TokensHolder, then the
            // SavedStateHandle.
            case 15:
                SavedStateHandle savedStateHandle7 = holder.module;
                CategoryRepository categoriesRepository3 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                MediaController mediaController7 = (MediaController) component.networkStateControllerProvider.get();
                ProductRepository productRepository4 = (ProductRepository) component.productFileRepositoryProvider.get();
                TokensHolder tokensHolder5 = (TokensHolder) component.tokensHolderProvider.get();
                Object fileListViewModel = new FileListViewModel(mediaController7, categoriesRepository3, productRepository4, tokensHolder5, savedStateHandle7);
                return fileListViewModel;
            // Id 16 builds JalreVikViewModel from nine arguments: id 11's eight in the same order,
            // plus AnalyticsTracker2 last.
            case 16:
                SavedStateHandle savedStateHandle8 = holder.module;
                MediaController mediaController8 = (MediaController) component.networkStateControllerProvider.get();
                DownloadManager downloadManager3 = (DownloadManager) component.productSyncControllerProvider.get();
                FileRepository fileRepository7 = (FileRepository) component.userCacheControllerProvider.get();
                FilesRepository filesRepository6 = (FilesRepository) component.filesRepositoryProvider.get();
                ProductRepository productRepository5 = (ProductRepository) component.productFileRepositoryProvider.get();
                DeepLinksRepository deepLinksRepository3 = (DeepLinksRepository) component.localeSettingsProvider.get();
                TokensHolder tokensHolder6 = (TokensHolder) component.tokensHolderProvider.get();
                AnalyticsTracker2 analyticsTracker27 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                Object jalreVikViewModel = new JalreVikViewModel(savedStateHandle8, mediaController8, downloadManager3, fileRepository7, filesRepository6, productRepository5, deepLinksRepository3, tokensHolder6, analyticsTracker27);
                return jalreVikViewModel;
            // Id 17 builds ForgotPasswordViewModel from the AuthRepository and the shared
            // SavedStateHandle.
            case 17:
                AuthRepository authRepository3 = (AuthRepository) component.authRepositoryProvider.get();
                SavedStateHandle savedStateHandle9 = holder.module;
                Object forgotPasswordViewModel = new ForgotPasswordViewModel(authRepository3, savedStateHandle9);
                return forgotPasswordViewModel;
            // Id 18 builds GroupZoomViewModel from the SavedStateHandle alone. It reads nothing
            // from the component, so only the holder must be non-null on this path.
            case 18:
                SavedStateHandle savedStateHandle10 = holder.module;
                Object groupZoomViewModel = new GroupZoomViewModel(savedStateHandle10);
                return groupZoomViewModel;
            // Id 19 builds HistoryViewModel from nine arguments. It is one of two cases, with id
            // 31, that read downloadsRepositoryProvider.
            case 19:
                SavedStateHandle savedStateHandle11 = holder.module;
                DataStorageReader dataStorageReader4 = (DataStorageReader) component.languageRepositoryProvider.get();
                ProductRepository productRepository6 = (ProductRepository) component.productFileRepositoryProvider.get();
                DownloadsRepository downloadsRepository = (DownloadsRepository) component.downloadsRepositoryProvider.get();
                FileRepository fileRepository8 = (FileRepository) component.userCacheControllerProvider.get();
                MediaController mediaController9 = (MediaController) component.networkStateControllerProvider.get();
                DownloadManager downloadManager4 = (DownloadManager) component.productSyncControllerProvider.get();
                TokensHolder tokensHolder7 = (TokensHolder) component.tokensHolderProvider.get();
                CategoryRepository categoriesRepository4 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                Object historyViewModel = new HistoryViewModel(savedStateHandle11, dataStorageReader4, productRepository6, downloadsRepository, fileRepository8, mediaController9, downloadManager4, tokensHolder7, categoriesRepository4);
                return historyViewModel;
            // Id 20 builds HomeViewModel from seventeen arguments, as many as id 31 and one fewer
            // than id 23. It alone reads successStoriesRepositoryProvider, shares
            // notificationControllerProvider with id 25 and externalLinksRepositoryProvider with
            // id 31, and reads the Context last and passes it last.
            case 20:
                FileRepository fileRepository9 = (FileRepository) component.userCacheControllerProvider.get();
                FilesRepository filesRepository7 = (FilesRepository) component.filesRepositoryProvider.get();
                CategoryRepository categoriesRepository5 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                SuccessStoriesRepository successStoriesRepository = (SuccessStoriesRepository) component.successStoriesRepositoryProvider.get();
                DataStorageReader dataStorageReader5 = (DataStorageReader) component.languageRepositoryProvider.get();
                ProgressRepository progressRepository = (ProgressRepository) component.userProgressRepositoryProvider.get();
                NotificationScheduler notificationScheduler = (NotificationScheduler) component.notificationControllerProvider.get();
                DeepLinksRepository deepLinksRepository4 = (DeepLinksRepository) component.localeSettingsProvider.get();
                DataStorageRepo storageRepository5 = (DataStorageRepo) component.storageRepositoryProvider.get();
                TokensHolder tokensHolder8 = (TokensHolder) component.tokensHolderProvider.get();
                AnalyticsTracker2 analyticsTracker28 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                DailyQuoteLoader dailyQuoteLoader2 = (DailyQuoteLoader) component.dailyQuoteLoaderProvider.get();
                ExternalLinksHandler externalLinksHandler = (ExternalLinksHandler) component.externalLinksRepositoryProvider.get();
                MediaController mediaController10 = (MediaController) component.networkStateControllerProvider.get();
                UserSessionHandler userSession2 = (UserSessionHandler) component.userRepositoryProvider.get();
                NetworkObserver networkObserver2 = (NetworkObserver) component.downloadCacheProvider.get();
                Context context5 = component.contextModule.context;
                r_2.E(context5);
                Object homeViewModel = new HomeViewModel(fileRepository9, filesRepository7, categoriesRepository5, successStoriesRepository, dataStorageReader5, progressRepository, notificationScheduler, deepLinksRepository4, storageRepository5, tokensHolder8, analyticsTracker28, dailyQuoteLoader2, externalLinksHandler, mediaController10, userSession2, networkObserver2, context5);
                return homeViewModel;
            // Ids 21 and 22 build HowWeStoreDataViewModel and LoginViewModel with no-argument
            // constructors, touching neither component nor holder.
            case 21:
                Object howWeStoreDataViewModel = new HowWeStoreDataViewModel();
                return howWeStoreDataViewModel;
            case 22:
                Object loginViewModel = new LoginViewModel();
                return loginViewModel;
            // Id 23 builds MainViewModel from eighteen arguments, the most of any case. It alone
            // reads languageTagHolderProvider, shares storageAwareControllerProvider with ids 25
            // and 52, and gets its BillingController from createContextHelper after the Context
            // has passed through r_2.E.
            case 23:
                StorageAwareController storageAwareController = (StorageAwareController) component.storageAwareControllerProvider.get();
                SosMessenger sosMessenger2 = (SosMessenger) component.syncStorageProvider.get();
                FileRepository fileRepository10 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker29 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                AnalyticsTracker analyticsTracker5 = (AnalyticsTracker) component.appsFlyerControllerProvider.get();
                MediaController mediaController11 = (MediaController) component.networkStateControllerProvider.get();
                UserSessionHandler userSession3 = (UserSessionHandler) component.userRepositoryProvider.get();
                DataStorageRepo storageRepository6 = (DataStorageRepo) component.storageRepositoryProvider.get();
                DataStorageReader dataStorageReader6 = (DataStorageReader) component.languageRepositoryProvider.get();
                DeepLinksRepository deepLinksRepository5 = (DeepLinksRepository) component.localeSettingsProvider.get();
                FilesRepository filesRepository8 = (FilesRepository) component.filesRepositoryProvider.get();
                CategoryRepository categoriesRepository6 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                LanguageTagHolder languageTagHolder = (LanguageTagHolder) component.languageTagHolderProvider.get();
                TokensHolder tokensHolder9 = (TokensHolder) component.tokensHolderProvider.get();
                ForceLoginController forceLoginController2 = (ForceLoginController) component.forceLoginControllerProvider.get();
                Context context6 = component.contextModule.context;
                r_2.E(context6);
                BillingController createContextHelper2 = AppComponent.createContextHelper(component);
                PurchasesRepository purchasesRepository2 = (PurchasesRepository) component.purchasesRepositoryProvider.get();
                Object mainViewModel = new MainViewModel(storageAwareController, sosMessenger2, fileRepository10, analyticsTracker29, analyticsTracker5, mediaController11, userSession3, storageRepository6, dataStorageReader6, deepLinksRepository5, filesRepository8, categoriesRepository6, languageTagHolder, tokensHolder9, forceLoginController2, context6, createContextHelper2, purchasesRepository2);
                return mainViewModel;
            // Id 24 builds MonthlyProgressViewModel from the DataStorageReader and the
            // ProgressRepository, which userProgressRepositoryProvider supplies.
            case 24:
                DataStorageReader dataStorageReader7 = (DataStorageReader) component.languageRepositoryProvider.get();
                ProgressRepository progressRepository2 = (ProgressRepository) component.userProgressRepositoryProvider.get();
                Object monthlyProgressViewModel = new MonthlyProgressViewModel(dataStorageReader7, progressRepository2);
                return monthlyProgressViewModel;
            // Id 25 builds NotificationsViewModel from the StorageAwareController, the
            // AnalyticsTracker2 and the NotificationScheduler.
            case 25:
                StorageAwareController storageAwareController2 = (StorageAwareController) component.storageAwareControllerProvider.get();
                AnalyticsTracker2 analyticsTracker210 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                NotificationScheduler notificationScheduler2 = (NotificationScheduler) component.notificationControllerProvider.get();
                Object notificationsViewModel = new NotificationsViewModel(storageAwareController2, analyticsTracker210, notificationScheduler2);
                return notificationsViewModel;
            // Id 26 builds OnboardingViewModel from a CategoryRepository and an AnalyticsTracker2,
            // the same pair in the same order that id 40 uses.
            case 26:
                CategoryRepository categoriesRepository7 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                AnalyticsTracker2 analyticsTracker211 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                Object onboardingViewModel = new OnboardingViewModel(categoriesRepository7, analyticsTracker211);
                return onboardingViewModel;
            // Id 27 builds PlaylistDetailsViewModel, which combines the PlaylistRepository with
            // the shared SavedStateHandle and the MediaController.
            case 27:
                PlaylistRepository playlistRepository2 = (PlaylistRepository) component.playlistRepositoryProvider.get();
                SavedStateHandle savedStateHandle12 = holder.module;
                MediaController mediaController12 = (MediaController) component.networkStateControllerProvider.get();
                Object playlistDetailsViewModel = new PlaylistDetailsViewModel(playlistRepository2, savedStateHandle12, mediaController12);
                return playlistDetailsViewModel;
            // Id 28 builds PlaylistIntroViewModel from the DataStorageRepo alone.
            case 28:
                DataStorageRepo storageRepository7 = (DataStorageRepo) component.storageRepositoryProvider.get();
                Object playlistIntroViewModel = new PlaylistIntroViewModel(storageRepository7);
                return playlistIntroViewModel;
            // Id 29 builds PlaylistRenameViewModel from the PlaylistRepository and the
            // SavedStateHandle, in that order.
            case 29:
                PlaylistRepository playlistRepository3 = (PlaylistRepository) component.playlistRepositoryProvider.get();
                SavedStateHandle savedStateHandle13 = holder.module;
                Object playlistRenameViewModel = new PlaylistRenameViewModel(playlistRepository3, savedStateHandle13);
                return playlistRenameViewModel;
            // Id 30 builds ProductListViewModel with the same five-argument shape as ids 5 and 15.
            case 30:
                SavedStateHandle savedStateHandle14 = holder.module;
                CategoryRepository categoriesRepository8 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                ProductRepository productRepository7 = (ProductRepository) component.productFileRepositoryProvider.get();
                MediaController mediaController13 = (MediaController) component.networkStateControllerProvider.get();
                TokensHolder tokensHolder10 = (TokensHolder) component.tokensHolderProvider.get();
                Object productListViewModel = new ProductListViewModel(mediaController13, categoriesRepository8, productRepository7, tokensHolder10, savedStateHandle14);
                return productListViewModel;
            // Id 31 builds ProfileViewModel from seventeen arguments. It is the only case that
            // calls the static AppComponent.createDataStorage(component), which supplies the
            // UserPreferences passed tenth.
            case 31:
                Context context7 = component.contextModule.context;
                r_2.E(context7);
                FileRepository fileRepository11 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker212 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                AnalyticsTracker analyticsTracker3 = (AnalyticsTracker) component.appsFlyerControllerProvider.get();
                AuthRepository authRepository4 = (AuthRepository) component.authRepositoryProvider.get();
                DataStorageRepo storageRepository8 = (DataStorageRepo) component.storageRepositoryProvider.get();
                DownloadsRepository downloadsRepository2 = (DownloadsRepository) component.downloadsRepositoryProvider.get();
                ProductRepository productRepository8 = (ProductRepository) component.productFileRepositoryProvider.get();
                FilesRepository filesRepository9 = (FilesRepository) component.filesRepositoryProvider.get();
                UserPreferences createDataStorage = AppComponent.createDataStorage(component);
                MediaController mediaController14 = (MediaController) component.networkStateControllerProvider.get();
                DataStorageReader dataStorageReader8 = (DataStorageReader) component.languageRepositoryProvider.get();
                ExternalLinksHandler externalLinksHandler2 = (ExternalLinksHandler) component.externalLinksRepositoryProvider.get();
                NetworkObserver networkObserver3 = (NetworkObserver) component.downloadCacheProvider.get();
                UserSessionHandler userSession4 = (UserSessionHandler) component.userRepositoryProvider.get();
                CategoryRepository categoriesRepository9 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                PlaylistRepository playlistRepository4 = (PlaylistRepository) component.playlistRepositoryProvider.get();
                Object profileViewModel = new ProfileViewModel(context7, fileRepository11, analyticsTracker212, analyticsTracker3, authRepository4, storageRepository8, downloadsRepository2, productRepository8, filesRepository9, createDataStorage, mediaController14, dataStorageReader8, externalLinksHandler2, networkObserver3, userSession4, categoriesRepository9, playlistRepository4);
                return profileViewModel;
            // Id 32 builds ProgressDetailViewModel from the SavedStateHandle, the
            // ProgressRepository and the DataStorageReader, the same types in the same order as id
            // 36.
            case 32:
                SavedStateHandle savedStateHandle15 = holder.module;
                ProgressRepository progressRepository7 = (ProgressRepository) component.userProgressRepositoryProvider.get();
                DataStorageReader dataStorageReader9 = (DataStorageReader) component.languageRepositoryProvider.get();
                Object progressDetailViewModel = new ProgressDetailViewModel(savedStateHandle15, progressRepository7, dataStorageReader9);
                return progressDetailViewModel;
            // Id 33 builds PromoOfferViewModel. Its first four arguments match id 14's, and the
            // SavedStateHandle is added last.
            case 33:
                BillingController createContextHelper3 = AppComponent.createContextHelper(component);
                FileRepository fileRepository12 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker213 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                PurchasesRepository purchasesRepository3 = (PurchasesRepository) component.purchasesRepositoryProvider.get();
                SavedStateHandle savedStateHandle16 = holder.module;
                Object promoOfferViewModel = new PromoOfferViewModel(createContextHelper3, fileRepository12, analyticsTracker213, purchasesRepository3, savedStateHandle16);
                return promoOfferViewModel;
            // Id 34 builds RateDayScoreViewModel from the SavedStateHandle and the
            // ProgressRepository. Id 35 passes the same pair in the same order.
            case 34:
                SavedStateHandle savedStateHandle17 = holder.module;
                ProgressRepository progressRepository3 = (ProgressRepository) component.userProgressRepositoryProvider.get();
                Object rateDayScoreViewModel = new RateDayScoreViewModel(savedStateHandle17, progressRepository3);
                return rateDayScoreViewModel;
            // Id 35 builds RateDaySmileViewModel, and differs from id 34 only in which class
            // receives the pair.
            case 35:
                SavedStateHandle savedStateHandle18 = holder.module;
                ProgressRepository progressRepository4 = (ProgressRepository) component.userProgressRepositoryProvider.get();
                Object rateDaySmileViewModel = new RateDaySmileViewModel(savedStateHandle18, progressRepository4);
                return rateDaySmileViewModel;
            // Id 36 builds RateDayTextViewModel, which adds the DataStorageReader to the id 34 and
            // 35 pair.
            case 36:
                SavedStateHandle savedStateHandle19 = holder.module;
                ProgressRepository progressRepository5 = (ProgressRepository) component.userProgressRepositoryProvider.get();
                DataStorageReader dataStorageReader10 = (DataStorageReader) component.languageRepositoryProvider.get();
                Object rateDayTextViewModel = new RateDayTextViewModel(savedStateHandle19, progressRepository5, dataStorageReader10);
                return rateDayTextViewModel;
            // Id 37 builds RecentViewModel from four component dependencies and no
            // SavedStateHandle.
            case 37:
                DataStorageReader dataStorageReader11 = (DataStorageReader) component.languageRepositoryProvider.get();
                FilesRepository filesRepository10 = (FilesRepository) component.filesRepositoryProvider.get();
                ProductRepository productRepository9 = (ProductRepository) component.productFileRepositoryProvider.get();
                MediaController mediaController15 = (MediaController) component.networkStateControllerProvider.get();
                Object recentViewModel = new RecentViewModel(dataStorageReader11, filesRepository10, productRepository9, mediaController15);
                return recentViewModel;
            // Id 38 builds RegisterViewModel and is the only case that reads
            // baseUrlHolderProvider.
            case 38:
                BaseUrlHolder baseUrlHolder = (BaseUrlHolder) component.baseUrlHolderProvider.get();
                Object registerViewModel = new RegisterViewModel(baseUrlHolder);
                return registerViewModel;
            // Id 39 builds RegistrationViewModel from the same seven leading arguments as id 2,
            // but without the SavedStateHandle and the ForceLoginController.
            case 39:
                FileRepository fileRepository13 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker214 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                AnalyticsTracker analyticsTracker4 = (AnalyticsTracker) component.appsFlyerControllerProvider.get();
                AuthRepository authRepository5 = (AuthRepository) component.authRepositoryProvider.get();
                DataStorageRepo storageRepository9 = (DataStorageRepo) component.storageRepositoryProvider.get();
                DataStorageReader dataStorageReader12 = (DataStorageReader) component.languageRepositoryProvider.get();
                UserSessionHandler userSession5 = (UserSessionHandler) component.userRepositoryProvider.get();
                Object registrationViewModel = new RegistrationViewModel(fileRepository13, analyticsTracker214, analyticsTracker4, authRepository5, storageRepository9, dataStorageReader12, userSession5);
                return registrationViewModel;
            // Id 40 builds RelaxViewModel from the same CategoryRepository and AnalyticsTracker2
            // pair as id 26.
            case 40:
                CategoryRepository categoriesRepository10 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                AnalyticsTracker2 analyticsTracker215 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                Object relaxViewModel = new RelaxViewModel(categoriesRepository10, analyticsTracker215);
                return relaxViewModel;
            // Id 41 builds ResetPasswordViewModel from the AuthRepository and the DataStorageRepo.
            case 41:
                AuthRepository authRepository6 = (AuthRepository) component.authRepositoryProvider.get();
                DataStorageRepo storageRepository10 = (DataStorageRepo) component.storageRepositoryProvider.get();
                Object resetPasswordViewModel = new ResetPasswordViewModel(authRepository6, storageRepository10);
                return resetPasswordViewModel;
            // Id 42 builds SearchViewModel from the FilesRepository alone.
            case 42:
                FilesRepository filesRepository11 = (FilesRepository) component.filesRepositoryProvider.get();
                Object searchViewModel = new SearchViewModel(filesRepository11);
                return searchViewModel;
            // Id 43 builds SettingsViewModel from ten arguments, with the Context fetched and
            // passed first and the BillingController from createContextHelper passed third.
            case 43:
                Context context8 = component.contextModule.context;
                r_2.E(context8);
                FileRepository fileRepository14 = (FileRepository) component.userCacheControllerProvider.get();
                BillingController createContextHelper4 = AppComponent.createContextHelper(component);
                AnalyticsTracker2 analyticsTracker216 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                PurchasesRepository purchasesRepository4 = (PurchasesRepository) component.purchasesRepositoryProvider.get();
                AuthRepository authRepository7 = (AuthRepository) component.authRepositoryProvider.get();
                DataStorageRepo storageRepository11 = (DataStorageRepo) component.storageRepositoryProvider.get();
                FilesRepository filesRepository12 = (FilesRepository) component.filesRepositoryProvider.get();
                DataStorageReader dataStorageReader13 = (DataStorageReader) component.languageRepositoryProvider.get();
                TokensHolder tokensHolder11 = (TokensHolder) component.tokensHolderProvider.get();
                Object settingsViewModel = new SettingsViewModel(context8, fileRepository14, createContextHelper4, analyticsTracker216, purchasesRepository4, authRepository7, storageRepository11, filesRepository12, dataStorageReader13, tokensHolder11);
                return settingsViewModel;
            // Id 44 builds SosViewModel. Its SosMessenger comes from syncStorageProvider, which
            // only ids 0, 23 and 44 read.
            case 44:
                SosMessenger sosMessenger3 = (SosMessenger) component.syncStorageProvider.get();
                CategoryRepository categoriesRepository11 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                AnalyticsTracker2 analyticsTracker217 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                Object sosViewModel = new SosViewModel(sosMessenger3, categoriesRepository11, analyticsTracker217);
                return sosViewModel;
            // Id 45 builds SpecialOfferViewModel: the DataStorageReader, followed by id 14's four
            // arguments in the same order.
            case 45:
                DataStorageReader dataStorageReader14 = (DataStorageReader) component.languageRepositoryProvider.get();
                BillingController createContextHelper5 = AppComponent.createContextHelper(component);
                FileRepository fileRepository15 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker218 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                PurchasesRepository purchasesRepository5 = (PurchasesRepository) component.purchasesRepositoryProvider.get();
                Object specialOfferViewModel = new SpecialOfferViewModel(dataStorageReader14, createContextHelper5, fileRepository15, analyticsTracker218, purchasesRepository5);
                return specialOfferViewModel;
            // Id 46 builds SplashViewModel and is the only case that reads
            // firstLaunchRepositoryProvider.
            case 46:
                FirstLaunchRepository firstLaunchRepository = (FirstLaunchRepository) component.firstLaunchRepositoryProvider.get();
                DataStorageRepo storageRepository12 = (DataStorageRepo) component.storageRepositoryProvider.get();
                CategoryRepository categoriesRepository12 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                DailyQuoteLoader dailyQuoteLoader3 = (DailyQuoteLoader) component.dailyQuoteLoaderProvider.get();
                Object splashViewModel = new SplashViewModel(firstLaunchRepository, storageRepository12, categoriesRepository12, dailyQuoteLoader3);
                return splashViewModel;
            // Id 47 builds SubscriptionViewModel from eight arguments. It alone reads
            // noOpTrackerProvider, cast to RemoteConfigSetup and passed seventh.
            case 47:
                SavedStateHandle savedStateHandle20 = holder.module;
                DataStorageReader dataStorageReader15 = (DataStorageReader) component.languageRepositoryProvider.get();
                BillingController createContextHelper6 = AppComponent.createContextHelper(component);
                FileRepository fileRepository16 = (FileRepository) component.userCacheControllerProvider.get();
                AnalyticsTracker2 analyticsTracker219 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                PurchasesRepository purchasesRepository6 = (PurchasesRepository) component.purchasesRepositoryProvider.get();
                RemoteConfigSetup remoteConfigSetup = (RemoteConfigSetup) component.noOpTrackerProvider.get();
                NetworkObserver networkObserver4 = (NetworkObserver) component.downloadCacheProvider.get();
                Object subscriptionViewModel = new SubscriptionViewModel(savedStateHandle20, dataStorageReader15, createContextHelper6, fileRepository16, analyticsTracker219, purchasesRepository6, remoteConfigSetup, networkObserver4);
                return subscriptionViewModel;
            // Id 48 builds SuccessStoryViewModel, with the SavedStateHandle fetched last and
            // passed last.
            case 48:
                FilesRepository filesRepository13 = (FilesRepository) component.filesRepositoryProvider.get();
                DataStorageRepo storageRepository13 = (DataStorageRepo) component.storageRepositoryProvider.get();
                DataStorageReader dataStorageReader16 = (DataStorageReader) component.languageRepositoryProvider.get();
                SavedStateHandle savedStateHandle21 = holder.module;
                Object successStoryViewModel = new SuccessStoryViewModel(filesRepository13, storageRepository13, dataStorageReader16, savedStateHandle21);
                return successStoryViewModel;
            // Id 49 builds SupportViewModel and is the only case that reads
            // supportRepositoryProvider. The Context goes through r_2.E and is passed last.
            case 49:
                FileRepository fileRepository17 = (FileRepository) component.userCacheControllerProvider.get();
                SupportRepository supportRepository = (SupportRepository) component.supportRepositoryProvider.get();
                Context context9 = component.contextModule.context;
                r_2.E(context9);
                Object supportViewModel = new SupportViewModel(fileRepository17, supportRepository, context9);
                return supportViewModel;
            // Id 50 builds VideoPlayerViewModel from the SavedStateHandle and the MediaController.
            case 50:
                SavedStateHandle savedStateHandle22 = holder.module;
                MediaController mediaController16 = (MediaController) component.networkStateControllerProvider.get();
                Object videoPlayerViewModel = new VideoPlayerViewModel(savedStateHandle22, mediaController16);
                return videoPlayerViewModel;
            // Id 51 builds WebinarListViewModel. Its ContentRemoteSource comes from
            // externalLinksServiceProvider, a field only this case reads; it is separate from
            // externalLinksRepositoryProvider, which ids 20 and 31 use.
            case 51:
                SavedStateHandle savedStateHandle23 = holder.module;
                FileRepository fileRepository18 = (FileRepository) component.userCacheControllerProvider.get();
                ContentRemoteSource contentRemoteSource = (ContentRemoteSource) component.externalLinksServiceProvider.get();
                TokensHolder tokensHolder12 = (TokensHolder) component.tokensHolderProvider.get();
                DataStorageReader dataStorageReader17 = (DataStorageReader) component.languageRepositoryProvider.get();
                MediaController mediaController17 = (MediaController) component.networkStateControllerProvider.get();
                ProductRepository productRepository10 = (ProductRepository) component.productFileRepositoryProvider.get();
                AnalyticsTracker2 analyticsTracker220 = (AnalyticsTracker2) component.cleverTapControllerProvider.get();
                Object webinarListViewModel = new WebinarListViewModel(savedStateHandle23, fileRepository18, contentRemoteSource, tokensHolder12, dataStorageReader17, mediaController17, productRepository10, analyticsTracker220);
                return webinarListViewModel;
            // Id 52 builds WeeklyProgressViewModel and is the only case that reads
            // dailyQuoteRepositoryProvider, which is separate from dailyQuoteLoaderProvider.
            case 52:
                SavedStateHandle savedStateHandle24 = holder.module;
                ProgressRepository progressRepository6 = (ProgressRepository) component.userProgressRepositoryProvider.get();
                FilesRepository filesRepository14 = (FilesRepository) component.filesRepositoryProvider.get();
                DailyQuoteRepository dailyQuoteRepository = (DailyQuoteRepository) component.dailyQuoteRepositoryProvider.get();
                CategoryRepository categoriesRepository13 = (CategoryRepository) component.categoriesRepositoryProvider.get();
                DataStorageReader dataStorageReader18 = (DataStorageReader) component.languageRepositoryProvider.get();
                StorageAwareController storageAwareController3 = (StorageAwareController) component.storageAwareControllerProvider.get();
                Object weeklyProgressViewModel = new WeeklyProgressViewModel(savedStateHandle24, progressRepository6, filesRepository14, dailyQuoteRepository, categoriesRepository13, dataStorageReader18, storageAwareController3);
                return weeklyProgressViewModel;
            // Any id outside 0 to 52 lands here. For example, id 53 or -1 throws an AssertionError
            // whose message is the id as text, such as "53". Because AssertionError is an Error, a
            // catch of Exception will not stop it, and the same error repeats on every later call
            // of this instance.
            default:
                throw new AssertionError(id);
        }
    }
}
