/*
 * Builds the app's view models on request from a ViewModelProvider and picks the constructor by
 * the requested class. The factory receives one instance of each dependency at construction. It
 * hands each view model the subset that view model needs, so view models taking the same
 * dependency get the same object. Control enters only through create. create tests the requested
 * class against a fixed list in order and returns the first match, or throws for a class outside
 * the list.
 */
package app.chat.state

import android.content.Context
import app.address.data.AndroidVersionFetcher
import app.address.data.EstimateOrder
import app.address.data.EventSink
import app.address.data.FirstCampaignFetcher
import app.address.data.GetSelectGalleries
import app.address.data.GetShopItemCarts
import app.address.data.ImageDownloader
import app.address.data.ImageSelectLoader
import app.address.data.LocalDataClearer
import app.address.data.MeFetcher
import app.address.data.MeLoader
import app.address.data.MeSaver
import app.address.data.MonthlyCardDownloader
import app.address.data.ObjectSink
import app.address.data.OrderFetcher
import app.address.data.OrderPaymentMapper
import app.address.data.PhotoPackLookup
import app.address.data.PhotoPackMapper
import app.address.data.PhotoPackSaver
import app.address.data.RecommendAlbumLoader
import app.address.data.RecommendAlbumSaver
import app.address.data.ServiceStatusLoader
import app.address.data.ShareEventHandler
import app.address.data.StringPipeline
import app.address.data.TopHandler
import app.address.data.TopLoader
import app.address.data.AddressLoader
import app.address.data.DraftClearer
import app.analytics.AnalyticsTracker
import app.campaign.FirstCampaignViewModel
import download.apk.DownloadApkDialogViewModel as DownloadViewModel
import app.helper.AppInstallChecker
import app.helper.FileNameHelper
import app.helper.NotificationHelper
import app.helper.OrderMapper
import app.helper.SupportChat
import app.imageselect.PhotoUploadViewModel
import app.main.FirstStartViewModel
import app.main.RequestPermissionViewModel
import app.order.complete.PrintOrderViewModel
import app.payment.AlipayClient
import app.payment.WeChatPayClient
import app.payment.ui.CheckoutViewModel
import app.session.UserPrefs
import app.share.WeChatSharer
import app.chat.state.share.AppViewModel
import app.chat.state.share.TokenService
import ui.progress.ProgressViewModel
import app.ui.walkthrough.ConfigRepository
import app.download.UpdateManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import org.koin.core.component.KoinComponent

/**
 * The factory holds no state beyond these constructor values. Each is read by at least one branch
 * of create, and several are shared across branches, such as the AnalyticsTracker, WorkManager and
 * TopLoader.
 */
