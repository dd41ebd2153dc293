package telvovan

import co.velririx.albus.china.domain.model.OrderItem
import java.util.Comparator

// Orders items by their product type key; items without one sort as an empty key.
class ProductKeyComparator<T>: Comparator<T> {
    /**
     * Either argument that is not an OrderItem throws ClassCastException. Keys compare as strings.
     */
    override fun compare(p0: T, p1: T): Int {
        val a = (p0 as OrderItem).productType?.key ?: ""
        val b = (p1 as OrderItem).productType?.key ?: ""
        return compareValues(a, b)
    }
}
