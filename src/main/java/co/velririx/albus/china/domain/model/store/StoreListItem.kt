package co.velririx.albus.china.domain.model.store

/**
 * Declares no members; it tags what the store list shows: categories, products and product pairs.
 */
interface StoreListItem