class ViewModelFactory(
    private val context: Context,
    private val shareRepository: AppInstallChecker,
    private val chatRepository: AnalyticsTracker,
    private val uploadRepository: UserPrefs,
    private val fileStore: WorkManager,
    private val configStore: OrderMapper,
    private val imageLoader: WeChatPayClient,
    private val networkMonitor: AlipayClient,
    private val updateManager: UpdateManager,
    private val fileNameHelper: FileNameHelper,
    private val supportChat: SupportChat,
    private val notificationHelper: NotificationHelper,
    private val wechatSharer: WeChatSharer,
    private val orderRepository: ServiceStatusLoader,
    private val meLoader: MeLoader,
    private val paymentManager: MeFetcher,
    private val monthlyCardDownloader: MonthlyCardDownloader,
    private val sessionStore: TopLoader,
    private val topHandler: TopHandler,
    private val userRepository: GetSelectGalleries,
    private val localDataClearer: LocalDataClearer,
    private val photoPackMapper: PhotoPackMapper,
    private val photoPackSaver: PhotoPackSaver,
    private val imageSelectLoader: ImageSelectLoader,
    private val estimateOrder: EstimateOrder,
    private val addressLoader: AddressLoader,
    private val orderPaymentMapper: OrderPaymentMapper,
    private val orderFetcher: OrderFetcher,
    private val meSaver: MeSaver,
    private val objectSink: ObjectSink,
    private val eventSink: EventSink,
    private val photoPackLookup: PhotoPackLookup,
    private val imageDownloader: ImageDownloader,
    private val stringPipeline: StringPipeline,
    private val firstCampaignFetcher: FirstCampaignFetcher,
    private val recommendAlbumLoader: RecommendAlbumLoader,
    private val draftClearer: DraftClearer,
    private val recommendAlbumSaver: RecommendAlbumSaver,
    private val getShopItemCarts: GetShopItemCarts,
    private val androidVersionFetcher: AndroidVersionFetcher,
    private val shareEventHandler: ShareEventHandler,
) : ViewModelProvider.Factory, KoinComponent {

    // Branches are tested top to bottom, and the first match wins. isAssignableFrom holds when the
    // listed class equals the requested class or is a subtype of it, so
    // create(ViewModel::class.java) matches the first branch and yields a ConfigRepository. A
    // branch is taken only when its product is assignable to modelClass, so the unchecked cast to
    // T holds. Each call constructs a fresh instance. Reuse across configuration changes comes
    // from the ViewModelProvider's store, which calls create only when it holds no instance.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(ConfigRepository::class.java) -> {
                ConfigRepository(uploadRepository, chatRepository)
            }
            // AppViewModel takes the largest argument list and is the only product given the
            // Context.
            modelClass.isAssignableFrom(AppViewModel::class.java) -> {
                AppViewModel(
                    context,
                    uploadRepository,
                    shareRepository,
                    fileNameHelper,
                    fileStore,
                    supportChat,
                    wechatSharer,
                    updateManager,
                    orderRepository,
                    meLoader,
                    paymentManager,
                    meSaver,
                    monthlyCardDownloader,
                    sessionStore,
                    topHandler,
                    imageDownloader,
                    stringPipeline,
                    objectSink,
                    eventSink,
                    draftClearer,
                    androidVersionFetcher,
                    shareEventHandler,
                )
            }
            // Gets the tracker, notification helper and local data clearer.
            modelClass.isAssignableFrom(FirstStartViewModel::class.java) -> {
                FirstStartViewModel(chatRepository, notificationHelper, localDataClearer)
            }
            modelClass.isAssignableFrom(PhotoUploadViewModel::class.java) -> {
                PhotoUploadViewModel(chatRepository, fileStore)
            }
            // This branch and the TokenService, download and permission branches construct their
            // view models with no arguments.
            modelClass.isAssignableFrom(ProgressViewModel::class.java) -> {
                ProgressViewModel()
            }
            // Checkout receives both payment clients and the order, address, photo-pack and cart
            // dependencies.
            modelClass.isAssignableFrom(CheckoutViewModel::class.java) -> {
                CheckoutViewModel(
                    chatRepository,
                    fileStore,
                    configStore,
                    imageLoader,
                    networkMonitor,
                    addressLoader,
                    userRepository,
                    photoPackMapper,
                    photoPackSaver,
                    imageSelectLoader,
                    estimateOrder,
                    orderPaymentMapper,
                    orderFetcher,
                    localDataClearer,
                    photoPackLookup,
                    sessionStore,
                    recommendAlbumLoader,
                    draftClearer,
                    getShopItemCarts,
                )
            }
            // Print orders share the MeFetcher, MeSaver, OrderFetcher and TopLoader with other
            // branches.
            modelClass.isAssignableFrom(PrintOrderViewModel::class.java) -> {
                PrintOrderViewModel(
                    chatRepository,
                    paymentManager,
                    meSaver,
                    orderFetcher,
                    sessionStore,
                )
            }
            // Campaign needs only the tracker, the campaign fetcher and the album saver.
            modelClass.isAssignableFrom(FirstCampaignViewModel::class.java) -> {
                FirstCampaignViewModel(
                    chatRepository,
                    firstCampaignFetcher,
                    recommendAlbumSaver,
                )
            }
            modelClass.isAssignableFrom(TokenService::class.java) -> {
                TokenService()
            }
            modelClass.isAssignableFrom(DownloadViewModel::class.java) -> {
                DownloadViewModel()
            }
            modelClass.isAssignableFrom(RequestPermissionViewModel::class.java) -> {
                RequestPermissionViewModel()
            }
            else -> {
                // Throws rather than returning null, so an unlisted class fails at the first
                // attempt to obtain it.
                throw IllegalArgumentException("Unknown ViewModel class.")
            }
        } as T
    }
}
