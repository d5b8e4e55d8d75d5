/*
 * Holds one share request, with its media type, text fields, link, tags, account key and an
 * optional transition callback. It implements Parcelable, but a round trip through CREATOR yields
 * an instance holding only the field defaults. Its toString output covers just a subset of the
 * fields.
 */
package sdk.share.model

import android.os.Parcel
import android.os.Parcelable
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

class ShareContent() : Parcelable {
    var type: Int = 0
    var imageUrl: String? = null
    var enabled = false
    var title: String? = null
    var caption: String? = null
    var subtitle: String? = null
    /**
     * Unlike the other text fields, this one starts with a decoded string instead of null.
     */
    var defaultMessage: String? = KeyedByteDecoder.decode(byteArrayOf(), 248)
    var shareText: String? = null
    var linkUrl: String? = null
    var source: String? = null
    var channel: String? = null
    var tags: List<String>? = null
    var hidden = false
    var account: AccountKey? = null
    /**
     * The backing field becomes JVM transient, so Java serialization and serializers that honour
     * the modifier skip the callback.
     */
    @Transient
    var transitionState: ResultCallback<ViewTransition>? = null

    // Only a marker value is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareContent> {
            override fun createFromParcel(parcel: Parcel): ShareContent {
                // The int is read only to consume what writeToParcel wrote, then discarded.
                parcel.readInt()
                return ShareContent()
            }

            override fun newArray(size: Int): Array<ShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Joins decoded labels with type, title, caption, subtitle, imageUrl, tags and source, and
     * null fields print as "null"; shareText, linkUrl, channel and account are left out.
     */
    override fun toString(): String {
        return KeyedByteDecoder.decode(byteArrayOf(), 242) + type + StringDecoder.decode(byteArrayOf(), 41) + title +
                StringDecoder.decode(byteArrayOf(), 221) + caption + KeyedByteDecoder.decode(byteArrayOf(), 92) +
                subtitle + StringDecoder.decode(byteArrayOf(), 184) + imageUrl +
                KeyedByteDecoder.decode(byteArrayOf(), 128) + tags + StringDecoder.decode(byteArrayOf(), 128) +
                source + ")"
    }

}
