package ext.collect.maps.pairs

/** Maps made of pairs, as the flow path hands out its event parameters. */
object PairMaps {
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
