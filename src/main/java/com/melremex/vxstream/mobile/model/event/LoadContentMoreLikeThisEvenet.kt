/*
 * An Event holding a Long content id and an Int limit that may be null.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadContentMoreLikeThisEvenet(val contentId: Long, val limit: Int?): Event
