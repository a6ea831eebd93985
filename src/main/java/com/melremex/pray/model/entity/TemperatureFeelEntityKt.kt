/*
 * A null c or f becomes 0.0, so c=null, f=5.0 maps to view (0.0, 5.0).
 */
@file:JvmName("TemperatureFeelEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.TemperatureFeelViewEntity

fun TemperatureFeelEntity.toTemperatureFeelViewEntity(): TemperatureFeelViewEntity =
    TemperatureFeelViewEntity(c = c ?:0.0, f = f ?:0.0)
