/*
 * Koin definition that wraps the scope's AppDatabase in a DatabaseDataSource.
 */
package app.di.definitions

import app.repository.DatabaseDataSource
import co.velririx.albus.china.data.database.AppDatabase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [DatabaseDataSource]
 */
internal object DatabaseDaoFactory :
    Function2<Scope, DefinitionParameters, DatabaseDataSource> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DatabaseDataSource {
        val albusDatabase = p1.get<AppDatabase>(AppDatabase::class, null, null)
        // The database is resolved without a qualifier, so whichever unqualified AppDatabase
        // definition is visible here is used.
        return DatabaseDataSource(albusDatabase)
    }
}
