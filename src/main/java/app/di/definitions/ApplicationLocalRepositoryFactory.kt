/*
 * Registers one shared DraftClearer, created on first request, whose repository is the instance
 * bound under INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY.
 */
package app.di.definitions

import app.address.data.DraftClearer
import org.koin.core.qualifier.named
import org.koin.dsl.module

val ApplicationLocalRepositoryFactory =
    module {
        single {
            DraftClearer(repository = get(qualifier = named("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY")))
        }
    }
