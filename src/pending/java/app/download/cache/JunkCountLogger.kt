package app.download.cache

import android.util.Log
import app.data.model2.ItemDetail
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import com.vellafen.api.db.JunkDatabase

class JunkCountLogger : Interceptor2 {
    companion object {
        // Runs the string decoder once when the class is loaded
        init {
            StringDecoder.decode(byteArrayOf(), 232)
        }
    }

    override fun intercept(chain: Interceptor2.Chain) {
        if (!chain.request.active) {
            return
        }
        try {
            val db = JunkDatabase.getInstance()
            val junkDao = db.junkDao()
            val junkList: List<ItemDetail>? = junkDao.getAll()
            Log.d(Base64Decryptor.decrypt(byteArrayOf(), 250), Base64Decryptor.decrypt(byteArrayOf(), 0) + (junkList?.size))
        } catch (e: Exception) {
            Log.d(StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 118) + e.message)
        }
    }
}
