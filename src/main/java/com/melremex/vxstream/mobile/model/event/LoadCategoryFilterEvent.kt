package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Category
import org.fs.architecture.mvi.common.Event

/**
 * A Category must be supplied, and the class keeps it as a property.
 */
class LoadCategoryFilterEvent(val category: Category): Event
