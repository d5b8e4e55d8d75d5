/*
 * Gson-mapped message for a cleaning window, carrying its id, type, button text, progress texts,
 * two icons, two text lines and a percent value. Each nullable backing field is bound to a JSON
 * key. The matching read-only property turns null into an empty string or a decoded default text.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.io.Serializable

class WinMsg : Serializable {

    /**
     * Java reaches CATE_UNLOCK through a getter and CATE_HOME as a static field; both are values
     * for cateType.
     */
    companion object {
        /**
         * 解锁清理
         */
        val CATE_UNLOCK: String = byteArrayOf().let { bs ->
            // A hidden string, decoded like every other one
            StringDecoder.decode(bs, 242)
        }

        /**
         * 桌面清理
         */
        @JvmField
        val CATE_HOME: String = KeyedByteDecoder.decode(byteArrayOf(), 72)
    }

    @SerializedName("msgId")
    var id: String = ""

    /**
     * 消息的类型
     *
     * @see CATE_UNLOCK
     * @see CATE_HOME
     */
    @SerializedName("msgType")
    var cateType: String = ""

    val btnText1: String
        get() = _btnText1 ?: ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    /**
     * The backing field starts as null, so a message without finshMsg shows the decoded default
     * text.
     */
    val cleanAfterText: String
        get() = _cleanAfterText ?: KeyedByteDecoder.decode(byteArrayOf(), 19)

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    val cleaningText: String
        get() = _cleaningText ?: StringDecoder.decode(byteArrayOf(), 81)

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    val text1: String
        get() = _text1 ?: ""

    @SerializedName("text1")
    var _text1: String? = ""

    val text2: String
        get() = _text2 ?: ""

    @SerializedName("text2")
    var _text2: String? = ""

    /**
     * Keeps its decoded default when the JSON has no per key.
     */
    @SerializedName("per")
    var percent: String = StringDecoder.decode(byteArrayOf(), 11)

}
