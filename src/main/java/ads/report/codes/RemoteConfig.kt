/*
 * Holds a remote configuration that Gson fills from JSON. Each field is bound to a short JSON key
 * through SerializedName, which is also imported under the alias ConfigKey. Because the class has
 * a no-arg constructor, a field keeps its initializer value when its key is absent. Getters expose
 * the raw strings and lists, the is...Enabled methods compare a field with a fixed string, and the
 * delegated properties turn text into cached Long or Int values. Gson skips fields marked
 * Transient, including the delegate backing fields, so cache state never comes from or goes into
 * JSON.
 */
package ads.report.codes

import ads.common.support.delegate.property.cache.CachedValueDelegate
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as ConfigKey
import java.util.concurrent.Callable

/**
 * No method here writes the JSON-bound fields after Gson fills them; the only state that changes
 * later is the parsedPageTitle cache and whatever the delegates cache.
 */
class RemoteConfig {
    /**
     * The seven item lists under keys h, j, n, i, m, f2 and l start as null and stay null when the
     * JSON omits them, so callers of their getters must handle null.
     */
    @ConfigKey("h")
    private var firstItems: List<ConfigItem>? = null

    @ConfigKey("j")
    private var secondItems: List<ConfigItem>? = null

    @ConfigKey("n")
    private var thirdItems: List<ConfigItem>? = null

    @ConfigKey("i")
    private var fourthItems: List<ConfigItem>? = null

    @ConfigKey("m")
    private var fifthItems: List<ConfigItem>? = null

    @ConfigKey("p")
    private var extraValue: String? = null

    @ConfigKey("o")
    private var extraLabel: String? = null

    @SerializedName("lotteStyleCtr")
    private var styleControl: LinkConfig? = null

    @ConfigKey("f2")
    private var sixthItems: List<ConfigItem>? = null

    @ConfigKey("l")
    private var seventhItems: List<ConfigItem>? = null

    @ConfigKey("q")
    private var mediaUrl: String? = null

    @ConfigKey("r")
    private var clickUrl: String? = null

