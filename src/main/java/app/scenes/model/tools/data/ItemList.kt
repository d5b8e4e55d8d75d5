package app.scenes.model.tools.data

import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings

data class ItemList(
    var items: List<ToolItem>?
) {
    override fun toString(): String {
        val builder = StringBuilder().append(ByteStrings.base64decode(byteArrayOf(), 161)).append(items)
        // appends the decoded closing text to the builder and returns the finished string
        return StringDecoder.appendAndBuild(byteArrayOf(7), 46, builder)
    }
}
