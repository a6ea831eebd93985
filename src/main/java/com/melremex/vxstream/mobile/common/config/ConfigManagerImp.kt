/*
 * Answers the ConfigManager queries from the current value of an injected ConfigResource variable.
 * The value is read afresh on every call, so later changes to the variable show up without
 * rebuilding this singleton. Missing optional fields fall back to false,
 * ConfigSplashResource.EMPTY or null. The text methods look up a string resource in the language
 * of the locale taken from a shared LanguageManagerImp, which is created on first use from the
 * preference repository.
 */
package com.melremex.vxstream.mobile.common.config

import android.content.Context
import com.melremex.pray.util.getStringResourceInLanguage
import com.melremex.vxstream.common.lang.LanguageManagerImp
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.ConfigSplashResource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigManagerImp @Inject constructor(
    private val activeConfig: Variable<ConfigResource>,
    private val preferenceRepository: PreferenceRepository,
    private val context: Context
) : ConfigManager {
    private val languageManager by lazy {
        LanguageManagerImp.shared(preferenceRepository)
    }

    override fun showForceUpdate(): Boolean {
        // Gives true only when forceUpdate exists and its minVersion is above 100568, with a
        // missing minVersion counted as 0. For example, minVersion 100569 gives true, while a null
        // forceUpdate or a null minVersion gives false.
        return activeConfig.value.forceUpdate?.let {
            (it.minVersion ?: 0L) > 100568L
        } == true
    }

    override fun title(): String {
        return activeConfig.value.let {
            // The string is resolved in the language of languageManager's locale rather than the
            // device default.
            languageManager.locale().run {
                context.getStringResourceInLanguage(R.string.app_name, language)
            }
        }
    }

    override fun message(): String {
        return activeConfig.value.let {
            languageManager.locale().run {
                context.getStringResourceInLanguage(R.string.app_name, language)
            }
        }
    }

    override fun freeTrailText(): String {
        return activeConfig.value.let {
            languageManager.locale().run {
                context.getStringResourceInLanguage(R.string.app_name, language)
            }
        }
    }

    override val isCaptchaActive: Boolean
        get() = activeConfig.value.captchaEnabled ?: false

    override val isTestRequestsActive: Boolean
        get() = activeConfig.value.let { false }

    override val splashScreen: ConfigSplashResource
        get() = activeConfig.value.splashScreen ?: ConfigSplashResource.EMPTY

    override val resizeUrl: String?
        get() = activeConfig.value.imageResize?.resizerUrl

    override val imageDomain: String?
        get() = activeConfig.value.imageResize?.imageDomain

    override val isDeveloperSettingsAvailable: Boolean
        get() = activeConfig.value.developerSettingsEnabled ?: false
}
