/*
 * Supplies the home screen's tool lists for a TaskDao by reading and writing JSON in an MMKV
 * key-value store and by building fixed lists of type ids. Reads run on the IO dispatcher and
 * decode stored text with Gson. When the stored text is empty, fails to parse, or is an empty
 * array, they fall back to a built-in list or an empty list. Writes serialize the given list with
 * Gson and store the text, storing an empty string if serialization throws. isVisible sets each
 * built entry's reportEnabled flag, and countByState maps a type id to a FuncIcons value.
 */
package app.home.data

import app.drawing.shape.model.AdConfigParcel
import app.drawing.shape.model.DefaultAdConfigParcel
import app.drawing.shape.model.ParcelStub
import app.scenes.model.tools.data.ToolItem
import app.download.dao.TaskDao
import app.home.log.AppLog
import app.lifecycle.init.MmkvStore
import com.app.main.home.FuncIcons
import app.security.crypto.StringDecoder as StringCipher
import kotlinx.coroutines.Dispatchers as oo0o0000
import app.security.crypto.StringDecoder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.withContext

/**
 * Holds one piece of state, pinnedIds; every other result is rebuilt or reread from the store on
 * each call.
 */
class HomeDataImpl : TaskDao {
    /**
     * Starts empty and is filled by getActiveTasks; because it is public and mutable, callers can
     * change which types come back as ToolItem.
     */
    val pinnedIds: MutableList<Int> = mutableListOf()

