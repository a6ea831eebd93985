/*
 * Pairs a SyncState with a single String payload that is passed to the Model base.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class InAppBrowserModel(
    override val state: SyncState,
    override val data: String,
): Model<String>(state,data)
