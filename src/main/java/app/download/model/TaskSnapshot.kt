/*
 * Bundles five nullable task lists and a version number into a value object. Equality and hashing
 * compare list contents element by element plus the version. toString builds a labeled dump from
 * decoded labels and SpanHelper. Because the lists are var, reassigning one changes the hash, so a
 * snapshot must not be changed while stored in a hash-based collection.
 */
package app.download.model

import app.drawing.shape.model.AdConfigParcel
import app.drawing.shape.model.DefaultAdConfigParcel
import app.drawing.shape.model.ParcelStub
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class TaskSnapshot(
    var pendingItems: List<AdConfigParcel>?,
    var runningItems: List<DefaultAdConfigParcel>?,
    var doneItems: List<DefaultAdConfigParcel>?,
    var failedItems: List<AdConfigParcel>?,
    var errors: List<ParcelStub>?,
    val version: Int
) {

    /**
     * Two null lists count as equal, but a null list and an empty list do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskSnapshot) return false
        return pendingItems == other.pendingItems &&
                runningItems == other.runningItems &&
                doneItems == other.doneItems &&
                failedItems == other.failedItems &&
                errors == other.errors &&
                version == other.version
    }

    /**
     * Null lists add 0. For example, with every list null and version 3, the five list steps each
     * leave 0 and the last step gives 31*0+3 = 3.
     */
    override fun hashCode(): Int {
        var result = pendingItems?.hashCode() ?: 0
        result = 31 * result + (runningItems?.hashCode() ?: 0)
        result = 31 * result + (doneItems?.hashCode() ?: 0)
        result = 31 * result + (failedItems?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        // Each field is appended after its own label, which is decoded on every call. The order is
        // pending, running, done, failed, errors, then version.
        val builder = StringBuilder()
            .append(ooO0o0oO.oo000oo0(byteArrayOf(), 119)).append(pendingItems)
            .append(ooO0o0oO.oo000oo0(byteArrayOf(), 109)).append(runningItems)
            .append(ooO0o0oO.oo000oo0(byteArrayOf(), 101)).append(doneItems)
            .append(ooO0o0oO.oo000oo0(byteArrayOf(), 60)).append(failedItems)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 69)).append(errors)
            .append(ooO0o0oO.oo000oo0(byteArrayOf(), 107)).append(version)
        // The returned text is whatever SpanHelper.appendAndBuild produces from this builder, not
        // builder.toString() directly.
        return SpanHelper.appendAndBuild(byteArrayOf(-27), 204, builder)
    }
}
