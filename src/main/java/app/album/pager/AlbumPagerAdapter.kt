/*
 * Serves pager pages from a fragments list that the caller fills, and by default resumes only the
 * current fragment. Page titles are looked up through each fragment's context.
 */
package app.album.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.album.device.DeviceAlbumFragment
import co.velririx.albus.china.R

internal class AlbumPagerAdapter(
    fm: FragmentManager,
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * Pages must be added here before the pager asks for them, because getCount follows this
     * list's size and getItem indexes it directly.
     */
    val fragments = ArrayList<Fragment>()

    override fun getCount(): Int = this.fragments.size

    override fun getItem(position: Int): Fragment {
        return this.fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Returns an empty title while the fragment has no context, for example before it is
        // attached.
        return this.fragments[position].context?.let { context ->
            if (this.getItem(position) is DeviceAlbumFragment) {
                context.getString(R.string.album_list_device)
            } else {
                context.getString(R.string.album_list_device)
            }
        } ?: ""
    }
}
