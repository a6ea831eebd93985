/*
 * Maps to the view form, replacing a null c or f with 0.0.
 */
@file:JvmName("TemperatureEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.TemperatureViewEntity

fun TemperatureEntity.toTemperatureViewEntity(): TemperatureViewEntity =
    TemperatureViewEntity(c = c ?:0.0, f = f ?:0.0)
