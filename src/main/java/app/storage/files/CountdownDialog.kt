/*
 * Passes each Boolean it is invoked with straight through to the wrapped callback.
 */
package app.storage.files

class CountdownDialog(private val iAskInterface: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        iAskInterface.invoke(bool)
    }
}
