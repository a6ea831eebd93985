/*
 * Pairs a sync state with a list of Country entities, both passed to the Model base.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Country
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CountryModel(override val state: SyncState, override val data: List<Country>) : Model<List<Country>>(state, data)
