package app.common.lib.ui.widget.marquee

/** An item of a marquee that is not plain text: the marquee shows the text it gives. */
interface MarqueeItem {
    fun text(): CharSequence
}
