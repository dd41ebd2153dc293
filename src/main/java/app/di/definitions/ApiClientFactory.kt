package app.di.definitions

import app.session.UserPrefs
import app.albus.repository.AlbusRepositoryImpl
import co.velririx.albus.china.data.AlbusApi

/**
 * Provide [AlbusRepositoryImpl]
 */
internal object ApiClientFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, AlbusRepositoryImpl> {
    override fun invoke(
        p1: p.b.c.o.a_2,
        p2: p.b.c.l.a_2
    ): AlbusRepositoryImpl {
        // UserPrefs goes first and AlbusApi second, matching the positional AlbusRepositoryImpl
        // constructor; both are requested inline.
        return AlbusRepositoryImpl(
            p1.a<UserPrefs>(UserPrefs::class, null, null),
            p1.a<AlbusApi>(AlbusApi::class, null, null)
        )
    }
}
