package com.melremex.pray.model

import com.melremex.pray.model.entity.toChapterViewEntity
import com.melremex.pray.model.entity.toDuaItemViewEntity
import com.melremex.pray.model.viewEntity.DuaChaptersRootViewEntity

/**
 * headerInfo must be present here. A null value throws a NullPointerException at the !! instead of
 * producing a view entity.
 */
fun DuasByChapterResource.toDuasByChapterViewEntity() : DuaChaptersRootViewEntity {
    return DuaChaptersRootViewEntity(
        headerInfo = this.headerInfo?.toHeaderInfoViewEntity()!!,
        duas = this.duas.toDuaItemViewEntity(),
        chapters = this.chapter.toChapterViewEntity()
    )
}
