package app.animation

import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Utilitaires pour manipuler les dates.
 */
object DateUtils {

    init {
        // Chaînes décodées au chargement de l'objet, résultats non utilisés
        StringDecoder.decode(byteArrayOf(), 228)
        ByteStrings.decryptBase64(byteArrayOf(), 148)
        StringDecoder.decode(byteArrayOf(), 114)
        ByteStrings.decryptBase64(byteArrayOf(), 32)
        ByteStrings.decryptBase64(byteArrayOf(), 241)
    }

    /**
     * Formate une date avec le format fourni
     * @param date l'objet Date à formater
     * @param format le pattern de formatage (ex: "dd/MM/yyyy")
     * @return la date formatée en chaîne de caractères
     */
    fun formatDate(date: Date, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Vérifie si un timestamp correspond à un jour différent de celui de l'instant présent.
     */
    fun isNotToday(timeMillis: Long?): Boolean {
        var result = false
        timeMillis?.let {
            it
            val old = Calendar.getInstance()
            val today = Calendar.getInstance()
            old.timeInMillis = it
            result = old[Calendar.YEAR] != today[Calendar.YEAR] ||
                old[Calendar.DAY_OF_YEAR] != today[Calendar.DAY_OF_YEAR]
        }
        return result
    }
}
