/*
 * Gson fills an IP-based location record from JSON, and every field may be null. Most fields are
 * private. Callers read them through toLatLng, which turns the "location" text into coordinates,
 * or through invTimeMillis.
 */
package app.network.weather.model

import com.google.gson.annotations.SerializedName as ConfigKey
import app.network.location.LatLng

data class OwnIpEntity(
    @ConfigKey("adcode")
    val adcode: String?,
    @ConfigKey("city")
    val city: String?,
    @ConfigKey("country")
    private val country: String?,
    @ConfigKey("district")
    val district: String?,
    @ConfigKey("info")
    private val info: String?,
    @ConfigKey("infocode")
    private val infocode: String?,
    @ConfigKey("ip")
    private val ip: String?,
    @ConfigKey("isp")
    private val isp: String?,
    @ConfigKey("location")
    private val location: String?,
    @ConfigKey("province")
    private val province: String?,
    @ConfigKey("status")
    private val status: String?,
    @ConfigKey("invTime")
    private val invTime: String?
) {
    // Splits "location" at the comma; both values stay -1.0 unless there are exactly two parts.
    fun toLatLng(): LatLng {
        // -1.0 is the marker returned when "location" does not split into exactly two parts.
        val latLng = LatLng(-1.0, -1.0)
        val parts = location!!.split(',')
        if (parts.size == 2) {
            // Longitude comes first, so "116.4,39.9" gives longitude 116.4 and latitude 39.9.
            latLng.longitude = parts[0].toDouble()
            latLng.latitude = parts[1].toDouble()
        }
        return latLng
    }

    // invTime multiplied by 1000; 0 when it is missing or not a number.
    fun invTimeMillis(): Long {
        var millis = 0L
        try {
            // For example, "600" gives 600000. A null invTime throws at !!, and the catch below
            // turns that into 0.
            millis = invTime!!.toLong() * 1000
        } catch (e: Exception) {
        }
        return millis
    }

    override fun toString(): String {
        return "OwnIpEntity(adcode=" + adcode + ", city=" + city + ", country=" + country +
                ", district=" + district + ", info=" + info + ", infocode=" +
                infocode + "" + ip + "" + isp + ", location=" +
                location + ", province=" + province + ", status=" + status +
                ", invTime=" + invTime + ")"
    }
}
