package app.di.definitions

import app.address.data.PhotoPackSaver
import app.address.data.PhotoPackSaver2
import app.address.data.SyncStep

/**
 * Provide [PhotoPackSaver]
 */
internal object PairRepositoryFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, PhotoPackSaver> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): PhotoPackSaver {
        val localDataSource = p1.a<SyncStep>(SyncStep::class, null, null)
        val networkDataSource = p1.a<PhotoPackSaver2>(PhotoPackSaver2::class, null, null)
        // PhotoPackSaver takes the SyncStep first and the PhotoPackSaver2 second; both are
        // requested without a qualifier.
        return PhotoPackSaver(localDataSource, networkDataSource)
    }
}
