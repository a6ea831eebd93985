/*
 * Pairs a sync state with an untyped payload, since data is declared as Any.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class VipInfoModel(
    override val state: SyncState,
    override val data: Any
) : Model<Any>(state, data)
