/*
 * Wraps an InviteEntiity and its SyncState for the generic Model base, adding a hasMore flag that
 * defaults to false.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.InviteEntiity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class InviteModel(
    override val state: SyncState,
    override val data: InviteEntiity,
    val hasMore: Boolean = false
) : Model<InviteEntiity>(state, data)
