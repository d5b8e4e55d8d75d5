package app.animation

import app.security.crypto.ByteStrings

object Constants {
    init {
        // Chaîne décodée au chargement de l'objet, résultat non utilisé
        ByteStrings.decryptBase64(byteArrayOf(), 16)
    }
}
