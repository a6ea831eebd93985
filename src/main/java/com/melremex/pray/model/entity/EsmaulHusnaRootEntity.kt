/*
 * Holds the parsed root of the names data and converts it for the view layer, mapping the header,
 * the initial entry and each name.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.EsmaulHusnaRootViewEntity
import com.melremex.pray.model.viewEntity.NamesItemViewEntity

@JsonClass(generateAdapter = true)
data class EsmaulHusnaRootEntity(
    @param:Json(name = "headerInfo")
    val headerInfo: HeaderInfoEntity?,
    @param:Json(name = "initial")
    val initial: EsmaulHusnaEntity?,
    @param:Json(name = "names")
    val names: List<EsmaulHusnaEntity>?,
    @param:Json(name = "audioUrl")
    val audioUrl: String?,
)

/**
 * A null header, initial or names stays null in the result, and each name's id fills both of the
 * first two NamesItemViewEntity arguments.
 */
fun EsmaulHusnaRootEntity.toViewEntity(): EsmaulHusnaRootViewEntity{
    /**
     * With three names, indices 0 and 1 pass true and index 2 passes false, since size minus one
     * is 2.
     */
    return EsmaulHusnaRootViewEntity(
        audioUrl = this.audioUrl,
        headerInfo = this.headerInfo?.toHeaderInfoViewEntity(),
        initial = this.initial?.toViewEntity(),
        names = this.names?.mapIndexed { index, name ->
        NamesItemViewEntity(name.id,
            name.id,
            name.transliteration,
            name.text,
            name.textAR,
            // the last item is shown without a divider
            index != this.names.size -1,
            name.audioTime
        )
        }
    )

}
