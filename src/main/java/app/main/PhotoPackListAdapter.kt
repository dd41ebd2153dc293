/*
 * Binds each PhotoPack of a fixed list to a one-line text row from the platform layout. This class
 * never changes the list, so the row count is always its size.
 */
package app.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.velririx.albus.china.domain.model.PhotoPack

/**
 * The main screen's list of the user's photo packs, one row per month (its yearAndMonth); a tap
 * hands the pack to onClick.
 */
class PhotoPackListAdapter(
    private val photoPacks: List<PhotoPack>,
    private val onClick: (PhotoPack) -> Unit
) : RecyclerView.Adapter<PhotoPackListAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * checkNotNull fails when the holder is created if the inflated layout has no text1 view.
         */
        val text: TextView = checkNotNull(view.findViewById(android.R.id.text1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val photoPack = photoPacks[position]
        // A null yearAndMonth shows an empty row.
        holder.text.text = photoPack.yearAndMonth.orEmpty()
        // The listener is set again on every bind, so a recycled row calls onClick with the pack
        // it now shows.
        holder.itemView.setOnClickListener { onClick(photoPack) }
    }

    override fun getItemCount(): Int = photoPacks.size
}
