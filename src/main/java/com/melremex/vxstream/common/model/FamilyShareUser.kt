/*
 * Holds one family-sharing user as read from JSON, with every field nullable, and turns it into a
 * section view entity. The caller picks the Manager or Member form through isManager, which
 * defaults to false. Both forms copy the same id, name, initials and member type, and use userId
 * again as the section id; only the Member form carries a deletable flag.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.viewEntity.FamilySharingManagerViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilySharingMemberViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilySharingSectionViewEntity

@JsonClass(generateAdapter = true)
data class FamilyShareUser(
    @Json(name = "deletable") val deletable: Boolean?,
    @Json(name = "fullName") val fullName: String?,
    @Json(name = "initials") val initials: String?,
    @Json(name = "memberType") val memberType: String?,
    @Json(name = "userId") val userId: Int?
)

fun FamilyShareUser.toViewEntity(
    isManager: Boolean = false
): FamilySharingSectionViewEntity {
    return if (isManager) {
        FamilySharingSectionViewEntity.Manager(
            FamilySharingManagerViewEntity(
                id = userId,
                name = fullName,
                initials = initials,
                description = memberType
            ),
            id = userId
        )
    } else {
        // A missing deletable value becomes false here, so the member view entity never gets a
        // null flag.
        FamilySharingSectionViewEntity.Member(
            FamilySharingMemberViewEntity(
                id = userId,
                name = fullName,
                initials = initials,
                description = memberType,
                deletable = deletable ?: false
            ),
            id = userId
        )
    }
}
