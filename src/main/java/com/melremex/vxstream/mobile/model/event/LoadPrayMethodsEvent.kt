/*
 * Event carrying an optional selected pray code, which defaults to null.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadPrayMethodsEvent(val selectedPrayCode: String? = null) : Event
