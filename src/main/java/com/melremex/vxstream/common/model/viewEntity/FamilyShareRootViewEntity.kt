/*
 * Bundles action text, an optional invite PlayAction, the parent section and member sections, all
 * nullable.
 */
package com.melremex.vxstream.common.model.viewEntity

import com.melremex.vxstream.common.model.entity.PlayAction

data class FamilyShareRootViewEntity(
    val actionText: String?,
    val inviteAction: PlayAction?,
    val members: List<FamilySharingSectionViewEntity>?,
    val parent: FamilySharingSectionViewEntity?
)
