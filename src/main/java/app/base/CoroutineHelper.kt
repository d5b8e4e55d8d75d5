package app.base

/** A host activity of flow pages that closes the current page itself (the flow ad page asks it first). */
interface CoroutineHelper {
    fun closePage()
}
