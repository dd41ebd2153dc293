package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/**
 * Stand-in for the app's server, for the tests and the start command; not the real service.
 *
 * One in-memory HTTP server on this machine. Under `/api/` it serves the endpoints of
 * `co.velririx.albus.china.data.AlbusApi` that the app calls, under `/apk/` the update's APK and
 * under `/products/{id}` each product's page; every other path is an S3 object (`/{bucket}/{key}`:
 * PUT, GET and HEAD, with the MD5 ETag the AWS SDK checks). It keeps users, sessions, addresses,
 * photo packs, orders, share events and invitations, and works out estimates from its catalogue.
 * An SMS code is made per phone number and printed, as the SMS would bring it; tests read it with
 * [smsCode]. Orders are created unpaid; only [markPaid], a test's own call, pays one.
 */
class AlbusServer(port: Int = DEFAULT_PORT) {

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val ids = AtomicInteger(1)

    private class User(val id: String, val phoneNumber: String, val invitationCode: String) {
        var viaInvitationCode: String? = null
        var lastAddress: JsonObject? = null
        val photoPacks = mutableListOf<JsonObject>()
        val orders = mutableListOf<JsonObject>()
        val shareEvents = mutableListOf<String>()
        val deviceTokens = mutableListOf<String>()
        val notices = mutableListOf<JsonObject>()
    }

    private val users = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, User>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val objects = ConcurrentHashMap<String, ByteArray>()

    /** What `GET status` and `GET versions/android` answer; a test may change them. */
    var status: JsonObject = obj(
        "id" to 1, "code" to 0, "defaultFreePrints" to FREE_PRINTS, "shippingFee" to "10",
        "message" to "", "photoPrice" to "2", "canUseMap" to false, "minimumMajorVersion" to 0,
        "minimumMinorVersion" to 0, "timestamp" to System.currentTimeMillis(),
        "supportStatus" to true, "supportAlertLabel" to null
    )
    var latestVersionCode = 21
    var apkBytes: ByteArray = "albus-china-apk".toByteArray()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"
    val s3Endpoint: String get() = "http://127.0.0.1:$port"

    private fun product(id: String, name: String, key: String, price: String, shipping: String, types: List<JsonObject>) = obj(
        "id" to id, "name" to name, "key" to key, "priority" to 0, "description" to "用你的照片制作的$name",
        "contentURL" to "http://127.0.0.1:$port/products/$id", "thumbnailURL" to "", "imageURL" to "", "price" to price, "shippingFee" to shipping,
        "productTypes" to types)

    /** The first-order offer: a photo album in three colours. */
    private val firstAlbum = product("p-album", "相册", "album", "59", "0", listOf(
        type("t-album-ivory", "象牙白", "200001", "#F4EEDC", 0),
        type("t-album-rose", "玫瑰粉", "200002", "#E8B4B8", 1),
        type("t-album-natural", "原木色", "200003", "#C8A97E", 2)))

    /** The shop's catalogue: monthly prints and photo goods. */
    private val catalogue = JsonArray().apply {
        add(obj("id" to "c-print", "name" to "冲印", "description" to "每月照片冲印", "priority" to 0,
            "products" to listOf(product("p-print", "照片冲印", PRINT_KEY, "2", "0", listOf(
                type("t-print", "冲印", "100001", "#FFFFFF", 0),
                type("t-print-aie", "冲印（自动校色）", "100011", "#FFFFFF", 1))))))
        add(obj("id" to "c-goods", "name" to "照片周边", "description" to "用你的照片制作的周边", "priority" to 1,
            "products" to listOf(
                product("p-mug", "照片马克杯", "mug", "39", "8", listOf(type("t-mug-white", "白色", "300001", "#FFFFFF", 0),
                    type("t-mug-black", "黑色", "300002", "#222222", 1))),
                product("p-frame", "照片相框", "frame", "49", "8", listOf(type("t-frame-wood", "原木", "300011", "#B08050", 0))))))
    }

