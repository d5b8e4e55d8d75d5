/*
 * Describes one configured flow: its origin, its style, optional scene parameters and an ordered
 * list of path specs. Each spec holds a page name and, optionally, an ad name, split by a decoded
 * separator. parser() builds the path table and the flow key lazily and keeps them in transient
 * caches, and every lookup calls it first. Steps are 1-based positions in the path order, and
 * equality and hashing use the flow key alone.
 */
package com.tz.gg.appproxy.config.bean

import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringConcat
import ext.collect.maps.pairs.PairMaps
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.io.Serializable

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * 序列化转换参数
     */
    @Transient
    private var pathNames: MutableList<String> = ArrayList()

    /**
     * 序列化转换参数
     */
    @Transient
    private var pathHash: Map<String, PathEntry> = emptyMap()

    /**
     * 序列化转换参数
     * 流程唯一key
     */
    @Transient
    private var flowKeyCache: String = ""

    /**
     * Built once, on first read; two flows with the same from, style, trimmed senseParams and
     * paths get the same key.
     */
    val flowKey: String
        /**
         * 流程唯一key
         */
        get() {
            parser()
            return flowKeyCache
        }

    /**
     * 延迟解析路径表与流程key
     */
    private fun parser() {
        // Runs only while the table is still empty; any non-empty paths list adds at least one
        // entry, so the parse happens only once.
        if (paths.isNotEmpty() && pathHash.isEmpty()) {
            pathNames.clear()
            val hash: MutableMap<String, PathEntry> = HashMap()
            for (path in paths) {
                val cfg = if (path.isNotEmpty()) {
                    val strings = path.split(KeyedByteDecoder.decode(byteArrayOf(), 206))
                    if (strings.isEmpty()) {
                        PathEntry("", "")
                    } else if (strings.size == 1) {
                        PathEntry(strings[0], "")
                    } else if (strings.size > 1) {
                        PathEntry(strings[0], strings[1])
                    } else {
                        PathEntry("", "")
                    }
                } else {
                    // An empty spec still takes a step slot under the empty name, and containsPath
                    // never reports that name.
                    PathEntry("", "")
                }
                // pathNames keeps every spec in order, duplicates included, while the map keeps
                // only the last entry for a repeated name.
                pathNames.add(cfg.pathName)
                hash[cfg.pathName] = cfg
            }
            pathHash = hash
        }

        if (flowKeyCache.isEmpty()) {
            // Blank senseParams becomes empty, so padded and unpadded values give the same key.
            val sv = senseParams.trim().takeIf { it.isNotEmpty() } ?: ""
            flowKeyCache = paths.joinToString(KeyedByteDecoder.decode(byteArrayOf(), 225)) { it }
            // from, style and the scene value are joined with another decoded separator and handed
            // with '/' to builderOf, and the joined paths are appended after them.
            flowKeyCache = StringConcat.builderOf(arrayOf(from, style, sv).joinToString(StringDecoder.decode(byteArrayOf(), 181)) { it }, '/').append(flowKeyCache).toString()
        }
    }

    fun containsPath(pathName: String): Boolean {
        parser()
        if (pathName.isEmpty()) return false
        return pathHash.containsKey(pathName)
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }

    /**
     * Only flow keys are compared, so flows that differ only in senseParams whitespace are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowPath) return false
        parser()
        other.parser()
        return flowKey == other.flowKey
    }

    // The flow's pages and callbacks read it as a property
    @get:JvmName("paramMap")
    val param: Map<String, String> get() = getParam()

    /**
     * The param property is exposed to Java as paramMap because its default getter name would
     * clash with this function; both return a one-entry map holding the flow key under a decoded
     * name.
     */
    fun getParam(): Map<String, String> {
        return PairMaps.mapOfPairs(Pair(StringDecoder.decode(byteArrayOf(), 72), flowKey))
    }

    fun getPathAdName(pathName: String): String {
        parser()
        if (pathName.isEmpty()) return ""
        return pathHash[pathName]?.adName ?: ""
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        parser()
        // Steps count from 1: step 1 reads index 0, while step 0, negative steps or steps past the
        // end give an empty name, which makes containsStep false and getStepAdName empty.
        val i = step - 1
        if (i in 0 until pathNames.size) {
            return pathNames[i]
        }
        return ""
    }

    /**
     * Hashes only the flow key, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        parser()
        var result = this.flowKey.hashCode()
        result = 31 * result
        return result
    }


    /**
     * Equality and hash use both the page name and the ad name.
     */
    class PathEntry(@JvmField val pathName: String, @JvmField val adName: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathEntry) return false
            if (pathName != other.pathName) return false
            if (adName != other.adName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = pathName.hashCode()
            result = 31 * result + adName.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(KeyedByteDecoder.decode(byteArrayOf(), 42))
                .append(pathName)
                .append(StringDecoder.decode(byteArrayOf(), 231)).append(adName)
            return StringConcat.appendDecodedAndBuild(byteArrayOf(102), 79, builder)
        }

    }
}
