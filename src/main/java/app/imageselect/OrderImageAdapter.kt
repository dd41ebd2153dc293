/*
 * Shows a grid of square, center-cropped order photos loaded with Picasso. The constructor fills
 * one of two sources once: remote URLs from the photo pack found for a non-empty packId, or the
 * select-gallery list when there is no packId. Each bind looks the pack up again to decide whether
 * to load a URL or a local crop file. When the white-border flag is set, every image is decoded at
 * a smaller size inside the same cell.
 */
package app.imageselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.helper.OrderItemHelper as OrderHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.photo.SelectGallery
import com.squareup.picasso.Picasso
import j.z.AppUtils as DatabaseUtils
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.io.File

class OrderImageAdapter(
    mContext: Context,
    private val size: Int,
    private val packId: String?,
    orderId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Hands back the app-wide Koin container, so orderHelper resolves from the global context.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Unsynchronized lazy, so it is only resolved when the photo-pack branch of init first uses
     * it.
     */
    private val orderHelper: OrderHelper by lazy(NONE) {
        getKoin().get(OrderHelper::class, null, null)
    }

    /**
     * Only one of these two lists is filled by init, and getItemCount and binding index into that
     * one by position.
     */
    private var selectGalleries: ArrayList<SelectGallery> = ArrayList()
    private var photoUrls: ArrayList<String?> = ArrayList()

    private var whiteBorder = false

    init {
        // A null or empty packId falls through to the local-image branch and uses orderId instead.
        if (packId != null && packId.isNotEmpty()) {
            val photoPack = DatabaseUtils.getPhotoPackFromTop(mContext, packId)

            if (photoPack != null) {
                whiteBorder = orderHelper.hasPhotoPrintItem(photoPack)

                // Null userPhotoUrls leave photoUrls empty, and getItemCount then falls back to
                // selectGalleries.
                photoPack.userPhotoUrls?.forEach { photoUrl ->
                    this.photoUrls.add(photoUrl.imageURL)
                }
            }

        // ローカル画像
        } else {
            val order = DatabaseUtils.getOrderData(mContext, orderId)
            // The order must exist here, because the non-null assertion throws if it is missing.
            whiteBorder = order!!.isWhiteBorder
            selectGalleries = DatabaseUtils.getSelectGalleryList(mContext)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_image_item, parent, false)

        return ViewHolder(view, this.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        // Shrink the preview when a white border is applied
        val scale = if (whiteBorder) 0.92f else 1.0f

        // The source is chosen again on every bind by looking up the pack, so it has to match the
        // branch init took or the position lookup reads the wrong list.
        val photoPack = DatabaseUtils.getPhotoPackFromTop(viewHolder.frame.context, packId)
        if (photoPack != null) {
            val photoUrl = this.photoUrls[position]
            val request = Picasso.get().load(photoUrl)
            // For example, size 300 with a white border gives 300 × 0.92 = 276 pixels, and 300
            // without one.
            val targetSize = (size * scale).toInt()
            request.resize(targetSize, targetSize)
            request.centerCrop()
            request.into(viewHolder.getImageView(), null)
        } else {
            val selectGallery = this.selectGalleries[position]
            // Each gallery entry must carry a crop file path, because the non-null assertion
            // throws otherwise.
            val imageFile = File(selectGallery.cropFilePath!!)

            val request = Picasso.get().load(imageFile)
            val targetSize = (size * scale).toInt()
            request.resize(targetSize, targetSize)
            request.centerCrop()
            request.into(viewHolder.getImageView(), null)
        }
    }

    override fun getItemCount(): Int {
        // An empty photoUrls list counts as "no pack photos", so the gallery size is used.
        return if (this.photoUrls.size != 0) {
            this.photoUrls.size
        } else {
            this.selectGalleries.size
        }
    }

    private class ViewHolder(view: View, size: Int) : RecyclerView.ViewHolder(view) {

        val frame: FrameLayout = view.findViewById(R.id.order_image_frame)
        private val imageView: ImageView = view.findViewById(R.id.order_image_view)

        init {
            // The cell is forced to a size × size square on both the frame and the root, so the
            // smaller bitmap sits inside a full-size cell.
            val layoutParams = FrameLayout.LayoutParams(size, size)
            this.frame.layoutParams = layoutParams
            view.layoutParams = ViewGroup.LayoutParams(size, size)
        }

        fun getImageView(): ImageView {
            return this.imageView
        }
    }

}
