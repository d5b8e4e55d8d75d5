package app.base.kit.ui.page.fragment

/** A host activity of flow pages that closes the flow itself (the plaque ad page asks it first). */
interface FinishableActivity {
    fun closeFlow()
}
