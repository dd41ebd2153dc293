/*
 * Builds the app's Koin module: three data sources told apart by string names, the HTTP stack that
 * runs from OkHttp through a Gson with envelope deserializers to the Retrofit AlbusApi, and then
 * helpers, S3 and WeChat pieces, use cases and screen view models. Most entries hand Koin's scope
 * (this) and definition parameters (it) to a factory class, which resolves its own dependencies.
 * The few inline entries resolve by type with get() or by name with named(...). Koin builds a
 * single only when it is first asked for, so the order of entries does not set the build order.
 * What matters is that every type and name asked for is bound here or in definitionModules.
 */
package app.di.definitions

import app.address.data.AddressSaver
import app.address.data.GallerySaver
import app.address.data.GetSelectGalleries
import app.address.data.OrderListFetcher
import app.address.data.OrderPaymentMapper
import app.address.data.PhotoPackLookup
import app.address.data.PhotoPackMapper
import app.address.data.ProductLoader
import app.albus.domain.repository.ApiEndpoints
import app.albus.domain.repository.ApiHeaders
import app.albus.domain.repository.ApiService
import app.albus.error.GsonProvider
import app.albus.repository.S3PhotoStorage
import app.cart.viewmodel.CartDataFactory
import app.download.UpdateManager
import app.download.core.FileDownloader
import app.helper.PairGrouper
import app.helper.SupportChat
import app.mapper.order.OrderDataMapper
import app.mobile.android.client.data.remote.request.device.DeviceHeaderInterceptor
import app.repository.DataSourceFactoryImpl
import app.util.CoroutineUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.data.AlbusApi
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.data.model.AddressEntity
import co.velririx.albus.china.data.model.AuthenticationEntity
import co.velririx.albus.china.data.model.MeEntity
import co.velririx.albus.china.data.model.OrderEntity
import co.velririx.albus.china.data.model.PaymentEntity
import co.velririx.albus.china.data.model.PhotoPackEntity
import co.velririx.albus.china.data.model.ProductEntity
import co.velririx.albus.china.data.model.ServiceStatusEntity
import co.velririx.albus.china.data.model.TopEntity
import co.velririx.albus.china.data.source.remote.deserializer.AddressEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.AuthenticationEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.MeEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.OrderEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.PaymentEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.PhotoPackEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.ProductEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.ServiceStatusEntityDeserializer
import co.velririx.albus.china.data.source.remote.deserializer.TopEntityDeserializer
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Application-wide dependency module: each definition file of this package under the key its lookups use.
@JvmField
val appModule: Module = module {
    // The three data sources every use case reads through, told apart by name.
    single<ApiService>(named(REMOTE)) { ApiClientFactory(this, it) }
    // This entry has the same type as the REMOTE entry above, and only the name differs. Every
    // lookup of an ApiService must therefore pass REMOTE or ALBUS_LOCAL, as PhotoPackLookup below
    // does.
    single<ApiService>(named(ALBUS_LOCAL)) { DatabaseDaoFactory(this, it) }
    // The two bare get() calls are resolved by the types of DataSourceFactoryImpl's parameters, so
    // unnamed bindings of those types must exist. The OrderDataMapper is constructed inline here
    // and never comes from the container.
    single<ApiEndpoints>(named(APPLICATION_LOCAL)) {
        DataSourceFactoryImpl(androidContext(), get(), get(), orderDataMapper = OrderDataMapper())
    }
    // S3PhotoStorage is bound under ApiHeaders with no name, so in this module a get() for
    // ApiHeaders receives it. Its two bucket names are read from string resources once, when the
    // single is first built, and not on each use.
    single<ApiHeaders> {
        val context = androidContext()
        S3PhotoStorage(
            context,
            get(),
            context.getString(R.string.s3_bucket_name),
            context.getString(R.string.s3_bucket_name_assets),
            MONTHLY_CARD_KEY_PREFIX
        )
    }
    // AppModuleDefinition.kt also keys an AppDatabase entry, built there by AppDatabaseDefinition.
    // Here the database comes from AppDatabase.getInstance with the Koin Android context.
    single { AppDatabase.getInstance(androidContext()) }

    // The server: Retrofit over the OkHttp client, reading the "data" envelopes of the answers.
    single { HttpLoggingLevelFactory(this, it) }
    // This interceptor is named because the header interceptor below shares the Interceptor type.
    // A get<Interceptor>() with no name would match neither of them.
    single<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)) { HttpLoggingInterceptorFactory(this, it) }
    single { DeviceInfoFactory(this, it) }
    // CoroutineUtils.getUserAgent() runs once, when Koin first builds this single, and that value
    // stays in the interceptor afterwards. The first argument is resolved by the type of
    // DeviceHeaderInterceptor's first parameter.
    single<Interceptor>(named(HTTP_HEADER_INTERCEPTOR)) { DeviceHeaderInterceptor(get(), CoroutineUtils.getUserAgent()) }
    // This is the only OkHttpClient binding in this module, and the Retrofit entry below takes it
    // through client(get()).
    single<OkHttpClient> { HttpClientFactory(this, it) }
    single<GsonProvider> { ResultHolderFactory(this, it) }
    // createApiGson needs the GsonProvider bound on the line above, so removing that entry breaks
    // this Gson and the AlbusApi that reads through it. Here the Gson is bound by type with no
    // name, and the converter's get<Gson>() below resolves to it.
    single { createApiGson(get()) }
    // Retrofit's baseUrl throws IllegalArgumentException unless the URL in R.string.api_base_url
    // ends in a slash. create() then returns a proxy whose calls run over the OkHttpClient and
    // decode with the envelope-reading Gson.
    single<AlbusApi> {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.api_base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
            .create(AlbusApi::class.java)
    }
    single { ApiWrapperFactory(this, it) }
    single { NetworkSourceFactory(this, it) }

    // Settings, preferences and app-wide helpers.
    single(named(APPLICATION_NAME)) { AppNameDefinition(this, it) }
    single { FirebaseAnalyticsDefinition(this, it) }
    single { AnalyticsServiceFactory(this, it) }
    single { AppNavigatorFactory(this, it) }
    single { KeyboardShowerFactory(this, it) }
    single { EmptyFactory(this, it) }
    single { DefaultModelDefinition(this, it) }
    single { ConfigDefinition(this, it) }
    single { NetworkingComponentFactory(this, it) }
    single { YearMonthParserFactory(this, it) }
    single { SupportChat(androidContext()) }
    // PairGrouper and CartDataFactory take no arguments, so these singles depend on nothing else
    // in the container.
    single { PairGrouper() }
    single { CartDataFactory() }
    single { AppUpdateProviderDefinition(this, it) }
    // The FileDownloader is constructed inline for this manager alone. The second argument is
    // resolved from the container by type.
    single { UpdateManager(FileDownloader(), get()) }

    // Photo storage on S3.
    single { AwsCredentialsFactory(this, it) }
    single { S3ClientFactory(this, it) }
    single { S3StorageFactory(this, it) }

    // WeChat and Alipay.
    single { WeChatApiCreator(this, it) }
    single { WeChatApiFactory(this, it) }
    single { WeChatSessionFactory(this, it) }
    single { ApiClientFactory2(this, it) }

    // Use cases over the server.
    single { AddressFetcherFactory(this, it) }
    single { AndroidVersionFetcherFactory(this, it) }
    single { AuthenticateFactory(this, it) }
    single { ShareEventHandlerFactory(this, it) }
    single { RemoteApiFactory(this, it) }
    single { RemoteCacheFactory(this, it) }
    single { RemoteDataSourceFactory(this, it) }
    single { RemoteRepositoryFactory(this, it) }
    single { RemoteStoreFactory(this, it) }
    single { AlbusRemoteRepositoryFactory2(this, it) }
    single { AlbusRemoteCacheDefinition(this, it) }
    single { AlbusRemoteRepositoryDefinition(this, it) }
    single { AlbusRemoteStoreDefinition(this, it) }
    // Each of these four entries resolves get(named(REMOTE)) against its constructor parameter's
    // type. The parameter must therefore be ApiService to reach the REMOTE entry at the top,
    // because no binding of any other type exists under that name here.
    single { OrderListFetcher(get(named(REMOTE))) }
    single { OrderPaymentMapper(get(named(REMOTE))) }
    single { PhotoPackMapper(get(named(REMOTE))) }
    single { ProductLoader(get(named(REMOTE))) }

    // Use cases over the local cache.
    single { GetServiceStatusFactory(this, it) }
    single { RefreshStepFactory(this, it) }
    single { ServiceStatusSaverFactory(this, it) }
    single { LocalRepositoryFactory(this, it) }
    single { LocalStoreFactory(this, it) }
    single { AlbusLocalCacheFactory(this, it) }
    single { AlbusLocalRepositoryFactory2(this, it) }
    single { AlbusLocalServiceFactory(this, it) }
    single { AlbusLocalStoreFactory(this, it) }
    single { AlbusLocalCacheDefinition(this, it) }
    single { AlbusLocalDataSourceDefinition(this, it) }
    single { AlbusLocalStoreDefinition(this, it) }
    // This use case reads through the ALBUS_LOCAL ApiService, which DatabaseDaoFactory builds, not
    // through the remote one.
    single { PhotoPackLookup(get(named(ALBUS_LOCAL))) }

    // Use cases over the app's own tables.
    single { AddressListFetcherFactory(this, it) }
    single { AddressSaver2Factory(this, it) }
    single { ImageSelectLoaderFactory(this, it) }
    single { LocalDataClearerFactory(this, it) }
    single { RecommendAlbumLoaderFactory(this, it) }
    single { ApplicationCacheFactory(this, it) }
    single { ApplicationLocalRepositoryFactory2(this, it) }
    single { ApplicationLocalStoreFactory(this, it) }
    single { ApplicationRepositoryFactory(this, it) }
    single { ApplicationLocalRepositoryDefinition(this, it) }
    // GallerySaver and GetSelectGalleries get the APPLICATION_LOCAL binding, which is typed
    // ApiEndpoints. Their parameters must be ApiEndpoints for the named lookup to match.
    single { GallerySaver(get(named(APPLICATION_LOCAL))) }
    single { GetSelectGalleries(get(named(APPLICATION_LOCAL))) }

    // Use cases that join others, and those over S3.
    single { AddressSaver(get(), get()) }
    single { CombinedRepositoryFactory(this, it) }
    single { ComboFactory(this, it) }
    single { PairRepositoryFactory(this, it) }
    single { CoreServicesDefinition(this, it) }
    single { ApiSourceFactory(this, it) }
    single { LocalSourceFactory(this, it) }
    single { ProductDataSourceDefinition(this, it) }
    single { ProductRepositoryDefinition(this, it) }

    // The screens' view models.
    viewModel { AlbumDetailTipViewModelFactory(this, it) }
    viewModel { AlbumListTipViewModelFactory(this, it) }
    viewModel { RequestPermissionViewModelFactory(this, it) }
    viewModel { ContextDatabaseFactory(this, it) }
    viewModel { ExtraFactory(this, it) }
    viewModel { FeatureFactory(this, it) }
    viewModel { GroupViewModelFactory(this, it) }
    viewModel { HomeUseCaseFactory(this, it) }
    viewModel { ComposedUseCaseFactory(this, it) }
    viewModel { CompositeUseCaseFactory(this, it) }
    viewModel { ShareControllerFactory(this, it) }
    viewModel { SyncCoordinatorFactory(this, it) }
    viewModel { ApiServiceDefinition(this, it) }
    viewModel { ViewModelFactoryDefinition(this, it) }
    viewModel { AppComponentDefinition(this, it) }
}

