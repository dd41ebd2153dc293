/*
 * Holds one selected image's file path, type and instagram links, its width and height, and a crop
 * rectangle in cropX, cropY, cropWidth and cropHeight. It also keeps two Long dates, cropFilePath
 * and awsS3FilePath.
 */
package co.velririx.albus.china.data.database.model

data class SelectedImage(
        var filePath: String?,
        var type: String?,
        var instagramUrl: String?,
        var instagramLink : String?,
        var width: Int,
        var height: Int,
        var cropX: Int,
        var cropY: Int,
        var cropWidth: Int,
        var cropHeight: Int,
        var addDate: Long,
        var monthFistDate: Long,
        var cropFilePath: String?,
        var awsS3FilePath : String?
) {

}
