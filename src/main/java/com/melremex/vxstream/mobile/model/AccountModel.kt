/*
 * Bundles a sync state and a User for the Model base, with plan entities, an optional
 * purchase-history action, avatar data and the profile carried alongside.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.PlayAction
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.UserPlanEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * The two var properties can be changed in place, and because they are constructor properties this
 * also changes equals and hashCode.
 */
data class AccountModel(
    override val state: SyncState,
    override val data: User,
    var userPlanEntityList: List<UserPlanEntity>,
    var purchaseHistoryAction: PlayAction?,
    val avatarDataEntity: AvatarDataEntity,
    val profile: Profile
) : Model<User>(state, data)
