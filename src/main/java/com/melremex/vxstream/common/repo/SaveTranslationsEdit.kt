/*
 * Saves one language's translations as two preference entries written in a single editor pass.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SaveTranslationsEdit(
    private val languageCode: String,
    private val version: String,
    private val repository: PreferenceRepositoryImp,
    private val translations: Map<String, String>
) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        // The bare language code key points to the current version, so a reader can find that
        // version first.
        editor.putString(languageCode, version)
        // The JSON goes under "code.version", for example "en" → "3" and "en.3" → the map JSON,
        // serialized with the repository's moshi.
        editor.putString("$languageCode.$version", repository.moshi.adapter(Map::class.java).toJson(translations))
    }
}
