/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, one suspend function per
 * endpoint. Retrofit builds the implementation, and the base URL these relative paths resolve
 * against is set wherever that instance is built. Most calls take an explicit authToken argument,
 * which is sent as given in the Authorization header, so callers must include any scheme prefix
 * themselves. Functions declared without a return type expect no body to be read. With suspend
 * functions, a non-2xx response is thrown as an HttpException rather than returned as a value.
 */
package co.velririx.albus.china.data

import co.velririx.albus.china.data.model.AddressEntity
import co.velririx.albus.china.data.model.AndroidVersionEntity
import co.velririx.albus.china.data.model.AuthInfoEntity
import co.velririx.albus.china.data.model.AuthenticationEntity
import co.velririx.albus.china.data.model.DeviceTokenEntity
import co.velririx.albus.china.data.model.EstimationEntity
import co.velririx.albus.china.data.model.InvitationEntity
import co.velririx.albus.china.data.model.JacketImagePathEntity
import co.velririx.albus.china.data.model.MeEntity
import co.velririx.albus.china.data.model.OrderEntity
import co.velririx.albus.china.data.model.PaymentEntity
import co.velririx.albus.china.data.model.PhotoPackEntity
import co.velririx.albus.china.data.model.ProductEntity
import co.velririx.albus.china.data.model.ServiceStatusEntity
import co.velririx.albus.china.data.model.ShareEventEntity
import co.velririx.albus.china.data.model.ShareImagePathEntity
import co.velririx.albus.china.data.model.TopEntity
import co.velririx.albus.china.data.model.response.GetCategoriesResponse
import co.velririx.albus.china.data.model.response.GetFirstCampaignForFirstOrderResponse
import co.velririx.albus.china.data.model.response.GetNotificationsResponse
import co.velririx.albus.china.data.model.response.GetOrdersResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AlbusApi {

    /**
     * Needs no Authorization header; the same holds for getServiceStatus, postAuthCode and
     * postPhoneNumber.
     */
    @GET("versions/android")
    suspend fun getAndroidVersion(): AndroidVersionEntity

    @GET("status")
    suspend fun getServiceStatus(): ServiceStatusEntity

    @GET("campaigns/first_album")
    suspend fun getCampaignForFirstAlbum(
        @Header("Authorization") authToken: String
    ): GetFirstCampaignForFirstOrderResponse

    /**
     * Sends the same AuthInfoEntity type as postPhoneNumber, but to a different path, and reads an
     * AuthenticationEntity back.
     */
    @POST("users/sms/auth_code")
    suspend fun postAuthCode(
        @Body authInfoEntity: AuthInfoEntity
    ): AuthenticationEntity

    @GET("addresses/last")
    suspend fun getLastAddress(
        @Header("Authorization") authToken: String
    ): AddressEntity

    /**
     * Shares the PUT photo_packs/{id} endpoint with putShareImagePath, and only the body type
     * differs. Retrofit URL-encodes the id and substitutes it into the path.
     */
    @PUT("photo_packs/{id}")
    suspend fun putJacketImagePath(
        @Header("Authorization") authToken: String,
        @Path("id") id: String,
        @Body jacketImagePath: JacketImagePathEntity
    )

    @GET("categories")
    suspend fun getCategories(
        @Header("Authorization") authToken: String
    ): GetCategoriesResponse

    @POST("users/sms/get_code")
    suspend fun postPhoneNumber(
        @Body authInfoEntity: AuthInfoEntity
    )

    @PUT("photo_packs/{id}")
    suspend fun putShareImagePath(
        @Header("Authorization") authToken: String,
        @Path("id") id: String,
        @Body shareImagePath: ShareImagePathEntity
    )

    /**
     * Returns a PhotoPackEntity, the same type it sends, parsed from the response body.
     */
    @POST("photo_packs")
    suspend fun postPhotoPack(
        @Header("Authorization") authToken: String,
        @Body photoPack: PhotoPackEntity
    ): PhotoPackEntity

    @GET("me")
    suspend fun getMe(
        @Header("Authorization") authToken: String
    ): MeEntity

    @GET("top")
    suspend fun getTop(
        @Header("Authorization") authToken: String
    ): TopEntity

    @GET("notifications")
    suspend fun getNotifications(
        @Header("Authorization") authToken: String
    ): GetNotificationsResponse

    @POST("notifications/read")
    suspend fun postNotificationsAsRead(
        @Header("Authorization") authToken: String
    )

    @POST("share_events")
    suspend fun postShareEvent(
        @Header("Authorization") authToken: String,
        @Body shareEvent: ShareEventEntity
    )

    @GET("orders")
    suspend fun getOrders(
        @Header("Authorization") authToken: String
    ): GetOrdersResponse

    /**
     * Handles the id as the photo_packs calls do: Retrofit encodes it before inserting it into the
     * path.
     */
    @GET("orders/{id}")
    suspend fun getOrder(
        @Header("Authorization") authToken: String,
        @Path("id") id: String
    ): OrderEntity

    /**
     * Posts an OrderEntity and gets back a PaymentEntity, not an order.
     */
    @POST("orders")
    suspend fun postOrder(
        @Header("Authorization") authToken: String,
        @Body orderEntity: OrderEntity
    ): PaymentEntity

    @GET("products/{id}")
    suspend fun getProduct(
        @Header("Authorization") authToken: String,
        @Path("id") id: String
    ): ProductEntity

    @POST("device_tokens")
    suspend fun postDeviceToken(
        @Header("Authorization") authToken: String,
        @Body deviceTokenEntity: DeviceTokenEntity
    )

    /**
     * Returns an OrderEntity, the same type that postOrder takes as its body.
     */
    @POST("orders/estimate")
    suspend fun postEstimation(
        @Header("Authorization") authToken: String,
        @Body estimationEntity: EstimationEntity,
    ): OrderEntity

    @POST("users/invitation")
    suspend fun postInvitation(
        @Header("Authorization") authToken: String,
        @Body invitationEntity: InvitationEntity,
    )
}
