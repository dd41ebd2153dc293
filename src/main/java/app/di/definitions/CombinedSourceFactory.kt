/*
 * Registers one shared RecommendAlbumSaver, resolving its repository and publisher by type.
 */
package app.di.definitions

import app.address.data.RecommendAlbumSaver
import org.koin.dsl.module

val CombinedSourceFactory =
    module {
        single { RecommendAlbumSaver(repository = get(), publisher = get()) }
    }
