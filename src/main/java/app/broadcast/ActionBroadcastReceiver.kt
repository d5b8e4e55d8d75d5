/*
 * Compares a received intent's action with two decoded strings and, on each match, logs a decoded
 * tag and a decoded prefix joined to the intent's data string.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.home.log.AppLog as Logger
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as KeyedByteDecoder

// Logs the data string of the two handled actions.
open class ActionBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent?) {
    // A null intent skips both blocks; since they are independent, an action matching both strings
    // logs twice.
    intent?.let {
      if (it.action == KeyedByteDecoder.decode(byteArrayOf(), 72)) {
        val uri = it.dataString
        Logger.log(ByteStrings.decryptBase64(byteArrayOf(), 2), ByteStrings.decryptBase64(byteArrayOf(), 110) + uri)
      }
    }
    intent?.let {
      if (it.action == ByteStrings.decryptBase64(byteArrayOf(), 175)) {
        val uri = it.dataString
        Logger.log(ByteStrings.decryptBase64(byteArrayOf(), 152), ByteStrings.decryptBase64(byteArrayOf(), 202) + uri)
      }
    }
  }
}
