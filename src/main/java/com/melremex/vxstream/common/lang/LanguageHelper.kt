/*
 * Maps between two-letter language codes, the integer language types used as keys elsewhere, and
 * localized display names. The two mapping functions are near inverses, but unknown input falls
 * back to type 1 or "en". Both "in" and "id" map to Indonesian, while the reverse always gives
 * "id".
 */
package com.melremex.vxstream.common.lang

import android.content.Context
import com.melremex.vxstream.common.usecase.toLocalized

const val DEFAULT_LANGUAGE = 1
const val ARABIC_LANGUAGE = 2
const val FRENCH_LANGUAGE = 3
const val SPANISH_LANGUAGE = 4
const val URDU_LANGUAGE = 5
const val FARSI_LANGUAGE = 6
const val BANGLADESH_LANGUAGE = 7
const val HINDI_LANGUAGE = 8
const val MALAY_LANGUAGE = 9
/**
 * Indonesian uses 16, so the values 10 to 15 have no constant here.
 */
const val INDONESIAN_LANGUAGE = 16

/**
 * "in" is accepted alongside "id" because older Java locales report Indonesian as "in".
 */
fun langCodeToLangType(code: String) = when (code) {
    "ar" -> ARABIC_LANGUAGE
    "fr" -> FRENCH_LANGUAGE
    "es" -> SPANISH_LANGUAGE
    "ur" -> URDU_LANGUAGE
    "fa" -> FARSI_LANGUAGE
    "bn" -> BANGLADESH_LANGUAGE
    "hi" -> HINDI_LANGUAGE
    "ms" -> MALAY_LANGUAGE
    "in", "id" -> INDONESIAN_LANGUAGE
    else -> DEFAULT_LANGUAGE
}

/**
 * Any unlisted type, including DEFAULT_LANGUAGE and -1, returns "en", so a round trip of an
 * unknown code such as "xx" ends as "en".
 */
fun langTypeToLangCode(langType: Int) = when (langType) {
    ARABIC_LANGUAGE -> "ar"
    FRENCH_LANGUAGE -> "fr"
    SPANISH_LANGUAGE -> "es"
    URDU_LANGUAGE -> "ur"
    FARSI_LANGUAGE -> "fa"
    BANGLADESH_LANGUAGE -> "bn"
    HINDI_LANGUAGE -> "hi"
    MALAY_LANGUAGE -> "ms"
    INDONESIAN_LANGUAGE -> "id"
    else -> "en"
}

/**
 * Names come from toLocalized by key, and a code not listed here, such as "in", yields an empty
 * string.
 */
fun langCodeToString(contenxt: Context, langCode: String) = when (langCode) {
    "ar" -> toLocalized("str_app_setting_language_sub_title_arabic")
    "en" -> toLocalized("str_app_setting_language_sub_title_english")
    "fr" -> toLocalized("str_app_setting_language_sub_title_french")
    "es" -> toLocalized("str_app_setting_language_sub_title_spanish")
    "ur" -> toLocalized("str_app_setting_language_sub_title_urdu")
    "fa" -> toLocalized("str_app_setting_language_sub_title_farsi")
    "bn" -> toLocalized("str_app_setting_language_sub_title_bengali")
    "hi" -> toLocalized("str_app_setting_language_sub_title_hindi")
    "ms" -> toLocalized("str_app_setting_language_sub_title_malay")
    "id" -> toLocalized("str_app_setting_language_sub_title_indonesian")
    else -> ""
}

/**
 * Holds the same ten codes that langCodeToString names, in the same order, so each entry has a
 * display name.
 */
fun getAllLanguageCodes(): List<String> {
    return listOf(
        "ar",
        "en",
        "fr",
        "es",
        "ur",
        "fa",
        "bn",
        "hi",
        "ms",
        "id",
    )
}
