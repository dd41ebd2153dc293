/*
 * Holds one nullable item title and carries it across Android parcels by writing and reading that
 * single string in the same order.
 */
package co.velririx.albus.china.ui.profile.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileData(
  var currentItemTitle: String?
) : Parcelable {

  /**
   * Reads back the one string that writeToParcel wrote, so a null title survives the round trip as
   * null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(currentItemTitle)
  }

  companion object CREATOR : Parcelable.Creator<ProfileData> {
    override fun createFromParcel(parcel: Parcel): ProfileData {
      return ProfileData(parcel)
    }

    override fun newArray(size: Int): Array<ProfileData?> {
      return arrayOfNulls(size)
    }
  }
}
