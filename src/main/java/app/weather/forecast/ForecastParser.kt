/*
 * Builds one ForecastDay from an entry of a ForecastResponse. It picks the day or night list,
 * parses the entry's timestamp into both a Date and a Calendar, and stores the entry value as the
 * description along with a summary from TextCodec.toSummary.
 */
package app.weather.forecast

import app.weather.network.api.model.ForecastResponse
import app.security.crypto.StringDecoder as TextCodec
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class ForecastParser {
    val isoFormat: SimpleDateFormat
    val dayFormat: SimpleDateFormat

    init {
        DecimalFormat("#.#")
        // The Z pattern expects a numeric zone offset such as +0800 after the minutes.
        isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
        dayFormat = SimpleDateFormat("MM/dd")
    }

    /**
     * 解析预报源数据
     */
    @Throws(ParseException::class)
    fun parseForecast(resp: ForecastResponse, day: Boolean, index: Int): ForecastDay {
        // The chosen list must be present or !! throws, and index must be within its bounds.
        val entries = if (day) resp.dayEntries()!! else resp.nightEntries()!!
        val item = ForecastDay()
        item.setRawDate(entries.get(index).dateTime())
        item.date =
            synchronized(isoFormat) { isoFormat.parse(entries.get(index).dateTime()) }
        val c = Calendar.getInstance()
        c.timeInMillis = item.date!!.time
        item.calendar = c
        item.setDescription(entries.get(index).value!!)
        item.setSummary(TextCodec.toSummary(entries.get(index).value!!))
        return item
    }
}
