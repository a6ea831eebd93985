/*
 * Holds a sync state with a list of Welcome entities, whereas WelcomeDetailModel carries only one.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Welcome
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class WelcomeModel(
    override val state: SyncState,
    override val data: List<Welcome>
) : Model<List<Welcome>>(state, data)
