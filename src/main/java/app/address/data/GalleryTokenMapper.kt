/*
 * Holds ApiHeaders as source, typed to map a SelectGallery to an UploadState of String.
 */
package app.address.data

import app.model.s3.UploadState
import app.albus.domain.repository.ApiHeaders
import co.velririx.albus.china.domain.model.photo.SelectGallery

class GalleryTokenMapper(val source: ApiHeaders) :
    Converter<SelectGallery, UploadState<String>>
