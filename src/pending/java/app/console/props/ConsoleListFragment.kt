/*
 * Builds a debug list of text rows, each showing one part of the cloud config, sometimes with
 * counts read from a local database. buildItems creates the rows, and ConsoleBase shows them in
 * the RecyclerView taken from the binding. Each row subclasses ConsoleItem, which loads the
 * current config, picks one value from it through provideValue and turns that value into text
 * through renderValue. ValueItem rows all read the shared remoteConfig object. Rows that need a
 * database count or a task result suspend on an RxJava Single through await, which is imported
 * under the alias oo0o0O0O.
 */
package app.console.props

import app.security.crypto.StringDecoder
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.console.config.CloudConfig
import app.console.config.ConfigCenter
import ads.report.codes.AdSwitchConfig
import ads.report.codes.ItemContainer
import app.console.config.bean.ItemList
import ads.report.codes.NewsAdConfig
import app.console.config.bean.RemoteConfig
import app.console.databinding.ConsoleListBinding
import app.console.task.TaskRunner
import app.stats.db.CountDatabase
import com.tz.gg.appproxy.config.bean.WinMsg
import kotlinx.coroutines.rx3.await as oo0o0O0O

/**
 * A ConsoleBase screen whose rows are the nested item classes below and whose layout comes from
 * ConsoleListBinding.
 */
class ConsoleListFragment : ConsoleBase() {

    /**
     * This is assigned only in inflateBinding, so recyclerView and onActivityCreated must not run
     * before that call, or a lateinit access exception is thrown.
     */
    lateinit var binding: ConsoleListBinding

    /**
     * The 13 rows are added in this order, which is not the order the classes are declared in. The
     * capacity of 16 leaves room for a few more rows before the list has to grow.
     */
    override suspend fun buildItems() = ArrayList<ConsoleBase.Item>(16).apply {
        addItem(this, DelayStatusItem())
        addItem(this, NewsAdItem())
        addItem(this, NetworkItem())
        addItem(this, CountItem())
        addItem(this, WrappedItem())
        addItem(this, PairItem())
        addItem(this, CategoryCountItem())
        addItem(this, ProcessItem())
        addItem(this, ThreadItem())
        addItem(this, DetailItem())
        addItem(this, StatusItem())
        addItem(this, TimeItem())
        addItem(this, ListItem())
    }

