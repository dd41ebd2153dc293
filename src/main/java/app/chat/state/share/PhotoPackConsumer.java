package app.chat.state.share;

import co.velririx.albus.china.domain.model.PhotoPack;

import k.c.a.c.a_2;

public final class PhotoPackConsumer implements a_2 {
    private final PhotoPack $photoPack;

    public PhotoPackConsumer(PhotoPack photoPack) {
        this.$photoPack = photoPack;
    }

    /**
     * The argument must be a PhotoPackSharing.Receiver; any other type throws ClassCastException.
     */
    @Override
    public final void a(Object receiver) {
        ((PhotoPackSharing.Receiver) receiver).receive(this.$photoPack);
    }
}
