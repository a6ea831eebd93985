/*
 * Pairs a SyncState with a Boolean payload and hands both to the Model base class.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class EmailDialogModel(
    override val state: SyncState,
    override val data: Boolean,
): Model<Boolean>(state,data)
