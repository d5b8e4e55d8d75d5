/*
 * Holds an app id and secret pair that can cross Android component boundaries as a Parcelable;
 * writeToParcel writes the two strings and CREATOR rebuilds the key from them.
 */
package sdk.share.model

import android.os.Parcel
import android.os.Parcelable

data class AccountKey(
    val appId: String,
    val appSecret: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(appSecret)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountKey> {
            override fun createFromParcel(parcel: Parcel): AccountKey {
                // The two reads must follow the order used in writeToParcel, id then secret; a
                // null string in the parcel makes the !! assertion throw.
                return AccountKey(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AccountKey?> {
                return arrayOfNulls(size)
            }
        }
    }

}
