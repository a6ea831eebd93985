/*
 * Maps a hadith resource to its root view entity by converting the header and the hadith list
 * separately.
 */
package com.melremex.pray.model

import com.melremex.pray.model.entity.HadithRootViewEntity
import com.melremex.pray.model.entity.toHadithItemViewEntity
import com.melremex.pray.model.entity.toHeaderInfoViewEntity

fun HadithResource.toHadithItemViewEntity() = HadithRootViewEntity(
    headerInfo.toHeaderInfoViewEntity(),
    hadiths.toHadithItemViewEntity()
)
