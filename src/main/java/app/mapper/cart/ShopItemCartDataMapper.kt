/*
 * Converts cart line items between ShopItemCartDataEntity and ShopItemCartData by copying the
 * product type key, names, price, count and thumbnail URL unchanged in both directions.
 */
package app.mapper.cart

import app.mapper.EntityMapper

import co.velririx.albus.china.data.model.store.cart.ShopItemCartDataEntity
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

/**
 * カートデータマッパークラス
 */
class ShopItemCartDataMapper():
    EntityMapper<ShopItemCartDataEntity, ShopItemCartData>
{
    /**
     * Price and count stay separate values; no line total is computed here.
     */
    fun toDomain(entity: ShopItemCartDataEntity): ShopItemCartData
    {
        return ShopItemCartData(
            productTypeKey = entity.productTypeKey,
            productName = entity.productName,
            productTypeName = entity.productTypeName,
            price = entity.price,
            count = entity.count,
            thumbnailURL = entity.thumbnailURL
        )
    }

    fun toEntity(model: ShopItemCartData): ShopItemCartDataEntity
    {
        return ShopItemCartDataEntity(
            productTypeKey = model.productTypeKey,
            productName = model.productName,
            productTypeName = model.productTypeName,
            price = model.price,
            count = model.count,
            thumbnailURL = model.thumbnailURL
        )
    }
}
