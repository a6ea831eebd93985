/*
 * Holds a sync state with a single Welcome entity, as an immutable data class.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Welcome
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class WelcomeDetailModel(
    override val state: SyncState,
    override val data: Welcome
) : Model<Welcome>(state, data)
