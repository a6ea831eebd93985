package com.melremex.vxstream.mobile.mvvm.quran.adapter

import com.melremex.vxstream.common.model.viewEntity.LanguageItemViewEntity
import com.melremex.vxstream.common.model.viewEntity.TransliterationViewEntity

/**
 * Clicks from the Quran info popup's rows (transliteration, translation, language, recitation).
 */
interface InfoDialogAdapterListener {

    fun transliterationOnClick(transliterationViewEntity: TransliterationViewEntity)

    fun translationOnClick(isSelected: Boolean)

    fun languageOnClick(languageViewEntity: LanguageItemViewEntity)

    fun recitationOnCLick()
}
