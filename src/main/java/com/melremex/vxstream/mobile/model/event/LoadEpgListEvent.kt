/*
 * An Event holding a channel id, typed as a String rather than a number.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadEpgListEvent(val channelId: String): Event
