/*
 * Same shape as the manager entity, but deletable has no default and must be passed.
 */
package com.melremex.vxstream.common.model.viewEntity

data class FamilySharingMemberViewEntity(
    val id: Int?,
    val name: String?,
    val initials: String? = null,
    val description: String? = null,
    val deletable: Boolean,
)
