/*
 * Carries a SyncState and an Int payload, both handed to the Model base, together with lists of
 * categories and SKUs.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Sku
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class MainModel(
    override val state: SyncState,
    override val data: Int,
    val categories: List<Category>,
    val skus: List<Sku>
) : Model<Int>(state, data)
