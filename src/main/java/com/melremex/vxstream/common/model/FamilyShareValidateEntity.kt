/*
 * Holds the JSON response for validating a family share, with every field defaulting to null.
 * toViewEntity copies its three fields unchanged into FamilyShareValidateViewEntity.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.entity.PlayAction
import com.melremex.vxstream.common.model.viewEntity.FamilyShareValidateViewEntity

/**
 * Because every parameter has a default, the generated adapter needs its mask-driven constructor
 * path.
 */
@JsonClass(generateAdapter = true)
data class FamilyShareValidateEntity(
    @Json(name = "joinAction") val joinAction: PlayAction? = null,
    @Json(name = "actionText") val actionText: String? = null,
    @Json(name = "message") val message: String? = null
){
    fun toViewEntity(): FamilyShareValidateViewEntity {
        return FamilyShareValidateViewEntity(
            actionText = actionText,
            joinAction= joinAction,
            message = message
        )
    }
}
