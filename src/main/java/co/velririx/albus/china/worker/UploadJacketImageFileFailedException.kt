package co.velririx.albus.china.worker

/** The jacket image upload gave no S3 address, or failed without saying why. */
class UploadJacketImageFileFailedException(message: String) : Exception(message)
