package app.di.definitions

import app.chat.state.ViewModelFactory
import org.koin.dsl.module

/**
 * Builds the main factory from the context and every helper and repository it depends on;
 * each argument is resolved from the container by its parameter type.
 */
val AppComponentFactory =
    module {
        // Declared as single, so the factory is created once on first request and then reused.
        single {
            // Each of the 41 arguments is typed by its constructor parameter, and every type needs
            // a loaded definition or creation fails.
            ViewModelFactory(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
