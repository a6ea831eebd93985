/*
 * Event with no payload; two of its instances never equal each other under equals.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class UpdateEmailViewedEvent : Event
