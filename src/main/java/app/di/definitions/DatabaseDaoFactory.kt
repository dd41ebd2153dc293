package app.di.definitions

import app.repository.DatabaseDataSource
import co.velririx.albus.china.data.database.AppDatabase

/**
 * Provide [DatabaseDataSource]
 */
internal object DatabaseDaoFactory :
    Function2<p.b.c.o.a_2, p.b.c.l.a_2, DatabaseDataSource> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): DatabaseDataSource {
        // Same unqualified AppDatabase request as ContextDatabaseFactory, here passed as
        // DatabaseDataSource's only argument.
        val albusDatabase = p1.a<AppDatabase>(AppDatabase::class, null, null)
        return DatabaseDataSource(albusDatabase)
    }
}
