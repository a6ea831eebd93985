/*
 * Pairs a SyncState with a read-only String payload and passes both to the Model base.
 */
package com.melremex.vxstream.common.model.viewEntity

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class AccountDeleteModel(
    override val state: SyncState,
    override val data: String
) : Model<String>(state, data)
