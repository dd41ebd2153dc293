/*
 * Writes NumberPicker changes back into ItemDetailDialog: mode 0 sets the selected product type
 * and mode 1 sets the item count.
 */
package unnamed

import android.widget.NumberPicker

class ProductTypePickerListener(
    val mode: Int,
    val host: ItemDetailDialog,
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        when (mode) {
            // Picker values start at 1, the product type list at 0.
            0 -> host.selectedItem = host.sortedProductTypes[newVal - 1]
            // The picker value is stored unchanged as the count.
            1 -> host.numberOfItems = newVal
            else -> throw NullPointerException()
        }
    }

}
