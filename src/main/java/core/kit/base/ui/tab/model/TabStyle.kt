package core.kit.base.ui.tab.model

// Text style of the bottom tab views: the main screen sets it before the tabs are built.
object TabStyle {
    @JvmField
    var textSize: Float = -1f

    @JvmField
    var textColorRes: Int = 0
}
