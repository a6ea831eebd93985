/*
 * Pairs a SyncState with a String payload for the Model base; data is a var, so it can be
 * reassigned.
 */
package com.melremex.vxstream.common.model.viewEntity

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class AccountDeleteConfirmModel(
    override val state: SyncState,
    override var data: String
) : Model<String>(state, data)
