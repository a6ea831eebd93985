/*
 * Maps parsed LanguageEntity lists to LanguageViewEntity lists one to one and in order, replacing
 * nulls with -1 for id, empty strings, and false for flags.
 */
@file:JvmName("LanguageEntityKt")

package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity

fun List<LanguageEntity>.toLanguageViewEntity(): List<LanguageViewEntity> {
    return this.map {
        // Arguments are positional, so their order must match LanguageViewEntity's constructor.
        LanguageViewEntity(
            it.id ?: -1,
            it.langCode.orEmpty(),
            it.langCode3.orEmpty(),
            it.title.orEmpty(),
            it.englishName.orEmpty(),
            it.translationUrl.orEmpty(),
            it.rtl ?: false,
            it.version.orEmpty(),
            it.quranEnabled ?: false
        )
    }
}
