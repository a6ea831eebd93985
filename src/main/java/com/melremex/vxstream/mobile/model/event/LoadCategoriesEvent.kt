/*
 * An Event declared with an explicit empty constructor and no stored fields.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadCategoriesEvent(): Event
