package app.address.data

/**
 * Turns an S into an E. invoke throws UnsupportedOperationException unless the implementor
 * overrides it; the implementors that only hold their source are used through that source.
 */
interface Converter<S, E> {
    suspend operator fun invoke(input: S): E = throw UnsupportedOperationException()
}
