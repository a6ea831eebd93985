/*
 * Pairs a sync state with a list of integers handed to the Model base.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class AppSettingPickModel(override val state: SyncState, override val data : List<Int>) : Model<List<Int>>(state, data)
