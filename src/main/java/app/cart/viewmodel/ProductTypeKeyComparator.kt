/*
 * Orders ProductType items by key; elements that are not ProductType make the cast throw, and a
 * null key sorts before a non-null one.
 */
package app.cart.viewmodel

import co.velririx.albus.china.domain.model.ProductType

import java.util.Comparator

class ProductTypeKeyComparator<T> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    return compareValues(
      (o1 as ProductType).key,
      (o2 as ProductType).key
    )
  }
}
