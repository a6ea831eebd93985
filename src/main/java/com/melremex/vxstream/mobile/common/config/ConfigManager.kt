/*
 * Declares the read-only configuration queries: the force update flag, three text lookups,
 * captcha, test requests, splash, image resize settings and the developer settings flag.
 */
package com.melremex.vxstream.mobile.common.config

import com.melremex.vxstream.common.model.entity.ConfigSplashResource

interface ConfigManager {
    fun showForceUpdate(): Boolean
    fun title(): String
    fun message(): String
    fun freeTrailText(): String
    val isCaptchaActive: Boolean
    val isTestRequestsActive: Boolean
    val splashScreen: ConfigSplashResource
    val resizeUrl: String?
    val imageDomain: String?
    val isDeveloperSettingsAvailable: Boolean
}
