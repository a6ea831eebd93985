/*
 * Maps to the view type, with a null c or f becoming 0.0.
 */
@file:JvmName("TemperatureMinEntityKt")

package com.melremex.pray.model.entity

fun TemperatureMinEntity.toTemperatureMinViewEntity(): TemperatureMinViewEntity =
    TemperatureMinViewEntity(c = c ?: 0.0, f = f ?: 0.0)
