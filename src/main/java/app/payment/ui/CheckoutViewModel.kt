package app.payment.ui

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.chat.state.Result2
import app.payment.AlipayClient
import app.payment.PaymentState
import co.velririx.albus.china.domain.model.Payment
import i.a.q0
import k.e.d.k.e
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import s.a.a_2

class CheckoutViewModel : ViewModel() {
    /**
     * These lateinit fields must be assigned before payByAlipay runs, or access throws.
     */
    lateinit var installChecker: AlipayClient
    lateinit var loading: MutableLiveData<Boolean>
    lateinit var paymentStatus: PaymentState
    var payment: Payment? = null

    /**
     * Creates `Payment` and launches Alipay cashier.
     *
     * @param paymentId The payment ID
     * @param activity The activity
     */
    fun payByAlipay(paymentId: String, activity: Activity): LiveData<Result2<PaymentState, Exception>> =
        liveData {
            a_2.c.a("### payByAlipay() started...")

            loading.value = true
            emit(Result2.Loading)

            try {
                payment = createPayment(paymentId, 0)
                // The local copy stays non-null even if the property is reassigned later.
                val payment = requireNotNull(payment) { "payment is NUll" }

                withContext(q0.c_3) {
                    paymentStatus = PaymentState.PROCESSING_ALIPAY
                    emit(Result2.Success(PaymentState.PROCESSING_ALIPAY))

                    val job = launch {
                        // A null alipay field throws here and ends up emitted as Failure.
                        installChecker.pay(payment.alipay!!, activity)
                    }
                    // Waiting for pay to return keeps loading true until it completes.
                    job.join()
                }
            } catch (exception: Exception) {
                a_2.c.a(exception)
                e.a().a(exception)
                emit(Result2.Failure(exception))
            } finally {
                // Runs on success and on failure, so loading never stays true after an exception.
                loading.value = false
            }
        }
}
