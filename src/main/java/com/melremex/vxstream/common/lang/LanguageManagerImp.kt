/*
 * Resolves the Locale the app should use from a stored language type. It falls back to the
 * device's first configured language, and then to the JVM default. A shared SparseArray ties each
 * language type constant to a Locale. setLocale both sets the process default and returns a
 * Context built from a copied configuration, and shared hands out one lazily created instance
 * under a lock.
 */
package com.melremex.vxstream.common.lang

import android.content.Context
import android.content.res.Configuration
import android.util.SparseArray
import androidx.core.os.ConfigurationCompat
import com.melremex.vxstream.common.repo.PreferenceRepository
import java.util.Locale

class LanguageManagerImp(private val preferenceRepository: PreferenceRepository) : LanguageManager {

    companion object {

        /**
         * Keys are the language type constants, and a lookup with any other key, including -1,
         * returns null, which callers turn into Locale.getDefault().
         */
        @JvmField
        val locales = SparseArray<Locale>().apply {
            put(DEFAULT_LANGUAGE, Locale("en", "US"))
            put(ARABIC_LANGUAGE, Locale("ar", "MA"))
            put(FRENCH_LANGUAGE, Locale("fr", "FR"))
            put(SPANISH_LANGUAGE, Locale("es", "ES"))
            put(URDU_LANGUAGE, Locale("ur"))
            put(FARSI_LANGUAGE, Locale("fa"))
            put(BANGLADESH_LANGUAGE, Locale("bn"))
            put(HINDI_LANGUAGE, Locale("hi"))
            put(MALAY_LANGUAGE, Locale("ms"))
            put(INDONESIAN_LANGUAGE, Locale("id"))
        }

        private var instance: LanguageManagerImp? = null

        @JvmStatic
        fun shared(preferenceRepository: PreferenceRepository) =
            instance ?: synchronized(this) {
                // The second read inside the lock stops two threads from each creating an
                // instance, and later calls ignore their preferenceRepository argument.
                instance
                    ?: LanguageManagerImp(preferenceRepository).also { instance = it }
            }
    }


    /**
     * If the user has not set a language, then use the system's language. Otherwise, use the
     * user's language
     *
     * @param context The context of the activity or service that wants to change the locale.
     *
     * @return A context configured with the chosen locale.
     */
    override fun setLocale(context: Context): Context {
        val locale =
            if (preferenceRepository.language == -1) {
                ConfigurationCompat.getLocales(context.resources.configuration)
                    .get(0)?.language?.let {
                        locales[langCodeToLangType(it)]
                    } ?: Locale.getDefault()
            } else {
                locales[preferenceRepository.language]
                    ?: Locale.getDefault()
            }

        // Setting the default too keeps code that reads Locale.getDefault() in step with the
        // returned context.
        Locale.setDefault(locale)
        val res = context.resources
        // The configuration is copied so the incoming context's own resources are left unchanged.
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * This does not consult the system language, so with no stored choice it returns
     * Locale.getDefault(), which setLocale may already have set.
     */
    override fun locale(): Locale =
        locales[this.preferenceRepository.language] ?: Locale.getDefault()
}
