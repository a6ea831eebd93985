package com.melremex.vxstream.common.usecase

object LanguageHelper {

    private var translations: Map<String, String>? = null

    fun initialize(inMemoryDataSource: Map<String, String>) {
        translations = inMemoryDataSource // Store the reference to the in-memory map
    }

    /**
     * Returns null before initialize is called, or when the key is absent.
     */
    fun getValueForKey(key: String): String? {
        return translations?.get(key)
    }
}
