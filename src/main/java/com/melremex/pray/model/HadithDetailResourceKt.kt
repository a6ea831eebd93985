/*
 * Converts a HadithDetailResource into the HadithDetailRootViewEntity used for display, mapping
 * the header and the hadith through their own extension functions.
 */
package com.melremex.pray.model

import com.melremex.pray.model.entity.HadithDetailRootViewEntity
import com.melremex.pray.model.entity.toHadithsDetailViewEntity
import com.melremex.pray.model.entity.toHeaderInfoViewEntity

fun HadithDetailResource.toHadithDetailViewEntity() : HadithDetailRootViewEntity{
    // A null hadithTitle becomes an empty string, so this mapper always passes a non-null title.
    return HadithDetailRootViewEntity(
        headerInfo = this.headerInfo.toHeaderInfoViewEntity(),
        hadith = this.hadith.toHadithsDetailViewEntity(),
        hadithTitle = this.hadithTitle ?: "",
    )
}
