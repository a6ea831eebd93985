/*
 * Models a sharing list section as either a manager entry or a member entry; both override the
 * base's nullable id and pass it up.
 */
package com.melremex.vxstream.common.model.viewEntity

sealed class FamilySharingSectionViewEntity(open val id: Int?){
  data class Manager(val managerViewEntity: FamilySharingManagerViewEntity,override val id: Int?):FamilySharingSectionViewEntity(id)

  data class Member(val memberViewEntity: FamilySharingMemberViewEntity, override val id: Int?):FamilySharingSectionViewEntity(id)
}
