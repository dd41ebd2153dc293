/*
 * Turns a page of stored gallery items into a flat list for an album screen, with a month label
 * row in front of each month's photos. The three lists are changed in place, so a month already in
 * dateList from an earlier page gets no second label.
 */
package app.album.detail

import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.data.database.model.GalleryItem
import java.util.Calendar
import timber.log.Timber

/**
 * One list row. Header rows set only labelDate, and photo rows set the paths, rotation and size.
 * MIN_VALUE defaults mark the fields a row leaves unset.
 */
data class AlbumDetailRepository(
	var type: String = "device",
	var labelDate: Long = Long.MIN_VALUE,
	var path: String = "",
	var thumbnailPath: String = "",
	var url: String = "",
	var link: String? = null,
	var rotation: Int = Int.MIN_VALUE,
	var width:Int = Int.MIN_VALUE,
	var height: Int = Int.MIN_VALUE,
	var creationTime: Long = Long.MIN_VALUE
) {

	/**
	 * Device Data
	 */
	companion object {

		/**
		 * Loads a page of gallery items and appends them to [addList],
		 * putting a month header in front of each month not yet in [dateList].
		 */
		fun addDeviceItems(
			appDatabase: AppDatabase,
			offset: Long,
			displayName: String,
			addList: MutableList<AlbumDetailRepository>,
			dateList: MutableList<Long>,
			header: MutableList<AlbumDetailRepository>,
			isAllGallery: Boolean
		) {

			val limit = 3000
			val images: List<GalleryItem> =
				if (isAllGallery) {
					appDatabase.galleryItemDao().getGalleryItems(
						limit,
						offset
					)
				} else {
					appDatabase.galleryItemDao().getGalleryItemsByDisplayName(
						displayName,
						limit,
						offset
					)
				}

			if (images.isEmpty()) return

			Timber.d("convertDevice ${images.size}")
			val cal = Calendar.getInstance()
			var lastYearMonth = 0L

			// The first item's month is labeled up front; dateTaken must be a non-null numeric
			// string here or the call throws.
			cal.timeInMillis = images[0].dateTaken!!.toLong()
			cal.set(
				cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH),
				1, 0, 0, 0
			)
			// Calendar.set leaves the millisecond field of getInstance untouched, so dividing then
			// multiplying by 1000 zeroes it (1234567 becomes 1234000); otherwise the same month
			// would give a different key on each call and dateList.contains would miss.
			lastYearMonth = cal.timeInMillis / 1000 * 1000
			if (!dateList.contains(lastYearMonth)) {
				addList.add(AlbumDetailRepository(
					labelDate = lastYearMonth
				))

				header.add(AlbumDetailRepository(
					labelDate = lastYearMonth
				))
				dateList.add(lastYearMonth)
			}

			for (i in images) {
				// A new month is computed only when an item is older than the current month start,
				// compared in whole seconds, so this relies on items arriving newest first.
				if ((i.dateTaken!!.toLong() / 1000) < lastYearMonth / 1000) {
					cal.timeInMillis = i.dateTaken!!.toLong()
					cal.set(
						cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH),
						1, 0, 0, 0
					)
					lastYearMonth = cal.timeInMillis / 1000 * 1000
					if (!dateList.contains(lastYearMonth)) {

						addList.add(
							AlbumDetailRepository(
								labelDate = lastYearMonth
							)
						)


						header.add(
							AlbumDetailRepository(
								labelDate = lastYearMonth
							)
						)
						dateList.add(lastYearMonth)
					}
				}

				addList.add(AlbumDetailRepository(
					type = "device",
					path = i.path.orEmpty(),
					thumbnailPath = i.thumbNailPath.orEmpty(),
					rotation = i.imageRotation,
					width = i.width,
					height = i.height
				))
			}

		}

	}
}
