/*
 * Carries a year-and-month label and whether it was ordered, written to a Parcel as a string then
 * an int so it can pass between Android components.
 */
package co.velririx.albus.china.ui.common

import android.os.Parcel
import android.os.Parcelable

data class LastMonthOrder(val yearAndMonth: String?, val isOrdered: Boolean) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yearAndMonth)
        parcel.writeInt(if (isOrdered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastMonthOrder> {
        override fun createFromParcel(parcel: Parcel): LastMonthOrder {
            // Fields are read in the order they were written; the Boolean travels as 1 or 0 and
            // any non-zero int reads back as true.
            return LastMonthOrder(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LastMonthOrder?> {
            return arrayOfNulls(size)
        }
    }
}