/** The modules that definition files of this package declare themselves; loaded beside [appModule]. */
@JvmField
val definitionModules: List<Module> = listOf(
    AlbusLocalRepositoryFactory,
    AlbusRemoteRepositoryFactory,
    AppComponentFactory,
    AppInfoFactory,
    AppPreferencesFactory,
    ApplicationLocalRepositoryFactory,
    CombinedSourceFactory,
    ConfigFactory,
    ConfigRepositoryFactory,
    DataSourcePairFactory,
    LocalRepositoryFactory2,
    PreferencesStoreFactory,
    RemoteDataSourceFactory2,
    RemoteServiceFactory,
    SessionManagerFactory,
    WorkManagerFactory,
)

/**
 * These strings are the qualifier names. AppModuleDefinition.kt spells out the same six texts for
 * its named entries, so changing one here leaves the matching entry there under the old name.
 */
private const val REMOTE = "INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"
private const val ALBUS_LOCAL = "INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"
private const val APPLICATION_LOCAL = "INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"
private const val APPLICATION_NAME = "INSTANCE_NAME_APPLICATION_NAME"
private const val HTTP_HEADER_INTERCEPTOR = "INSTANCE_NAME_HTTP_HEADER_INTERCEPTOR"
private const val HTTP_LOGGING_INTERCEPTOR = "INSTANCE_NAME_HTTP_LOGGING_INTERCEPTOR"

