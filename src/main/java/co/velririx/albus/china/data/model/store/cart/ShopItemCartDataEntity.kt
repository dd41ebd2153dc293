package co.velririx.albus.china.data.model.store.cart

import java.math.BigDecimal

/**
 * 상점> 구매하려는 상품(장바구니 담은 상품)
 */
data class ShopItemCartDataEntity(
        val productTypeKey: String?, // 상품타입 key
        val productName: String?, // 상품명
        val productTypeName: String?, // 상품명 + 상세 ex) 진돗개 - 품종
        val price: BigDecimal?, // 가격
        val count: Int, // 수량
        val thumbnailURL: String? = null // 썸네일 URL
)
