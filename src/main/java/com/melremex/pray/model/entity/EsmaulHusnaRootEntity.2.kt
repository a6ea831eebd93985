package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.EsmaulHusnaRootViewEntity
import com.melremex.pray.model.viewEntity.NamesItemViewEntity

/**
 * A null names list stays null instead of becoming empty, and each item passes name.id as both of
 * its first two arguments.
 */
fun EsmaulHusnaRootEntity.toViewEntity(): EsmaulHusnaRootViewEntity{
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