/** Where the monthly cards lie in the assets bucket. */
private const val MONTHLY_CARD_KEY_PREFIX = "app/monthly_cards/512/monthly_card/"

/**
 * The Gson that reads the server's answers: GsonFactory's, with the deserializers that unwrap the
 * "data" envelope of each entity.
 */
private fun createApiGson(provider: GsonProvider): Gson = provider.create().newBuilder()
    .registerTypeAdapter(AddressEntity::class.java, AddressEntityDeserializer(provider))
    .registerTypeAdapter(AuthenticationEntity::class.java, AuthenticationEntityDeserializer(provider))
    .registerTypeAdapter(MeEntity::class.java, MeEntityDeserializer(provider))
    .registerTypeAdapter(OrderEntity::class.java, OrderEntityDeserializer(provider))
    .registerTypeAdapter(PaymentEntity::class.java, PaymentEntityDeserializer(provider))
    .registerTypeAdapter(PhotoPackEntity::class.java, PhotoPackEntityDeserializer(provider))
    .registerTypeAdapter(ProductEntity::class.java, ProductEntityDeserializer(provider))
    .registerTypeAdapter(ServiceStatusEntity::class.java, ServiceStatusEntityDeserializer(provider))
    .registerTypeAdapter(TopEntity::class.java, TopEntityDeserializer(provider))
    .create()