    /**
     * This reads the lateinit binding, so it is valid only after inflateBinding has run.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * The binding is stored before it is returned, so later calls such as recyclerView and
     * setTitle can reach the same instance.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsoleListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The screen title is set here, after super.onActivityCreated, and it depends on binding
        // already being inflated.
        binding.setTitle(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 121))
    }

    companion object {
        /**
         * This turns an entry list into one string using joinToString's default ", " separator and
         * each entry's toString. For example, entries A and B give "A, B", and an empty list gives
         * "". Callers reach it only through ?.let, so a null list yields a null result and never
         * reaches this function.
         */
        private fun joinItems(list: List<RemoteConfig.Entry>): String {
            if (list.isEmpty()) return ""
            return list.joinToString(transform = { it.toString() })
        }
    }

    /** Shows placeholder text when there is no config or no value to render. */
    abstract class ConsoleItem<F>(title: CharSequence) : ConsoleBase.TextItem(title) {
        /**
         * There are two separate early exits, each with its own placeholder text: one when
         * ConfigCenter has no config and one when this row's value is missing. renderValue
         * therefore never sees a null config or value.
         */
        override suspend fun loadText(): CharSequence {
            val config = ConfigCenter.config()
                ?: return o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 12)
            val value = config.provideValue()
                ?: return O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 80)
            return config.renderValue(value)
        }

        /**
         * Picks this row's value out of the config. Returning null sends loadText down the second
         * placeholder path.
         */
        abstract fun CloudConfig.provideValue(): F?

        abstract suspend fun CloudConfig.renderValue(value: F): CharSequence
    }

    /**
     * The base for rows that all render the same remoteConfig object and differ only in which of
     * its fields they show.
     */
    abstract class ValueItem(title: CharSequence) : ConsoleItem<RemoteConfig>(title) {
        override fun CloudConfig.provideValue(): RemoteConfig? {
            return remoteConfig
        }
    }

    /**
     * Shows six delay values, each paired with its own prefix text.
     */
    class DelayStatusItem : ValueItem(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 122)) {

        /**
         * TaskRunner.single receives a lambda that builds the prefix followed by the number. For
         * example, prefix "p" and 30 give "p30", and a null prefix gives "null30". await suspends
         * until the Single emits, and if the Single errors, the error is thrown from here.
         */
        suspend fun getDelayStatus(l: Long, sp: String?): String {
            val single = TaskRunner.get().single { "$sp$l" }
            return single.oo0o0O0O()
        }

        /**
         * The six lookups run one after another, and each waits for the previous await to finish.
         * The builder starts with the first result, the next five results go to the helper calls,
         * and the text returned by ooOO0oOO becomes the row's text.
         */
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            val first = getDelayStatus(value.firstDelay,
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 248))
            val second = getDelayStatus(value.secondDelay,
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 80))
            val third = getDelayStatus(value.thirdDelay,
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 174))
            val fourth = getDelayStatus(value.fourthDelay,
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 56))
            val fifth = getDelayStatus(value.fifthDelay,
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 94))
            val sixth = getDelayStatus(value.sixthDelay,
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 22))
            val builder = StringBuilder().append(first)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOOoo00o(byteArrayOf(), 106, builder, second)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOOoo00o(byteArrayOf(), 127, builder, third)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 235, builder, fourth)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 85, builder, fifth)
            return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooOO0oOO(byteArrayOf(), 74, builder, sixth)
        }
    }

    /**
     * Renders the news ad config through its toString, followed by a label, its sourceId and a
     * closing "]".
     */
    class NewsAdItem :
        ConsoleItem<NewsAdConfig>(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 232)) {
        override fun CloudConfig.provideValue(): NewsAdConfig? {
            return newsAdConfig
        }

        override suspend fun CloudConfig.renderValue(value: NewsAdConfig): CharSequence {
            return "${value}${O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 204)}${value.sourceId}]"
        }
    }

    /**
     * Lists the type of each of the four nodes in the item container.
     */
    class NetworkItem :
        ConsoleItem<ItemContainer>(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 229)) {
        override fun CloudConfig.provideValue(): ItemContainer? {
            return itemContainer
        }

        override suspend fun CloudConfig.renderValue(value: ItemContainer): CharSequence {
            // Missing nodes use safe calls, so an absent node prints as "null" rather than
            // failing. The string ends with a literal "}".
            return "${o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 163)}${value.firstNode?.type}" +
                "${O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 72)}${value.secondNode?.type}" +
                "${o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 171)}${value.thirdNode?.type}" +
                "${O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 187)}${value.fourthNode?.type}}"
        }
    }

    class CountItem :
        ConsoleItem<ItemList>(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 43)) {
        override fun CloudConfig.provideValue(): ItemList? {
            return itemList
        }

        override suspend fun CloudConfig.renderValue(value: ItemList): CharSequence {
            // A null items list is shown as 0 instead of failing, so the row always ends in a
            // number.
            return "${O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 215)}${value.items?.size ?: 0}"
        }
    }

    /**
     * Combines the thread fields from remoteConfig with a count read from CountDatabase.
     */
    class ThreadItem : ValueItem(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 131)) {
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            // This is null when threadEntries is null and "" when the list is empty, and both are
            // passed to the helper below.
            val entries = value.threadEntries?.let { joinItems(it) }
            val dao = CountDatabase.countDao()
            val bs = byteArrayOf()
            // The DAO query is awaited, so this row's loadText suspends until the database
            // answers. A null result is appended as the text "null".
            val count: Int? = dao.countByKey(StringDecoder.decode(bs, 10)).oo0o0O0O()
            val limit = value.threadLimit
            val builder = StringBuilder()
            builder.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 224))
            builder.append(value.threadLabel)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 140, builder, entries)
            // The output goes label, count, "(", limit, and the helper then receives the builder
            // to close the text.
            val builder3 = builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 123))
                .append(count)
                .append('(').append(limit)
            return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 191, builder3)
        }
    }

    /**
     * Renders the ad switch config as its toString inside literal braces. For example, a config
     * whose toString is "X" gives "{X}".
     */
    class WrappedItem : ConsoleItem<AdSwitchConfig>(
        O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 253)
    ) {
        override fun CloudConfig.provideValue(): AdSwitchConfig? {
            return adSwitchConfig
        }

        override suspend fun CloudConfig.renderValue(value: AdSwitchConfig): CharSequence {
            return "{$value}"
        }
    }

    /**
     * Shows rangeStart and rangeEnd, each passed with the builder to ooO00o0O, followed by
     * rangeState.
     */
    class PairItem : ValueItem(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 155)) {
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            val start = value.rangeStart
            val end = value.rangeEnd
            val builder = StringBuilder()
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 203, builder, start)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 171, builder, end)
            return builder.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 223))
                .append(value.rangeState).toString()
        }
    }

    /**
     * Shows the detail fields together with a database count, in a fixed order: id, name, entries,
     * count, limit, start, note, and then end.
     */
    class DetailItem : ValueItem(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 130)) {
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            val limit = value.detailLimit
            val dao = CountDatabase.countDao()
            val bs = byteArrayOf()
            // Each row queries with its own key argument, so this count is separate from the ones
            // in ThreadItem, StatusItem, TimeItem and ProcessItem.
            val count: Int? = dao.countByKey(StringDecoder.decode(bs, 140)).oo0o0O0O()
            val name = value.detailName
            val start = value.rangeStart
            val end = value.rangeEnd
            val note = value.detailNote
            val entries = value.detailEntries?.let { joinItems(it) }
            val builder = StringBuilder()
            builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 49))
            builder.append(value.detailId)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 116, builder, name)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 140, builder, entries)
            builder.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 231))
            builder.append(count)
            // The count is followed by "(" and then the limit. For example, count 4 and limit 10
            // give "4(10" before the next helper call adds start.
            builder.append('(')
            builder.append(limit)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOOoo00o(byteArrayOf(), 222, builder, start)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 51, builder, note)
            return builder.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 113))
                .append(end).toString()
        }
    }

    /**
     * Shows how many WinMsg entries there are in total and how many fall under each cateType.
     */
    class CategoryCountItem :
        ConsoleItem<List<WinMsg>>(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 104)) {
        override fun CloudConfig.provideValue(): List<WinMsg>? {
            return winMsgs
        }

        override suspend fun CloudConfig.renderValue(value: List<WinMsg>): CharSequence {
            // This guard is kept even though the provider path never passes null, so an empty list
            // gets placeholder text instead of an empty breakdown.
            if (value.isNullOrEmpty()) return o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 41)
            val inMap = ArrayMap<String, Int>(4)
            // This counts entries per cateType. For example, types a, b, a give a=2 and b=1.
            value.forEach { item -> inMap[item.cateType] = (inMap[item.cateType] ?: 0) + 1 }
            val inSB = StringBuilder()
            // The separator is added only before the second and later pairs, because it checks
            // whether the builder already holds text. The order follows ArrayMap's internal
            // ordering, not the order the entries arrived in.
            inMap.forEach { (k, v) ->
                if (inSB.isNotEmpty()) inSB.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 202))
                inSB.append(k).append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 223)).append(v)
            }
            // The total is value.size, which is 3 in the example above, followed by the per-type
            // breakdown and a literal "}".
            return "${o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 230)}${value.size}" +
                "${O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 26)}${inSB}}"
        }
    }

    /**
     * Shows listId and the joined listEntries. A null list prints as "null" through the string
     * template.
     */
    class ListItem : ValueItem(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 111)) {
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            val entries = value.listEntries?.let { joinItems(it) }
            return "${o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 236)}${value.listId}" +
                "${O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 241)}${entries}}"
        }
    }

    /**
     * Combines the status fields from remoteConfig with two database figures: a count by key and a
     * count by type.
     */
    class StatusItem : ValueItem(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 87)) {
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            val entries = value.statusEntries?.let { joinItems(it) }
            val key = value.statusKey
            val dao = CountDatabase.countDao()
            val bs = byteArrayOf()
            // The two DAO calls are awaited one after another, so the row's text waits for both
            // queries.
            val count: Int? = dao.countByKey(StringDecoder.decode(bs, 214)).oo0o0O0O()
            val typeDao = CountDatabase.countDao()
            val typeBs = byteArrayOf()
            // The second argument 0 is passed through to countByType as given.
            val typeCount: Int? = typeDao.countByType(StringDecoder.decode(typeBs, 29), 0).oo0o0O0O()
            val builder = StringBuilder()
            builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 238))
            builder.append(value.statusId)
            builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 71))
            builder.append(value.statusState)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOOoo00o(byteArrayOf(), 227, builder, entries)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 184, builder, key)
            // typeCount is appended before count, and the two are separated by a label, so the two
            // figures appear in the opposite order to the one in which they were fetched.
            val builder5 = builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 121))
                .append(typeCount)
                .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 39))
                .append(count)
            return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.OO00(byteArrayOf(), 162, builder5)
        }
    }

    /**
     * Shows timeId and the joined timeEntries, followed by a count from CountDatabase.
     */
    class TimeItem : ValueItem(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 221)) {
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            val entries = value.timeEntries?.let { joinItems(it) }
            val dao = CountDatabase.countDao()
            val bs = byteArrayOf()
            val count: Int? = dao.countByKey(StringDecoder.decode(bs, 196)).oo0o0O0O()
            val builder = StringBuilder()
            builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 119))
            builder.append(value.timeId)
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOOoo00o(byteArrayOf(), 118, builder, entries)
            val builder3 = builder.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 129))
                .append(count)
            // oOoo0oOo receives the builder, and what it returns becomes the row's text.
            return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 18, builder3)
        }
    }

    /**
     * Shows the joined processEntries and a database count with its limit in parentheses.
     */
    class ProcessItem : ValueItem(
        o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 48)
    ) {
        override suspend fun CloudConfig.renderValue(value: RemoteConfig): CharSequence {
            val limit = value.processLimit
            val dao = CountDatabase.countDao()
            val bs = byteArrayOf()
            // The count is awaited before any text is built, so a failing query throws before the
            // builder is used.
            val count: Int? = dao.countByKey(StringDecoder.decode(bs, 51)).oo0o0O0O()
            val entries = value.processEntries?.let { joinItems(it) }
            val builder = StringBuilder()
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 149, builder, entries)
            // This closes with the count and the limit in parentheses. For example, count 3 and
            // limit 10 end the text with "3(10)".
            return builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 69))
                .append(count).append('(').append(limit).append(')')
                .toString()
        }
    }
}
