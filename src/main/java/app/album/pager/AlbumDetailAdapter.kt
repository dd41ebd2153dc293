/*
 * Binds AlbumDetailRepository rows into a grid with two view types: month labels formatted from
 * labelDate, and photo cells that Picasso loads as square centre crops. Each photo cell asks
 * AppUtils for the photo's place in the current selection to draw its badge, and flags photos
 * below the resolution limit. Taps go to a DeviceAlbumClickListener built per bind with this
 * adapter, the listener and the cell's badge views, while long presses go straight to listener.
 * The context field is first set in onCreateViewHolder, so binding and showAddDialog work only
 * after at least one holder has been created.
 */
package app.album.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.album.detail.AlbumDetailRepository
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.ServiceStatus
import com.squareup.picasso.Picasso
import j.z.AppUtils
import java.io.File
import java.util.Calendar

/**
 * The photo grid of one device album: a month header row before each month's photos, then the
 * photos. A tap selects or deselects a photo for printing (see [DeviceAlbumClickListener]); a long
 * press shows it enlarged.
 *
 * @param items rows built by [AlbumDetailRepository.addDeviceItems].
 * @param albumId the first day of the month the photos are picked for, stored with each pick.
 * @param mode the position of the selected photo being replaced, or Int.MIN_VALUE when photos are
 * being added.
 */
