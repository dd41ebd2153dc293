package app.store.category

/**
 * [StoreListFragment] 用のインターフェース。
 */
interface StoreListView
