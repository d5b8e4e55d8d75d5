package app.animation

import app.security.crypto.StringDecoder as ByteStrings

object Constants {
    init {
        // Chaîne décodée au chargement de l'objet, résultat non utilisé
        ByteStrings.decryptBase64(byteArrayOf(), 16)
    }
}
