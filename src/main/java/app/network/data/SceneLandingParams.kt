/*
 * Carries a landing screen's two titles, badge image id, two mutable flags and button text across
 * Android components. writeToParcel flattens them into a Parcel, and the CREATOR companion
 * rebuilds them, so both sides must agree on field order.
 */
package app.network.data

import android.os.Parcel
import android.os.Parcelable

data class SceneLandingParams(
    val mainTitle: String,
    val subTitle: String,
    val badgeImageId: Int,
    var showIcon: Boolean,
    var isOpen: Boolean,
    val buttonText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and each Boolean is stored as the int 1 or 0.
     * createFromParcel reads in this same order, so reordering either side would swap values
     * between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainTitle)
        dest.writeString(subTitle)
        dest.writeInt(badgeImageId)
        dest.writeInt(if (showIcon) 1 else 0)
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeString(buttonText)
    }

    companion object CREATOR : Parcelable.Creator<SceneLandingParams> {
        override fun createFromParcel(parcel: Parcel): SceneLandingParams {
            // Any nonzero int becomes true, matching the 1 or 0 written above. The !! assertions
            // throw if a string slot was written as null.
            return SceneLandingParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SceneLandingParams?> {
            return arrayOfNulls(size)
        }
    }
}
