/*
 * An Event with no payload, so its type alone carries the meaning.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadAllChannelDetailEvent: Event
