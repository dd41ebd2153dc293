/*
 * Runs a checkout screen. It reads the order flags from the launching intent and picks one of
 * three ways to build an estimate: a re-order, a shop cart, or a photo upload followed by a
 * monthly-order request. It then shows the price breakdown, the print-photo bottom sheet and the
 * delivery address. Each server step is a LiveData from CheckoutViewModel observed here; success
 * swaps the loading overlay for the content, and failure shows an error dialog that finishes the
 * activity. Payment goes from a view-model signal, through an install check, to launchPayment, and
 * onResume records a completed order and returns RESULT_OK with its details. The companion's
 * recalculatePrice rebuilds the shop-cart breakdown from the local database after a cart row is
 * deleted.
 */
package co.velririx.albus.china.ui.payment

import app.ui.binding.CheckoutBinding
import app.util.navigation.AppNavigator
import app.ui.orderbar.OrderBarController
import app.payment.PaymentState
import app.chat.state.PaymentType
import app.chat.state.Progress
import app.chat.state.Result2
import app.chat.state.ViewModelFactory
import app.payment.ui.CloseActivityListener
import app.payment.ui.DeleteItemDialog
import app.payment.ui.PaymentCartAdapter
import app.payment.ui.PaymentInstallDialog
import app.payment.ui.PaymentMarker
import app.payment.ui.CheckoutViewModel
import app.payment.ui.orderprint.OrderPrintAdapter
import app.payment.ui.orderprint.PrintPhoto
import app.payment.ui.orderprint.StoreItemAdapter
import ui.progress.ProgressViewModel
import ui.progress.UploadProgressDialog
import app.chat.state.share.AppViewModel
import app.util.DialogUtils
import app.util.InstanceClearTask
import app.util.PercentageCalculator
import app.util.AppUtils.getTypefaces
import app.util.CoroutineUtils.handleError
import app.helper.OrderItemHelper
import j.z.AppUtils.clearShopItemCart
import j.z.AppUtils.getAppDatabase
import j.z.AppUtils.getFullAddress
import j.z.AppUtils.getImageSelectData
import j.z.AppUtils.getSelectGalleryList
import j.z.AppUtils.getServiceStatus
import j.z.AppUtils.getShopItemCartList
import j.z.AppUtils.isGoodsOrderItem
import j.z.AppUtils.isPrintItem
import j.z.AppUtils.isBasketOrderItem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo

import com.annimon.stream.Stream
import com.squareup.picasso.Picasso

import org.koin.java.KoinJavaComponent.inject

import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.data.model.OrderDataEntity
import co.velririx.albus.china.data.model.RecommendAlbumEntity
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.OrderItem
import co.velririx.albus.china.domain.model.ServiceStatus
import co.velririx.albus.china.domain.model.order.OrderData
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import co.velririx.albus.china.payment.AlipayCanceledException
import co.velririx.albus.china.ui.main.MainActivity

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.util.ArrayList
import timber.log.Timber

/**
 * The activity is its own long-click listener for the print bottom sheet, so onItemLongClick below
 * opens the full-size preview that dispatchTouchEvent later hides.
 */
