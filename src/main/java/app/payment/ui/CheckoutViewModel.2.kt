package app.payment.ui

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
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
import app.analytics.AnalyticsTracker
import app.chat.state.PaymentType
import app.chat.state.Progress
import app.chat.state.Result2
import app.extension.isBasketOrderItem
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
import j.d0.h
import j.d0.o_2
import j.d0.t
import j.d0.u
import j.p.b0
import j.p.j0
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import s.a.a_2

/**
 * Holds checkout state across calls. estimateOrder, loadMonthlyOrder or reorder must succeed
 * first, because createPayment reads estimation with !!.
 */
class CheckoutViewModel(
    private val analytics: AnalyticsTracker,
    private val workManager: u,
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
) : j0() {

    val loading = b0<Boolean>()

    private val _uploading = b0<Boolean>()
    val uploading: LiveData<Boolean> get() = _uploading

    private val _paymentReady = b0<Boolean>()
    val paymentReady: LiveData<Boolean> get() = _paymentReady

    private val _wechatInstalled = b0<Boolean>()
    val wechatInstalled: LiveData<Boolean> get() = _wechatInstalled

    private val _wechatNotInstalled = b0<Boolean>()
    val wechatNotInstalled: LiveData<Boolean> get() = _wechatNotInstalled

    private val _alipayInstalled = b0<Boolean>()
    val alipayInstalled: LiveData<Boolean> get() = _alipayInstalled

    private val _alipayNotInstalled = b0<Boolean>()
    val alipayNotInstalled: LiveData<Boolean> get() = _alipayNotInstalled

    /**
     * This name must match the one used in enqueueUploadWork, or observers see no upload work.
     */
    val uploadWorkInfo: LiveData<List<t>>
        get() = workManager.a("co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS")

    /**
     * loadMonthlyOrder reads this, so setSelectedTimeMillis must be called first. Left at 0, it
     * resolves to the epoch's year and month.
     */
    private var selectedTimeMillis: Long = 0
    var selectedPhotoPack: PhotoPack? = null
        private set
    /**
     * This is set by payByWeChatPay or payByAlipay. checkOrderCompleted requires it while a
     * payment is processing.
     */
    private var payment: Payment? = null
    private var estimation: Estimation? = null
    /**
     * This moves to a PROCESSING state only after the payment app call returns without throwing.
     * While it is NONE, checkOrderCompleted emits success with a null order.
     */
    var paymentStatus: PaymentState = PaymentState.NONE
        private set
    private val _pendingDialog = b0<PaymentType>()
    val pendingDialog: LiveData<PaymentType> get() = _pendingDialog

    /**
     * Resets every flag to false and the pending dialog to null. payment, estimation,
     * paymentStatus and selectedPhotoPack keep their values.
     */
    fun resetState() {
        _uploading.b(false)
        _paymentReady.b(false)
        _wechatInstalled.b(false)
        _alipayInstalled.b(false)
        _wechatNotInstalled.b(false)
        _alipayNotInstalled.b(false)
        _pendingDialog.b(null)
    }

    fun setSelectedTimeMillis(millis: Long) {
        selectedTimeMillis = millis
    }

    /**
     * An unknown id leaves selectedPhotoPack null. The !! then throws, and the caller receives
     * Failure.
     */
    fun loadPhotoPack(id: String) = liveData<Result2<PhotoPack>> {
        loading.b(true)
        emit(Result2.Loading)

        try {
            val top = topLoader.api.getTop() ?: throw IllegalArgumentException("top is null.")
            selectedPhotoPack = top.photoPacks.firstOrNull { it.id == id }

            emit(Result2.Success(selectedPhotoPack!!))
        } catch (e: Exception) {
            a_2.c.a(e)
            k.e.d.k.e.a().a(e)
            emit(Result2.Failure(e))
        } finally {
            loading.b(false)
        }
    }

    /**
     * Uploading reports the total number of galleries, not how many are left. An empty gallery
     * list counts as Completed, since any is false on an empty list.
     */
    fun checkUploadProgress(): LiveData<Result2<Progress>> = liveData {
        loading.b(true)
        emit(Result2.Loading)

        try {
            val galleries = galleryRepository.execute()

            // Still uploading while any gallery lacks its S3 path or ETag
            val notUploaded = galleries.any {
                it.s3FullFilePath.isNullOrEmpty() || it.s3ETag.isNullOrEmpty()
            }
            val progress = if (notUploaded) {
                Progress.Uploading(galleries.size)
            } else {
                Progress.Completed
            }

            emit(Result2.Success(progress))
        } catch (e: Exception) {
            a_2.c.a(e)
            k.e.d.k.e.a().a(e)
            emit(Result2.Failure(e))
        } finally {
            loading.b(false)
        }
    }

    fun startUploading() {
        _uploading.b(true)
    }

    fun markPaymentReady() {
        _paymentReady.b(true)
    }

    fun enqueueUploadWork() {
        // Both calls below get the same request built here.
        val request = o_2.a_2(UploadPhotosWorker::class.java).a()
        val constraints = request as o_2

        workManager.a(
            "co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS",
            h.REPLACE,
            constraints
        )

        workManager.a(constraints)
    }

    /**
     * An empty cart fails before the address is read. The estimation is kept so createPayment can
     * build the real order from it.
     */
    fun estimateOrder(): LiveData<Result2<Order>> = liveData {
        loading.b(true)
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
            a_2.c.a(e)
            k.e.d.k.e.a().a(e)
            emit(Result2.Failure(e))
        } finally {
            loading.b(false)
        }
    }

    /**
     * The photo pack is saved before the address and image option are read. A later failure still
     * leaves the saved pack behind. On success this emits the saved pack id with the estimated
     * order.
     */
    fun loadMonthlyOrder(withRecommend: Boolean) =
        liveData<Result2<Pair<String, Order>>> {
            loading.b(true)
            emit(Result2.Loading)

            try {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = selectedTimeMillis
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so a March timestamp gives 2 and is stored as 3.
                val month = calendar.get(Calendar.MONTH) + 1

                val photos = galleryRepository.execute()
                a_2.c.a("### year: $year, month: $month, photo list size: ${photos.size}")

                val photoPack = PhotoPack(
                    year = year,
                    month = month,
                    photos = estimator.toPhotos(photos)
                )

                val saved = photoPackStore.repository.toRemote(photoPack)
                photoPackUploader.savePhotoPack(saved)

                // A null option for the selected time throws here and is emitted as Failure.
                val option = imageSelectRepository(selectedTimeMillis)!!
                val address = fetchAddress()

                estimation = estimate(
                    option.whiteBorder,
                    photos.size,
                    year,
                    month,
                    withRecommend,
                    address
                )

                val order = orderRepository.execute(estimation!!)

                emit(Result2.Success(Pair(saved.id!!, order)))
            } catch (e: Exception) {
                a_2.c.a(e)
                k.e.d.k.e.a().a(e)
                emit(Result2.Failure(e))
            } finally {
                loading.b(false)
            }
        }

    /**
     * Local photos, orders and the draft are cleared only after the server reports COMPLETED. If
     * the order is still incomplete after the last poll, this throws and local data is kept, so
     * calling it again polls afresh. Unlike the other loaders, it never touches loading.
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
                        a_2.c.a("### checking if order completed... $count")

                        order = orderFetcher.repository.getOrder(payment!!.orderId)
                        // If the fetched order is null, the !! throws and the poll ends in
                        // Failure.
                        if (order!!.paymentStatus == "COMPLETED") {
                            break
                        }

                        delay(1000)
                        count++
                    }

                    val completedOrder = order ?: throw IllegalArgumentException("order is NULL.")
                    if (completedOrder.paymentStatus != "COMPLETED") {
                        throw IllegalArgumentException("order is INCOMPLETED.")
                    }

                    localDataClearer() // clear photos and orders in Room DB
                    draftClearer() // clear photoPack draft in shared preferences

                    emit(Result2.Success(order))
                }
            }
        } catch (e: Exception) {
            a_2.c.a(e)
            emit(Result2.Failure(e))
        }
    }

    /**
     * The flag is written only after the event is logged. Until then, each call logs again.
     */
    fun checkFirstPayment() {
        // Logs the first payment only once, remembered in the preferences
        val context = analytics.context
        if (!PreferenceHelper.getPreferences(context)
                .getBoolean(context.getString(R.string.preferences_name_first_payment), false)
        ) {
            analytics.logEvent("first_payment")
            k.b.a.a.a_2.b(
                context,
                R.string.preferences_name_first_payment,
                PreferenceHelper.getEditor(context),
                true
            )
        }
    }

    fun showDialog(dialog: PaymentType) = viewModelScope.launch {
        _pendingDialog.b(dialog)
    }

    /**
     * When the app is absent, both flags are set, so observers of either one see the result.
     */
    fun checkWeChatInstalled() = viewModelScope.launch {
        if (wechatPay.api.isWXAppInstalled()) {
            _wechatInstalled.b(true)
        } else {
            _wechatNotInstalled.b(true)
            _wechatInstalled.b(false)
        }
    }

    fun checkAlipayInstalled() = viewModelScope.launch {
        // Checks for the Alipay app by its package name.
        if (alipay.packageChecker.isInstalled("com.eg.android.AlipayGphone")) {
            _alipayInstalled.b(true)
        } else {
            _alipayNotInstalled.b(true)
            _alipayInstalled.b(false)
        }
    }

    fun payByWeChatPay(paymentType: String): LiveData<Result2<PaymentState>> = liveData {
        a_2.c.a("### payByWeChatPay() started...")
        loading.b(true)
        emit(Result2.Loading)

        try {
            payment = createPayment(paymentType, 1)
            // A payment without WeChat Pay data throws at the !! below, and paymentStatus stays as
            // it was.
            val createdPayment = payment ?: throw IllegalArgumentException("payment is NUll")

            wechatPay(createdPayment.weChatPay!!)

            paymentStatus = PaymentState.PROCESSING_WECHAT_PAY
            emit(Result2.Success(PaymentState.PROCESSING_WECHAT_PAY))
        } catch (e: Exception) {
            a_2.c.a(e)
            k.e.d.k.e.a().a(e)
            emit(Result2.Failure(e))
        } finally {
            loading.b(false)
        }
    }

    fun payByAlipay(paymentType: String, activity: Activity): LiveData<Result2<PaymentState>> =
        liveData {
            loading.b(true)
            emit(Result2.Loading)

            try {
                payment = createPayment(paymentType, 1)

                // The payment call runs on Dispatchers.IO, off the main thread. A null result
                // fails the payment, and paymentStatus stays unchanged.
                withContext(Dispatchers.IO) {
                    alipay.pay(activity, requireNotNull(payment).alipay!!.orderStr)
                        ?: throw IllegalArgumentException("Alipay result is null")
                }

                paymentStatus = PaymentState.PROCESSING_ALIPAY
                emit(Result2.Success(PaymentState.PROCESSING_ALIPAY))
            } catch (e: Exception) {
                a_2.c.a(e)
                k.e.d.k.e.a().a(e)
                emit(Result2.Failure(e))
            } finally {
                loading.b(false)
            }
        }

    fun loadAddress() = liveData<Result2<Address>> {
        loading.b(true)
        emit(Result2.Loading)

        try {
            val address = addressRepository.repository.getAddress()
            if (address != null) {
                emit(Result2.Success(address))
            } else {
                throw IllegalArgumentException("No address found.")
            }
        } catch (e: Exception) {
            a_2.c.a(e)
            k.e.d.k.e.a().a(e)
            emit(Result2.Failure(e))
        } finally {
            loading.b(false)
        }
    }

    /**
     * Throws instead of returning null, so every estimate and payment path fails when no address
     * is saved.
     */
    suspend fun fetchAddress() =
        addressRepository.repository.getAddress() ?: throw IllegalArgumentException("No address found.")

    /**
     * estimation must already be set. The address is read again here rather than taken from the
     * estimation, so the current saved address is the one sent.
     */
    suspend fun createPayment(paymentType: String, currency: Int): Payment {
        val address = fetchAddress()
        val order = Order(
            deliveryAddress = address,
            orderItems = estimation!!.orderItems,
            paymentType = paymentType,
            currency = currency
        )

        a_2.c.a("### pay(), POST: /orders")

        return orderPaymentMapper.repository.toDomainPayment(order)
    }

    private suspend fun estimate(
        whiteBorder: Boolean,
        photoCount: Int,
        year: Int,
        month: Int,
        withRecommend: Boolean,
        address: Address
    ): Estimation = if (withRecommend) {
        // With recommend, the recommend album is always ordered in quantity 1.
        estimateWithRecommend(whiteBorder, photoCount, year, month, 1, address)
    } else {
        val orderItem = estimator.createOrderItem(whiteBorder, photoCount, year, month)
        Estimation(listOf(orderItem), address)
    }

    /**
     * The cast fails with ClassCastException if recommendAlbumRepository.repository is any other
     * implementation. With no stored recommend album, the result is the same single print item as
     * estimate without recommend.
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
                recommendAlbumId = recommendAlbum.key
            )
            // The recommend item carries only quantity and album key. The print item stays first.
            Estimation(listOf(orderItem, recommendAlbumOrderItem), address)
        } else {
            val orderItem = estimator.createOrderItem(whiteBorder, photoCount, year, month)
            Estimation(listOf(orderItem), address)
        }
    }

    /**
     * Only the first order of the pack and its first basket item are used. The pack's year and
     * month are written onto that item before it is estimated. A pack with no orders or no basket
     * item fails here.
     */
    fun reorder(photoPackId: String) = liveData<Result2<Order>> {
        loading.b(true)
        emit(Result2.Loading)

        try {
            val photoPack = requireNotNull(photoPackLookup.repository.getPhotoPack(photoPackId)) {
                "PhotoPack is NULL. [RE-ORDER]"
            }
            val address = fetchAddress()
            // The item returned by the lookup is changed in place.
            val basketItem = photoPack.orders?.get(0)?.orderItems?.firstOrNull { it.isBasketOrderItem }
            basketItem?.year = photoPack.year
            basketItem?.month = photoPack.month

            estimation = basketItem?.let { estimator.toEstimation(it, address) }
                ?: throw IllegalArgumentException("Print OrderItem is NULL. [RE-ORDER]")

            val order = orderRepository.execute(estimation!!)

            emit(Result2.Success(order))
        } catch (e: Exception) {
            a_2.c.a(e)
            k.e.d.k.e.a().a(e)
            emit(Result2.Failure(e))
        } finally {
            loading.b(false)
        }
    }
}
