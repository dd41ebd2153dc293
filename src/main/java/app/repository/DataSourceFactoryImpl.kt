/*
 * Holds the dependencies behind an ApiEndpoints implementation: user prefs, the app database, an
 * address loader and mappers for cart, order, gallery, address, image selection and recommended
 * albums.
 */
package app.repository

import android.content.Context

import app.albus.domain.repository.ApiEndpoints
import app.albus.error.AddressLoader
import app.mapper.AddressMapper
import app.mapper.RecommendAlbumMapper
import app.mapper.cart.ShopItemCartDataMapper
import app.mapper.order.OrderDataMapper
import app.mapper.photo.ImageSelectDataMapper
import app.mapper.photo.SelectGalleryMapper
import app.session.UserPrefs

import co.velririx.albus.china.data.database.AppDatabase

/**
 * The context is used only to build the default AddressLoader. orderDataMapper has no default and
 * no val, so it must be passed in and is not kept as a property.
 */
class DataSourceFactoryImpl(
    context: Context,
    val appModule: UserPrefs,
    val database: AppDatabase,
    val appPreferences: AddressLoader = AddressLoader(context),
    val shopItemCartMapper: ShopItemCartDataMapper = ShopItemCartDataMapper(),
    orderDataMapper: OrderDataMapper,
    val selectGalleryMapper: SelectGalleryMapper = SelectGalleryMapper(),
    val addressMapper: AddressMapper = AddressMapper(),
    val imageSelectMapper: ImageSelectDataMapper = ImageSelectDataMapper(),
    val recommendAlbumMapper: RecommendAlbumMapper = RecommendAlbumMapper(),
) : ApiEndpoints
