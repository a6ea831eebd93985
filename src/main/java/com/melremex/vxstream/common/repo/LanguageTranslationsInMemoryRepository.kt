/*
 * Holds translation maps in memory, keyed by language code, for as long as this singleton lives,
 * and writes nothing to permanent storage.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.net.model.Resource
import javax.inject.Inject
import javax.inject.Singleton

/**
 *
 * Repository of in memory translations
 *
 */
@Singleton
class LanguageTranslationsInMemoryRepository @Inject constructor() :BaseInMemoryRepository<Resource<out List<LanguageViewEntity>>>(){
    /**
     * The LinkedHashMap keeps language codes in the order they were first saved.
     */
    private val translationsMap = LinkedHashMap<String, Map<String, String>>()

    fun saveTranslations(languageCode: String, translations: Map<String, String>) {
        // Saving a language code again replaces its earlier map.
        translationsMap[languageCode] = translations
    }

    fun getTranslations(languageCode: String): Map<String, String>? {

        // Returns null for a language code that was never saved.
        return translationsMap[languageCode]

    }
}
