package co.velririx.albus.china.domain.model.photo

data class SelectGallery(
    var filePath: String? = "", //file path
    var type: String? = "",
    var width: Int = -1, //image width
    var height: Int = -1, //image height
    var cropX: Int = -1, //crop position x
    var cropY: Int = -1, //crop position y
    var cropWidth: Int = -1, //crop width
    var cropHeight: Int = -1, //crop height
    var addDate: Long = -1, //date added
    var monthFirstDate: Long = -1, //month first date
    var cropFilePath: String? = null, //cropped file path
    var s3FullFilePath: String? = null,
    var s3FileKey: String? = null,
    var s3ETag: String? = null,
    var rotation: Int = 0
) {
    // s3FileKey and s3ETag are appended without labels, and no closing parenthesis follows rotation
    override fun toString(): String =
        "SelectGallery(filePath=" + filePath + ", type=" + type + ", width=" + width + ", height=" + height +
            ", cropX=" + cropX + ", cropY=" + cropY + ", cropWidth=" + cropWidth + ", cropHeight=" + cropHeight +
            ", addDate=" + addDate + ", monthFirstDate=" + monthFirstDate + ", cropFilePath=" + cropFilePath +
            ", s3FullFilePath=" + s3FullFilePath + "" + s3FileKey + "" + s3ETag + ", rotation=" + rotation + ""
}
