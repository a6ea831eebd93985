/*
 * Converts to the view form, where a null c or f falls back to 0.0.
 */
@file:JvmName("TemperatureMaxEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.TemperatureMaxViewEntity

fun TemperatureMaxEntity.toTemperatureMaxViewEntity(): TemperatureMaxViewEntity =
    TemperatureMaxViewEntity(c = c ?: 0.0, f = f ?: 0.0)
