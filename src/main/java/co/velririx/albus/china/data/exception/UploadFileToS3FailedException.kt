/*
 * Carries no message or cause, so callers tell it apart by its type alone.
 */
package co.velririx.albus.china.data.exception

class UploadFileToS3FailedException : AlbusDataException()
