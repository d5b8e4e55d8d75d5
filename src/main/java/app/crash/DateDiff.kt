/*
 * Counts calendar days between the current time and a given millisecond time, using the default
 * time zone. daysBetween first orders the two times. Within one year it subtracts day-of-year
 * numbers. Across years it adds the rest of the first year, each full year in between, and the
 * day-of-year of the last year.
 */
package app.crash

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * 时间差类
 */
object DateDiff {

    init {
        // 初始化时解码，结果未使用
        Base64Decryptor.decryptBase64(byteArrayOf(), 128)
        Base64Decryptor.decryptBase64(byteArrayOf(), 35)
        Base64Decryptor.decryptBase64(byteArrayOf(), 214)
        StringDecoder.decodeString(byteArrayOf(), 208)
        StringDecoder.decodeString(byteArrayOf(), 6)
        StringDecoder.decodeString(byteArrayOf(), 218)
    }

    /**
     * 计算给定时间与当前时间相差的天数
     *
     * @param endTime Long 另一个时间点（毫秒）
     * @return Int 天
     */
    fun daysBetween(endTime: Long): Int {

        var startTime = Date().time
        var endTime = endTime
        // After the swap, startTime is never later than endTime, so the result does not depend on
        // whether endTime is past or future.
        if (startTime >= endTime) {
            startTime = endTime.also { endTime = startTime }
        }

        // Only calendar fields are compared, so the time of day is ignored. For example, 23:59 to
        // 00:01 the next day gives 1.
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startTime

        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = endTime

        val startYear = startCalendar.get(Calendar.YEAR)
        val endYear = endCalendar.get(Calendar.YEAR)
        var day = 0

        // Example: from 2023 day 360 to 2025 day 5 gives 365 - 360 = 5 for 2023, plus 366 for leap
        // year 2024, plus 5, for a total of 376.
        if (endYear > startYear) {
            val startDay = startCalendar.get(Calendar.DAY_OF_YEAR)

            val endDay = endCalendar.get(Calendar.DAY_OF_YEAR)


            if (startYear <= endYear) {
                for (i in startYear..endYear) {

                    if (i == startYear) {
                        val gc = GregorianCalendar()
                        //闰年
                        if (gc.isLeapYear(startYear)) {
                            day += 366 - startDay
                        } else {
                            //不是闰年
                            day += 365 - startDay
                        }
                    } else if (i == endYear) {
                        day += endDay
                    } else {
                        val gc = GregorianCalendar()
                        //闰年
                        if (gc.isLeapYear(i)) {
                            day += 366
                        } else {
                            //不是闰年
                            day += 365
                        }
                    }
                }
                return day
            }
        } else if (endYear == startYear) {
            // Example: from day 10 to day 45 of the same year gives 35.
            return endCalendar.get(Calendar.DAY_OF_YEAR) -
                    startCalendar.get(Calendar.DAY_OF_YEAR)

        }

        // This returns 0 only when neither branch above has returned.
        return day
    }


}
