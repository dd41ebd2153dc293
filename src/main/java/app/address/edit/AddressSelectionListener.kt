package app.address.edit

/**
 * Empty marker interface; implementing it requires no methods.
 */
interface AddressSelectionListener
