/*
 * Room entity for one row of the media table that can also be passed between Android components as
 * a Parcelable. The parcel constructor and writeToParcel must handle the fields in the same order.
 * CREATOR rebuilds items through that constructor.
 */
package app.gallery.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.security.crypto.StringDecoder as KeyedByteDecoder

@Entity(tableName = "media")
data class MediaItem(

    @PrimaryKey
    @ColumnInfo(name = "media_id")
    val mediaId: Long,

    @ColumnInfo(name = "_data")
    val path: String?,

    @ColumnInfo(name = "date_added")
    val deletedAt: Long?,

    @ColumnInfo(name = "_display_name")
    val displayName: String?,

    @ColumnInfo(name = "_size")
    val size: Long?

) : Parcelable {

    override fun equals(other: Any?): Boolean {
        // Identity is the id alone, so two items with the same id but different paths or sizes
        // count as equal.
        return other != null && other is MediaItem && other.mediaId == this.mediaId
    }

    val isHidden: Boolean
        get() {
            // True only when displayName starts with the string decoded by KeyedByteDecoder; a
            // null name gives false.
            return this.displayName?.startsWith(KeyedByteDecoder.decode(byteArrayOf(), 86)) ?: false
        }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The Longs are read with
     * readValue so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mediaId)
        parcel.writeString(path)
        // writeValue, not writeLong, because these Longs may be null.
        parcel.writeValue(deletedAt)
        parcel.writeString(displayName)
        parcel.writeValue(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild MediaItem instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {

        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }


        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)

        }

    }
}
