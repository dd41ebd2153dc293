/*
 * Checks the dependency graph and the third-party SDKs that BaseApplication sets up when
 * Robolectric creates it. Every test reads the running Koin container through GlobalContext. Some
 * tests resolve every registered root definition, some resolve a fixed list of lookups or the
 * named data-source bindings, and one has the view-model factory build each type the screens ask
 * it for. A failure names the type that did not resolve.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.address.data.EventSink
import app.address.data.GallerySaver
import app.address.data.GalleryTokenMapper
import app.address.data.GetSelectGalleries
import app.address.data.GetTop
import app.address.data.ImageDownloader
import app.address.data.TokenMapper
import app.albus.domain.repository.ApiEndpoints
import app.albus.domain.repository.ApiHeaders
import app.albus.domain.repository.ApiService
import app.albus.repository.AlbusRepositoryImpl
import app.albus.repository.S3PhotoStorage
import app.analytics.AnalyticsTracker
import app.chat.UrlClickListener
import app.util.UnicornImageLoaderImpl
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qiyukf.unicorn.api.Unicorn
import com.tendcloud.appcpa.TalkingDataAppCpa
import app.campaign.FirstCampaignViewModel
import app.chat.state.ViewModelFactory
import app.chat.state.share.AppViewModel
import app.chat.state.share.TokenService
import app.helper.KeyboardShower
import app.helper.NotificationHelper
import app.helper.OrderItemHelper
import app.helper.OrderMapper
import app.helper.S3Downloader
import app.helper.SupportChat
import app.imageselect.PhotoUploadViewModel
import app.main.FirstStartViewModel
import app.main.RequestPermissionViewModel
import app.order.complete.PrintOrderViewModel
import app.payment.ui.CheckoutViewModel
import app.repository.DataSourceFactoryImpl
import app.repository.DatabaseDataSource
import app.session.UserPrefs
import app.ui.walkthrough.ConfigRepository
import app.util.navigation.AppNavigator
import co.velririx.albus.china.BaseApplication
import co.velririx.albus.china.data.AlbusApi
import download.apk.DownloadApkDialogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/**
 * The app's Koin graph as the app starts it: Robolectric creates BaseApplication from the
 * manifest, and its onCreate starts Koin through AppKoinInitializer.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    /**
     * A getter, so each access reads the container the application started and throws if Koin was
     * never started.
     */
    private val koin: Koin
        get() = GlobalContext.get()

    @Test
    fun theApplicationStartsKoin() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        assertNotNull(GlobalContext.getOrNull())
    }

    @Test
    fun theApplicationSetsUpTheChatThePushServiceAndFirebase() {
        // The chat SDK must be initialized with the app's bot-event listener and image loader, the
        // push service must have a device id, and the install-tracking SDK must be initialized.
        assertTrue(Unicorn.isInit())
        assertTrue(Unicorn.getOptions().onBotEventListener is UrlClickListener)
        assertTrue(Unicorn.getImageLoader() is UnicornImageLoaderImpl)
        assertNotNull(PushServiceFactory.getCloudPushService().deviceId)
        assertTrue(TalkingDataAppCpa.isInit())
        // The catch blocks report through Crashlytics, which needs the default FirebaseApp.
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("reported"))
        // FirebaseAnalytics is served from the graph, so resolving it shows Firebase is up as
        // well.
        assertNotNull(koin.get<FirebaseAnalytics>())
    }

    @OptIn(KoinInternal::class)
    @Test
    fun everyRegisteredDefinitionResolves() {
        // Reads the root scope's definitions through internal Koin API, which is why the method
        // opts in to KoinInternal.
        val definitions = koin.scopeRegistry.rootScope._scopeDefinition.definitions
        // appModule, the sixteen modules of the definition files and the application context.
        assertTrue("only ${definitions.size} definitions", definitions.size >= 115)
        // Each definition is resolved by its primary type and qualifier, with no parameters. Any
        // Throwable, including a null assertion, becomes a line of text, so one run lists every
        // broken definition instead of stopping at the first.
        val failures = definitions.mapNotNull { definition ->
            try {
                assertNotNull(koin.get(definition.primaryType.asAny(), definition.qualifier, null))
                null
            } catch (e: Throwable) {
                "${definition.primaryType.qualifiedName} ${definition.qualifier ?: ""}: $e"
            }
        }
        // The joined failures are also the message, so a failing run prints each one on its own
        // line.
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
    }

    @Test
    fun theAppsLookupsFindTheirKeys() {
        // A null name means the unqualified definition; the lambda below wraps a non-null name in
        // named().
        val lookups: List<Pair<KClass<*>, String?>> = listOf(
            ViewModelFactory::class to null,
            OrderItemHelper::class to null,
            AppNavigator::class to null,
            AnalyticsTracker::class to null,
            SupportChat::class to null,
            UserPrefs::class to null,
            S3Downloader::class to null,
            KeyboardShower::class to null,
            NotificationHelper::class to null,
            OrderMapper::class to null,
            AlbusApi::class to null,
            // The workers' use cases.
            GetTop::class to null,
            ImageDownloader::class to null,
            EventSink::class to null,
            GetSelectGalleries::class to null,
            GalleryTokenMapper::class to null,
            GallerySaver::class to null,
            TokenMapper::class to null,
            // The screens' view models.
            RequestPermissionViewModel::class to null,
            app.sms.SmsAuthViewModel::class to null,
            app.auth.register.AuthViewModel::class to null,
            a.a.a.a.a.u.auth.AuthViewModel::class to null,
            app.address.edit.AddressViewModel::class to null,
            app.address.edit.AddressListViewModel::class to null,
            app.address.viewmodel.AddressViewModel::class to null,
            app.album.ui.AlbumListTipViewModel::class to null,
            app.album.ui.AlbumDetailTipViewModel::class to null,
            app.cart.StoreViewModel::class to null,
            app.cart.view.CartViewModel::class to null,
            app.cart.viewmodel.CartViewModel::class to null,
            app.store.category.StoreViewModel::class to null,
            telvovan.TelvoVanViewModel::class to null,
        )
        lookups.forEach { (type, name) ->
            assertNotNull(type.qualifiedName, koin.get(type.asAny(), name?.let { named(it) }, null))
        }
    }

    @Test
    fun theDataSourcesAreTheImplementationsUnderTheirNames() {
        // Each interface resolves, under its qualifier, to a specific implementation; a lookup
        // under the wrong name or with no name would give a different object or throw.
        assertTrue(koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY")) is AlbusRepositoryImpl)
        assertTrue(koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY")) is DatabaseDataSource)
        assertTrue(koin.get<ApiEndpoints>(named("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY")) is DataSourceFactoryImpl)
        assertTrue(koin.get<ApiHeaders>() is S3PhotoStorage)
    }

    @Test
    fun theViewModelFactoryMakesEveryViewModelTheScreensAskItFor() {
        // The list includes ConfigRepository and TokenService, so the factory must build those
        // too, and each result must be an instance of the type it was asked for.
        val factory = koin.get<ViewModelFactory>()
        listOf(
            ConfigRepository::class, AppViewModel::class, FirstStartViewModel::class,
            PhotoUploadViewModel::class, ui.progress.ProgressViewModel::class, CheckoutViewModel::class,
            PrintOrderViewModel::class, FirstCampaignViewModel::class, TokenService::class,
            DownloadApkDialogViewModel::class, RequestPermissionViewModel::class,
        ).forEach { type ->
            @Suppress("UNCHECKED_CAST")
            val viewModel = factory.create(type.java as Class<ViewModel>)
            assertTrue(type.qualifiedName, type.isInstance(viewModel))
        }
    }

    /**
     * Koin's get needs a KClass<T>; a star-projected class is cast to KClass<Any> to make the
     * call, and the cast has no effect at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun KClass<*>.asAny(): KClass<Any> = this as KClass<Any>
}
