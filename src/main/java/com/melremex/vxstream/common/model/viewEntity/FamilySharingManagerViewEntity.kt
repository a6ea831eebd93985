/*
 * Holds a manager's nullable id and name; initials and description default to null.
 */
package com.melremex.vxstream.common.model.viewEntity

data class FamilySharingManagerViewEntity(
    val id: Int?,
    val name: String?,
    val initials: String? = null,
    val description: String? = null,
)
