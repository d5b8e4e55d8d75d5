/*
 * Holds an immutable tag or link record and carries it between Android components through a
 * hand-written Parcelable. writeToParcel and CREATOR.createFromParcel walk the ten fields in one
 * shared order. id and count go through writeValue/readValue so that a null survives, and
 * timestamp goes as a primitive long. equals and hashCode cover every field. toString joins
 * decoded labels with the values, and hasUrl and hasDomain test url against decoded fragments.
 */
package app.model.tag

import android.os.Parcel
import android.os.Parcelable
import app.security.crypto.Base64Decryptor.decryptBase64
import app.security.crypto.StringDecoder.appendSuffix
import app.security.crypto.StringDecoder.decodeString

/**
 * TagRecord — representación completa de una etiqueta/link con Parcelable manual.
 * Propiedades: id, name, label, count, url, timestamp, category, author, source, language.
 */
class TagRecord(
    val id: Long? = 0,
    val name: String? = "",
    val label: String? = "",
    val count: Long? = 0,
    val url: String? = "",
    val timestamp: Long = 0,
    val category: String? = "",
    val author: String? = "",
    val source: String? = "",
    val language: String? = null
) : Parcelable {

    /**
     * Android finds this creator by the name CREATOR. Reads must follow writeToParcel's order
     * exactly, or every later field is read from the wrong slot. `as? Long` gives null when a null
     * was written, and readString returns null for a null string.
     */
    companion object CREATOR : Parcelable.Creator<TagRecord> {
        override fun createFromParcel(parcel: Parcel): TagRecord {
            return TagRecord(
                id = parcel.readValue(Long::class.java.classLoader) as? Long,
                name = parcel.readString(),
                label = parcel.readString(),
                count = parcel.readValue(Long::class.java.classLoader) as? Long,
                url = parcel.readString(),
                timestamp = parcel.readLong(),
                category = parcel.readString(),
                author = parcel.readString(),
                source = parcel.readString(),
                language = parcel.readString()
            )
        }
        /**
         * Only allocates a null-filled array of the requested size; the caller fills it.
         */
        override fun newArray(size: Int): Array<TagRecord?> {
            return arrayOfNulls(size)
        }
    }

    // Indica si la URL contiene el primer fragmento de referencia.
    fun hasUrl(): Boolean = url?.contains(decodeString(byteArrayOf(), 207)) ?: false

    // Indica si la URL contiene el segundo fragmento de referencia.
    fun hasDomain(): Boolean = url?.contains(decodeString(byteArrayOf(), 198)) ?: false

    /**
     * The order here is the wire format. Adding, removing or reordering a field means changing
     * createFromParcel the same way. Only timestamp is non-nullable, so it alone uses writeLong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeValue(count)
        parcel.writeString(url)
        parcel.writeLong(timestamp)
        parcel.writeString(category)
        parcel.writeString(author)
        parcel.writeString(source)
        parcel.writeString(language)
    }

    /**
     * None of the fields is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other:Any?):Boolean {
        // Identity is checked first. Kotlin's == on nullable values is null-safe, so two records
        // whose fields are all null compare equal.
        return if (this === other) true else {
            if (other is TagRecord) {
                val o1 = other
                (id == o1.id && name == o1.name && label == o1.label && count == o1.count && url == o1.url && timestamp == o1.timestamp && category == o1.category && author == o1.author && source == o1.source && language == o1.language)
            } else {
                false
            }
        }
    }

    override fun hashCode():Int {
        // Uses the same ten fields as equals, and each null counts as 0. Example: a record with
        // every field null or zero hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return 31 * result + (language?.hashCode() ?: 0)
    }

    override fun toString():String {
        // Inside apply, this is the StringBuilder, so the record's fields need this@TagRecord. A
        // null field is appended as the text "null".
        val builder = StringBuilder().apply {
            append(decryptBase64(byteArrayOf(), 108)).append(this@TagRecord.id)
            append(decodeString(byteArrayOf(), 225)).append(this@TagRecord.name)
            append(decodeString(byteArrayOf(), 65)).append(this@TagRecord.label)
            append(decryptBase64(byteArrayOf(), 107)).append(this@TagRecord.count)
            append(decodeString(byteArrayOf(), 109)).append(this@TagRecord.url)
            append(decryptBase64(byteArrayOf(), 10)).append(this@TagRecord.timestamp)
            append(decodeString(byteArrayOf(), 70)).append(this@TagRecord.category)
            append(decryptBase64(byteArrayOf(), 148)).append(this@TagRecord.author)
            append(decodeString(byteArrayOf(), 242)).append(this@TagRecord.source)
            append(decodeString(byteArrayOf(), 113)).append(this@TagRecord.language)
        }
        // appendSuffix receives the finished builder and returns the final string.
        return appendSuffix(byteArrayOf(), 15, builder)
    }
}
