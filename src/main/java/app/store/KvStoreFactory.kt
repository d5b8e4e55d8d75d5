/*
 * Creates a new KvStore on each call for KvStore's lazy shared instance.
 */
package app.store

internal object KvStoreFactory : () -> KvStore {
    override fun invoke(): KvStore {
        return KvStore()
    }
}
