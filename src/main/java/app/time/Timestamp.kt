package app.time

/**
 * Horodatage en millisecondes ; [reset] le remet à l'heure courante.
 */
open class Timestamp (
    var timeMillis: Long = System.currentTimeMillis()
) {
    fun reset() {
        timeMillis = System.currentTimeMillis()
    }
}
