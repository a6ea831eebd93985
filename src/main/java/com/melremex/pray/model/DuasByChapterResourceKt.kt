/*
 * Maps the network DuasByChapterResource to the DuaChaptersRootViewEntity used for display,
 * converting the header, the dua list and the chapter with their own extension mappers.
 */
package com.melremex.pray.model

import com.melremex.pray.model.entity.toChapterViewEntity
import com.melremex.pray.model.entity.toDuaItemViewEntity
import com.melremex.pray.model.viewEntity.DuaChaptersRootViewEntity
import com.melremex.pray.model.viewEntity.HeaderInfoViewEntity

/**
 * A null headerInfo falls back to HeaderInfoViewEntity.EMPTY.
 */
fun DuasByChapterResource.toDuasByChapterViewEntity() : DuaChaptersRootViewEntity {
    // The single chapter object of the resource fills the chapters field through
    // toChapterViewEntity.
    return DuaChaptersRootViewEntity(
        headerInfo = this.headerInfo?.toHeaderInfoViewEntity() ?: HeaderInfoViewEntity.EMPTY,
        duas = this.duas.toDuaItemViewEntity(),
        chapters = this.chapter.toChapterViewEntity()
    )
}
