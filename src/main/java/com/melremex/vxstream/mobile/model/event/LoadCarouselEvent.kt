/*
 * An Event holding an optional Long category id that defaults to null when omitted.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadCarouselEvent(val categoryId: Long? = null): Event