    /**
     * Besides its getter, pageTitle is read as a number by getPageTitleNumber and by
     * DefaultValueCallable, which is the default for every LongDelegate property.
     */
    @ConfigKey("e")
    private var pageTitle: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 150)

    @ConfigKey("f")
    private var defaultText: String? = ""

    // Cached result of getPageTitleNumber(); -1 means not parsed yet
    @JvmField
    @Transient
    var parsedPageTitle: Long = -1L

    @ConfigKey("g")
    private var descriptionText: String? = ""

    /**
     * timeoutText is the source that timeoutValue parses.
     */
    @ConfigKey("k")
    private var timeoutText: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 230)

    @ConfigKey("a4")
    private var thirdLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 240)

    @ConfigKey("a5")
    private var primaryLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 237)

    @ConfigKey("a6")
    private var subtitle: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 28)

    @ConfigKey("a7")
    private var styleLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 234)

    @ConfigKey("a8")
    private var eighthLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 107)

    @ConfigKey("a9")
    private var ninthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 190)

    @ConfigKey("s")
    private var pageTitle2: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 55)

    @ConfigKey("t")
    private var eighteenthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 159)

    @ConfigKey("u")
    private var tenthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 53)

    @ConfigKey("v")
    private var twentyThirdLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 243)

    @ConfigKey("w")
    private var twentyNinthLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 58)

    @ConfigKey("x")
    private var thirteenthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 176)

    @ConfigKey("y")
    private var twelfthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 63)

    @ConfigKey("z")
    private var sixteenthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 240)

    @ConfigKey("a1")
    private var sixteenthLabel2: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 215)

    @ConfigKey("b1")
    private var thirdLabel2: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 247)

    @ConfigKey("c1")
    private var bannerLabel: String? = ""

    /**
     * nineteenthLabel and twentyFirstLabel are non-null Strings; their count getters parse them
     * with a fallback of 3.
     */
    @ConfigKey("d1")
    private var nineteenthLabel: String = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 23)

    @ConfigKey("e1")
    private var twentyFirstLabel: String = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 183)

    @ConfigKey("f1")
    private var twentyFirstLabel2: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 183)

    @ConfigKey("g1")
    private var twentyFourthLabel: String? = ""

    @ConfigKey("h1")
    private var fourteenthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 156)

    @ConfigKey("i1")
    private var twentyFifthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 94)

    @ConfigKey("j1")
    private var lazyIntervalB: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 244)

    @ConfigKey("a2")
    private var twentyFourthLabel2: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 168)

    @ConfigKey("a3")
    private var sixthLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 220)

    @ConfigKey("b2")
    private var fourthLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 100)

    @ConfigKey("c2")
    private var twentySeventhLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 152)

    @ConfigKey("d2")
    private var seventeenthLabel: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 97)

    @ConfigKey("e2")
    private var twentyEighthLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 1)

    @ConfigKey("g2")
    private var twentiethLabel: String? = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 189)

    /**
     * The lambda returns null when pageTitle2 is null, empty or equal to a fixed comparison
     * string, and otherwise returns toLongOrNull, so "42" gives 42 and "4x" gives null. A null
     * result leaves the value to CachedValueDelegate, which LongDelegate constructs with
     * DefaultValueCallable.
     */
    @delegate:Transient
    val pageTitle2Value: Long by LongDelegate(Callable {
        val value = getPageTitle2()
        if (!value.isNullOrEmpty() && value != O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 74)) {
            value.toLongOrNull()
        } else {
            null
        }
    })

    /**
     * Same parsing as pageTitle2Value, applied to eighteenthLabel with its own comparison string.
     */
    @delegate:Transient
    val eighteenthLabelValue: Long by LongDelegate(Callable {
        val value = getEighteenthLabel()
        if (!value.isNullOrEmpty() && value != o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 3)) {
            value.toLongOrNull()
        } else {
            null
        }
    })

    /**
     * Same parsing as pageTitle2Value, applied to tenthLabel.
     */
    @delegate:Transient
    val tenthLabelValue: Long by LongDelegate(Callable {
        val value = getTenthLabel()
        if (!value.isNullOrEmpty() && value != o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 246)) {
            value.toLongOrNull()
        } else {
            null
        }
    })

    /**
     * Same parsing as pageTitle2Value, applied to twentyFourthLabel2.
     */
    @delegate:Transient
    private val twentyFourthLabel2Value: Long by LongDelegate(Callable {
        val value = getTwentyFourthLabel2()
        if (!value.isNullOrEmpty() && value != o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 64)) {
            value.toLongOrNull()
        } else {
            null
        }
    })

    @delegate:Transient
    private val constantBlankValue: Long by LongDelegate(Callable {
        val value: String? = ""
        if (!value.isNullOrEmpty() && value != O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 247)) {
            value.toLongOrNull()
        } else {
            null
        }
    })

    @delegate:Transient
    private val secondBlankValue: Long by LongDelegate(Callable {
        val value: String? = ""
        if (!value.isNullOrEmpty() && value != o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(-53), 251)) {
            value.toLongOrNull()
        } else {
            null
        }
    })

    @delegate:Transient
    private val thirdBlankValue: Long by LongDelegate(Callable {
        val value: String? = ""
        if (!value.isNullOrEmpty() && value != o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(19), 35)) {
            value.toLongOrNull()
        } else {
            null
        }
    })

    /**
     * Turns twentyThirdLabel into a count of at least 1: "7" gives 7, "0" or "-3" give 1 through
     * maxOf, and empty or non-numeric text gives null. A null result leaves the value to
     * CachedValueDelegate and its ValueCallable(50) argument.
     */
    @delegate:Transient
    private val twentyThirdLabelCount: Int by CachedValueDelegate<Int>(ValueCallable<Int>(50), Callable {
        val value = getTwentyThirdLabel()
        if (!value.isNullOrEmpty()) value.toIntOrNull()?.let { maxOf(it, 1) } else null
    })

    /**
     * Same clamping to at least 1 as twentyThirdLabelCount, read from thirteenthLabel; the setter
     * is private.
     */
    @delegate:Transient
    var thirteenthLabelCount: Int by CachedValueDelegate<Int>(ValueCallable<Int>(50), Callable {
        val value = getThirteenthLabel()
        if (!value.isNullOrEmpty()) value.toIntOrNull()?.let { maxOf(it, 1) } else null
    })
        private set

    /**
     * Same clamping to at least 1, read from twentyNinthLabel.
     */
    @delegate:Transient
    var twentyNinthLabelCount: Int by CachedValueDelegate<Int>(ValueCallable<Int>(50), Callable {
        val value = getTwentyNinthLabel()
        if (!value.isNullOrEmpty()) value.toIntOrNull()?.let { maxOf(it, 1) } else null
    })
        private set

    /**
     * Same clamping to at least 1, read from fourthLabel.
     */
    @delegate:Transient
    private var fourthLabelCount: Int by CachedValueDelegate<Int>(ValueCallable<Int>(50), Callable {
        val value = getFourthLabel()
        if (!value.isNullOrEmpty()) value.toIntOrNull()?.let { maxOf(it, 1) } else null
    })

    /**
     * Parses timeoutText as a Long of at least 1: "300" gives 300 and "0" gives 1. Empty or
     * non-numeric text gives null, which leaves the value to ConstantLongCallable(120L).
     */
    @delegate:Transient
    val timeoutValue: Long by CachedValueDelegate<Long>(ConstantLongCallable<Long>(120L), Callable {
        val value = getTimeoutText()
        if (!value.isNullOrEmpty()) value.toLongOrNull()?.let { maxOf(it, 1L) } else null
    })

    /**
     * Kotlin == on String? compares by content and accepts null, so a null field is unequal to any
     * non-null string; the other is...Enabled checks work the same way against their own strings.
     */
    fun isTwentiethLabelEnabled(): Boolean {
        return twentiethLabel == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 68)
    }

    fun getTwentyFirstLabel2(): String? = twentyFirstLabel2

    /**
     * Falls back to 3 when twentyFirstLabel is not an Int: "5" gives 5, while "five" or "" give 3.
     */
    fun getTwentyFirstLabelCount(): Int {
        return twentyFirstLabel.toIntOrNull() ?: 3
    }

    fun getPageTitle(): String? = pageTitle

    fun getMediaUrl(): String? = mediaUrl

    fun isTwentyFifthLabelEnabled(): Boolean {
        return twentyFifthLabel == O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 244)
    }

    fun isTwentyFirstLabel2Enabled(): Boolean {
        return twentyFirstLabel2 == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 40)
    }

    fun getExtraValue(): String? = extraValue

    fun getTwentyFifthLabel(): String? = twentyFifthLabel

    // Parses the page title once as a number; 0 when it is missing or not numeric
    fun getPageTitleNumber(): Long {
        // Parsing goes through toIntOrNull, so a title beyond Int range such as "3000000000"
        // yields 0, not a Long. A title of "-1" stores -1, which this check treats as unparsed, so
        // it is parsed again on every call.
        if (parsedPageTitle == -1L) {
            val title = pageTitle
            val number: Int? = title?.toIntOrNull()
            parsedPageTitle = number?.toLong() ?: 0L
        }
        return parsedPageTitle
    }

    fun getClickUrl(): String? = clickUrl

    fun getThirdItems(): List<ConfigItem>? = thirdItems

    fun getTwentyNinthLabel(): String? = twentyNinthLabel

    fun getFifthItems(): List<ConfigItem>? = fifthItems

    fun getFourthLabel(): String? = fourthLabel

    fun getThirteenthLabel(): String? = thirteenthLabel

    fun getTwentyFirstLabel(): String = twentyFirstLabel

    fun getSubtitle(): String? = subtitle

    fun getFirstItems(): List<ConfigItem>? = firstItems

    fun getTenthLabel(): String? = tenthLabel

    fun getDescriptionText(): String? = descriptionText

    fun getPrimaryLabel(): String? = primaryLabel

    /**
     * Falls back to 3 when nineteenthLabel is not an Int: "8" gives 8, while "x" gives 3.
     */
    fun getNineteenthLabelCount(): Int {
        return nineteenthLabel.toIntOrNull() ?: 3
    }

    fun getSecondItems(): List<ConfigItem>? = secondItems

    fun getTwentyEighthLabel(): String? = twentyEighthLabel

    fun getEighteenthLabel(): String? = eighteenthLabel

    fun getThirdLabel2(): String? = thirdLabel2

    fun getThirdLabel(): String? = thirdLabel

    fun isSixteenthLabel2Enabled(): Boolean {
        return sixteenthLabel2 == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 240)
    }

    fun getStyleControl(): LinkConfig? = styleControl

    fun getSeventeenthLabel(): String? = seventeenthLabel

    fun isTwelfthLabelEnabled(): Boolean {
        return twelfthLabel == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 189)
    }

    fun getSixthItems(): List<ConfigItem>? = sixthItems

    fun getTwentyFourthLabel2(): String? = twentyFourthLabel2

    fun getPageTitle2(): String? = pageTitle2

    fun getExtraLabel(): String? = extraLabel

    fun getStyleLabel(): String? = styleLabel

    fun getTwentyThirdLabel(): String? = twentyThirdLabel

    fun getSixthLabel(): String? = sixthLabel

    fun getBannerLabel(): String? = bannerLabel

    fun getLazyIntervalB(): String? = lazyIntervalB

    fun getFourthItems(): List<ConfigItem>? = fourthItems

    fun getEighthLabel(): String? = eighthLabel

    fun isLazyIntervalBEnabled(): Boolean {
        return lazyIntervalB == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 161)
    }

    fun getTwentySeventhLabel(): String? = twentySeventhLabel

    fun getTwentyFourthLabel(): String? = twentyFourthLabel

    fun getFourteenthLabel(): String? = fourteenthLabel

    fun getSixteenthLabel2(): String? = sixteenthLabel2

    fun getNineteenthLabel(): String = nineteenthLabel

    fun getSeventhItems(): List<ConfigItem>? = seventhItems

    fun getTimeoutText(): String? = timeoutText

    /**
     * One entry of the item lists. Gson fills path, key, position, the switch, the m1 extra and
     * close, while cachedPosition is Transient and is set only by getPositionValue.
     */
    class ConfigItem {
        @SerializedName("path")
        private var path: List<String>? = null

        @ConfigKey("k1")
        private var key: String = ""

        @ConfigKey("l1")
        private var position: String = ""

        @SerializedName("outNewsSw")
        private var outNewsSwitch: String? = ""

        @ConfigKey("m1")
        private var extra: String? = ""

        /**
         * The default for close is what isCloseEnabled tests when the JSON has no close key.
         */
        @SerializedName("close")
        private var close: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 35)

        // Cached result of getPositionValue(); -1 means not parsed yet
        @JvmField
        @Transient
        var cachedPosition: Int = -1

        /**
         * Caches only a successful parse. A position of "4" stores and returns 4, while "" or
         * "top" leave cachedPosition at -1, so -1 is returned and the parse runs again on each
         * call.
         */
        fun getPositionValue(): Int {
            if (cachedPosition == -1) {
                val number = position.toIntOrNull()
                if (number != null) {
                    cachedPosition = number
                }
            }
            return cachedPosition
        }

        /**
         * Replacing close changes what isCloseEnabled reports from then on; passing null makes it
         * false.
         */
        fun setClose(close: String?) {
            this.close = close
        }

        fun getKey(): String = key

        fun getClose(): String? = close

        fun getPosition(): String = position

        /**
         * True only for a non-empty close equal to a fixed comparison string; null or "" return
         * false before the comparison runs.
         */
        fun isCloseEnabled(): Boolean {
            val value: CharSequence? = close
            return !value.isNullOrEmpty() && value == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 216)
        }

        fun getPath(): List<String>? = path

        // The flow factories read the path list as paths and the "m1" value as the flow type
        // (position is a number, and the settable key is what the launchers read as the label).
        val paths: List<String>? get() = path

        /**
         * A null m1 value reads as an empty string, so flowType is never null.
         */
        val flowType: String get() = extra ?: ""

        fun setKey(key: String) {
            this.key = key
        }

        /**
         * Appends fixed separators with key, position and path, and then returns what the helper
         * call produces from the builder.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 15))
                .append(key)
                .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 99)).append(position)
                .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 104)).append(path)
            return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 1, builder)
        }
    }

    // Default for LongDelegate: the page title parsed as a number, else 60
    inner class DefaultValueCallable : Callable<Long> {
        /**
         * An empty title is turned into null so that it falls through to the fixed fallback
         * string. The remaining text is parsed with toLongOrNull, so "45" gives 45, and text that
         * does not parse gives 60.
         */
        override fun call(): Long {
            var value = getPageTitle()
            if (value.isNullOrEmpty()) {
                value = null
            }
            val number = (value
                ?: O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 228)).toLongOrNull()
            return number ?: 60L
        }
    }

    /**
     * Gives each LongDelegate property the same default, DefaultValueCallable, so all of them
     * share the page-title fallback. Being inner lets it create that callable for the enclosing
     * instance.
     */
    inner class LongDelegate(callable: Callable<Long?>) :
        CachedValueDelegate<Long>(DefaultValueCallable(), callable)
}
