/*
 * Shows the first forecast day on the fragment's binding: it makes the news view visible, puts the
 * high and low temperatures between decoded text in the title, and sets an icon chosen from the
 * day's type name. The observer keeps no state of its own and reads fragment.binding on each
 * change, so that binding must be a PopupLayoutBinding whenever a value arrives.
 */
package app.lock.battery

import android.view.View
import app.lifecycle.R
import app.lifecycle.databinding.PopupLayoutBinding
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as DecryptedStringBuilder
import app.weather.forecast.ForecastList
import androidx.lifecycle.Observer as o0O0OO0O

/**
 * T is unconstrained, so any emitted value that is not a ForecastList makes the cast in onChanged
 * throw ClassCastException.
 */
class WeatherInfoObserver<T>(private val fragment: BatteryChargeFragment) : o0O0OO0O<T> {

    override fun onChanged(weatherInfo: T) {
        val data = (weatherInfo as ForecastList).days
        // 显示今日天气
        val forecastInfo = data[0]
        val currBinding = fragment.binding as PopupLayoutBinding
        currBinding.newsView.visibility = View.VISIBLE
        // Matching uses the type's string form, so a type that prints as "FOG" gives ic_fog_small,
        // and any name not listed falls back to the sunny icon.
        val iconResId = when (forecastInfo.type.toString()) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> R.drawable.ic_sunny_small
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> R.drawable.ic_cloudy_small
            "CLOUDY" -> R.drawable.ic_overcast_small
            "FOG" -> R.drawable.ic_fog_small
            "LIGHT_RAIN" -> R.drawable.ic_light_rain_small
            "MODERATE_RAIN" -> R.drawable.ic_moderate_rain_small
            "HEAVY_RAIN" -> R.drawable.ic_heavy_rain_small
            "STORM_RAIN" -> R.drawable.ic_rainstorm_small
            "LIGHT_SNOW" -> R.drawable.ic_light_snow_small
            "MODERATE_SNOW" -> R.drawable.ic_moderate_snow_small
            "HEAVY_SNOW" -> R.drawable.ic_heavy_snow_small
            "STORM_SNOW" -> R.drawable.ic_blizzard_small
            "DUST" -> R.drawable.ic_floating_dust_small
            "SAND" -> R.drawable.ic_sand_dust_small
            "WIND" -> R.drawable.ic_gale_small
            "LIGHT_HAZE" -> R.drawable.ic_mild_haze_small
            "MODERATE_HAZE" -> R.drawable.ic_moderate_haze_small
            "HEAVY_HAZE" -> R.drawable.ic_severe_haze_small
            else -> R.drawable.ic_sunny_small // 默认显示晴天图标
        }
        // 更新UI显示天气信息
        currBinding.titleText.text = DecryptedStringBuilder.create(byteArrayOf(), 240, currBinding.titleText)
            .append(forecastInfo.highTemp).append('~').append(forecastInfo.lowTemp)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 196))
            .toString()
        currBinding.iconImage.setImageResource(iconResId)

    }


}
