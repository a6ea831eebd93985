/*
 * Builds the header detail view entity, turning a null pageTitle into an empty string.
 */
@file:JvmName("HeaderInfoDetailEntityKt")

package com.melremex.pray.model.entity

fun HeaderInfoDetailEntity.toHeaderInfoViewEntity(): HeaderInfoDetailViewEntity {
    return HeaderInfoDetailViewEntity(pageTitle = pageTitle ?: "")
}
