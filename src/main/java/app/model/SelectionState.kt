/*
 * Pairs one optional descriptor with flags allowing selection and multiple selection.
 */
package app.model

data class SelectionState(
    val items: Descriptor?,
    val selectable: Boolean,
    val multiSelect: Boolean
)
