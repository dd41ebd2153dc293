package app.albus.error

/**
 * Declares no members; ErrorParser casts it to GsonFactory to get a Gson.
 */
interface GsonProvider
