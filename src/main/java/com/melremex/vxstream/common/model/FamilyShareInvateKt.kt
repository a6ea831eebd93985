/*
 * Converts a FamilyShareInvate to its view entity, putting "" in place of each null field.
 */
@file:JvmName("FamilyShareInvateKt")

package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.viewEntity.FamilyShareInviteViewEntity

fun FamilyShareInvate.toViewEntity() = FamilyShareInviteViewEntity(
    token = token ?: "",
    message = message ?: "",
    joinUrl = joinUrl ?: ""
)
