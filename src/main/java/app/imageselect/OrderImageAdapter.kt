package app.imageselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.utils.helper.OrderHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.photo.SelectGallery
import data.database.DatabaseUtils
import kotlin.LazyThreadSafetyMode.NONE
import p.b.c.a_2
import p.b.c.f
import java.io.File

/**
 * Shows either a stored photo pack's image URLs or the locally selected gallery crops, each in a
 * square cell of size pixels.
 */
class OrderImageAdapter(
    mContext: Context,
    private val size: Int,
    private val packId: String?,
    orderId: String
) : RecyclerView.f<RecyclerView.b0>(), f {

    override fun a(): a_2 {
        return i.a.a.v.b()
    }

    private val orderHelper: OrderHelper by lazy(NONE) {
        a().a.c().a(OrderHelper::class, null, null)
    }

    private var selectGalleries: ArrayList<SelectGallery> = ArrayList()
    private var photoUrls: ArrayList<String> = ArrayList()

    private var whiteBorder = false

    init {
        // A non-empty packId selects pack mode; null or empty falls back to the order's local
        // images. An unknown pack leaves both lists empty, so the count is zero.
        if (packId != null && packId.isNotEmpty()) {
            val photoPack = DatabaseUtils.getPhotoPackFromTop(mContext, packId)

            if (photoPack != null) {
                whiteBorder = orderHelper.hasPhotoPrintItem(photoPack)

                photoPack.userPhotoUrls?.forEach { photoUrl ->
                    this.photoUrls.add(photoUrl.imageURL)
                }
            }

        // ローカル画像
        } else {
            val order = DatabaseUtils.getOrderDataById(mContext, orderId)
            // In local mode the border setting comes from the order instead of the pack's items.
            whiteBorder = order.isWhiteBorder
            selectGalleries = DatabaseUtils.getSelectGalleryDataList(mContext)
        }
    }

    override fun b(parent: ViewGroup, viewType: Int): RecyclerView.b0 {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_image_item, parent, false)

        return ViewHolder(view, this.size)
    }

    override fun b(holder: RecyclerView.b0, position: Int) {
        val viewHolder = holder as ViewHolder

        // Shrink the preview when a white border is applied
        val scale = if (whiteBorder) 0.92f else 1.0f

        // Pack mode reads from photoUrls and local mode from selectGalleries.
        val photoPack = DatabaseUtils.getPhotoPackFromTop(viewHolder.frame.context, packId)
        if (photoPack != null) {
            val photoUrl = this.photoUrls[position]
            val request = k.h.a.v.a().a(photoUrl)
            // With size 300 and a border, the image loads at 276 x 276 inside a 300 x 300 cell.
            val targetSize = (size * scale).toInt()
            request.b.a(targetSize, targetSize)
            request.a()
            request.a(viewHolder.getImageView(), null)
        } else {
            val selectGallery = this.selectGalleries[position]
            // Every selected gallery must have a crop file path; a null path throws here.
            val imageFile = File(selectGallery.cropFilePath!!)

            val request = k.h.a.v.a().a(imageFile)
            val targetSize = (size * scale).toInt()
            request.b.a(targetSize, targetSize)
            request.a()
            request.a(viewHolder.getImageView(), null)
        }
    }

    override fun b(): Int {
        // A non-empty URL list wins; otherwise the local selection count is used, which is zero
        // when both lists are empty.
        return if (this.photoUrls.size != 0) {
            this.photoUrls.size
        } else {
            this.selectGalleries.size
        }
    }

    private class ViewHolder(view: View, size: Int) : RecyclerView.b0(view) {

        val frame: FrameLayout = view.findViewById(R.id.order_image_frame)
        private val imageView: ImageView = view.findViewById(R.id.order_image_view)

        init {
            // Both the frame and the item root are set to size x size, so every cell is square
            // whatever the layout file declares.
            val layoutParams = FrameLayout.LayoutParams(size, size)
            this.frame.layoutParams = layoutParams
            view.layoutParams = ViewGroup.LayoutParams(size, size)
        }

        fun getImageView(): ImageView {
            return this.imageView
        }
    }

}
