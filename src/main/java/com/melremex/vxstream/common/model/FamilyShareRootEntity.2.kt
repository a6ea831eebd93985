package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.viewEntity.FamilyShareRootViewEntity

/**
 * Null members are dropped and the rest become non-manager entries; the parent becomes the manager
 * entry.
 */
fun FamilyShareRootEntity.toViewEntity(): FamilyShareRootViewEntity {
    return FamilyShareRootViewEntity(
        actionText = actionText,
        inviteAction = inviteAction,
        members = members?.mapNotNull { it?.toViewEntity(false) },
        parent = parent?.toViewEntity(true)
    )
}
