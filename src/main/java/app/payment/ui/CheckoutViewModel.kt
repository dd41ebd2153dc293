/*
 * Runs checkout for photo orders: it builds an Estimation from the cart, from the month's gallery
 * photos or from a stored photo pack, turns it into a priced Order, creates a payment through
 * WeChat Pay or Alipay, and then polls the server until that order is paid. The estimation field
 * links these steps: createPayment reads it with !!, so estimateOrder, loadMonthlyOrder or reorder
 * must have run first. The pay methods set payment and paymentStatus, and checkOrderCompleted
 * reads both to choose its branch. Most methods are liveData builders that emit Loading, then
 * Success or Failure, and set the shared loading flag around their work.
 */
package app.payment.ui

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.address.data.AddressLoader
import app.address.data.DraftClearer
import app.address.data.EstimateOrder
import app.address.data.GetSelectGalleries
import app.address.data.GetShopItemCarts
import app.address.data.ImageSelectLoader
import app.address.data.LocalDataClearer
import app.address.data.OrderFetcher
import app.address.data.OrderPaymentMapper
import app.address.data.PhotoPackLookup
import app.address.data.PhotoPackMapper
import app.address.data.PhotoPackSaver
import app.address.data.RecommendAlbumLoader
import app.address.data.TopLoader
import app.albus.domain.repository.ApiEndpoints
import app.analytics.AnalyticsTracker
import app.chat.state.PaymentType
import app.chat.state.Progress
import app.chat.state.Result2
import app.helper.OrderMapper
import app.payment.AlipayClient
import app.payment.PaymentState
import app.payment.WeChatPayClient
import app.repository.DataSourceFactoryImpl
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.data.model.RecommendAlbumEntity
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.Estimation
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.OrderItem
import co.velririx.albus.china.domain.model.Payment
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.domain.model.recommend.RecommendAlbum
import co.velririx.albus.china.worker.UploadPhotosWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.util.StringUtils
import j.z.AppUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CheckoutViewModel(
    private val analytics: AnalyticsTracker,
    private val workManager: WorkManager,
    private val estimator: OrderMapper,
    private val wechatPay: WeChatPayClient,
    private val alipay: AlipayClient,
    private val addressRepository: AddressLoader,
    private val galleryRepository: GetSelectGalleries,
    private val photoPackStore: PhotoPackMapper,
    private val photoPackUploader: PhotoPackSaver,
    private val imageSelectRepository: ImageSelectLoader,
    private val orderRepository: EstimateOrder,
    private val orderPaymentMapper: OrderPaymentMapper,
    private val orderFetcher: OrderFetcher,
    private val localDataClearer: LocalDataClearer,
    private val photoPackLookup: PhotoPackLookup,
    private val topLoader: TopLoader,
    private val recommendAlbumRepository: RecommendAlbumLoader,
    private val draftClearer: DraftClearer,
    private val cartRepository: GetShopItemCarts
) : ViewModel() {

    /**
     * Set true when most loaders start and false in their finally blocks. checkOrderCompleted
     * never touches it, and unlike the other flags it is public and mutable.
     */
    val loading = MutableLiveData<Boolean>()

    private val _uploading = MutableLiveData<Boolean>()
    val uploading: LiveData<Boolean> get() = _uploading

    private val _paymentReady = MutableLiveData<Boolean>()
    val paymentReady: LiveData<Boolean> get() = _paymentReady

    private val _wechatInstalled = MutableLiveData<Boolean>()
    val wechatInstalled: LiveData<Boolean> get() = _wechatInstalled

    /**
     * The install checks set the Installed flag true when the app is present. When it is absent,
     * they set NotInstalled true and Installed false. Only resetState sets NotInstalled back to
     * false.
     */
    private val _wechatNotInstalled = MutableLiveData<Boolean>()
    val wechatNotInstalled: LiveData<Boolean> get() = _wechatNotInstalled

    private val _alipayInstalled = MutableLiveData<Boolean>()
    val alipayInstalled: LiveData<Boolean> get() = _alipayInstalled

    private val _alipayNotInstalled = MutableLiveData<Boolean>()
    val alipayNotInstalled: LiveData<Boolean> get() = _alipayNotInstalled

    /**
     * Uses the same unique work name as enqueueUploadWork, so the list describes the most recently
     * enqueued upload.
     */
    fun uploadWorkInfos(): LiveData<List<WorkInfo>> =
        workManager.getWorkInfosForUniqueWorkLiveData("co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS")

    /**
     * Stays 0 until setSelectedTimeMillis is called. loadMonthlyOrder reads year and month from it
     * through a default-zone Calendar and also passes it to imageSelectRepository.
     */
    private var selectedTimeMillis: Long = 0
    /**
     * Written by loadPhotoPack. It becomes null when no pack in the summary has the requested id.
     */
    var selectedPhotoPack: PhotoPack? = null
        private set
    /**
     * Set by the pay methods from createPayment. checkOrderCompleted polls the order named by its
     * orderId.
     */
    private var payment: Payment? = null
    /**
     * Written by estimateOrder, loadMonthlyOrder and reorder, and read with !! by createPayment
     * and those same methods.
     */
    private var estimation: Estimation? = null
    /**
     * Stays NONE until a pay call returns without throwing. No method in this class sets it back
     * to NONE.
     */
    var paymentStatus: PaymentState = PaymentState.NONE
        private set
    /**
     * Holds the payment type whose install prompt the user confirmed. resetState sets it to null.
     */
    private val _pendingDialog = MutableLiveData<PaymentType>()
    val pendingDialog: LiveData<PaymentType> get() = _pendingDialog

    /**
     * Clears the upload, payment-ready and install flags and the dialog request. It leaves
     * payment, estimation, paymentStatus, selectedPhotoPack and loading as they are.
     */
    fun resetState() {
        _uploading.value = false
        _paymentReady.value = false
        _wechatInstalled.value = false
        _alipayInstalled.value = false
        _wechatNotInstalled.value = false
        _alipayNotInstalled.value = false
        _pendingDialog.value = null
    }

    fun setSelectedTimeMillis(millis: Long) {
        selectedTimeMillis = millis
    }

    /**
     * Fetches the top summary and keeps the pack whose id matches. A null summary throws before
     * selectedPhotoPack is written. If no pack matches, selectedPhotoPack becomes null and the !!
     * throws, so either case ends in Failure.
     */
    fun loadPhotoPack(id: String) = liveData<Result2<PhotoPack>> {
        loading.value = true
        emit(Result2.Loading)

        try {
            val top = topLoader.api.fetchTopSummary() ?: throw IllegalArgumentException("top is null.")
            selectedPhotoPack = top.photoPacks?.firstOrNull { it.id == id }

            emit(Result2.Success(selectedPhotoPack!!))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.value = false
        }
    }

    /**
     * NotDoneYet reports the total number of galleries, not how many are left. Unstarted means
     * nothing is left to upload; an empty gallery list counts as that, since any is false on an
     * empty list.
     */
    fun photoUploadState(): LiveData<Result2<Progress<*>>> = liveData {
        loading.value = true
        emit(Result2.Loading)

        try {
            val galleries = galleryRepository.execute()

            // Still uploading while any gallery lacks its S3 path or ETag
            val notUploaded = galleries.any {
                it.s3FullFilePath.isNullOrEmpty() || it.s3ETag.isNullOrEmpty()
            }
            // Example: with three galleries, one of them missing its ETag, this emits
            // NotDoneYet(3).
            val progress = if (notUploaded) {
                Progress.NotDoneYet(galleries.size)
            } else {
                Progress.Unstarted
            }

            emit(Result2.Success(progress))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.value = false
        }
    }

    fun startUploading() {
        _uploading.value = true
    }

    fun markPaymentReady() {
        _paymentReady.value = true
    }

    fun enqueueUploadWork() {
        // Enqueued once, as unique work, so uploadWorkInfos observes it and a new upload
        // replaces a running one.
        val request = OneTimeWorkRequest.Builder(UploadPhotosWorker::class.java).build()

        workManager.enqueueUniqueWork(
            "co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Requires a non-empty cart and a saved address, and a missing address also ends in Failure.
     * The estimation is stored before orderRepository prices it, so it stays set even if pricing
     * fails.
     */
    fun estimateOrder(): LiveData<Result2<Order>> = liveData {
        loading.value = true
        emit(Result2.Loading)

        try {
            val cart = cartRepository.execute()
            if (cart.isEmpty()) {
                throw IllegalArgumentException("Cart has zero items.")
            }

            val address = fetchAddress()

            estimation = estimator.cartToEstimation(cart, address)
            val order = orderRepository.execute(estimation!!)

            emit(Result2.Success(order))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.value = false
        }
    }

    /**
     * Packs all gallery photos into a pack for the selected month and uploads it. It then passes
     * the returned pack to photoPackUploader, estimates an order for it, and emits the uploaded
     * pack's id together with the order.
     */
    fun loadMonthlyOrder(withRecommend: Boolean) =
        liveData<Result2<Pair<String, Order>>> {
            loading.value = true
            emit(Result2.Loading)

            try {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = selectedTimeMillis
                val year = calendar.get(Calendar.YEAR)
                // Calendar months count from 0, so adding 1 gives the calendar number; a time in
                // March yields month 3.
                val month = calendar.get(Calendar.MONTH) + 1

                val photos = galleryRepository.execute()
                Timber.d("### year: $year, month: $month, photo list size: ${photos.size}")

                val photoPack = PhotoPack(
                    year = year,
                    month = month,
                    photos = estimator.toPhotos(photos)
                )

                // The pack returned by the upload is the one saved and whose id is emitted, so a
                // null id there makes the !! below throw.
                val saved = photoPackStore.upstream.uploadPhotoPack(photoPack)
                photoPackUploader.savePhotoPack(saved)

                // imageSelectRepository is invoked as a function with the selected time. A null
                // result throws, and only its whiteBorder is used.
                val option = imageSelectRepository(selectedTimeMillis)!!
                val address = fetchAddress()

                // withRecommend decides whether a recommended album item may join the monthly
                // print item.
                estimation = estimate(
                    option.whiteBorder,
                    photos.size,
                    year,
                    month,
                    withRecommend,
                    address
                )

                // By this point the pack is already uploaded and saved, so a failure here emits
                // Failure without undoing either step.
                val order = orderRepository.execute(estimation!!)

                emit(Result2.Success(Pair(saved.id!!, order)))
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(Result2.Failure(e))
            } finally {
                loading.value = false
            }
        }

    /**
     * With NONE it emits Success(null) at once. In either processing state it polls the order,
     * clears local address and draft data once the order is COMPLETED, and emits it. It does not
     * set loading.
     */
    fun checkOrderCompleted(): LiveData<Result2<Order?>> = liveData {
        emit(Result2.Loading)

        try {
            when (paymentStatus) {
                PaymentState.NONE -> {
                    emit(Result2.Success(null))
                }
                PaymentState.PROCESSING_WECHAT_PAY, PaymentState.PROCESSING_ALIPAY -> {
                    if (payment == null) {
                        throw IllegalArgumentException("payment is NULL.")
                    }
                    var order: Order? = null

                    var count = 0

                    // Check every 1 sec, 60 times
                    while (count < 60) {
                        Timber.d("### checking if order completed... $count")

                        order = orderFetcher.upstream.fetchOrder(payment!!.orderId!!)
                        // The check comes before the delay, so an order completed on the first
                        // fetch returns with no wait. After 60 misses, about a minute, the loop
                        // ends and the check below throws.
                        if (order!!.paymentStatus == "COMPLETED") {
                            break
                        }

                        delay(1000)
                        count++
                    }

                    // Reached by the break or after the last try; only the break case passes the
                    // COMPLETED check.
                    val completedOrder = order ?: throw IllegalArgumentException("order is NULL.")
                    if (completedOrder.paymentStatus != "COMPLETED") {
                        throw IllegalArgumentException("order is INCOMPLETED.")
                    }

                    localDataClearer.clearAll() // clear the address saved in Room DB
                    draftClearer.clearDraft() // clear the recommend album draft in Room DB

                    emit(Result2.Success(order))
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            emit(Result2.Failure(e))
        }
    }

    fun checkFirstPayment() {
        // Logs the first payment only once, remembered in the preferences
        val context = analytics.context
        // A missing key reads as false, so the first call logs the event and stores true, and
        // later calls do nothing.
        if (!PreferenceHelper.getPreferences(context)
                .getBoolean(context.getString(R.string.preferences_name_first_payment), false)
        ) {
            analytics.logEvent("first_payment")
            StringUtils.putBoolean(
                context,
                R.string.preferences_name_first_payment,
                PreferenceHelper.getEditor(context),
                true
            )
        }
    }

    /**
     * The value is set inside viewModelScope, which runs on the main thread, where assigning
     * LiveData.value is allowed.
     */
    fun showDialog(dialog: PaymentType) = viewModelScope.launch {
        _pendingDialog.value = dialog
    }

    /**
     * When WeChat is missing, both flags are set so observers of either one see the result. When
     * it is present, wechatNotInstalled keeps its previous value.
     */
    fun checkWeChatInstalled() = viewModelScope.launch {
        if (wechatPay.api.isWXAppInstalled()) {
            _wechatInstalled.value = true
        } else {
            _wechatNotInstalled.value = true
            _wechatInstalled.value = false
        }
    }

    fun checkAlipayInstalled() = viewModelScope.launch {
        // Asks installChecker whether the package named here is enabled, then sets the flags the
        // same way as the WeChat check.
        if (alipay.installChecker.isPackageEnabled("com.eg.android.AlipayGphone")) {
            _alipayInstalled.value = true
        } else {
            _alipayNotInstalled.value = true
            _alipayInstalled.value = false
        }
    }

    /**
     * Passes paymentType 1 to createPayment, where payByAlipay passes 0.
     */
    fun payByWeChatPay(photoPackId: String?): LiveData<Result2<PaymentState>> = liveData {
        Timber.d("### payByWeChatPay() started...")
        loading.value = true
        emit(Result2.Loading)

        try {
            payment = createPayment(photoPackId, 1)
            val createdPayment = payment ?: throw IllegalArgumentException("payment is NUll")

            // A null weChatPay or a throwing pay call skips the status update below, so
            // paymentStatus keeps its old value.
            wechatPay.pay(createdPayment.weChatPay!!)

            paymentStatus = PaymentState.PROCESSING_WECHAT_PAY
            emit(Result2.Success(PaymentState.PROCESSING_WECHAT_PAY))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.value = false
        }
    }

    /**
     * Creates `Payment` and launches Alipay cashier.
     *
     * @param photoPackId The photo pack the order is for, or null for a shop order
     * @param activity The activity
     */
    fun payByAlipay(photoPackId: String?, activity: Activity): LiveData<Result2<PaymentState>> =
        liveData {
            Timber.d("### payByAlipay() started...")

            loading.value = true
            emit(Result2.Loading)

            try {
                // The local val shadows the property, so the lambda below works on a non-null
                // reference.
                payment = createPayment(photoPackId, 0)
                val payment = requireNotNull(payment) { "payment is NUll" }

                // alipay.pay runs on Dispatchers.IO in a child job, and join suspends until it
                // ends, keeping the call off the main thread. An exception from it fails
                // withContext and reaches the catch below.
                withContext(Dispatchers.IO) {
                    val job = launch {
                        alipay.pay(payment.alipay!!, activity)
                    }
                    job.join()
                }
                // Set only once pay has returned: a cancel throws before this, so the status
                // stays as it was.
                paymentStatus = PaymentState.PROCESSING_ALIPAY
                emit(Result2.Success(PaymentState.PROCESSING_ALIPAY))
            } catch (exception: Exception) {
                Timber.e(exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
                emit(Result2.Failure(exception))
            } finally {
                loading.value = false
            }
        }

    /**
     * Does the same fetch as fetchAddress but reports through Result2; a null address becomes
     * Failure.
     */
    fun loadAddress() = liveData<Result2<Address>> {
        loading.value = true
        emit(Result2.Loading)

        try {
            val address = addressRepository.api.fetchAddress()
            if (address != null) {
                emit(Result2.Success(address))
            } else {
                throw IllegalArgumentException("No address found.")
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.value = false
        }
    }

    /**
     * Shared by the estimate, pay and reorder paths. It throws rather than returning null.
     */
    suspend fun fetchAddress() =
        addressRepository.api.fetchAddress() ?: throw IllegalArgumentException("No address found.")

    /**
     * Posts a new order built from the current estimation's items and a freshly fetched address,
     * not the address stored in the estimation. The estimation must already be set, or the !!
     * throws.
     */
    suspend fun createPayment(photoPackId: String?, paymentType: Int): Payment {
        val address = fetchAddress()
        val order = Order(
            address = address,
            orderItems = estimation!!.orderItems,
            paymentType = paymentType,
            photoPackId = photoPackId
        )

        Timber.d("### pay(), POST: /orders")

        return orderPaymentMapper.upstream.postPayment(order)
    }

    /**
     * Without a recommendation it builds a single print item. With one, it delegates with a
     * recommend quantity of 1.
     */
    private suspend fun estimate(
        whiteBorder: Boolean,
        photoCount: Int,
        year: Int,
        month: Int,
        withRecommend: Boolean,
        address: Address
    ): Estimation = if (withRecommend) {
        estimateWithRecommend(whiteBorder, photoCount, year, month, 1, address)
    } else {
        val orderItem = estimator.createOrderItem(whiteBorder, photoCount, year, month)
        Estimation(listOf(orderItem), address)
    }

    /**
     * Reads the stored recommend album through the loader's database DAO. The cast throws
     * ClassCastException if the source is another ApiEndpoints type. With an album the result is
     * the print item plus one item keyed by the album's key; without one, only the print item.
     */
    private suspend fun estimateWithRecommend(
        whiteBorder: Boolean,
        photoCount: Int,
        year: Int,
        month: Int,
        recommendQuantity: Int,
        address: Address
    ): Estimation {
        val repository = recommendAlbumRepository.repository as DataSourceFactoryImpl
        val recommendAlbumEntity: RecommendAlbumEntity? =
            repository.database.recommendAlbumDao().getRecommendAlbum()
        val recommendAlbum: RecommendAlbum? = if (recommendAlbumEntity != null) {
            repository.recommendAlbumMapper.toDomain(recommendAlbumEntity)
        } else {
            null
        }

        return if (recommendAlbum != null) {
            val orderItem = estimator.createOrderItem(whiteBorder, photoCount, year, month)
            val recommendAlbumOrderItem = OrderItem(
                quantity = recommendQuantity,
                productTypeKey = recommendAlbum.key
            )
            Estimation(listOf(orderItem, recommendAlbumOrderItem), address)
        } else {
            val orderItem = estimator.createOrderItem(whiteBorder, photoCount, year, month)
            Estimation(listOf(orderItem), address)
        }
    }

    /**
     * Orders a stored photo pack again. It takes the first basket item of the pack's first order,
     * stamps the pack's year and month onto it, and estimates and prices it with the current
     * address.
     */
    fun reorder(photoPackId: String) = liveData<Result2<Order>> {
        loading.value = true
        emit(Result2.Loading)

        try {
            val photoPack = requireNotNull(photoPackLookup.api.fetchPhotoPack(photoPackId)) {
                "PhotoPack is NULL. [RE-ORDER]"
            }
            val address = fetchAddress()
            // get(0) throws on an empty orders list, which ends in Failure. Any other null or a
            // missing basket item leads to the throw below.
            val basketItem = photoPack.orders?.get(0)?.orderItems?.firstOrNull { AppUtils.isBasketOrderItem(it) }
            // Writes the year and month into the fetched item in place, before it is turned into
            // an estimation.
            basketItem?.year = photoPack.year
            basketItem?.month = photoPack.month

            estimation = basketItem?.let { estimator.toEstimation(it, address) }
                ?: throw IllegalArgumentException("Print OrderItem is NULL. [RE-ORDER]")

            val order = orderRepository.execute(estimation!!)

            emit(Result2.Success(order))
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        } finally {
            loading.value = false
        }
    }
}

/** The loader's data source, which it holds under the name store. */
private val RecommendAlbumLoader.repository: ApiEndpoints
    get() = store
