/*
 * Holds reward details as a mutable data class that extends the imported Timestamp class. It
 * renders the title, content, link and count as text by placing each after a label produced by
 * StringDecoder.
 */
package app.award.info

import app.time.Timestamp as BaseModel
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as StringBuilderDecoder
import app.security.crypto.StringDecoder

/**
 * 奖励信息
 * @constructor
 *
 * @param title 标题
 * @param content 内容
 * @param link 链接地址
 * @param count  奖励次数
 */
data class AwardInfo(
    var title  : String? = null,
    var content: String? = null,
    var link   : String? = null,
    var count  : Int?    = null
) : BaseModel() {

    override fun toString(): String {
        // The fields go in the order title, content, link, count, and a null field appends as
        // "null".
        val builder = StringBuilder()
            .append(ByteStrings.decryptBase64(byteArrayOf(), 61)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 184)).append(content)
            .append(StringDecoder.decode(byteArrayOf(), 114)).append(link)
            .append(ByteStrings.decryptBase64(byteArrayOf(), 233)).append(count)
        // The result is the string that appendAndBuild returns for the filled builder.
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(-93), 138, builder)
    }
}
