/*
 * Converts a resource to its view entity and replaces a null id with -1.
 */
@file:JvmName("QuranRecitationResourceKt")

package com.melremex.pray.model.viewEntity

import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity

fun QuranRecitationResource.toViewEntity() =
    QuranRecitationViewEntity(id = id ?: -1, name = name, imageUrl = imageUrl)
