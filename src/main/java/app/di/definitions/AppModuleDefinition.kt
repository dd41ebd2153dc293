/*
 * Fills the module argument given to invoke with a fixed run of entries, each pairing a class with
 * the INSTANCE of its matching Definition class. The 21 view model entries are passed the Factory
 * kind and, once saved, are handed on to i.a.a.v.a. Every other block passes the Single kind. Six
 * entries also carry a name built from a string that matches one of AppModule.kt's qualifier
 * constants; for the two AlbusRepository and the two Interceptor entries, that name is the only
 * difference besides the Definition. The class has no fields, so its one companion instance can be
 * reused for every call.
 */
package app.di.definitions

import android.content.SharedPreferences
import app.analytics.AnalyticsTracker
import app.client.android.core.common.service.AppVersionChecker
import app.client.android.core.common.service.ClipboardHelper
import app.client.android.core.common.service.DateFormatter
import app.client.android.core.common.service.DeviceInfoProvider
import app.client.android.core.common.service.FileCacheManager
import app.client.android.core.common.service.ImageCompressor
import app.client.android.core.common.service.ImageLoader
import app.client.android.core.common.service.LocaleManager
import app.client.android.core.common.service.NetworkMonitor
import app.client.android.core.common.service.PermissionManager
import app.client.android.core.common.service.PushTokenManager
import app.client.android.core.common.service.SessionManager
import app.client.android.core.common.service.ToastPresenter
import app.client.android.core.data.repository.AccountRepository
import app.client.android.core.data.repository.AlbusRepository
import app.client.android.core.data.repository.ApplicationRepository
import app.client.android.core.data.usecase.AcceptTermsUseCase
import app.client.android.core.data.usecase.AddPhotoUseCase
import app.client.android.core.data.usecase.AddToCartUseCase
import app.client.android.core.data.usecase.ApplyCouponUseCase
import app.client.android.core.data.usecase.CancelOrderUseCase
import app.client.android.core.data.usecase.ClearCacheUseCase
import app.client.android.core.data.usecase.ClearCartUseCase
import app.ui.walkthrough.ConfigRepository
import app.client.android.core.data.usecase.CreateAlbumUseCase
import app.client.android.core.data.usecase.CreateOrderUseCase
import app.client.android.core.data.usecase.CreatePaymentUseCase
import app.client.android.core.data.usecase.DeleteAddressUseCase
import app.client.android.core.data.usecase.DeleteAlbumUseCase
import app.client.android.core.data.usecase.DeleteDraftUseCase
import app.client.android.core.data.usecase.GetAddressesUseCase
import app.client.android.core.data.usecase.GetAlbumUseCase
import app.client.android.core.data.usecase.GetAlbumsUseCase
import app.client.android.core.data.usecase.GetAppVersionUseCase
import app.client.android.core.data.usecase.GetBannersUseCase
import app.client.android.core.data.usecase.GetCampaignsUseCase
import app.client.android.core.data.usecase.GetCartUseCase
import app.client.android.core.data.usecase.GetCouponsUseCase
import app.client.android.core.data.usecase.GetCoverDesignsUseCase
import app.client.android.core.data.usecase.GetDraftUseCase
import app.client.android.core.data.usecase.GetFaqUseCase
import app.client.android.core.data.usecase.GetInvitationCodeUseCase
import app.client.android.core.data.usecase.GetNoticesUseCase
import app.client.android.core.data.usecase.GetOrderHistoryUseCase
import app.client.android.core.data.usecase.GetOrderUseCase
import app.client.android.core.data.usecase.GetOrdersUseCase
import app.client.android.core.data.usecase.GetPaymentMethodsUseCase
import app.client.android.core.data.usecase.GetPhotosUseCase
import app.client.android.core.data.usecase.GetPricesUseCase
import app.client.android.core.data.usecase.GetPrintSizesUseCase
import app.client.android.core.data.usecase.GetProductUseCase
import app.client.android.core.data.usecase.GetProductsUseCase
import app.client.android.core.data.usecase.GetSettingsUseCase
import app.client.android.core.data.usecase.GetShippingFeeUseCase
import app.client.android.core.data.usecase.GetTermsUseCase
import app.client.android.core.data.usecase.GetUploadCredentialsUseCase
import app.client.android.core.data.usecase.GetUserUseCase
import app.client.android.core.data.usecase.LoginUseCase
import app.client.android.core.data.usecase.LogoutUseCase
import app.client.android.core.data.usecase.MarkNoticeReadUseCase
import app.client.android.core.data.usecase.RedeemInvitationCodeUseCase
import app.client.android.core.data.usecase.RegisterPushTokenUseCase
import app.client.android.core.data.usecase.RegisterUseCase
import app.client.android.core.data.usecase.RemoveFromCartUseCase
import app.client.android.core.data.usecase.RemovePhotoUseCase
import app.client.android.core.data.usecase.ReorderUseCase
import app.client.android.core.data.usecase.SaveAddressUseCase
import app.client.android.core.data.usecase.SaveCoverUseCase
import app.client.android.core.data.usecase.SaveDraftUseCase
import app.client.android.core.data.usecase.SaveSettingsUseCase
import app.client.android.core.data.usecase.SendInquiryUseCase
import app.client.android.core.data.usecase.SendVerificationCodeUseCase
import app.client.android.core.data.usecase.SyncDataUseCase
import app.client.android.core.data.usecase.UpdateAlbumUseCase
import app.client.android.core.data.usecase.UpdateUserUseCase
import app.client.android.core.data.usecase.UploadPhotoUseCase
import app.client.android.core.data.usecase.VerifyPaymentUseCase
import app.client.android.core.di.config.AppConfig
import app.helper.NotificationHelper
import app.client.android.core.ui.ScreenRouter
import app.client.android.core.ui.account.AccountViewModel
import app.client.android.core.ui.account.LoginViewModel
import app.client.android.core.ui.address.AddressEditViewModel
import app.address.edit.AddressListViewModel
import app.client.android.core.ui.album.AlbumDetailViewModel
import app.client.android.core.ui.album.AlbumListViewModel
import app.client.android.core.ui.cart.CartViewModel
import app.client.android.core.ui.main.MainViewModel
import app.client.android.core.ui.notice.NoticeViewModel
import app.client.android.core.ui.order.OrderViewModel
import app.client.android.core.ui.order.detail.OrderDetailViewModel
import app.client.android.core.ui.order.history.OrderHistoryViewModel
import app.client.android.core.ui.payment.method.PaymentMethodViewModel
import app.client.android.core.ui.payment.result.PaymentResultViewModel
import app.client.android.core.ui.photo.PhotoViewModel
import app.client.android.core.ui.photo.edit.PhotoEditViewModel
import app.client.android.core.ui.photo.preview.PhotoPreviewViewModel
import app.client.android.core.ui.photo.select.PhotoSelectViewModel
import app.client.android.core.ui.photo.upload.PhotoUploadQueue
import app.client.android.core.ui.photo.upload.PhotoUploadViewModel
import app.client.android.core.ui.settings.SettingsViewModel
import app.client.android.core.ui.splash.SplashViewModel
import app.client.android.core.upload.ImageUploader
import app.client.android.core.upload.task.UploadTaskManager
import app.client.android.core.upload.task.UploadTaskStore
import app.client.android.core.wechat.WeChatLoginManager
import app.client.android.core.wechat.WeChatPayManager
import app.client.android.core.work.WorkScheduler
import co.velririx.albus.china.data.AlbusApi
import co.velririx.albus.china.data.database.AppDatabase
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.AmazonS3Client
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mm.opensdk.openapi.IWXAPI
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * AppModuleDefinition implements the one-argument function type, so an instance can be called like
 * a lambda on the module. invoke does all the work and keeps nothing between calls.
 */
