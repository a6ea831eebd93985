/*
 * Holds a list of notifications with its sync state, plus a hasMore flag that lives outside the
 * base Model.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Notification
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * hasMore defaults to false, so a caller that leaves it out gets a model whose flag is false.
 */
data class NotificationModel(
    override val state: SyncState,
    override val data: List<Notification>,
    val hasMore: Boolean = false,
) : Model<List<Notification>>(state, data)
