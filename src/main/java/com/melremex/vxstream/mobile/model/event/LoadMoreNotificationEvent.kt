/*
 * An Event holding a required Int offset supplied when it is constructed.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadMoreNotificationEvent(val offset: Int): Event
