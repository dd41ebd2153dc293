/*
 * Registers one shared RecommendAlbumPublisher, created on first request, whose store is the
 * instance bound under INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY.
 */
package app.di.definitions

import app.address.data.RecommendAlbumPublisher
import org.koin.core.qualifier.named
import org.koin.dsl.module

val LocalRepositoryFactory2 =
    module {
        single {
            RecommendAlbumPublisher(store = get(qualifier = named("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY")))
        }
    }