class AppModuleDefinition : (p.b.c.k.a_2) -> Unit {

    // Each entry saves a bean definition into the module's root scope.
    override fun invoke(module: p.b.c.k.a_2) {
        // Every block reads scope and options afresh from the module instead of reusing the
        // previous block's values. Apart from the name values, each block therefore depends only
        // on the module and can be moved or removed on its own.
        var scope = module.a()
        var options = module.a(false, false)
        // AppModule.kt keys AppDatabase as well, building it there through
        // AppDatabase.getInstance. Here the build is left to AppDatabaseDefinition, and the entry
        // is passed no name.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AppDatabase::class, null, AppDatabaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // This ConfigRepository is the type imported from app.ui.walkthrough, not one from the
        // core.data packages the use cases come from. Changing that import changes which class
        // this block keys.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ConfigRepository::class, null, ConfigRepositoryDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // From here to ClearCacheUseCase, each use case is passed null in the name position and no
        // two blocks share a class. The class literal is therefore all that sets one of these
        // entries apart from another.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetAlbumsUseCase::class, null, GetAlbumsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // GetAlbumsUseCase and GetAlbumUseCase differ by one letter. Each block must pair its
        // class with its own Definition's INSTANCE, and a swapped pair here is easy to overlook.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetAlbumUseCase::class, null, GetAlbumUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, CreateAlbumUseCase::class, null, CreateAlbumUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, UpdateAlbumUseCase::class, null, UpdateAlbumUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The album create, update and delete blocks each have their own Definition and share
        // nothing with one another except the calls on the module.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, DeleteAlbumUseCase::class, null, DeleteAlbumUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetPhotosUseCase::class, null, GetPhotosUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AddPhotoUseCase::class, null, AddPhotoUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, RemovePhotoUseCase::class, null, RemovePhotoUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // UploadPhotoUseCase ends the photo group. It is a separate entry from ImageUploader,
        // UploadTaskManager and UploadTaskStore further down, each of which is keyed by its own
        // class.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, UploadPhotoUseCase::class, null, UploadPhotoUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The order group covers list, single order, create and cancel. GetOrderHistoryUseCase and
        // ReorderUseCase are keyed much further down, not in this group.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetOrdersUseCase::class, null, GetOrdersUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetOrderUseCase::class, null, GetOrderUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, CreateOrderUseCase::class, null, CreateOrderUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, CancelOrderUseCase::class, null, CancelOrderUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetCartUseCase::class, null, GetCartUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AddToCartUseCase::class, null, AddToCartUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, RemoveFromCartUseCase::class, null, RemoveFromCartUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // ClearCartUseCase closes the cart group. It is a different class from ClearCacheUseCase,
        // which is the last use case in this run.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ClearCartUseCase::class, null, ClearCartUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The address use cases list, save and delete addresses. AddressListViewModel and
        // AddressEditViewModel below are separate Factory entries.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetAddressesUseCase::class, null, GetAddressesUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SaveAddressUseCase::class, null, SaveAddressUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, DeleteAddressUseCase::class, null, DeleteAddressUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetUserUseCase::class, null, GetUserUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, UpdateUserUseCase::class, null, UpdateUserUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The login, logout, register and verification-code blocks are all passed the Single kind,
        // like every use case in this run.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, LoginUseCase::class, null, LoginUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, LogoutUseCase::class, null, LogoutUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, RegisterUseCase::class, null, RegisterUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SendVerificationCodeUseCase::class, null, SendVerificationCodeUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The payment group holds three use cases: methods, create and verify. WeChatPayManager
        // further down is keyed separately under its own class.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetPaymentMethodsUseCase::class, null, GetPaymentMethodsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, CreatePaymentUseCase::class, null, CreatePaymentUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, VerifyPaymentUseCase::class, null, VerifyPaymentUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetNoticesUseCase::class, null, GetNoticesUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, MarkNoticeReadUseCase::class, null, MarkNoticeReadUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The product, price, coupon and shipping-fee use cases follow one another here. Each has
        // no name, so its class alone keys it.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetProductsUseCase::class, null, GetProductsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetProductUseCase::class, null, GetProductUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetPricesUseCase::class, null, GetPricesUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetCouponsUseCase::class, null, GetCouponsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ApplyCouponUseCase::class, null, ApplyCouponUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetShippingFeeUseCase::class, null, GetShippingFeeUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetBannersUseCase::class, null, GetBannersUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetSettingsUseCase::class, null, GetSettingsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SaveSettingsUseCase::class, null, SaveSettingsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // GetAppVersionUseCase is a separate entry from AppVersionChecker further down, and each
        // is built by its own Definition.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetAppVersionUseCase::class, null, GetAppVersionUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // RegisterPushTokenUseCase is keyed apart from PushTokenManager further down. The two
        // classes have separate Definitions.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, RegisterPushTokenUseCase::class, null, RegisterPushTokenUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetUploadCredentialsUseCase::class, null, GetUploadCredentialsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The draft get, save and delete blocks have the same shape as every other use-case block.
        // Only the class and Definition change.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetDraftUseCase::class, null, GetDraftUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SaveDraftUseCase::class, null, SaveDraftUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, DeleteDraftUseCase::class, null, DeleteDraftUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // GetOrderHistoryUseCase and ReorderUseCase sit here, away from the other order use cases.
        // Their position in this run does not link them to the order group.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetOrderHistoryUseCase::class, null, GetOrderHistoryUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ReorderUseCase::class, null, ReorderUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetPrintSizesUseCase::class, null, GetPrintSizesUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetCoverDesignsUseCase::class, null, GetCoverDesignsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SaveCoverUseCase::class, null, SaveCoverUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetTermsUseCase::class, null, GetTermsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AcceptTermsUseCase::class, null, AcceptTermsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetFaqUseCase::class, null, GetFaqUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SendInquiryUseCase::class, null, SendInquiryUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetCampaignsUseCase::class, null, GetCampaignsUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, GetInvitationCodeUseCase::class, null, GetInvitationCodeUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, RedeemInvitationCodeUseCase::class, null, RedeemInvitationCodeUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SyncDataUseCase::class, null, SyncDataUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // ClearCacheUseCase is the last unnamed use case. The named repository entries begin right
        // after it.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ClearCacheUseCase::class, null, ClearCacheUseCaseDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        // The name value is built once from the same text as AppModule.kt's REMOTE constant. That
        // text keys an ApiService there and an AlbusRepository here, so the two entries share a
        // name but differ by class.
        val albusRemoteRepositoryName: p.b.c.m.b = i.a.a.v.a("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY")
        scope = module.a()
        options = module.a(false, false)
        // This block differs from an unnamed one only by passing the name, in place of null, in
        // the third position.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AlbusRepository::class, albusRemoteRepositoryName, AlbusRemoteRepositoryDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        // This entry has the same class as the one above, AlbusRepository. The local name and
        // AlbusLocalRepositoryDefinition are the only things that tell the two entries apart.
        val albusLocalRepositoryName: p.b.c.m.b = i.a.a.v.a("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY")
        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AlbusRepository::class, albusLocalRepositoryName, AlbusLocalRepositoryDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        // The text matches AppModule.kt's APPLICATION_LOCAL. There it keys an ApiEndpoints, and
        // here it keys an ApplicationRepository.
        val applicationLocalRepositoryName: p.b.c.m.b = i.a.a.v.a("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY")
        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ApplicationRepository::class, applicationLocalRepositoryName, ApplicationLocalRepositoryDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // AccountRepository has just one block, so unlike the repositories above it is passed null
        // for the name.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AccountRepository::class, null, AccountRepositoryDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // AlbusApi gets its own block built by AlbusApiDefinition, and Retrofit is keyed
        // separately in the next block. In AppModule.kt the Retrofit instance is built inside the
        // AlbusApi single and is never keyed on its own.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AlbusApi::class, null, AlbusApiDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, Retrofit::class, null, RetrofitDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, k.e.e.k_2::class, null, SerializerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // AppModule.kt also keys an OkHttpClient, built there by HttpClientFactory. Here
        // OkHttpClientDefinition builds it.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, OkHttpClient::class, null, OkHttpClientDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        // The text matches AppModule.kt's HTTP_HEADER_INTERCEPTOR, and both files key an
        // Interceptor by it.
        val httpHeaderInterceptorName: p.b.c.m.b = i.a.a.v.a("INSTANCE_NAME_HTTP_HEADER_INTERCEPTOR")
        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, Interceptor::class, httpHeaderInterceptorName, HttpHeaderInterceptorDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        // The logging interceptor has the same Interceptor class as the header one above. This
        // name, whose text matches HTTP_LOGGING_INTERCEPTOR in AppModule.kt, is what differs
        // between the two blocks.
        val httpLoggingInterceptorName: p.b.c.m.b = i.a.a.v.a("INSTANCE_NAME_HTTP_LOGGING_INTERCEPTOR")
        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, Interceptor::class, httpLoggingInterceptorName, HttpLoggingInterceptorDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // The Level type nested in OkHttp's logging interceptor gets its own block, built by
        // HttpLoggingLevelDefinition. AppModule.kt lists an HttpLoggingLevelFactory entry of its
        // own.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, HttpLoggingInterceptor.Level::class, null, HttpLoggingLevelDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ScreenRouter::class, null, ScreenRouterDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        // View models: saved as factories, then flagged as view models.
        scope = module.a()
        // View model blocks get their options through a static call on the module's class with a
        // trailing 2, while Single blocks call module.a(false, false). A copied block should keep
        // the form of the group it joins.
        options = p.b.c.k.a_2.a(module, false, false, 2)
        // This bean is passed the Factory kind where the blocks above pass Single. It is held in a
        // local because the same object is used twice in the lines below.
        val splashViewModelBean = p.b.c.h.a_2(scope, SplashViewModel::class, null, SplashViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, splashViewModelBean, false, 2)
        // The bean is saved first and only then passed to i.a.a.v.a. Every one of the 21 view
        // model blocks keeps this order.
        i.a.a.v.a(splashViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val mainViewModelBean = p.b.c.h.a_2(scope, MainViewModel::class, null, MainViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, mainViewModelBean, false, 2)
        i.a.a.v.a(mainViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val albumListViewModelBean = p.b.c.h.a_2(scope, AlbumListViewModel::class, null, AlbumListViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, albumListViewModelBean, false, 2)
        i.a.a.v.a(albumListViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        // OrderViewModel, OrderHistoryViewModel and OrderDetailViewModel are three separate
        // Factory entries, and OrderDetailViewModel is keyed later, after AlbumDetailViewModel.
        val orderViewModelBean = p.b.c.h.a_2(scope, OrderViewModel::class, null, OrderViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, orderViewModelBean, false, 2)
        i.a.a.v.a(orderViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val orderHistoryViewModelBean = p.b.c.h.a_2(scope, OrderHistoryViewModel::class, null, OrderHistoryViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, orderHistoryViewModelBean, false, 2)
        i.a.a.v.a(orderHistoryViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val noticeViewModelBean = p.b.c.h.a_2(scope, NoticeViewModel::class, null, NoticeViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, noticeViewModelBean, false, 2)
        i.a.a.v.a(noticeViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val accountViewModelBean = p.b.c.h.a_2(scope, AccountViewModel::class, null, AccountViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, accountViewModelBean, false, 2)
        i.a.a.v.a(accountViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val albumDetailViewModelBean = p.b.c.h.a_2(scope, AlbumDetailViewModel::class, null, AlbumDetailViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, albumDetailViewModelBean, false, 2)
        i.a.a.v.a(albumDetailViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val orderDetailViewModelBean = p.b.c.h.a_2(scope, OrderDetailViewModel::class, null, OrderDetailViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, orderDetailViewModelBean, false, 2)
        i.a.a.v.a(orderDetailViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val photoViewModelBean = p.b.c.h.a_2(scope, PhotoViewModel::class, null, PhotoViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, photoViewModelBean, false, 2)
        i.a.a.v.a(photoViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val photoSelectViewModelBean = p.b.c.h.a_2(scope, PhotoSelectViewModel::class, null, PhotoSelectViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, photoSelectViewModelBean, false, 2)
        i.a.a.v.a(photoSelectViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val photoEditViewModelBean = p.b.c.h.a_2(scope, PhotoEditViewModel::class, null, PhotoEditViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, photoEditViewModelBean, false, 2)
        i.a.a.v.a(photoEditViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        // PhotoUploadViewModel is passed Factory, while PhotoUploadQueue from the same package is
        // passed Single further down.
        val photoUploadViewModelBean = p.b.c.h.a_2(scope, PhotoUploadViewModel::class, null, PhotoUploadViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, photoUploadViewModelBean, false, 2)
        i.a.a.v.a(photoUploadViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val photoPreviewViewModelBean = p.b.c.h.a_2(scope, PhotoPreviewViewModel::class, null, PhotoPreviewViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, photoPreviewViewModelBean, false, 2)
        i.a.a.v.a(photoPreviewViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val paymentMethodViewModelBean = p.b.c.h.a_2(scope, PaymentMethodViewModel::class, null, PaymentMethodViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, paymentMethodViewModelBean, false, 2)
        i.a.a.v.a(paymentMethodViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val paymentResultViewModelBean = p.b.c.h.a_2(scope, PaymentResultViewModel::class, null, PaymentResultViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, paymentResultViewModelBean, false, 2)
        i.a.a.v.a(paymentResultViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val loginViewModelBean = p.b.c.h.a_2(scope, LoginViewModel::class, null, LoginViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, loginViewModelBean, false, 2)
        i.a.a.v.a(loginViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val settingsViewModelBean = p.b.c.h.a_2(scope, SettingsViewModel::class, null, SettingsViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, settingsViewModelBean, false, 2)
        i.a.a.v.a(settingsViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        // AddressListViewModel comes from app.address.edit, not from the core.ui packages of the
        // other view models. Its import therefore decides which class this block keys.
        val addressListViewModelBean = p.b.c.h.a_2(scope, AddressListViewModel::class, null, AddressListViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, addressListViewModelBean, false, 2)
        i.a.a.v.a(addressListViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        val addressEditViewModelBean = p.b.c.h.a_2(scope, AddressEditViewModel::class, null, AddressEditViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, addressEditViewModelBean, false, 2)
        i.a.a.v.a(addressEditViewModelBean)

        scope = module.a()
        options = p.b.c.k.a_2.a(module, false, false, 2)
        // CartViewModel closes the view model run. The blocks after it go back to the Single kind
        // and to options from module.a(false, false).
        val cartViewModelBean = p.b.c.h.a_2(scope, CartViewModel::class, null, CartViewModelDefinition.INSTANCE, p.b.c.h.c.Factory, emptyList(), options, null, null, 384)
        p.b.c.o.c.a(scope, cartViewModelBean, false, 2)
        i.a.a.v.a(cartViewModelBean)

        scope = module.a()
        options = module.a(false, false)
        // The S3 client and the AWS credentials are keyed separately, each by its own Definition.
        // AppModule.kt lists its own AwsCredentialsFactory and S3ClientFactory entries.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AmazonS3Client::class, null, AmazonS3ClientDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // BasicAWSCredentials is the AWS SDK's fixed access-key pair type. The pair comes from
        // whatever AwsCredentialsDefinition returns.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, BasicAWSCredentials::class, null, AwsCredentialsDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ImageUploader::class, null, ImageUploaderDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // SharedPreferences is keyed with no name, so this is the one unnamed SharedPreferences
        // block among these entries.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SharedPreferences::class, null, SharedPreferencesDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        // This is the only String block in invoke. Its name text matches APPLICATION_NAME in
        // AppModule.kt.
        val applicationNameName: p.b.c.m.b = i.a.a.v.a("INSTANCE_NAME_APPLICATION_NAME")
        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, String::class, applicationNameName, ApplicationNameDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, DeviceInfoProvider::class, null, DeviceInfoProviderDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // SessionManager is keyed here by class alone. definitionModules in AppModule.kt
        // separately lists a SessionManagerFactory module.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, SessionManager::class, null, SessionManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, UploadTaskManager::class, null, UploadTaskManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, UploadTaskStore::class, null, UploadTaskStoreDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ImageLoader::class, null, ImageLoaderDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, FileCacheManager::class, null, FileCacheManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, LocaleManager::class, null, LocaleManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, NetworkMonitor::class, null, NetworkMonitorDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // PhotoUploadQueue is passed Single, unlike PhotoUploadViewModel above, which is passed
        // Factory.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, PhotoUploadQueue::class, null, PhotoUploadQueueDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, PermissionManager::class, null, PermissionManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, PushTokenManager::class, null, PushTokenManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AppConfig::class, null, AppConfigDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AppVersionChecker::class, null, AppVersionCheckerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, NotificationHelper::class, null, NotificationHelperDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ToastPresenter::class, null, ToastPresenterDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ClipboardHelper::class, null, ClipboardHelperDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, DateFormatter::class, null, DateFormatterDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, ImageCompressor::class, null, ImageCompressorDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // This block is keyed by its class alone and built by TaskRunnerDefinition.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, j.d0.u::class, null, TaskRunnerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, WorkScheduler::class, null, WorkSchedulerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, WeChatLoginManager::class, null, WeChatLoginManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // IWXAPI is the WeChat OpenSDK interface, built by WeChatApiDefinition. It sits between
        // the login and pay manager blocks, and each of the three is its own Single entry.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, IWXAPI::class, null, WeChatApiDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, WeChatPayManager::class, null, WeChatPayManagerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        // FirebaseAnalytics and AnalyticsTracker close the run. Each is keyed by its class with no
        // name.
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, FirebaseAnalytics::class, null, FirebaseAnalyticsInstanceDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)

        scope = module.a()
        options = module.a(false, false)
        p.b.c.o.c.a(scope, p.b.c.h.a_2(scope, AnalyticsTracker::class, null, AnalyticsTrackerDefinition.INSTANCE, p.b.c.h.c.Single, emptyList(), options, null, null, 384), false, 2)
    }

    companion object {
        @JvmField
        val instance = AppModuleDefinition()
    }
}
