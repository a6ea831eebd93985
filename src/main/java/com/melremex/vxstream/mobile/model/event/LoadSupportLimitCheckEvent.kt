/*
 * Event carrying a limitCheck string, kept as passed with no parsing.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadSupportLimitCheckEvent(val limitCheck: String):
    Event
