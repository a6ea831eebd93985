/*
 * Wraps a sync state and a single String, both forwarded to the Model base.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CustomPaymentModel(override val state: SyncState, override val data : String) : Model<String>(state, data)
