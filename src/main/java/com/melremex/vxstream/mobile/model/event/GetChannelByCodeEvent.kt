package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

/**
 * Opens the live channel with this code (deep link), not by id.
 */
class GetChannelByCodeEvent(val code: String) : Event
