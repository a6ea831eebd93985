/*
 * An Event with no fields, so its class type is its only information.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadBreakdownEvent: Event
