/*
 * An Event holding an optional category code that defaults to null when omitted.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadCarouselByCodeEvent(val categoryCode: String? = null): Event
