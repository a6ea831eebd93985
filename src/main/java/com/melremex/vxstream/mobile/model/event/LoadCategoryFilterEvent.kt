package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Category
import org.fs.architecture.mvi.common.Event

/**
 * A Category must be supplied, yet the class stores no property for it.
 */
class LoadCategoryFilterEvent(category: Category): Event
