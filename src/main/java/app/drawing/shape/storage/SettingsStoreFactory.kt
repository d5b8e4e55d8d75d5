/*
 * The lazy initializer for SettingsStore, which builds a new store on each call.
 */
package app.drawing.shape.storage

object SettingsStoreFactory : () -> SettingsStore {
    override fun invoke(): SettingsStore {
        return SettingsStore()
    }
}
