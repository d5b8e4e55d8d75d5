/*
 * Holds the forecast days; reading days before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.weather.forecast

class ForecastList {
    lateinit var days: List<ForecastDay>
}
