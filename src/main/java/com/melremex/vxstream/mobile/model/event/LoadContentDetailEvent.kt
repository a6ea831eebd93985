/*
 * An Event holding the Long content id it is constructed with.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadContentDetailEvent(val contentId: Long): Event
