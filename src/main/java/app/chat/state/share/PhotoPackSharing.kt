/*
 * Groups the Receiver callback that accepts a PhotoPack; the object itself holds no state.
 */
package app.chat.state.share

import co.velririx.albus.china.domain.model.PhotoPack

/**
 * The sharing of a photo pack: a Receiver is what a pack is handed to (PhotoPackConsumer passes
 * it on).
 */
object PhotoPackSharing {

    interface Receiver {
        fun receive(photoPack: PhotoPack)
    }
}
