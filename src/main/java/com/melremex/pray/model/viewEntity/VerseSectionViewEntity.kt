/*
 * Models the kinds of entries a verse section can hold as a sealed hierarchy, so a `when` over it
 * can be exhaustive; every subclass passes its own id up to the shared base property.
 */
package com.melremex.pray.model.viewEntity

sealed class VerseSectionViewEntity (open val id: String) {
    data class VerseHeader(
        val verseHeaderViewEntity: VerseHeaderViewEntity,
        override val id: String
    ) : VerseSectionViewEntity(id)

    data class VerseItem(
        val verseItemViewEntity: VerseItemViewEntity,
        override val id: String
    ) : VerseSectionViewEntity(id)
    
    data class Surah(
        val surahItem: SurahListViewEntity,
        override val id: String
    ) : VerseSectionViewEntity(id)

    data class JuzHeaderContainer(
        val juzHeaderViewEntity: JuzHeaderViewEntity,
        override val id: String
    ): VerseSectionViewEntity(id)

    /**
     * This is the only entry kind with no payload beyond its id.
     */
    data class SwipeLayoutInformation(
        override val id: String
    ): VerseSectionViewEntity(id)
}
