/*
 * Pairs a SyncState with a User as the Model data, while config is optional, defaults to null and
 * stays outside the Model base.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.User
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LandingModel(
    override val state: SyncState,
    override val data: User,
    val config: ConfigResource?=null,
) : Model<User>(state,data)
