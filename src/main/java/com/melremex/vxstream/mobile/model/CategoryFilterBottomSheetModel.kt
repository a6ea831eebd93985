/*
 * Carries a sync state and the Category list for a bottom sheet, both forwarded to the Model base.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Category
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CategoryFilterBottomSheetModel(override val state: SyncState, override val data : List<Category>) : Model<List<Category>>(state, data)
