package app.address.data

/**
 * Declares no members, so implementors share no callable method through it.
 */
interface Converter<S, E>
