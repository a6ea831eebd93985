/*
 * Event carrying an optional Category, which is null when built without one.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Category
import org.fs.architecture.mvi.common.Event

data class SelectCategoryEvent(val category: Category? = null) : Event
