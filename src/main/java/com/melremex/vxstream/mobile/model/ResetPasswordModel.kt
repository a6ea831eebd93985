/*
 * Pairs a sync state with a single String and passes both to the Model base constructor.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ResetPasswordModel(
    override val state: SyncState,
    override val data: String,
) : Model<String>(state, data)