    init {
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                error(exchange, 500, "server_error", e.toString())
            } finally {
                exchange.close()
            }
        }
    }

    /**
     * The monthly cards the service publishes in the assets bucket, one for each month from a
     * year ago to next month, under the keys the app reads (`monthly_card_YYYYMM.jpg`).
     */
    init {
        val month = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -12) }
        repeat(14) {
            val name = String.format("monthly_card_%d%02d.jpg", month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1)
            objects["$ASSETS_BUCKET/$MONTHLY_CARD_PREFIX$name"] = monthlyCard(month.get(java.util.Calendar.MONTH))
            month.add(java.util.Calendar.MONTH, 1)
        }
    }

    /** A plain 512-pixel JPEG card in the month's colour. */
    private fun monthlyCard(month: Int): ByteArray {
        val image = java.awt.image.BufferedImage(512, 512, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = java.awt.Color.getHSBColor(month / 12f, 0.35f, 0.95f)
        graphics.fillRect(0, 0, 512, 512)
        graphics.dispose()
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    fun start(): AlbusServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The code last sent by SMS to this phone number, or null. */
    fun smsCode(phoneNumber: String): String? = smsCodes[phoneNumber]

    /** Marks an order paid, as the payment provider's callback would. */
    fun markPaid(orderId: String): Boolean {
        val order = users.values.flatMap { it.orders }.firstOrNull { it.str("id") == orderId } ?: return false
        order.addProperty("paymentStatus", PAID)
        return true
    }

    fun order(orderId: String): JsonObject? = users.values.flatMap { it.orders }.firstOrNull { it.str("id") == orderId }

    fun orders(phoneNumber: String): List<JsonObject> = user(phoneNumber)?.orders.orEmpty()

    fun photoPacks(phoneNumber: String): List<JsonObject> = user(phoneNumber)?.photoPacks.orEmpty()

    fun shareEvents(phoneNumber: String): List<String> = user(phoneNumber)?.shareEvents.orEmpty()

    fun invitedBy(phoneNumber: String): String? = user(phoneNumber)?.viaInvitationCode

    fun lastAddress(phoneNumber: String): JsonObject? = user(phoneNumber)?.lastAddress

    /** The bytes stored under this bucket and key, or null. */
    fun s3Object(bucket: String, key: String): ByteArray? = objects["$bucket/$key"]

    fun s3Keys(bucket: String): List<String> = objects.keys.filter { it.startsWith("$bucket/") }.map { it.substringAfter('/') }

    private fun user(phoneNumber: String) = users.values.firstOrNull { it.phoneNumber == phoneNumber }

    // ---------------------------------------------------------------- routing

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        when {
            path.startsWith("/api/") -> api(ex, ex.requestMethod, path.removePrefix("/api/").trimEnd('/'))
            path.startsWith("/apk/") -> send(ex, 200, apkBytes, "application/vnd.android.package-archive")
            path.startsWith("/products/") -> productPage(ex, path.removePrefix("/products/"))
            else -> s3(ex, path.removePrefix("/"))
        }
    }

    /** The page that a product's contentURL names: its name, description and price. */
    private fun productPage(ex: HttpExchange, id: String) {
        val product = products().firstOrNull { it.str("id") == id } ?: return error(ex, 404, "not_found", "没有这件商品")
        send(ex, 200, ("<html><body><h1>${product.str("name")}</h1><p>${product.str("description")}</p>" +
            "<p>¥${product.str("price")}</p></body></html>").toByteArray(), "text/html; charset=utf-8")
    }

    private fun api(ex: HttpExchange, method: String, path: String) {
        val parts = path.split('/')
        when ("$method ${parts[0]}") {
            "GET versions" -> return json(ex, obj("apkUrl" to "http://127.0.0.1:$port/apk/albus_china.apk",
                "versionCode" to latestVersionCode, "versionName" to "2.$latestVersionCode", "message" to null))
            "GET status" -> return json(ex, status)
            "POST users" -> if (parts.getOrNull(1) == "sms") return sms(ex, parts.getOrNull(2))
        }
        val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }
            ?: return error(ex, 401, "unauthorized", "请重新登录")
        synchronized(user) { authorized(ex, method, parts, user) }
    }

    private fun sms(ex: HttpExchange, step: String?) {
        val body = body(ex)
        val phone = body.str("phoneNumber")
        if (phone == null || phone.length != 11 || !phone.all { it.isDigit() }) {
            return error(ex, 400, "invalid_phone_number", "请输入 11 位手机号码")
        }
        when (step) {
            "get_code" -> {
                val code = String.format("%06d", Random.nextInt(1_000_000))
                smsCodes[phone] = code
                println("[AlbusServer] SMS to $phone: your code is $code")
                json(ex, JsonObject())
            }
            "auth_code" -> {
                if (body.str("authCode") == null || smsCodes[phone] != body.str("authCode")) {
                    return error(ex, 400, "invalid_auth_code", "验证码错误")
                }
                smsCodes.remove(phone)
                val user = user(phone) ?: User("u${ids.getAndIncrement()}", phone, invitationCode()).also { users[it.id] = it }
                val token = UUID.randomUUID().toString()
                sessions[token] = user
                json(ex, obj("sessionToken" to token))
            }
            else -> error(ex, 404, "not_found", "没有这个接口")
        }
    }

    private fun authorized(ex: HttpExchange, method: String, parts: List<String>, user: User) {
        val id = parts.getOrNull(1)
        when ("$method ${parts[0]}") {
            "GET me" -> json(ex, me(user))
            "GET top" -> json(ex, obj("id" to 1, "photoPacks" to JsonArray().apply { user.photoPacks.forEach { add(withOrders(user, it)) } },
                "banner" to null))
            "GET categories" -> json(ex, obj("data" to obj("categories" to catalogue)))
            "GET products" -> products().firstOrNull { it.str("id") == id }?.let { json(ex, it) }
                ?: error(ex, 404, "not_found", "没有这件商品")
            "GET campaigns" ->
                if (user.orders.none { it.str("paymentStatus") == PAID }) {
                    json(ex, obj("data" to obj("product" to firstAlbum, "campaignPrice" to FIRST_ALBUM_PRICE)))
                } else {
                    error(ex, 404, "no_campaign", "当前没有适用的活动")
                }
            // The last delivery address in the app's envelope; a null address means none yet.
            "GET addresses" -> json(ex, obj("data" to obj("address" to user.lastAddress)))
            "POST photo_packs" -> {
                val pack = body(ex)
                pack.addProperty("id", "pack${ids.getAndIncrement()}")
                // The month the pack is for, as the server makes it from its year and month ("202611").
                pack.addProperty("yearAndMonth", String.format("%d%02d", pack.get("year").asInt, pack.get("month").asInt))
                if (pack.get("userPhotoUrls")?.isJsonArray != true) pack.add("userPhotoUrls", photoUrls(pack))
                user.photoPacks.removeAll { it.str("yearAndMonth") == pack.str("yearAndMonth") }
                user.photoPacks.add(pack)
                json(ex, withOrders(user, pack))
            }
            "PUT photo_packs" -> {
                val pack = user.photoPacks.firstOrNull { it.str("id") == id } ?: return error(ex, 404, "not_found", "没有这个照片包")
                val body = body(ex)
                body.str("jacketImagePath")?.let { pack.addProperty("jacketImageURL", objectUrl(it)) }
                body.str("shareImagePath")?.let { pack.addProperty("shareImageURL", objectUrl(it)) }
                json(ex, JsonObject())
            }
            "POST orders" -> if (id == "estimate") json(ex, estimate(user, body(ex))) else placeOrder(ex, user, body(ex))
            "GET orders" -> if (id == null) {
                json(ex, obj("data" to obj("orders" to JsonArray().apply { user.orders.forEach { add(it) } })))
            } else {
                user.orders.firstOrNull { it.str("id") == id }?.let { json(ex, it) } ?: error(ex, 404, "not_found", "没有这个订单")
            }
            "POST device_tokens" -> { body(ex).str("token")?.let { user.deviceTokens.add(it) }; json(ex, JsonObject()) }
            "POST share_events" -> { body(ex).str("shareMethod")?.let { user.shareEvents.add(it) }; json(ex, JsonObject()) }
            "POST users" -> invitation(ex, user, body(ex).str("invitationCode"))
            "GET notifications" -> json(ex, obj("data" to obj("notifications" to JsonArray().apply { user.notices.forEach { add(it) } })))
            "POST notifications" -> { user.notices.forEach { it.addProperty("isRead", true) }; json(ex, JsonObject()) }
            else -> error(ex, 404, "not_found", "没有这个接口")
        }
    }

    private fun me(user: User) = obj(
        "id" to user.id, "phoneNumber" to user.phoneNumber, "freePrints" to FREE_PRINTS,
        "invitationCode" to user.invitationCode, "viaInvitationCode" to user.viaInvitationCode,
        "hasUnreadNotification" to user.notices.any { !it.get("isRead").asBoolean },
        "firstFreePastOrderTrialDeadline" to null, "defaultWhiteBorder" to false,
        "campaigns" to obj("shareCampaignDiscountDeadline" to
            (if (user.shareEvents.isNotEmpty()) iso(Date(System.currentTimeMillis() + 7 * DAY)) else null))
    )

    private fun invitation(ex: HttpExchange, user: User, code: String?) {
        val inviter = users.values.firstOrNull { it.invitationCode == code }
        when {
            code == null || inviter == null -> error(ex, 400, "invalid_invitation_code", "没有人使用这个邀请码")
            inviter === user -> error(ex, 400, "own_invitation_code", "不能使用自己的邀请码")
            user.viaInvitationCode != null -> error(ex, 400, "invitation_code_used", "已经填写过邀请码")
            else -> { user.viaInvitationCode = code; json(ex, JsonObject()) }
        }
    }

    /** The pack's photos as the app shows them: each uploaded object's URL on the S3 stand-in. */
    private fun photoUrls(pack: JsonObject): JsonArray = JsonArray().apply {
        for (photo in pack.arr("photos")) {
            val key = photo.asJsonObject.str("key") ?: continue
            val url = objectUrl(key)
            add(obj("id" to "photo${ids.getAndIncrement()}", "imageURL" to url, "thumbnailSmallURL" to url,
                "thumbnailMediumURL" to url, "hash" to photo.asJsonObject.str("hash")))
        }
    }

    /** The URL of the stored object with this key (with or without its bucket), in whichever bucket holds it (the photos' by default). */
    private fun objectUrl(key: String): String =
        "$s3Endpoint/" + (objects.keys.firstOrNull { it == key || it.endsWith("/$key") } ?: "albus-china-photos/$key")

    private fun withOrders(user: User, pack: JsonObject): JsonObject = pack.deepCopy().apply {
        add("orders", JsonArray().apply { user.orders.filter { it.str("photoPackId") == pack.str("id") }.forEach { add(it) } })
    }

    // ---------------------------------------------------------------- estimates and orders

    /** Prices each item from the catalogue; prints beyond the free ones cost the photo price. */
    private fun estimate(user: User, request: JsonObject): JsonObject {
        val items = JsonArray()
        val display = JsonArray()
        var prints = 0
        var printAmount = BigDecimal.ZERO
        var goodsAmount = BigDecimal.ZERO
        var goodsCount = 0
        var goodsShipping = BigDecimal.ZERO
        for (element in request.arr("orderItems")) {
            val item = element.asJsonObject
            val key = item.str("productTypeKey") ?: item.obj("productType")?.str("key")
            val (product, type) = productType(key) ?: continue
            val quantity = item.get("quantity")?.takeUnless { it.isJsonNull }?.asInt ?: 1
            val isPrint = product.str("key") == PRINT_KEY
            val amount = if (isPrint) {
                BigDecimal(status.str("photoPrice")).multiply(BigDecimal(maxOf(0, quantity - FREE_PRINTS)))
            } else if (product === firstAlbum && user.orders.none { it.str("paymentStatus") == PAID }) {
                // The first-order offer: one album at the campaign price, any more at the list price.
                BigDecimal(FIRST_ALBUM_PRICE) + BigDecimal(product.str("price")).multiply(BigDecimal(quantity - 1))
            } else {
                BigDecimal(product.str("price")).multiply(BigDecimal(quantity))
            }
            val shipping = if (isPrint) BigDecimal.ZERO else BigDecimal(product.str("shippingFee"))
            if (isPrint) { prints += quantity; printAmount += amount } else { goodsCount += quantity; goodsAmount += amount; goodsShipping += shipping }
            items.add(obj("id" to "item${ids.getAndIncrement()}", "productName" to product.str("name"), "productType" to type,
                "address" to request.get("address"), "price" to (if (isPrint) status.str("photoPrice") else product.str("price")),
                "amount" to amount.toPlainString(), "quantity" to quantity, "shippingFee" to shipping.toPlainString(),
                "productTypeId" to type.str("id"), "productTypeKey" to type.str("key"),
                "year" to item.get("year"), "month" to item.get("month"), "estimatedArrivalDateLabel" to "3-5 天"))
        }
        var total = BigDecimal.ZERO
        if (prints > 0) {
            val fee = BigDecimal(status.str("shippingFee"))
            display.add(obj("type" to "print", "label" to "照片冲印", "amount" to printAmount.toPlainString(), "quantity" to prints))
            display.add(obj("type" to "printShippingFee", "label" to "运费", "amount" to fee.toPlainString(), "quantity" to 1))
            total += printAmount + fee
        }
        if (goodsCount > 0) {
            display.add(obj("type" to "goods", "label" to "照片周边", "amount" to (goodsAmount + goodsShipping).toPlainString(), "quantity" to goodsCount))
            total += goodsAmount + goodsShipping
        }
        if (me(user).obj("campaigns")?.get("shareCampaignDiscountDeadline")?.isJsonNull == false && total > BigDecimal.ZERO) {
            val discount = total.min(BigDecimal(SHARE_DISCOUNT))
            display.add(obj("type" to "discount", "label" to "分享优惠", "amount" to discount.negate().toPlainString(), "quantity" to 1))
            total -= discount
        }
        return obj("address" to request.get("address"), "orderItems" to items, "displayItems" to display,
            "totalAmount" to total.toPlainString(), "paymentStatus" to "UNPAID")
    }

    private fun placeOrder(ex: HttpExchange, user: User, request: JsonObject) {
        val address = request.obj("address") ?: return error(ex, 400, "no_address", "订单需要收货地址")
        val order = estimate(user, request).apply {
            addProperty("id", "order${ids.getAndIncrement()}")
            addProperty("orderedAt", iso(Date()))
            add("photoPackId", request.get("photoPackId") ?: JsonNull.INSTANCE)
            add("paymentType", request.get("paymentType") ?: JsonNull.INSTANCE)
        }
        // Each stored item carries what was charged for its line, as the order screens read it:
        // the products price and the shipping fee (the prints' delivery goes with the prints).
        val items = order.arr("orderItems").map { it.asJsonObject }
        items.forEach { it.addProperty("price", it.str("amount")) }
        items.firstOrNull { productType(it.str("productTypeKey"))?.first?.str("key") == PRINT_KEY }
            ?.addProperty("shippingFee", status.str("shippingFee"))
        user.orders.add(order)
        user.lastAddress = address
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val orderId = order.str("id")
        json(ex, obj("orderId" to orderId,
            "wechatPay" to obj("prepayid" to "wx$nonce", "sign" to sign("$orderId$nonce"), "timestamp" to System.currentTimeMillis() / 1000, "noncestr" to nonce),
            "alipay" to obj("sign" to "app_id=albus&biz_content={\"out_trade_no\":\"$orderId\",\"total_amount\":\"${order.str("totalAmount")}\"}&sign=${sign(orderId!!)}")))
    }

    private fun sign(text: String) = md5(text.toByteArray()).uppercase()

    // ---------------------------------------------------------------- S3

    private fun s3(ex: HttpExchange, key: String) {
        if (multipart(ex, key)) return
        // Any path outside the API is treated as bucket and key without checking the request's AWS
        // signature or that the bucket exists, where S3 answers 403 for a bad signature and
        // NoSuchBucket for an unknown bucket. DELETE of an object also falls to the 405 below,
        // while S3 deletes the object.
        when (ex.requestMethod) {
            "PUT" -> {
                val bytes = uploadedBytes(ex)
                objects[key] = bytes
                // A Content-MD5 header is not compared with the body here, whereas S3 rejects a
                // mismatch with BadDigest.
                ex.responseHeaders.add("ETag", "\"${md5(bytes)}\"")
                send(ex, 200, ByteArray(0), "text/plain")
            }
            "GET", "HEAD" -> {
                // The error carries only its Code, and HEAD gets the same body. S3's error XML
                // also has Message, Key and RequestId, and its answer to HEAD has no body.
                val bytes = objects[key] ?: return send(ex, 404, "<Error><Code>NoSuchKey</Code></Error>".toByteArray(), "application/xml")
                ex.responseHeaders.add("ETag", "\"${md5(bytes)}\"")
                // Every object reports this one fixed Last-Modified, whereas S3 gives the time the
                // object was stored.
                ex.responseHeaders.add("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT")
                if (ex.requestMethod == "HEAD") {
                    ex.responseHeaders.add("Content-Type", "application/octet-stream")
                    ex.sendResponseHeaders(200, -1)
                } else {
                    send(ex, 200, bytes, "application/octet-stream")
                }
            }
            else -> send(ex, 405, ByteArray(0), "text/plain")
        }
    }

    /** The parts of each multipart upload in progress, by upload id and part number. */
    private val uploads = ConcurrentHashMap<String, ConcurrentHashMap<Int, ByteArray>>()

    /**
     * S3's multipart upload, which the AWS SDK's TransferUtility uses for files over 5 MB: start
     * (`POST ?uploads`), the parts (`PUT ?partNumber&uploadId`, each answered with its MD5 ETag),
     * complete (`POST ?uploadId`, joining the listed parts in order) and abort (`DELETE ?uploadId`).
     * Returns false for a request that is no part of one.
     */
    private fun multipart(ex: HttpExchange, key: String): Boolean {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val uploadId = query["uploadId"]
        val xml = "application/xml"
        when {
            ex.requestMethod == "POST" && "uploads" in query -> {
                val id = UUID.randomUUID().toString().replace("-", "")
                uploads[id] = ConcurrentHashMap()
                send(ex, 200, ("<InitiateMultipartUploadResult xmlns=\"$S3_NS\"><Bucket>${key.substringBefore('/')}</Bucket>" +
                    "<Key>${key.substringAfter('/')}</Key><UploadId>$id</UploadId></InitiateMultipartUploadResult>").toByteArray(), xml)
            }
            uploadId == null -> return false
            // An upload id is accepted for any key here, whereas S3 answers NoSuchUpload unless
            // the id was started for the same bucket and key.
            uploads[uploadId] == null -> send(ex, 404, "<Error><Code>NoSuchUpload</Code></Error>".toByteArray(), xml)
            ex.requestMethod == "PUT" -> {
                val bytes = uploadedBytes(ex)
                // Part numbers are stored unchecked, whereas S3 accepts only 1 to 10000.
                uploads.getValue(uploadId)[query["partNumber"]!!.toInt()] = bytes
                ex.responseHeaders.add("ETag", "\"${md5(bytes)}\"")
                send(ex, 200, ByteArray(0), "text/plain")
            }
            ex.requestMethod == "POST" -> {
                val parts = uploads.getValue(uploadId)
                val listed = Regex("<PartNumber>(\\d+)</PartNumber>").findAll(ex.requestBody.readBytes().toString(Charsets.UTF_8)).map { it.groupValues[1].toInt() }.toList()
                // Only the part numbers are read from the completion list. S3 also compares each
                // listed ETag with the stored part's, rejects a list out of ascending order with
                // InvalidPartOrder, and rejects any part but the last that is under 5 MB with
                // EntityTooSmall.
                if (listed.isEmpty() || listed.any { !parts.containsKey(it) }) {
                    return true.also { send(ex, 400, "<Error><Code>InvalidPart</Code></Error>".toByteArray(), xml) }
                }
                val bytes = ByteArrayOutputStream().apply { listed.forEach { write(parts.getValue(it)) } }.toByteArray()
                objects[key] = bytes
                uploads.remove(uploadId)
                // The ETag here is the MD5 of the whole object, and GET and HEAD later give the
                // same. S3 gives a completed multipart object the MD5 of its parts' MD5s joined,
                // followed by a dash and the number of parts.
                send(ex, 200, ("<CompleteMultipartUploadResult xmlns=\"$S3_NS\"><Location>$s3Endpoint/$key</Location>" +
                    "<Bucket>${key.substringBefore('/')}</Bucket><Key>${key.substringAfter('/')}</Key>" +
                    "<ETag>\"${md5(bytes)}\"</ETag></CompleteMultipartUploadResult>").toByteArray(), xml)
            }
            ex.requestMethod == "DELETE" -> { uploads.remove(uploadId); send(ex, 204, ByteArray(0), "text/plain") }
            else -> send(ex, 405, ByteArray(0), "text/plain")
        }
        return true
    }

    /** The bytes that a PUT uploads: its body, decoded when the AWS SDK sends it `aws-chunked`. */
    private fun uploadedBytes(ex: HttpExchange): ByteArray {
        val bytes = ex.requestBody.readBytes()
        return if (ex.requestHeaders.getFirst("x-amz-content-sha256")?.startsWith("STREAMING-") == true ||
            ex.requestHeaders.getFirst("Content-Encoding")?.contains("aws-chunked") == true) decodeAwsChunked(bytes) else bytes
    }

    /** The body of an `aws-chunked` upload: `hex-size;chunk-signature=...\r\n<data>\r\n`, ending with size 0. */
    private fun decodeAwsChunked(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < bytes.size) {
            val lineEnd = (i until bytes.size - 1).first { bytes[it] == '\r'.code.toByte() && bytes[it + 1] == '\n'.code.toByte() }
            // The chunk signature after the semicolon is dropped unchecked, whereas S3 verifies
            // each chunk's signature in a chain that starts from the request's.
            val size = String(bytes, i, lineEnd - i).substringBefore(';').trim().toInt(16)
            if (size == 0) break
            out.write(bytes, lineEnd + 2, size)
            i = lineEnd + 2 + size + 2
        }
        return out.toByteArray()
    }

    // ---------------------------------------------------------------- helpers

    private fun body(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    private fun json(ex: HttpExchange, body: JsonElement) = send(ex, 200, gson.toJson(body).toByteArray(), "application/json; charset=utf-8")

    private fun error(ex: HttpExchange, status: Int, code: String, message: String) =
        send(ex, status, gson.toJson(obj("errors" to obj("code" to code, "status" to status, "message" to message))).toByteArray(),
            "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun InputStream.readBytes(): ByteArray = readAllBytes()

    private fun invitationCode(): String = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[Random.nextInt(32)] }.joinToString("")

    private fun productType(key: String?): Pair<JsonObject, JsonObject>? {
        for (product in products()) {
            for (type in product.arr("productTypes")) {
                if (type.asJsonObject.str("key") == key) return product to type.asJsonObject
            }
        }
        return null
    }

    private fun products(): List<JsonObject> =
        catalogue.flatMap { it.asJsonObject.arr("products").map { p -> p.asJsonObject } } + firstAlbum

    companion object {
        const val DEFAULT_PORT = 18080
        const val FREE_PRINTS = 8
        const val FIRST_ALBUM_PRICE = 9
        const val SHARE_DISCOUNT = "5"
        const val PRINT_KEY = "print"
        private const val S3_NS = "http://s3.amazonaws.com/doc/2006-03-01/"
        /** The payment status of a paid order, the one the app's checkout waits for. */
        const val PAID = "COMPLETED"
        private const val DAY = 24L * 60 * 60 * 1000
        /** The app's `s3_bucket_name_assets` and where it reads the monthly cards in it. */
        const val ASSETS_BUCKET = "albus-china-assets"
        const val MONTHLY_CARD_PREFIX = "app/monthly_cards/512/monthly_card/"

        /** Starts the server on this machine and keeps it running: `AlbusServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AlbusServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("[AlbusServer] serving ${server.baseUrl} and S3 at ${server.s3Endpoint}")
        }

        fun md5(bytes: ByteArray): String =
            MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

        fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)

        private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
        private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
        private fun JsonObject.arr(name: String): JsonArray = get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
            for ((k, v) in pairs) when (v) {
                null -> add(k, JsonNull.INSTANCE)
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                is List<*> -> add(k, JsonArray().apply { v.forEach { add(it as JsonElement) } })
                else -> addProperty(k, v.toString())
            }
        }

        private fun type(id: String, name: String, key: String, color: String, priority: Int = 0) = obj(
            "id" to id, "name" to name, "key" to key, "priority" to priority, "colorCode" to color,
            "thumbnailURL" to null, "stockStatus" to obj("status" to "ORDERABLE", "statusLabel" to "有货"))
    }
}
