/*
 * Shows a fixed list of albums as RecyclerView rows, each labelled with the album name and its
 * photo count. Each row holds only its label view; every bind sets the text and a fresh tap
 * handler that passes that row's album to the listener.
 */
package app.album.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.state.share.AlbumItem
import co.velririx.albus.china.R

/**
 * The device album list: one row per album, labelled with its name and photo count. A tap hands
 * the album to [listener].
 */
class AlbumAdapter(private val albums: ArrayList<AlbumItem>) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    interface AlbumAdapterListener {
        fun onAlbumClick(album: AlbumItem)
    }

    /**
     * While null, taps on rows are ignored.
     */
    var listener: AlbumAdapterListener? = null

    class AlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = checkNotNull(view.findViewById(R.id.label))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        // Inflated with attachToRoot false: the parent supplies the layout params, and
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gallery_list_label_item, parent, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = albums[position]
        // For example, an album named Camera with count 12 shows "Camera (12)".
        holder.label.text = "${album.displayName} (${album.count})"
        // The listener is read at click time, so one set after binding still applies.
        holder.itemView.setOnClickListener { listener?.onAlbumClick(album) }
    }

    /**
     * Follows the caller's list, so changes to it show only after the caller notifies the adapter.
     */
    override fun getItemCount(): Int = albums.size
}
