package app.address.data

/**
 * A use case from I to O. Declares no members: each use case names its own execute method.
 */
interface UseCase<I, O>
