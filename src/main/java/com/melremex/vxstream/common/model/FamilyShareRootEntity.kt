/*
 * Describes a family share group read from JSON: action text, an invite PlayAction, a member list
 * and a parent user, all nullable. The extension maps this group to a view entity and converts the
 * nested users.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.entity.PlayAction
import com.melremex.vxstream.common.model.viewEntity.FamilyShareRootViewEntity

@JsonClass(generateAdapter = true)
data class FamilyShareRootEntity(

    @Json(name = "actionText")
    val actionText: String?,

    @Json(name = "inviteAction")
    val inviteAction: PlayAction?,

    @Json(name = "members")
    val members: List<FamilyShareUser>?,

    @Json(name = "parent")
    val parent: FamilyShareUser?
)

/**
 * The parent is converted with true and each member with false. Null members are dropped, and a
 * null list stays null.
 */
fun FamilyShareRootEntity.toViewEntity(): FamilyShareRootViewEntity {
    return FamilyShareRootViewEntity(
        actionText = actionText,
        inviteAction = inviteAction,
        members = members?.mapNotNull { it?.toViewEntity(false) },
        parent = parent?.toViewEntity(true)
    )
}