    /**
     * Returns the stored list when it parses to a non-empty list, otherwise the eight built-in
     * types in their listed order; a Gson exception is printed and handled like missing data.
     */
    override suspend fun getAllTasks(): List<DefaultAdConfigParcel> = withContext(oo0o0000.IO) {
        val savedData: String = MmkvStore.instance.kv.decodeString(StringDecoder.decode(byteArrayOf(), 22), "")
        AppLog.log(StringCipher.decrypt(byteArrayOf(), 94), StringCipher.decrypt(byteArrayOf(), 98) + savedData)
        val result: List<DefaultAdConfigParcel>? = if (savedData.isNotEmpty()) {
            val type = object : TypeToken<List<DefaultAdConfigParcel>>() {}.type
            try {
                Gson().fromJson(savedData, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }


        // An empty JSON array counts as no data, so the defaults are returned instead of an empty
        // list.
        if (result != null && result.isNotEmpty()) {
            result
        } else {

            // Each default takes reportEnabled from isVisible; for example, 26 is not in that
            // method's list, so its entry gets reportEnabled true.
            val allToolTypes = listOf(26, 19, 4, 23, 24, 8, 16, 20)

            allToolTypes.map {
                DefaultAdConfigParcel(
                    type = it,
                    reportEnabled = isVisible(it)
                )
            }
        }
    }

    /**
     * Builds two entries, for types 1 and 18; each becomes a ToolItem when its type is in
     * pinnedIds and an AdConfigParcel otherwise.
     */
    override suspend fun getActiveTasks(): List<AdConfigParcel> = withContext(oo0o0000.IO) {
        val activeTypes = listOf(1, 18)

        activeTypes.map {
            // Filled on first use with the ids that are shown as ToolItem.
            if (pinnedIds.isEmpty()) {
                pinnedIds.addAll(listOf(511, 111, 311, 211, 811, 711, 611, 411))
            }
            if (pinnedIds.contains(it)) {
                ToolItem(type = it, reportEnabled = isVisible(it))
            } else {
                AdConfigParcel(type = it, reportEnabled = isVisible(it))
            }
        }
    }

    /**
     * Returns seven fixed types that are all in isVisible's list, so every entry here has
     * reportEnabled false.
     */
    override suspend fun loadRecords(): List<DefaultAdConfigParcel> = withContext(oo0o0000.IO) {
        val workingTypes = listOf(12, 25, 22, 21, 6, 2, 17)

        workingTypes.map {
            DefaultAdConfigParcel(
                type = it,
                reportEnabled = isVisible(it)
            )
        }
    }

    /**
     * Serializes the whole list to JSON and stores it under a key, after logging the list size,
     * then returns true.
     */
    override suspend fun deleteTasks(tasks: List<AdConfigParcel>): Boolean = withContext(oo0o0000.IO) {
        AppLog.logger.log(StringDecoder.decode(byteArrayOf(), 69) + " " + StringDecoder.decode(byteArrayOf(), 175) + tasks.size)
        val json = try {
            Gson().toJson(tasks)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // If toJson fails, an empty string is stored, which is also the default that the readers
        // pass to decodeString.
        val safeJson = json ?: ""
        AppLog.log(StringDecoder.decode(byteArrayOf(), 233), StringCipher.decrypt(byteArrayOf(), 123) + safeJson)
        MmkvStore.instance.kv.encode(StringCipher.decrypt(byteArrayOf(), 217), safeJson)
        true
    }

    /**
     * Compares nothing: it writes the JSON of tasks under a key, the same way deleteTasks does,
     * and returns true after the write.
     */
    override suspend fun containsAll(tasks: List<AdConfigParcel>): Boolean = withContext(oo0o0000.IO) {
        val con =
            try {
                Gson().toJson(tasks)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        MmkvStore.instance.kv.encode(StringDecoder.decode(byteArrayOf(), 175), con ?: "")
        true
    }

    /**
     * Returns the stored ParcelStub list, or a new empty ArrayList when nothing is stored, parsing
     * fails or the list is empty, so this method never returns null.
     */
    override suspend fun getFailedTasks(): List<ParcelStub> = withContext(oo0o0000.IO) {
        val savedData: String = MmkvStore.instance.kv.decodeString(StringDecoder.decode(byteArrayOf(), 200), "")
        AppLog.log(StringDecoder.decode(byteArrayOf(), 184), StringDecoder.decode(byteArrayOf(), 102) + savedData)
        val result: List<ParcelStub>? = if (savedData.isNotEmpty()) {
            val type = object : TypeToken<List<ParcelStub>>() {}.type
            try {
                Gson().fromJson(savedData, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        if (result != null && result.isNotEmpty()) {
            result
        } else {
            ArrayList<ParcelStub>()
        }
    }

    /**
     * Returns false for each id in the list and true for every other id; for example, 18 gives
     * false and 26 gives true.
     */
    private fun isVisible(iconResId: Int): Boolean {
        return !listOf(
            211,
            711,
            111,
            311,
            411,
            511,
            611,
            811,
            1,
            2,
            21,
            22,
            6,
            25,
            12,
            17,
            18,
        ).contains(iconResId)
    }

    // Maps a tool type id to its icon.
    override fun countByState(state: Int): Int {
        // Ids that are not listed fall back to the same icon as 8, and 811 and 18 share one icon.
        return when (state) {
            1 -> FuncIcons.ic_func_phone_speed
            2 -> FuncIcons.ic_func_cool_down
            4 -> FuncIcons.ic_func_network_speed
            6 -> FuncIcons.ic_func_camera_check
            8 -> FuncIcons.ic_func_esidual_clean
            12 -> FuncIcons.ic_func_network_test
            811 -> FuncIcons.ic_func_album
            16 -> FuncIcons.ic_func_caton_opt
            17 -> FuncIcons.ic_func_tools
            18 -> FuncIcons.ic_func_album
            19 -> FuncIcons.ic_func_envelope_test
            20 -> FuncIcons.ic_func_app_manager
            21 -> FuncIcons.ic_func_wechat
            22 -> FuncIcons.ic_func_power_save
            23 -> FuncIcons.ic_func_moblie_antivirus
            24 -> FuncIcons.ic_func_shortvideo
            25 -> FuncIcons.ic_func_qq
            26 -> FuncIcons.ic_func_signal_opt
            else -> FuncIcons.ic_func_esidual_clean
        }
    }

    /**
     * Returns null without reading the store.
     */
    override suspend fun getTaskList(): List<AdConfigParcel>? {
        return null
    }

    companion object {
        init {
            // Runs the string decoder once at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 164)
        }
    }
}
