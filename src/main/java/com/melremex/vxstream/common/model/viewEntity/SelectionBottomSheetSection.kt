/*
 * Wraps a recitation or a language entity as one selection bottom sheet row, each subclass passing
 * its id to the base.
 */
package com.melremex.vxstream.common.model.viewEntity

sealed class SelectionBottomSheetSection(open val id: Int) {

    data class RecitationViewSection(
        val quranRecitationViewEntity: QuranRecitationViewEntity,
        override val id: Int
    ) : SelectionBottomSheetSection(id)

    data class LanguageViewSection(
        val languageViewEntity: LanguageViewEntity,
        override val id: Int
    ) : SelectionBottomSheetSection(id)
}
