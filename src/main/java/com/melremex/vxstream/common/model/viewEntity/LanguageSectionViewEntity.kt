/*
 * Sealed wrapper in which each section holds either a language or a transliteration entity, plus
 * an id.
 */
package com.melremex.vxstream.common.model.viewEntity

/**
 * A when over both subclasses is exhaustive without an else branch.
 */
sealed class LanguageSectionViewEntity(open val id: Int) {
    data class LanguageViewSection(val languageViewEntity: LanguageViewEntity,
                                   override val id: Int) : LanguageSectionViewEntity(id)
    data class TransliterationViewSection(val transliterationViewEntity: TransliterationViewEntity,
                                          override val id: Int) : LanguageSectionViewEntity(id)
}
