/*
 * Dashboard state whose Model data is a plain Int, carried alongside a sync state and lists of
 * categories and Sku items.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.Sku

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SuperAppDashboardModel(
    override val state: SyncState,
    override val data: Int,
    val categories: List<Category>,
    val skus: List<Sku>
) : Model<Int>(state, data)
