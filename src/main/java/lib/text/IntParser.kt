package lib.text

/** Text search helper: index of the first [item] in [source], or -1. */
object IntParser {
    @JvmStatic
    fun indexOf(source: String, item: String): Int = source.indexOf(item)
}
