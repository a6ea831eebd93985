/*
 * An Event declared with an explicit empty constructor and no properties.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadConfigEntityEvent(): Event
