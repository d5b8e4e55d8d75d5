/*
 * Holds the arguments for a popup scene page. There are three constructor values, two counts read
 * from remote config when the object is created, and step, flow and ad fields that are set
 * afterwards. Only sceneId, autoPlay and sceneName are written to a Parcel and compared in equals
 * and hashCode. Every other field therefore returns to its default after a parcel round trip.
 */
package app.popup.flow

import ads.report.ConfigProvider
import android.os.Parcel
import android.os.Parcelable

class PopupParams(
    val sceneId: Int,
    val autoPlay: Boolean,
    val sceneName: String
) : Parcelable {

    /**
     * Both counts are read once per instance, and a missing remote config or codeRemoteConfig
     * gives 3 and 5.
     */
    var type = ConfigProvider.remoteConfig()?.codeRemoteConfig?.getTwentyFirstLabelCount() ?: 3
    var pageSize = ConfigProvider.remoteConfig()?.codeRemoteConfig?.getNineteenthLabelCount() ?: 5

    var stepAd1: String? = null
    var stepAd2: String? = null
    var stepAd3: String? = null
    var stepAd4: String? = null
    var enableCache = false
    var from = ""
    var flowKey = ""
    var source = ""
    var params: Map<String, String>? = null
    var extra = ""
    var slotIndex = 0

    // the popup scene page's names for the scene's id and its event name (eventName in the ad listeners), and whether the popup may be closed
    val sceneType: Int get() = sceneId
    val eventId: String get() = sceneName
    val eventName: String get() = sceneName
    val closeEnabled: Boolean get() = autoPlay

    // the popup scene page's ads and result text: nothing in the code sets them, so they stay null
    var rewardAdId: String? = null
    var fullScreenAdId: String? = null
    var resultText: String? = null
    var adTitle: String? = null
    var adSubtitle: String? = null

    /**
     * Works on a copy of params, so the stored map is left unchanged, and the flow key replaces
     * any entry already under that key. A null params gives a map holding only that entry.
     */
    fun toParamMap(): Map<String, String> {
        val map = params?.toMutableMap() ?: mutableMapOf()
        map[o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 167)] = flowKey
        return map
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is int, then 0 or 1, then string, and createFromParcel must read the values
     * back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sceneId)
        dest.writeInt(if (autoPlay) 1 else 0)
        dest.writeString(sceneName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupParams) return false
        if (sceneId != other.sceneId) return false
        if (autoPlay != other.autoPlay) return false
        if (sceneName != other.sceneName) return false
        return true
    }

    /**
     * For sceneId 13 and autoPlay true, this gives 13 * 31 + 1 = 404, and then 404 * 31 +
     * sceneName.hashCode().
     */
    override fun hashCode(): Int {
        var result = sceneId
        result = result * 31 + (if (autoPlay) 1 else 0)
        result = result * 31 + sceneName.hashCode()
        return result
    }

    /**
     * Only the three constructor values appear in the text, each after its own fixed label.
     */
    override fun toString(): String {
        return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(
            byteArrayOf(), 16,
            StringBuilder()
                .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 103)).append(sceneId)
                .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 58)).append(autoPlay)
                .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 122)).append(sceneName)
        )
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<PopupParams> {
            override fun createFromParcel(source: Parcel): PopupParams {
                return PopupParams(
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PopupParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
