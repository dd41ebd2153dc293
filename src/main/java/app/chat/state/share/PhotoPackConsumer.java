/*
 * Delivers one fixed PhotoPack to each object it is given, by casting that object to
 * PhotoPackSharing.Receiver and calling receive.
 */
package app.chat.state.share;

import co.velririx.albus.china.domain.model.PhotoPack;

import com.annimon.stream.function.Consumer;

public final class PhotoPackConsumer implements Consumer<Object> {
    private final PhotoPack $photoPack;

    public PhotoPackConsumer(PhotoPack photoPack) {
        this.$photoPack = photoPack;
    }

    /**
     * An argument that is not a Receiver throws ClassCastException.
     */
    @Override
    public final void accept(Object receiver) {
        ((PhotoPackSharing.Receiver) receiver).receive(this.$photoPack);
    }
}