class PaymentActivity : AppCompatActivity(), OrderPrintAdapter.OrderItemLongClickListener,
    PaymentMarker {

    /**
     * Set in onCreate before any other member touches the views; everything that reads binding
     * must run after that point.
     */
    private lateinit var binding: CheckoutBinding

    /**
     * orderViewModel is only used to load the current user, and checkoutViewModel only drives the
     * upload progress dialog; all order and payment work goes through paymentViewModel.
     */
    private lateinit var orderViewModel: AppViewModel
    private lateinit var paymentViewModel: CheckoutViewModel
    private lateinit var checkoutViewModel: ProgressViewModel
    /**
     * Non-null service status read in onCreate; recalculatePrice takes its photo price and
     * shipping fee to build the calculator.
     */
    private lateinit var serviceStatus: ServiceStatus

    /**
     * Index 0 is used for the address, total and bottom-sheet total; the whole list is also handed
     * to StoreItemAdapter.
     */
    private lateinit var typefaces: ArrayList<Typeface>

    /**
     * Each adapter is created lazily. cartAdapter is replaced outright by the print breakdowns but
     * reused by setDefaultBreakdown and recalculatePrice once it exists.
     */
    private var cartAdapter: PaymentCartAdapter? = null
    private var bottomSheetAdapter: OrderPrintAdapter? = null
    private var shopItemAdapter: StoreItemAdapter? = null

    /**
     * Defaults to -1 when the intent has no item id; it is only echoed back in the RESULT_OK
     * intent and saved state.
     */
    private var shopItemId = 0
    private var descriptionUrl: String? = null
    private var photoPackId: String? = null
    /**
     * -1 when the extra is absent. It is passed to the view model, to handleError, to
     * MainActivity.newIntent and to the stored OrderData.
     */
    private var monthFirstDate: Long = 0
    /**
     * At most one of these flags takes effect, with the order of checks in startEstimation
     * deciding; when all are false the default upload branch runs.
     */
    private var isShopActivity = false
    private var isReorderActivity = false
    private var isRecommendedActivity = false
    private var isGoodsProposal = false

    /**
     * cartsId and photoPacksId are only written to and read from saved state in the shown code,
     * with -1 meaning unset.
     */
    private var cartsId = -1
    private var photoPacksId = -1

    /**
     * Koin injections are lazy, so each dependency is first created when .value is read.
     */
    private val factory: Lazy<ViewModelFactory> = inject(ViewModelFactory::class.java)
    private val breakdownHelper: Lazy<OrderItemHelper> = inject(OrderItemHelper::class.java)
    private val webNavigator: Lazy<AppNavigator> = inject(AppNavigator::class.java)

    /**
     * progressBar and progressText are only read inside onResume's dialog branch, which runs only
     * while dialog is non-null.
     */
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var dialog: AlertDialog? = null

    /**
     * The isFinishing check stops a second tap from setting the result or calling finish again
     * while the activity is already closing.
     */
    private val backClickListener = View.OnClickListener {
        if (!isFinishing) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private lateinit var database: AppDatabase
    /**
     * Created on the first recalculatePrice call and kept for the life of the activity.
     */
    private var calculator: PercentageCalculator? = null
    /**
     * The three ViewModels are fetched from the same factory, then the observers are registered,
     * and only at the end does the estimate start. A photo-pack load comes first when a pack id is
     * present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)

        // Keeps the display awake while this window is visible, so long uploads and payment
        // hand-offs are not broken by screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        typefaces = getTypefaces(this)
        database = AppDatabase.getInstance(this)

        val intent = intent
        // The key strings here must match the companion constants, because createIntent and
        // onSaveInstanceState write under those names.
        monthFirstDate = intent.getLongExtra("month _fist_date", -1)
        shopItemId = intent.getIntExtra("shop_item_id", -1)
        descriptionUrl = intent.getStringExtra("description_url")
        photoPackId = intent.getStringExtra("photoPackId")
        isShopActivity = intent.getBooleanExtra("is_shop_activity", false)
        isReorderActivity = intent.getBooleanExtra("is_reorder_activity", false)
        isRecommendedActivity = intent.getBooleanExtra("is_recommended_activity", false)

        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Shop orders get the shop bar style and every other flow gets the payment style. Only the
        // back action is wired; the other two listeners do nothing.
        val paymentState =
            if (isShopActivity) OrderBarController.shop()
            else OrderBarController.payment()
        OrderBarController.applyState(binding.content, paymentState, backClickListener,
            View.OnClickListener { }, View.OnClickListener { })

        // the loading overlay swallows every touch
        binding.loadingLayout.loadingOverlay
            .setOnTouchListener { _, _ -> true }
        // bind typefaces
        binding.paymentAddress.setTypeface(typefaces[0])
        binding.paymentTotal.setTypeface(typefaces[0])
        binding.paymentBottomSheetTotal.setTypeface(typefaces[0])

        // resolve service status for pricing
        serviceStatus = getServiceStatus(this)!!

        // retrieve ViewModel
        orderViewModel = ViewModelProvider(this, factory.value).get(AppViewModel::class.java)
        // setSelectedTimeMillis must be called before any load below, since later requests run
        // after it and may depend on the month it sets.
        paymentViewModel = ViewModelProvider(this, factory.value).get(CheckoutViewModel::class.java)
        paymentViewModel.setSelectedTimeMillis(monthFirstDate)

        // Fetched through the same ViewModelProvider as the upload dialog would be, so
        // setProgressCount and dismissDialog here reach the dialog shown by UploadProgressDialog.
        checkoutViewModel = ViewModelProvider(this, factory.value).get(ProgressViewModel::class.java)

        // bind model
        binding.setPrintModel(paymentViewModel)

        // Only failures are handled. handleError gets the month so it can route the user, and its
        // boolean result is ignored here, unlike in onResume.
        orderViewModel.loadMe().observe(
            this,
            Observer { resource ->
                if (resource is Result2.Failure) {
                    val error = resource.e
                    handleError(this, error, monthFirstDate)
                }
            }
        )

        // load address information
        paymentViewModel.loadAddress().observe(
            this,
            Observer { resource ->
                when (resource) {
                    is Result2.Success -> {
                        // Shown as three lines: consignee, phone number and full address, for
                        // example "Name\n138...\nCity Street".
                        val address = resource.data as Address
                        val fullAddress = getFullAddress(address)
                        val consignee = address.consignee
                        val phoneNumber = address.phoneNumber
                        binding.paymentDelivery.text =
                            String.format("%s\n%s\n%s", consignee, phoneNumber, fullAddress)
                    }

                    is Result2.Failure -> {
                        // An address failure is treated as fatal: dismissing the dialog finishes
                        // the activity.
                        DialogUtils.showErrorDialog(this,
                            getString(R.string.dialog_unknown_error_go_back_message)) { _, _ ->
                            finish()
                        }
                    }
                    else -> {}
                }
            }
        )

        // When uploading emits true, the WeChat install check runs. The result comes back through
        // wechatInstalled or wechatNotInstalled below, never straight from this call.
        paymentViewModel.uploading.observe(
            this,
            Observer { ok ->
                if (ok!!) {
                    Timber.d("### wechat pay button clicked")
                    paymentViewModel.checkWeChatInstalled()
                }
            }
        )
        // When paymentReady emits true, the Alipay install check runs. Its result arrives through
        // alipayInstalled or alipayNotInstalled.
        paymentViewModel.paymentReady.observe(
            this,
            Observer { ok ->
                if (ok!!) {
                    Timber.d("### alipay button clicked")
                    paymentViewModel.checkAlipayInstalled()
                }
            }
        )

        // An installed app leads straight into launchPayment for the matching type; a false value
        // does nothing.
        paymentViewModel.wechatInstalled.observe(
            this,
            Observer { ok ->
                if (ok!!) {
                    launchPayment(PaymentType.WECHAT_PAY)
                }
            }
        )
        paymentViewModel.alipayInstalled.observe(
            this,
            Observer { ok ->
                if (ok!!) {
                    launchPayment(PaymentType.ALIPAY)
                }
            }
        )

        // When the app is missing, an install dialog tagged with its class name is shown instead
        // of paying.
        paymentViewModel.wechatNotInstalled.observe(
            this,
            Observer { notInstalled ->
                if (notInstalled!!) {
                    Timber.d("### showWeChatPayInstallationDialog()")
                    PaymentInstallDialog.newInstance(PaymentType.WECHAT_PAY).show(
                        supportFragmentManager,
                        PaymentInstallDialog::class.java.simpleName
                    )
                }
            }
        )

        paymentViewModel.alipayNotInstalled.observe(
            this,
            Observer { notInstalled ->
                if (notInstalled!!) {
                    Timber.d("### showAlipayInstallationDialog()")
                    PaymentInstallDialog.newInstance(PaymentType.ALIPAY).show(
                        supportFragmentManager,
                        PaymentInstallDialog::class.java.simpleName
                    )
                }
            }
        )

        // A null type means nothing is pending. Any other PaymentType than the two checked also
        // does nothing.
        paymentViewModel.pendingDialog.observe(
            this,
            Observer { type ->
                if (type == null) {
                    return@Observer
                }
                if (type == PaymentType.WECHAT_PAY) {
                    Timber.d("### navigate to WeChat Pay WEB page.")
                    webNavigator.value.openUrl(this, "https://www.wechat.com/")
                } else if (type == PaymentType.ALIPAY) {
                    Timber.d("### navigate to Alipay WEB page.")
                    webNavigator.value.openUrl(this, "http://mobile.alipay.com/")
                }
            }
        )

        // Loading an existing photo pack must finish before startEstimation runs, because the
        // re-order branch passes photoPackId with a non-null assertion and the bottom sheet reads
        // selectedPhotoPack.
        if (photoPackId != null && !photoPackId!!.isEmpty()) {
            paymentViewModel.loadPhotoPack(photoPackId!!).observe(
                this,
                Observer { resource ->
                    when (resource) {
                        is Result2.Success -> startEstimation()
                        is Result2.Failure -> {
                            DialogUtils.showErrorDialog(this, getString(R.string.dialog_unknown_error_go_back_message),
                                { _, _ -> finish() })
                        }
                        else -> {}

                    }
                }
            )
        } else {
            // With no pack id the estimate starts at once, and the branch is chosen only by the
            // intent flags.
            startEstimation()
        }
    }

    /**
     * Only logs the result; no request code is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("### onActivityResult(): requestCode=$requestCode, resultCode=$resultCode")
        Timber.d("###                     data=$data")
    }

    /**
     * Asks for the monthly order after photos are uploaded. The overlay covers the content until
     * the answer arrives.
     */
    private fun requestPhotoPacks() {
        binding.paymentContainer.visibility = View.GONE
        binding.loadingLayout.loadingOverlay.visibility = View.VISIBLE
        paymentViewModel.loadMonthlyOrder(isRecommendedActivity).observe(
            this,
            Observer { resource ->
                when (resource) {
                    is Result2.Success -> {
                        Timber.d("### response photo pack: $resource")
                        binding.paymentContainer.visibility = View.VISIBLE
                        binding.loadingLayout.loadingOverlay.visibility = View.GONE
                        // The success payload is a Pair of the new photo pack id and the estimated
                        // Order; the id is kept because launchPayment sends photoPackId to both
                        // payment calls.
                        val pair = resource.data as Pair<*, *>
                        photoPackId = pair.first as String?
                        setBreakdown(pair.second as Order)
                        setBottomSheetPrint()
                    }

                    is Result2.Failure -> {
                        Timber.d("### POST: /photo_packs FAILED")
                        DialogUtils.showErrorDialog(this, getString(R.string.dialog_unknown_error_go_back_message),
                            { _, _ -> finish() })
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * The first true flag wins: re-order, then recommended, then shop, then the default upload
     * flow. The recommended and default branches run the same upload steps.
     */
    private fun startEstimation() {
        if (isReorderActivity) {
            Timber.d("### re-order: photoPackId: $photoPackId")
            binding.paymentContainer.visibility = View.GONE
            binding.loadingLayout.loadingOverlay.visibility = View.VISIBLE
            // Re-order needs photoPackId to be set. It comes from the intent or saved state, and
            // onCreate already loaded that pack.
            paymentViewModel.reorder(photoPackId!!).observe(
                this,
                Observer { resource ->
                    when (resource) {
                        is Result2.Success -> {
                            Timber.d("### re-order: estimation success.")
                            binding.paymentContainer.visibility = View.VISIBLE
                            binding.loadingLayout.loadingOverlay.visibility = View.GONE
                            binding.paymentPositive.isEnabled = true
                            binding.paymentBottomSheetPositive.isEnabled = true
                            setBreakdown(resource.data as Order)
                            setBottomSheetPrint()
                        }

                        is Result2.Failure -> {
                            DialogUtils.showErrorDialog(this, getString(R.string.dialog_unknown_error_go_back_message),
                                { _, _ -> finish() })
                        }
                        else -> {}

                    }
                }
            )
        } else if (isRecommendedActivity) { // Recommend 주문
            // Checks upload progress first. Unstarted goes straight to requestPhotoPacks, while
            // NotDoneYet starts a background upload and waits for it to finish.
            paymentViewModel.photoUploadState().observe(
                this,
                Observer { resource ->
                    Timber.d("### PhotoUploadState: $resource")
                    if (resource is Result2.Success) {
                        Timber.d("### PhotoUploadState: ${resource.data}")
                        val state = resource.data as Progress<*>
                        // Other Progress kinds are ignored, leaving the overlay and content as
                        // they are.
                        if (state is Progress.Unstarted) {
                            requestPhotoPacks()
                        } else if (state is Progress.NotDoneYet) {
                            Timber.d("### uploadPhotos()")
                            binding.paymentContainer.visibility = View.GONE
                            binding.loadingLayout.loadingOverlay.visibility = View.VISIBLE
                            // photoCount is captured so the success case can force the dialog to
                            // "photoCount of photoCount, 100%" even if the last progress update
                            // was lower.
                            val photoCount = state.photoCount
                            UploadProgressDialog.show(supportFragmentManager, photoCount, "ProgressDialogFragment")
                            // The work is enqueued before its WorkInfo stream is observed; the
                            // observer then reports progress on every WorkInfo change.
                            paymentViewModel.enqueueUploadWork()
                            paymentViewModel.uploadWorkInfos().observe(
                                this,
                                Observer { workInfos ->
                                    val workInfo = workInfos[0]
                                    // Reads the "ProgressedCount" and "ProgressPercent" keys from
                                    // the worker's progress data. Each defaults to 0 when missing,
                                    // so finished work with empty progress reports 0 until the
                                    // SUCCEEDED branch overrides it.
                                    val progress = workInfo.progress
                                    val progressedCount = progress.getInt("ProgressedCount", 0)
                                    val progressPercent = progress.getInt("ProgressPercent", 0)
                                    checkoutViewModel.setProgressCount(progressedCount)
                                    checkoutViewModel.setProgressPercent(progressPercent)
                                    // Only SUCCEEDED and FAILED end the wait; ENQUEUED, RUNNING
                                    // and the other states just update the dialog.
                                    when (workInfo.state) {
                                        // After a successful upload the dialog is closed and the
                                        // order is requested, which leads to setBreakdown and
                                        // setBottomSheetPrint.
                                        WorkInfo.State.SUCCEEDED -> {
                                            checkoutViewModel.setProgressCount(photoCount)
                                            checkoutViewModel.setProgressPercent(100)
                                            checkoutViewModel.dismissDialog()
                                            requestPhotoPacks()
                                        }

                                        // A failed upload shows the go-back error, and dismissing
                                        // it finishes the activity.
                                        WorkInfo.State.FAILED -> {
                                            DialogUtils.showErrorDialog(this,
                                                getString(R.string.dialog_unknown_error_go_back_message),
                                                { _, _ -> finish() })
                                        }

                                        else -> {
                                        }
                                    }
                                }
                            )
                        }
                    } else if (resource is Result2.Failure) {
                        Timber.d("### PhotoUploadState: ERROR")
                        DialogUtils.showErrorDialog(this,
                            getString(R.string.dialog_unknown_error_go_back_message),
                            { _, _ -> finish() })
                    }
                }
            )
        } else if (isShopActivity) { // 상점 주문
            // Shop orders skip photo upload and the bottom sheet and estimate from the cart
            // directly.
            Timber.d("### isShop is TRUE")
            Timber.d("### postEstimationForShop: shop order")
            binding.paymentContainer.visibility = View.GONE
            binding.loadingLayout.loadingOverlay.visibility = View.VISIBLE

            // On success the content is shown and both pay buttons are enabled before the
            // breakdown is drawn.
            paymentViewModel.estimateOrder().observe(
                this,
                Observer { resource ->
                    when (resource) {
                        is Result2.Success -> {
                            binding.paymentContainer.visibility = View.VISIBLE
                            binding.loadingLayout.loadingOverlay.visibility = View.GONE
                            binding.paymentPositive.isEnabled = true
                            binding.paymentBottomSheetPositive.isEnabled = true

                            // For a shop order setBreakdown usually falls to setDefaultBreakdown,
                            // which lists cart rows from the local database.
                            setBreakdown(resource.data as Order)
                        }

                        is Result2.Failure -> {
                            DialogUtils.showErrorDialog(
                                this,
                                getString(R.string.dialog_unknown_error_go_back_message)
                            ) { _, _ -> finish() }
                        }
                        else -> {}

                    }
                }
            )
        } else {
            // Default flow, identical to the recommended branch. The only difference in behaviour
            // comes later, from isRecommendedActivity in requestPhotoPacks and
            // setBottomSheetPrint.
            paymentViewModel.photoUploadState().observe(
                this,
                Observer { resource ->
                    Timber.d("### PhotoUploadState: $resource")
                    if (resource is Result2.Success) {
                        Timber.d("### PhotoUploadState: ${resource.data}")
                        val state = resource.data as Progress<*>
                        if (state is Progress.Unstarted) {
                            requestPhotoPacks()
                        } else if (state is Progress.NotDoneYet) {
                            Timber.d("### uploadPhotos()")
                            binding.paymentContainer.visibility = View.GONE
                            binding.loadingLayout.loadingOverlay.visibility = View.VISIBLE
                            val photoCount = state.photoCount
                            UploadProgressDialog.show(supportFragmentManager, photoCount, "ProgressDialogFragment")
                            paymentViewModel.enqueueUploadWork()
                            paymentViewModel.uploadWorkInfos().observe(
                                this,
                                Observer { workInfos ->
                                    val workInfo = workInfos[0]
                                    val progress = workInfo.progress
                                    val progressedCount = progress.getInt("ProgressedCount", 0)
                                    val progressPercent = progress.getInt("ProgressPercent", 0)
                                    checkoutViewModel.setProgressCount(progressedCount)
                                    checkoutViewModel.setProgressPercent(progressPercent)
                                    when (workInfo.state) {
                                        WorkInfo.State.SUCCEEDED -> {
                                            checkoutViewModel.setProgressCount(photoCount)
                                            checkoutViewModel.setProgressPercent(100)
                                            checkoutViewModel.dismissDialog()
                                            requestPhotoPacks()
                                        }

                                        WorkInfo.State.FAILED -> {
                                            DialogUtils.showErrorDialog(this,
                                                getString(R.string.dialog_unknown_error_go_back_message),
                                                { _, _ -> finish() })
                                        }

                                        else -> {
                                        }
                                    }
                                }
                            )
                        }
                    } else if (resource is Result2.Failure) {
                        Timber.d("### PhotoUploadState: ERROR")
                        DialogUtils.showErrorDialog(this,
                            getString(R.string.dialog_unknown_error_go_back_message),
                            { _, _ -> finish() })
                    }
                }
            )
        }
    }

    /**
     * Runs after onCreate, so the restored values affect later calls such as onResume, the payment
     * calls and the bottom sheet, not the branch onCreate already took. monthFirstDate is saved
     * but not read back here; onCreate takes it from the intent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        shopItemId = savedInstanceState.getInt(SHOP_ITEM_ID_KEY, -1)
        descriptionUrl = savedInstanceState.getString(DESCRIPTION_URL_KEY)
        photoPackId = savedInstanceState.getString(PHOTO_PACK_ID_KEY)
        isShopActivity = savedInstanceState.getBoolean(SHOP_ACTIVITY_KEY, false)
        isReorderActivity = savedInstanceState.getBoolean(RE_ORDER_ACTIVITY_KEY, false)
        isRecommendedActivity = savedInstanceState.getBoolean(RECOMMENDED_ACTIVITY_KEY, false)
        isGoodsProposal = savedInstanceState.getBoolean(GOODS_PROPOSAL_KEY, false)
        cartsId = savedInstanceState.getInt("carts_id", -1)
        photoPacksId = savedInstanceState.getInt("photo_packs_d", -1)
    }

    /**
     * Uses the same key strings that onCreate reads from the intent, plus separate keys for the
     * cart and pack ids.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(SHOP_ITEM_ID_KEY, shopItemId)
        outState.putString(DESCRIPTION_URL_KEY, descriptionUrl)
        outState.putString(PHOTO_PACK_ID_KEY, photoPackId)
        outState.putLong(MONTH_FIRST_DATE, monthFirstDate)
        outState.putBoolean(SHOP_ACTIVITY_KEY, isShopActivity)
        outState.putBoolean(RE_ORDER_ACTIVITY_KEY, isReorderActivity)
        outState.putBoolean(RECOMMENDED_ACTIVITY_KEY, isRecommendedActivity)
        outState.putBoolean(GOODS_PROPOSAL_KEY, isGoodsProposal)
        outState.putInt("carts_id", cartsId)
        outState.putInt("photo_packs_d", photoPacksId)
    }

    /**
     * Observes checkOrderCompleted on each resume, so returning from an external payment app is
     * the point where a finished order gets picked up.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("### PaymentActivity.onResume()")

        // On success with a non-null order, the order is written to the database, the result
        // intent is set, any progress dialog is closed, and the activity finishes unless the shown
        // total reads as zero.
        paymentViewModel.checkOrderCompleted().observe(
            this,
            Observer { resource ->
                if (resource is Result2.Success) {
                    // A null order means no completed order yet; the screen stays as it is.
                    val order = resource.data as Order? ?: return@Observer
                    val photoPack = paymentViewModel.selectedPhotoPack
                    // The first order item alone decides isWhiteBorder, through isGoodsOrderItem.
                    val orderItems = order.orderItems!!
                    val orderItem = orderItems[0]

                    // 현재 주문 내용을 OrderData 형식으로 생성
                    val orderData = OrderData().also { orderData ->
                        orderData.monthFirstDate = monthFirstDate
                        orderData.id = order.id!!
                        orderData.createdAtTime = order.orderedAt!!.time
                        orderData.shareImagePath = photoPack?.shareImageURL
                        orderData.jacketImagePath = photoPack?.jacketImageURL
                        orderData.price = order.totalAmount!!
                        orderData.isWhiteBorder = isGoodsOrderItem(orderItem)
                        orderData.type = 0
                    }

                    // 데이터베이스에 내용을 반영 한다.
                    val entity = OrderDataEntity(orderData.monthFirstDate, orderData.id,
                        orderData.createdAtTime, orderData.daysForDelivery, orderData.jacketImagePath,
                        orderData.shareImagePath, orderData.price, orderData.isWhiteBorder,
                        orderData.monthlyCardImageUrlFormat, orderData.backgroundImageUrl,
                        orderData.copyrightImageUrl, orderData.type)
                    // Inserted on the calling thread before the result is set, so the row exists
                    // when the caller gets RESULT_OK.
                    getAppDatabase(this)
                        .orderDataDao()
                        .insert(entity)

                    val intent = Intent()
                    intent.putExtra("monthFirstDate", monthFirstDate)
                    // The caller gets "ReOrderActivity" only for re-orders; every other flow,
                    // uploads included, is labelled "ShopActivity".
                    intent.putExtra("activity", if (isReorderActivity) "ReOrderActivity" else "ShopActivity")
                    intent.putExtra("itemId", shopItemId)
                    intent.putExtra("descriptionUrl", descriptionUrl)
                    intent.putExtra("orderId", order.id)
                    intent.putExtra("photoPackId", photoPackId)
                    // The result is set here even if the zero-price check below then keeps the
                    // activity open.
                    setResult(Activity.RESULT_OK, intent)

                    binding.loadingLayout.loadingOverlay.visibility = View.GONE

                    // The dialog field is never assigned in the code shown, so this branch only
                    // runs if it has been set.
                    if (dialog != null) {
                        progressBar!!.progress = 100
                        progressText!!.text =
                            getString(R.string.payment_dialog_upload_status, 100)

                        // clear dialog
                        Timber.d("### clearDialog: ")
                        dialog?.let {
                            it.dismiss()
                            dialog = null
                        }
                        binding.loadingLayout.loadingOverlay.visibility = View.GONE
                        InstanceClearTask.clearInstance()
                    }

                    // Reads the total back from the text that the breakdown methods formatted with
                    // the default-locale NumberFormat. For example "1,234" parses to 1234, "12.9"
                    // truncates to 12, and unparsable text gives 0.
                    val price: Int = try {
                        NumberFormat.getNumberInstance().parse(
                            binding.paymentTotal.text.toString()
                        ).toInt()
                    } catch (e: ParseException) {
                        0
                    }

                    // A total of zero keeps the activity open with an error, and the
                    // CloseActivityListener handles closing. The cart is not cleared in that case.
                    if (price == 0) {
                        DialogUtils.showErrorDialog(this,
                            getString(R.string.dialog_unknown_error_go_back_message),
                            CloseActivityListener(this))
                        return@Observer
                    }

                    // Clears the shop cart before finishing, so it is only emptied after a
                    // completed order with a non-zero total.
                    clearShopItemCart(this)
                    finish()
                } else if (resource is Result2.Failure) {
                    val error = resource.e

                    // When handleError handles the error, nothing else is shown. Otherwise a
                    // generic error offers a way back to MainActivity.
                    if (handleError(this, error, monthFirstDate)) {
                        return@Observer
                    }

                    // The OK action starts MainActivity for the same month but does not finish
                    // this activity.
                    DialogUtils.showErrorDialog(this,
                        getString(R.string.dialog_unknown_error_message),
                        { _, _ ->
                            val intent = MainActivity.newIntent(this, monthFirstDate)
                            startActivity(intent)
                        })
                }
            }
        )
    }

    /**
     * During an external payment the user is sent to MainActivity instead of back to the caller,
     * and no result is set on that path.
     */
    override fun onBackPressed() {
        val ongoing = paymentViewModel.paymentStatus
        // Only these two PaymentState values count as in progress; any other state cancels as the
        // toolbar back button does.
        if (ongoing == PaymentState.PROCESSING_WECHAT_PAY || ongoing == PaymentState.PROCESSING_ALIPAY) {
            val intent = MainActivity.newIntent(this, monthFirstDate)
            startActivity(intent)
            finish()
        } else {
            if (!isFinishing) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("### PaymentActivity.onPause()")
        // resetState runs on every pause, including when a payment app comes to the front, so the
        // payment state is rebuilt on return.
        paymentViewModel.resetState()
    }

    /**
     * Fills the print bottom sheet with the photos to be printed, the white-border label, the
     * print count and, for recommended orders, the album and color.
     */
    private fun setBottomSheetPrint() {
        Timber.d("### setBottomSheetPrint")
        if (bottomSheetAdapter == null) {
            bottomSheetAdapter = OrderPrintAdapter(this)
        }

        var hasWhiteBorder: Boolean

        val context = applicationContext

        // 아이템 리스트를 담는 곳
        val printPhotos = ArrayList<PrintPhoto>()

        // Re-orders take photos from the loaded pack with an empty key for each. Other flows take
        // them from the selected gallery, using each upload's full path and key.
        if (isReorderActivity) {
            // 이전 주문으로 부터 재주문의 경우
            val photoPack = paymentViewModel.selectedPhotoPack
            // selectedPhotoPack must already be loaded here; in the re-order flow onCreate loads
            // it before startEstimation.
            val userPhotoUrls = photoPack!!.userPhotoUrls
            for (photo in userPhotoUrls.orEmpty()) {
                printPhotos.add(PrintPhoto(photo.imageURL, ""))
            }
            hasWhiteBorder = breakdownHelper.value.hasPhotoPrintItem(photoPack)
        } else {
            val galleries = getSelectGalleryList(context)
            for (gallery in galleries) {
                // If any gallery entry has no uploaded path yet, the method returns before
                // touching the adapter, so the sheet keeps its earlier contents.
                if (TextUtils.isEmpty(gallery.s3FullFilePath)) {
                    return
                }
                printPhotos.add(PrintPhoto(gallery.s3FullFilePath, gallery.s3FileKey))
            }
            // A missing selection record counts as no white border, because only an explicit true
            // enables it.
            hasWhiteBorder = getImageSelectData(context)?.whiteBorder == true
        }

        // bind the print images
        val adapter = bottomSheetAdapter
        // The adapter was created at the top of this method, so the assertion holds; the list is
        // replaced as a whole and reattached on every call.
        adapter!!.items = printPhotos
        binding.bottomSheetRecycler.adapter = adapter

        binding.bottomSheetWhiteBorder.text =
            if (hasWhiteBorder) {
                getString(R.string.order_bottom_sheet_white_border_enable)
            } else {
                getString(R.string.order_bottom_sheet_white_border_disable)
            }
        // The title shows the number of photos collected above; for example, 12 gallery entries
        // give a count of 12.
        binding.bottomSheetTitle.text = getString(
            R.string.order_bottom_sheet_print_count_format,
            printPhotos.size
        )

        // Recommended orders also show album and color, taken from the first stored recommended
        // album. The extra titles are hidden unless both the name and the color are non-empty.
        if (isRecommendedActivity) { // Album, Color 표시 하는 루틴
            binding.paymentTitle2.visibility = View.VISIBLE
            binding.productSubTitle.visibility = View.VISIBLE
            binding.productTitle2.visibility = View.VISIBLE

            var albumName = ""
            var colorName = ""
            if (isRecommendedActivity) {
                // Reads all rows from the database on the calling thread and uses the first. With
                // no rows, both strings stay empty and the titles are hidden.
                val album: RecommendAlbumEntity? =
                    Stream.of(database.recommendAlbumDao().getAll()).findFirst().orElse(null)
                if (album != null) {
                    albumName = album.title
                    colorName = album.color
                }
            }

            // set title & sub title
            if (!albumName.equals("") && !colorName.equals("")) {
                val recommendInfo = getString(R.string.payment_album_and_color, albumName, colorName)
                binding.productSubTitle.text = recommendInfo
            } else {
                binding.paymentTitle2.visibility = View.GONE
                binding.productSubTitle.visibility = View.GONE
                binding.productTitle2.visibility = View.GONE
            }
        } else {
            binding.paymentTitle2.visibility = View.GONE
            binding.productSubTitle.visibility = View.GONE
            binding.productTitle2.visibility = View.GONE
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    /**
     * While the preview is showing, the first ACTION_UP anywhere hides it and is consumed. Down
     * and move events still reach the views beneath.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (binding.previewImage.visibility == View.VISIBLE) {
            if (ev.action == MotionEvent.ACTION_UP) {
                binding.previewImage.visibility = View.GONE
                return true
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Loads the long-pressed photo from the adapter's list into the preview; items must be
     * non-null and position within its range.
     */
    override fun onItemLongClick(position: Int, items: ArrayList<PrintPhoto>?) {
        // show focus image
        Timber.d("### onItemClick")
        binding.previewImage.visibility = View.VISIBLE
        Picasso.get().load(items!![position].imageSource)
            .into(binding.previewImageView, null)
    }

    /**
     * Loads the current shop cart into the item adapter. The images layout is hidden every time,
     * whatever the cart holds.
     */
    private fun setupShopItemAdapter() {
        if (shopItemAdapter == null) {
            shopItemAdapter = StoreItemAdapter(typefaces)
        }
        val cartItems = getShopItemCartList(this)
        shopItemAdapter!!.items = cartItems
        binding.paymentListItemImagesLayout.visibility = View.GONE
    }

    /**
     * Builds the breakdown from the local shop cart instead of the order's own lines. The rows are
     * each cart item, then a delivery row with the summed shipping fees, then a discount row if
     * the order lists one.
     */
    private fun setDefaultBreakdown(order: Order) {
        val totalAmount = order.totalAmount
        val orderItems = order.orderItems!!
        val shipmentFee = breakdownHelper.value.sumShippingFees(orderItems)
        // Copied into a mutable list so the delivery and discount rows can be added without
        // changing what getShopItemCartList returned.
        val cartItems = getShopItemCartList(this).toMutableList()
        // Delivery row with count 0; the discount row below also uses count 0 and an empty key.
        val shipmentFeeItem = ShopItemCartData("1",
            getString(R.string.payment_detail_delivery_label), "",
            shipmentFee, 0, null)
        cartItems.add(shipmentFeeItem)
        val displayItems = order.displayItems
        val discountItem = breakdownHelper.value.findDiscountItem(displayItems)

        if (discountItem != null) {
            val item = ShopItemCartData("", discountItem.label,
                "", discountItem.amount, 0, null)
            cartItems.add(item)
        }
        // The adapter and its delete listener are created only once; later calls swap in the new
        // rows and redraw.
        if (cartAdapter == null) {
            cartAdapter = PaymentCartAdapter(this, cartItems)
            binding.paymentCartRecycler.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.paymentCartRecycler.adapter = cartAdapter
            // Deleting a row asks for confirmation and removes it from the database by
            // productTypeKey. It then calls recalculatePrice, which rebuilds the rows and total
            // from the database, this time with a tax row.
            cartAdapter!!.deleteListener =
                object : PaymentCartAdapter.ItemDeleteListener {
                    override fun onDelete(data: ShopItemCartData) {
                        val builder = AlertDialog.Builder(this@PaymentActivity,
                            R.style.AppCompatAlertDialogStyle)
                        builder.setTitle(R.string.payment_dialog_title)
                        val message = getString(R.string.payment_dialog_delete,
                            data.productName, data.productTypeName)
                        builder.setMessage(message)
                        builder.setPositiveButton(R.string.dialog_ok) { _, _ ->
                            getAppDatabase(this@PaymentActivity)
                                .shopItemCartDao()
                                .deleteByKey(data.productTypeKey)

                            // 상점 아이템을 삭제 한후 영수증 정보를 다시 계산 한다.
                            recalculatePrice(this@PaymentActivity)
                        }
                        builder.setNegativeButton(R.string.dialog_cancel, null)
                        builder.show()
                    }
                }
        } else {
            // Reuses the existing adapter, which may be one the print breakdowns left with
            // priceOnly set and no delete listener.
            cartAdapter!!.items = cartItems
            cartAdapter!!.notifyDataSetChanged()
        }

        // Formats with the default locale's grouping, for example 12345 as "12,345". onResume
        // parses this same text back to check the price.
        val usNumberFormat = NumberFormat.getNumberInstance()
        binding.paymentTotal.text = usNumberFormat.format(totalAmount)

        setupShopItemAdapter()

        // One line per order item, joined with newlines so there is no trailing newline; two items
        // give "A type date\nB type date".
        val builder = StringBuilder()
        for (index in orderItems.indices) {
            val item = orderItems[index]
            builder.append(formatOrderItemDetail(item))
            if (index < orderItems.size - 1) {
                builder.append("\n")
            }
        }
        binding.paymentOrderDetail.text = builder.toString()
    }

    /**
     * Builds "name type date", with "-" when the arrival label is null or empty. A missing product
     * type prints as the text null.
     */
    private fun formatOrderItemDetail(orderItem: OrderItem): String {
        var estimatedArrivalDate = orderItem.estimatedArrivalDateLabel
        if (estimatedArrivalDate == null || estimatedArrivalDate.isEmpty()) {
            estimatedArrivalDate = "-"
        }
        return String.format("%s %s %s",
            orderItem.productName, orderItem.productType?.name, estimatedArrivalDate)
    }

    /**
     * Chooses a breakdown layout. A single print item gives the print layout; a single "goods"
     * item gives the default layout; any other single item leaves the screen unchanged.
     */
    private fun setBreakdown(order: Order) {
        Timber.d("### setBreakdown")
        val displayItems = order.displayItems
        // With more than one item, or none, the helper checks decide: print-and-shipping-only uses
        // the print layout, hasBothFlaggedItems uses the combined layout below, and anything else
        // uses the default.
        if (displayItems != null && displayItems.size == 1) {
            val item = displayItems[0]
            if (isPrintItem(item)) {
                setPrintOrderBreakdown(order)
            } else if (item.type == "goods") {
                setDefaultBreakdown(order)
            }
        } else if (breakdownHelper.value.isPrintShippingOnly(displayItems)) {
            setPrintOrderBreakdown(order)
        } else if (breakdownHelper.value.hasBothFlaggedItems(order.displayItems)) {
            Timber.d("### setPrintOrderBreakdown")
            val displayItems2 = order.displayItems
            val printItem = breakdownHelper.value.findPrintDisplayItem(displayItems2)
            // displayItems2 must be non-null here, since the goods lookup asserts it.
            val goodsItem = breakdownHelper.value.findFirstSpecialDisplayItem(displayItems2!!)
            val shipmentFeeItem = breakdownHelper.value.findShippingFeeItem(displayItems2)
            val totalAmount = order.totalAmount
            val priceOfOrder = printItem?.amount
            val feeOfDelivery = shipmentFeeItem?.amount
            val usNumberFormat = NumberFormat.getNumberInstance()
            binding.paymentTotal.text = usNumberFormat.format(totalAmount)

            // bind the cart item adapter
            val cartItem = ShopItemCartData("1",
                getString(R.string.payment_detail_print_label), "",
                priceOfOrder, 0, null)
            val cartItems = ArrayList<ShopItemCartData>()
            cartItems.add(cartItem)

            // delivery amount
            cartItems.add(ShopItemCartData("1",
                getString(R.string.payment_detail_delivery_label), "",
                feeOfDelivery, 0, null))

            // goods amount
            val goodsAmount = goodsItem?.amount
            // The goods row carries the item's quantity, or 0 when there is no goods item, unlike
            // the other rows, which use 0.
            cartItems.add(ShopItemCartData("1", goodsItem?.label, "",
                goodsAmount, goodsItem?.quantity ?: 0, null))

            // discount amount
            val discountItem = breakdownHelper.value.findDiscountItem(displayItems2)
            if (discountItem != null) {
                cartItems.add(ShopItemCartData("", discountItem.label,
                    "", discountItem.amount, 0, null))
            }
            // A new adapter replaces any earlier one, so a delete listener set by
            // setDefaultBreakdown is dropped.
            cartAdapter = PaymentCartAdapter(this, cartItems)
            cartAdapter!!.priceOnly = true
            binding.paymentCartRecycler.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.paymentCartRecycler.adapter = cartAdapter

            // print items show only the arrival date, other items also the product type
            val builder = StringBuilder()
            val orderItems = order.orderItems!!
            for (index in orderItems.indices) {
                val orderItem = orderItems[index]
                // Basket items show name and date only, and all other items also show the product
                // type.
                if (isBasketOrderItem(orderItem)) {
                    builder.append(formatOrderItemLabel(orderItem))
                } else {
                    builder.append(formatOrderItemDetail(orderItem))
                }
                if (index < orderItems.size - 1) {
                    builder.append("\n")
                }
            }
            binding.paymentOrderDetail.text = builder.toString()
        } else {
            setDefaultBreakdown(order)
        }
    }

    /**
     * Print layout: a print row, a delivery row and an optional discount row, all price-only. The
     * detail text comes only from the first order item.
     */
    private fun setPrintOrderBreakdown(order: Order) {
        Timber.d("### setPrintOrderBreakdown")
        val displayItems = order.displayItems
        val printItem = breakdownHelper.value.findPrintDisplayItem(displayItems)
        val shipmentFeeItem = breakdownHelper.value.findShippingFeeItem(displayItems)
        // orderItems must be non-null and non-empty.
        val orderItem = order.orderItems!![0]
        val totalAmount = order.totalAmount
        val priceOfOrder = printItem?.amount
        val feeOfDelivery = shipmentFeeItem?.amount
        val usNumberFormat = NumberFormat.getNumberInstance()
        binding.paymentTotal.text = usNumberFormat.format(totalAmount)

        // bind the cart item adapter
        val cartItem = ShopItemCartData("1",
            getString(R.string.payment_detail_print_label), "",
            priceOfOrder, 0, null)
        val cartItems = ArrayList<ShopItemCartData>()
        cartItems.add(cartItem)

        // delivery amount
        val deliveryCartItem = ShopItemCartData("1",
            getString(R.string.payment_detail_delivery_label), "",
            feeOfDelivery, 0, null)
        cartItems.add(deliveryCartItem)

        // discount amount
        val displayItems2 = order.displayItems
        val discountItem = breakdownHelper.value.findDiscountItem(displayItems2)
        if (discountItem != null) {
            val item = ShopItemCartData("", discountItem.label,
                "", discountItem.amount, 0, null)
            cartItems.add(item)
        }
        // Like the combined layout, this replaces the adapter and leaves it without a delete
        // listener.
        cartAdapter = PaymentCartAdapter(this, cartItems)
        cartAdapter!!.priceOnly = true
        binding.paymentCartRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.paymentCartRecycler.adapter = cartAdapter

        binding.paymentOrderDetail.text = formatOrderItemLabel(orderItem)
    }

    /**
     * Same as formatOrderItemDetail without the product type: "name date", with "-" for a missing
     * date.
     */
    private fun formatOrderItemLabel(orderItem: OrderItem): String {
        var estimatedArrivalDate = orderItem.estimatedArrivalDateLabel
        if (estimatedArrivalDate == null || estimatedArrivalDate.isEmpty()) {
            estimatedArrivalDate = "-"
        }
        return String.format("%s %s", orderItem.productName, estimatedArrivalDate)
    }

    /**
     * Starts payment through the chosen provider for the current photoPackId and keeps the overlay
     * up while it runs. This observer acts only on failures.
     */
    private fun launchPayment(paymentType: PaymentType) {
        // Called before the payment request so the first-payment check runs ahead of it.
        paymentViewModel.checkFirstPayment()

        binding.loadingLayout.loadingOverlay.visibility = View.VISIBLE
        val callback = Observer<Result2<PaymentState>> { resource ->
            if (resource is Result2.Failure) {
                // A cancelled Alipay payment just hides the overlay so the user can try again; any
                // other failure shows the go-back error.
                if (resource.e is AlipayCanceledException) {
                    binding.loadingLayout.loadingOverlay.visibility = View.GONE
                } else {
                    // show error dialog
                    DialogUtils.showErrorDialog(this,
                        getString(R.string.dialog_unknown_error_go_back_message),
                        { _, _ -> finish() })
                }
            }
        }
        // Only WECHAT_PAY and ALIPAY start a payment, and Alipay also needs the activity for its
        // call.
        if (paymentType == PaymentType.WECHAT_PAY) {
            paymentViewModel.payByWeChatPay(photoPackId).observe(this, callback)
        } else if (paymentType == PaymentType.ALIPAY) {
            paymentViewModel.payByAlipay(photoPackId, this).observe(this, callback)
        }
    }

    /**
     * The key strings match the intent extras read in onCreate, so the saved state and the launch
     * intent share names.
     */
    companion object {
        private const val RECOMMENDED_ACTIVITY_KEY = "is_recommended_activity"
        private const val RE_ORDER_ACTIVITY_KEY = "is_reorder_activity"
        private const val GOODS_PROPOSAL_KEY = "is_goods_proposal"
        private const val DESCRIPTION_URL_KEY = "description_url"
        private const val SHOP_ACTIVITY_KEY = "is_shop_activity"
        private const val PHOTO_PACK_ID_KEY = "photoPackId"
        private const val SHOP_ITEM_ID_KEY = "shop_item_id"
        private const val MONTH_FIRST_DATE = "month _fist_date"

        /**
         * Sets only the month extra under the key onCreate reads, plus the activity argument under
         * its own key. With no flag extras, the default upload flow runs.
         */
        @JvmStatic
        fun createIntent(packageContext: Context?, monthFirstDate: Long, activity: Int): Intent {
            val intent = Intent()
            intent.setClass(packageContext!!, PaymentActivity::class.java)
            intent.putExtra(MONTH_FIRST_DATE, monthFirstDate)
            intent.putExtra("default_layout_height", activity)

            return intent
        }

        /**
         * Rebuilds the shop-cart breakdown and total from the database after a deletion. The
         * delivery fee comes from the calculator's pageNumbers, and a tax row comes from
         * applyPercentage on subtotal plus fee.
         */
        @JvmStatic
        fun recalculatePrice(activity: PaymentActivity) {
            // The calculator is built once from the service status's photo price and shipping fee,
            // with the other inputs set to zero or empty.
            if (activity.calculator == null) {
                activity.calculator = PercentageCalculator(activity.serviceStatus.photoPrice,
                    activity.serviceStatus.shippingFee, BigDecimal("0"),
                    ArrayList<Int>(), BigDecimal.valueOf(0L), BigDecimal.valueOf(0L))
            }

            // Counts cart rows in the database: fewer than two rows pick pageNumbers[0] as the
            // fee, and two or more pick pageNumbers[1].
            val count = getAppDatabase(activity)
                .shopItemCartDao()
                .getAll()
                .count()
            var fee = BigDecimal.valueOf(activity.calculator!!.pageNumbers[0].toLong())
            if (count >= 2) {
                fee = BigDecimal.valueOf(activity.calculator!!.pageNumbers[1].toLong())
            }
            var priceOfOrders = fee.toLong()
            // The subtotal is the sum of price times count over the cart list. For example, a row
            // at 100 with count 2 and a row at 50 with count 1 give 250.
            val cartItems = getShopItemCartList(activity).toMutableList()
            var total = BigDecimal.ZERO
            for (cartItem in cartItems) {
                val unitPrice = cartItem.price
                val itemCount = cartItem.count
                val quantity = BigDecimal(itemCount.toString())
                total = total.add(unitPrice!!.multiply(quantity))
            }
            // An empty or zero-value cart drops the fee to 0, so the delivery row shows 0 and the
            // tax is computed on 0.
            if (total.compareTo(BigDecimal.ZERO) == 0) {
                priceOfOrders = 0
            }
            val deliveryCartItem = ShopItemCartData("1",
                activity.getString(R.string.payment_detail_delivery_label), "",
                BigDecimal(priceOfOrders.toString()), 0, null)
            cartItems.add(deliveryCartItem)
            // Tax is applyPercentage of subtotal plus fee, cut to a long first. With a subtotal of
            // 250 and a fee of 10, it receives 260.
            val shopItemTax = activity.calculator!!.applyPercentage(
                total.add(BigDecimal(priceOfOrders.toString())).toLong())
            val tax = BigDecimal(shopItemTax.toString())
            val taxItem = ShopItemCartData("1",
                activity.getString(R.string.payment_detail_tax_label), "", tax, 0, null)
            cartItems.add(taxItem)
            // The first call creates the adapter with a DeleteItemDialog listener; later calls
            // only replace the rows.
            if (activity.cartAdapter == null) {
                activity.cartAdapter = PaymentCartAdapter(activity, cartItems)
                activity.binding.paymentCartRecycler.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                activity.binding.paymentCartRecycler.adapter = activity.cartAdapter
                activity.cartAdapter!!.deleteListener = DeleteItemDialog(activity, activity)
            } else {
                activity.cartAdapter!!.setItems(cartItems)
            }
            // The total is summed again straight from the database rows, not from the list above,
            // then the fee is added.
            var shopItemTotal = BigDecimal.ZERO
            val shopItemCarts = getAppDatabase(activity)
                .shopItemCartDao()
                .getAll()
            if (shopItemCarts.size > 0) {
                for (entity in shopItemCarts) {
                    val unitPrice = entity.price
                    val itemCount = entity.count
                    val quantity = BigDecimal(itemCount.toString())
                    shopItemTotal = shopItemTotal.add(unitPrice!!.multiply(quantity))
                }
            }
            val grandTotal = shopItemTotal.add(BigDecimal(priceOfOrders.toString()))
            // The shown total is that sum, plus the fee, plus applyPercentage of the same amount.
            // If applyPercentage returned 26 for 260, the total would read "286".
            val taxTotal = activity.calculator!!.applyPercentage(
                shopItemTotal.add(BigDecimal(priceOfOrders.toString())).toLong())
            val usNumberFormat = NumberFormat.getNumberInstance()
            activity.binding.paymentTotal.text =
                usNumberFormat.format(grandTotal.add(BigDecimal(taxTotal.toString())))

            // Refreshes the shop item adapter from the same cart after the total is updated.
            activity.setupShopItemAdapter()
        }
    }

}
