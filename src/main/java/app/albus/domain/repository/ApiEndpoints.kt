package app.albus.domain.repository

/**
 * The app's own local data: DataSourceFactoryImpl. Declares no members; the use cases that hold
 * one cast it to DataSourceFactoryImpl to reach its database, preferences and mappers.
 */
interface ApiEndpoints
