/*
 * Bridges the cart and product screens to the cart, top-data, promo and cart-save repositories,
 * reporting every outcome through read-only LiveData backed by private mutable fields. Each
 * suspending operation runs in viewModelScope, brackets its work with setState(true) and
 * setState(false) from the parent class, and sends caught exceptions to Timber, Crashlytics and
 * usually the error stream. addProductByStockStatus routes a chosen option by its stock status to
 * addToCart, the pre-order selection or the out-of-stock flag. Observers must read the flags as
 * events, since this class only ever sets them to true and never resets them.
 */
package app.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.data.GetShopItemCarts
import app.address.data.GetTop
import app.address.data.KeywordSaver
import app.address.data.ShopItemCartSaver
import app.chat.state.ToggleViewModel
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ProductType
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import timber.log.Timber

class CartViewModel(
    private val cartItemFactory: CartDataFactory,
    private val topRepository: GetTop,
    private val cartRepository: GetShopItemCarts,
    private val promoRepository: KeywordSaver,
    private val cartItemRepository: ShopItemCartSaver
) : ToggleViewModel() {

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    private val _hasCartItems = MutableLiveData<Boolean>()
    val hasCartItems: LiveData<Boolean> get() = _hasCartItems

    private val _cartEmpty = MutableLiveData<Boolean>()
    val cartEmpty: LiveData<Boolean> get() = _cartEmpty

    /**
     * Starts at 0 so an observer has a count to show before updateCartCount first finishes; the
     * other streams stay without a value until first set.
     */
    private val _cartCount = MutableLiveData<Int>().apply { value = 0 }
    val cartCount: LiveData<Int> get() = _cartCount

    private val _cartItems = MutableLiveData<List<ShopItemCartData>>()
    val cartItems: LiveData<List<ShopItemCartData>> get() = _cartItems

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _showAlbumBook = MutableLiveData<Boolean>()
    val showAlbumBook: LiveData<Boolean> get() = _showAlbumBook

    private val _showPhotoPackOption = MutableLiveData<Boolean>()
    val showPhotoPackOption: LiveData<Boolean> get() = _showPhotoPackOption

    private val _selectedProductType = MutableLiveData<Pair<ProductType, Int>>()
    val selectedProductType: LiveData<Pair<ProductType, Int>> get() = _selectedProductType

    private val _outOfStock = MutableLiveData<Boolean>()
    val outOfStock: LiveData<Boolean> get() = _outOfStock

    private val _addedToCart = MutableLiveData<Boolean>()
    val addedToCart: LiveData<Boolean> get() = _addedToCart

    private val _promoApplied = MutableLiveData<Boolean>()
    val promoApplied: LiveData<Boolean> get() = _promoApplied

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> get() = _error

    fun displayLoading() {
        _showLoading.value = true
    }

    fun startLoading() {
        _isLoading.value = true
    }

    fun clearCartItems() {
        _cartItems.value = emptyList()
    }

    fun enablePhotoPackOption() {
        _showPhotoPackOption.value = true
    }

    fun enableAlbumBook() {
        _showAlbumBook.value = true
    }

    fun selectProductType(type: ProductType, index: Int) {
        _selectedProductType.value = Pair(type, index)
    }

    fun markOutOfStock() {
        _outOfStock.value = true
    }

    /**
     * The album-book branch needs both conditions: a null top result or a null or empty photoPacks
     * list, and a product named exactly "ALBUSBOOK". For example, a top with two photo packs shows
     * the photo-pack option even for that product.
     */
    fun checkPhotoPacks(product: Product) = viewModelScope.launch {
        setState(true)
        try {
            val top = topRepository.repository.fetchTop()
            if (top?.photoPacks.isNullOrEmpty() && product.name == "ALBUSBOOK") {
                enableAlbumBook()
            } else {
                enablePhotoPackOption()
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            _error.value = e
        } finally {
            setState(false)
        }
    }

    fun loadCartItems() = viewModelScope.launch {
        setState(true)
        try {
            val cartItems = cartRepository.execute()
            setCartItems(cartItems)
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            _error.value = e
        } finally {
            setState(false)
        }
    }

    /**
     * Exactly one of hasCartItems or cartEmpty is set per call, so observers of both see a single
     * answer per check.
     */
    fun checkCartEmpty() = viewModelScope.launch {
        setState(true)
        try {
            val cartItems = cartRepository.execute()
            if (cartItems.isNotEmpty()) {
                _hasCartItems.value = true
            } else {
                _cartEmpty.value = true
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // A failed load is shown as an empty cart instead of an error, so the error stream is
            // not used here.
            _cartEmpty.value = true
        } finally {
            setState(false)
        }
    }

    /**
     * Runs without setState, so refreshing the badge count does not trigger the loading state.
     */
    fun updateCartCount() = viewModelScope.launch {
        try {
            // Adds up each item's count rather than counting entries: items with counts 2 and 3
            // give 5.
            _cartCount.value = cartRepository.execute().sumBy {
                it.count
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            // Falls back to 0 on failure so the badge never keeps a stale total.
            _cartCount.value = 0
        }
    }

    fun setCartItems(cartsList: List<ShopItemCartData>) {
        _cartItems.value = cartsList
    }

    fun applyPromoCode(code: String) = viewModelScope.launch {
        setState(true)
        try {
            promoRepository.invoke(code)
            _promoApplied.value = true
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            _error.value = e
        } finally {
            setState(false)
        }
    }

    /**
     * optionPosition is passed to the factory together with the product and type to build the
     * saved cart entry.
     */
    fun addToCart(product: Product, productType: ProductType, optionPosition: Int) = viewModelScope.launch {
        setState(true)
        val data = cartItemFactory.toCartData(product, productType, optionPosition)
        try {
            cartItemRepository.invoke(data)
            _addedToCart.value = true
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            _error.value = e
        } finally {
            setState(false)
        }
    }

    /**
     * Dispatches on the selected option's stock status; only the three known status strings lead
     * to an action.
     */
    fun addProductByStockStatus(product: Product, productType: ProductType, optionPosition: Int) = viewModelScope.launch {
        setState(true)
        try {
            // A missing stockStatus throws NullPointerException here, which the catch below logs
            // and posts to error.
            val stockStatus = productType.stockStatus!!
            when (stockStatus.status) {
                "ORDERABLE" -> {
                    // addToCart launches its own coroutine, so this call returns at once and the
                    // finally below may clear the state before the save completes; addToCart
                    // brackets itself with its own setState calls.
                    addToCart(product, productType, optionPosition)
                }

                "PREORDER" -> {
                    selectProductType(productType, optionPosition)
                }

                "OUTOFSTOCK" -> {
                    markOutOfStock()
                }

                else -> {
                    // An unrecognised status is posted as an error without being logged or
                    // recorded, and the message carries the raw status for diagnosis.
                    _error.value = IllegalArgumentException("Unknown StockStatus.status [" +
                            stockStatus.status + "]")
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            _error.value = e
        } finally {
            setState(false)
        }
    }
}
