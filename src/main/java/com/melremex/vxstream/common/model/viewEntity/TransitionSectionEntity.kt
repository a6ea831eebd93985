/*
 * A sealed hierarchy of sections, each wrapping one payload and overriding the parent's id, so a
 * when over sections must cover all three kinds.
 */
package com.melremex.vxstream.common.model.viewEntity

sealed class TransitionSectionEntity(open val id: Int) {
    data class TransliterationViewSection(
        val transliterationViewEntity: TransliterationViewEntity,
        override val id: Int
    ): TransitionSectionEntity(id)
    data class AudioRecitationsSection(
        val audioTextResource: String,
        override val id: Int
    ): TransitionSectionEntity(id)
    data class LanguageSection(
        val languageItemViewEntity: LanguageItemViewEntity,
        override val id: Int
    ): TransitionSectionEntity(id)
}
