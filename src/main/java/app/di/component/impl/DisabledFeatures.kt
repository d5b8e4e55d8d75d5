/*
 * Reports every feature type as disabled, returning false from each check whatever the type
 * argument.
 */
package app.di.component.impl

import app.host.FeatureSwitch

/**
 * 特征开关默认实现
 */
class DisabledFeatures : FeatureSwitch {
    override fun isAdEnabled(type: Int): Boolean = false
    override fun isSplashEnabled(type: Int): Boolean = false
    override fun isDownloadEnabled(type: Int): Boolean = false
    override fun isPrivacyEnabled(type: Int): Boolean = false
}
