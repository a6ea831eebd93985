/*
 * Defines a closed set of section kinds, each wrapping exactly one item view entity together with
 * a string id.
 */
package com.melremex.pray.model.viewEntity

/**
 * Being sealed, a when over these three subclasses can be exhaustive, and id can be read from the
 * base type without checking the kind.
 */
sealed class DuaSectionViewEntity(open val id: String) {

    data class ChaptersOfDuaSection(
        val chaptersOfDuaItemViewEntity: ChaptersOfDuaItemViewEntity,
        override val id: String
    ) : DuaSectionViewEntity(id)

    data class DuaItemSection(
        val duaItemViewEntity: DuaItemViewEntity,
        override val id: String
    ) : DuaSectionViewEntity(id)

    data class DuaChapterTitleSection(
        val duaChapterTitleItemViewEntity: DuaChapterTitleItemViewEntity,
        override val id: String
    ) : DuaSectionViewEntity(id)
}
