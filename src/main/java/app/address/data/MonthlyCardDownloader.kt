/*
 * Downloads a monthly card object from S3PhotoStorage into a local destination file, using the
 * card's file name to find it.
 */
package app.address.data

import app.albus.domain.repository.ApiHeaders
import app.albus.repository.S3PhotoStorage
import java.io.File

class MonthlyCardDownloader(
    private val writer: ApiHeaders,
) :  Converter<MonthlyCardDownloader.MonthlyCardInput, Unit> {

    data class MonthlyCardInput(
        val monthlyCardFileName: String,
        val destination: File,
    ) {
        override fun toString(): String = "Input(monthlyCardFileName=$monthlyCardFileName, dest=$destination)"
    }

    /**
     * The file name is used directly as the object key, and the writer must be an S3PhotoStorage
     * at runtime or the cast throws ClassCastException.
     */
    override suspend fun invoke(input: MonthlyCardInput) {
        (writer as S3PhotoStorage).downloadObject(
            key = input.monthlyCardFileName,
            file = input.destination
        )
    }
}
