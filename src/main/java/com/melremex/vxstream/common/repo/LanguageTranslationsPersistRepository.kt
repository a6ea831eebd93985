package com.melremex.vxstream.common.repo

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Language persist repository, is used to store data in a permanent storage through the preference repository
 *
 */
@Singleton
class LanguageTranslationsPersistRepository @Inject constructor(
    private val sharedPreferenceManager: PreferenceRepository
) {


    private val i18Type: Type by lazy {
        // The TypeToken subclass keeps the generic List element type at runtime for Gson; it is
        // built only on first use.
        object : TypeToken<List<LanguageViewEntity>>() {}.type
    }


    private val languagesType: Type by lazy {
        object : TypeToken<List<LanguageViewEntity>>() {}.type
    }

    /**
     * Stores translations together with their version
     */
    fun saveTranslations(languageCode: String, version: String, translations: Map<String, String>) {
        // The version is stored with the translations and can be read back on its own through
        // getVersion.
        sharedPreferenceManager.saveTranslations(languageCode, version, translations)
    }

    /**
     * Get translations
     */
    fun getTranslations(languageCode: String): Map<String, String>? {
        // Null when nothing is stored for that code; no in-memory copy is kept here.
        return sharedPreferenceManager.getTranslations(languageCode)
    }

    /**
     * Get stored version of translations
     */
    fun getVersion(languageCode: String): String? {
        // Nullable; a code with no saved translations gives null.
        return sharedPreferenceManager.getVersion(languageCode)
    }


    companion object {

        const val KEY_SUPPORTED_LANGUAGES = "last.supported.languages"

    }
}
