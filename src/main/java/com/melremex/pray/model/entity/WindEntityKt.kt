/*
 * Converts wind data for display and replaces each missing speed with 0.0.
 */
@file:JvmName("WindEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.WindViewEntity

fun WindEntity.toWindViewEntity(): WindViewEntity{
    return WindViewEntity(
        this.kph?: 0.0,
        this.mph?: 0.0
    )
}
