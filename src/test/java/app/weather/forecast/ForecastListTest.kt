package app.weather.forecast

import app.weather.network.api.model.ForecastResponse
import com.google.gson.Gson
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForecastListTest {

    // The weather server's address is a hidden string (empty at run time), so the forecast comes from the
    // test: the parser reads the day entry into a forecast day for the list; the night list is missing,
    // and reading it stops where the code stops (the null list throws)
    @Test
    fun parserReadsTheDayEntryAndStopsOnAMissingNightList() {
        val json = """{"day":[{"dateTime":"2026-12-19T08:00+0800","value":"CLEAR_DAY"}]}"""
        val resp = Gson().fromJson(json, ForecastResponse::class.java)

        val day = ForecastParser().parseForecast(resp, true, 0)
        val list = ForecastList().apply { days = listOf(day) }

        val millis = OffsetDateTime.parse("2026-12-19T08:00+08:00").toInstant().toEpochMilli()
        assertSame(day, list.days[0])
        assertEquals("2026-12-19T08:00+0800", day.rawDate)
        assertEquals(millis, day.date!!.time)
        assertEquals(millis, day.calendar.timeInMillis)
        assertEquals("CLEAR_DAY", day.description)

        assertThrows(NullPointerException::class.java) { ForecastParser().parseForecast(resp, false, 0) }
    }
}
