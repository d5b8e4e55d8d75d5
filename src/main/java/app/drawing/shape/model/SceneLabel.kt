/*
 * A key and value string pair that is Parcelable; writing and reading must keep the same field
 * order.
 */
package app.drawing.shape.model

import android.os.Parcel
import android.os.Parcelable
import app.security.crypto.StringDecoder as StringBuilderDecoder
import app.security.crypto.StringDecoder as TextDecoder

data class SceneLabel(
    val key: String,
    val value: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    /**
     * Zero means the parcel holds no special content such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android's Parcel lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<SceneLabel> {
        /**
         * Reads key then value, matching writeToParcel; a null string in the parcel makes !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SceneLabel {
            return SceneLabel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SceneLabel?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(TextDecoder.decode(byteArrayOf(), 144)).append(key)
            append(TextDecoder.decode(byteArrayOf(), 47)).append(value)
        }
        return StringBuilderDecoder.buildWithSuffix(byteArrayOf(35), 10, builder)
    }
}
