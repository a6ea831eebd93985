/*
 * Data class event carrying a tab position Int; the constructor does no range check.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

data class SelectTabEvent(val position: Int) : Event
