/*
 * Pairs a sync state with a list of strings and passes both to the Model base constructor.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LanguageModel(
    override val state: SyncState,
    override val data: List<String>
) : Model<List<String>>(state, data)
