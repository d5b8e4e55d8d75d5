/*
 * Fixed label with a mutable visibility flag and a replaceable no-argument callback.
 */
package app.sort.model

data class NamedFlagRecord(
    val label: String,
    var visible: Boolean,
    var callback: () -> Unit,
)
