/*
 * Builds one config state for each version number, keyed in a sparse array, and every state shares
 * the same feature switch. When two numbers are equal they collide, and the later put replaces the
 * earlier entry.
 */
package app.config

import android.util.SparseArray
import app.host.FeatureSwitch
import app.host.VersionInfo
import com.tz.gg.appproxy.AppCfgState

class AppCfgHolder(
    val versionInfo: VersionInfo,
    val featureSwitch: FeatureSwitch
) {
    val states = SparseArray<AppCfgState>()

    init {
        states.put(versionInfo.buildNumber, AppCfgState(featureSwitch))
        states.put(versionInfo.targetSdkVersion, AppCfgState(featureSwitch))
        states.put(versionInfo.minSdkVersion, AppCfgState(featureSwitch))
        states.put(versionInfo.versionCode, AppCfgState(featureSwitch))
    }
}
