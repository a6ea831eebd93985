/*
 * An Event with no fields, so nothing is supplied when constructing it.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadNotificationEvent: Event
