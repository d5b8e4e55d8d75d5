/*
 * Carries a type code, an optional list of int ids and three optional strings across Android
 * Parcels, with equality based on these values. writeToParcel and CREATOR.createFromParcel form a
 * pair: they write and read the same fields in the same order. A 0/1 marker before the id list
 * lets a null list come back as null rather than as an empty list. taskId only returns title.
 */
package app.drawing.shape.model

import android.os.Parcel
import android.os.Parcelable
import app.security.outline.support.calls.OutlinedCalls
import app.security.crypto.StringDecoder as StringDecryptor
import app.security.crypto.StringDecoder as TextDecryptor

// ItemParcel 需要实现 Parcelable，包含 type、ids、title、subtitle、footer
class ItemParcel(
    val type: Int,
    val ids: List<Int>?,
    val title: String?,
    val subtitle: String?,
    val footer: String?
) : Parcelable {
    
    /** The scene's ad task (placement) that the step page loads and shows: the first of the parcel's names */
    val taskId: String?
        get() = title

    /**
     * Returns 0, which tells Parcelable that no special objects such as file descriptors are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Writes type, then the ids marker (and, when 1, the size followed by each id), then title,
     * subtitle and footer. For example, type 2 with ids [5, 7] writes 2, 1, 2, 5, 7 and then the
     * three strings. Adding or moving a field here needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so null
        // and empty stay distinct after a round trip.
        if (ids != null) {
            out.writeInt(1)
            out.writeInt(ids.size)
            for (i in ids) {
                out.writeInt(i)
            }
        } else {
            out.writeInt(0)
        }
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(footer)
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecryptor.decrypt(byteArrayOf(), 163)).append(type)
            .append(TextDecryptor.decrypt(byteArrayOf(), 210)).append(ids)
            .append(StringDecryptor.decrypt(byteArrayOf(), 8)).append(title)
            .append(TextDecryptor.decrypt(byteArrayOf(), 63)).append(subtitle)
            .append(StringDecryptor.decrypt(byteArrayOf(), 203)).append(footer)
        return OutlinedCalls.finishString(byteArrayOf(), 237, builder)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemParcel) return false
        return type == other.type && ids == other.ids && title == other.title && subtitle == other.subtitle && footer == other.footer
    }
    
    override fun hashCode(): Int {
        // Uses the same fields as equals, with each null counting as 0, so objects that are equal
        // always hash alike.
        var result = Integer.hashCode(type)
        result = 31 * result + (ids?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        return result
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemParcel> {
            override fun createFromParcel(source: Parcel): ItemParcel {
                // Reads in the exact order writeToParcel writes, and any mismatch shifts every
                // later field.
                val type = source.readInt()
                val ids: List<Int>?
                ids = if (source.readInt() != 0) {
                    // The count read from the parcel sizes the list up front. When it is 0, the
                    // range 0..<0 runs no times and the result is an empty list.
                    val count = source.readInt()
                    val list = ArrayList<Int>(count)
                    for (j in 0..<count) {
                        list.add(source.readInt())
                    }
                    list
                } else {
                    null
                }
                val title = source.readString()
                val subtitle = source.readString()
                val footer = source.readString()
                return ItemParcel(type, ids, title, subtitle, footer)
            }
            
            // Returns size empty slots, as Parcelable.Creator needs for reading typed arrays.
            override fun newArray(size: Int): Array<ItemParcel?> {
                return arrayOfNulls<ItemParcel>(size)
            }
        }
    }
}
