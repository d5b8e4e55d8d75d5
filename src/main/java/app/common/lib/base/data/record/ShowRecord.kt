package app.common.lib.base.data.record

/**
 * The show count of one scene key: the count, when it was last set ([countUpdateTime], 0 when it
 * never was) and the last show time ([previousTime]).
 */
class ShowRecord(val key: String) {
    var count: Int = 0
    var countUpdateTime: Long = 0L
    var previousTime: Long = 0L
}