class AlbumDetailAdapter(
    var items: MutableList<AlbumDetailRepository>,
    val albumId: Long,
    val mode: Int,
    private val serviceStatus: ServiceStatus?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun showEnlargedImage(repo: AlbumDetailRepository)

        /** The photo picked to replace the selection at [mode]. */
        fun onClose2(repository: AlbumDetailRepository)
    }

    interface Callback {
        fun select(album: AlbumDetailRepository)
    }

    /**
     * Each bind hands its current value to the new click listener, so a later change reaches a tap
     * only after the row is bound again; the long-press handler reads it at press time.
     */
    var listener: Listener? = null

    /**
     * In replace mode, receives the photo tapped. The click listener clears it after one use, so
     * only the first tap counts.
     */
    var callback: Callback? = object : Callback {
        // Forwards to the listener set at call time; with none set, the pick is dropped.
        override fun select(album: AlbumDetailRepository) {
            listener?.onClose2(album)
        }
    }

    /**
     * Set from the parent in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = checkNotNull(view.findViewById(R.id.label))
    }

    /**
     * checkNotNull makes a layout lacking any of these ids fail when the holder is created rather
     * than on first bind.
     */
    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress: ProgressBar = checkNotNull(view.findViewById(R.id.progress))
        val image: ImageView = checkNotNull(view.findViewById(R.id.image))
        val selectFrame: ConstraintLayout = checkNotNull(view.findViewById(R.id.select_frame))
        val selectCount: TextView = checkNotNull(view.findViewById(R.id.select_count))
        val alertFrame: ConstraintLayout = checkNotNull(view.findViewById(R.id.alert_frame))
    }

    /** Month headers carry a labelDate; photos keep Long.MIN_VALUE there. */
    override fun getItemViewType(position: Int): Int =
        if (items[position].labelDate == Long.MIN_VALUE) VIEW_TYPE_PHOTO else VIEW_TYPE_LABEL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder creation overwrites context with the parent's context, which binding and
        // showAddDialog then use.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_LABEL) {
            LabelViewHolder(inflater.inflate(R.layout.item_album_detail_label, parent, false))
        } else {
            PhotoViewHolder(inflater.inflate(R.layout.item_album_detail_image, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val album = items[position]
        if (holder is LabelViewHolder) {
            val calendar = Calendar.getInstance()
            // Uses the default time zone. For example, a labelDate in March gives Calendar.MONTH
            // 2, passed as 3 because Calendar months count from 0.
            calendar.timeInMillis = album.labelDate
            holder.label.text = context.getString(
                R.string.month_name, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
            return
        }
        holder as PhotoViewHolder

        // Set on every bind because a recycled cell may come from one whose image had already
        // loaded.
        holder.progress.visibility = View.VISIBLE
        // The same pixel size for width and height, so every cell gets a square crop.
        val size = context.resources.getDimensionPixelSize(R.dimen.gallery_image_size)
        // The media store thumbnail is used when there is one, and the photo itself otherwise.
        val file = File(if (album.thumbnailPath.isNotEmpty()) album.thumbnailPath else album.path)
        val request = Picasso.get().load(file).resize(size, size).centerCrop()
        // Only positive rotations are applied; 0 or a negative value leaves the image as stored.
        if (album.rotation > 0) {
            request.rotate(album.rotation.toFloat())
        }
        // Both outcomes hide the spinner, so a failed load never leaves it showing.
        request.into(holder.image, object : com.squareup.picasso.Callback {
            override fun onSuccess() {
                holder.progress.visibility = View.GONE
            }

            override fun onError(e: Exception) {
                holder.progress.visibility = View.GONE
            }
        })

        // A selected photo shows its 1-based place in the selection.
        val selectedPosition = AppUtils.getSelectedPosition(context, album.path)
        // "-" means the path is not in the selection; any other text is shown as is in the badge.
        if (selectedPosition == "-") {
            holder.selectFrame.visibility = View.GONE
        } else {
            holder.selectFrame.visibility = View.VISIBLE
            holder.selectCount.text = selectedPosition
        }
        // Same low-resolution limit as the image select grid.
        holder.alertFrame.visibility =
            if (album.width < LOW_RESOLUTION || album.height < LOW_RESOLUTION) View.VISIBLE else View.GONE

        // A new listener per bind holds this row's album and views, so a recycled cell never acts
        // on the photo it showed before.
        holder.itemView.setOnClickListener(DeviceAlbumClickListener(
            this, album, holder.selectFrame, context, holder.selectCount, listener))
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener {
            listener?.showEnlargedImage(album)
            true
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Offers to add a paid print when the selection is full. Adding raises the month's add count,
     * remembers that the user has added prints before, and selects [album].
     *
     * @param listener the screen's listener, as the click listener holds it; adding needs no call
     * back to the screen.
     */
    fun showAddDialog(listener: Listener?, album: AlbumDetailRepository) {
        // Inflated without a parent, because the dialog becomes its container through setView.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_print, null)
        // The builder comes from app.util.AppUtils with the month id, the same view and the
        // service status; only the view and the buttons are set here.
        val builder = app.util.AppUtils.showAddPrintDialog(context, albumId, dialogView, serviceStatus)
        builder.setView(dialogView)
        // The steps run in order: the added-before flag, then the stored count, then the pick,
        // then a refresh.
        builder.setPositiveButton(context.getString(R.string.image_select_add_print_dialog_add)) { _, _ ->
            PreferenceHelper.getEditor(context)
                .putBoolean(context.getString(R.string.preferences_add_print), true)
                .apply()
            // With no stored image select data the !! throws here, after the preference flag has
            // already been written.
            val data = AppUtils.getImageSelectData(context)!!
            // For example, an addCount of 2 becomes 3 and is saved before the photo is added.
            data.addCount++
            AppUtils.saveImageSelectData(context, data)
            // Stores the pick under albumId, the month it is picked for.
            AppUtils.addSelectGallery(context, album, albumId)
            // Rebinds every row, so each cell redraws its badge from the updated selection.
            notifyDataSetChanged()
        }
        // Cancel has no handler; the dialog just closes.
        builder.setNegativeButton(context.getString(R.string.image_select_add_print_dialog_cancel), null)
        builder.show()
    }

    companion object {
        private const val VIEW_TYPE_LABEL = 1
        private const val VIEW_TYPE_PHOTO = 2
        /**
         * Minimum pixels per side. For example, a 4000x800 photo is flagged because 800 is under
         * 890; one short side is enough.
         */
        private const val LOW_RESOLUTION = 890
    }
}
