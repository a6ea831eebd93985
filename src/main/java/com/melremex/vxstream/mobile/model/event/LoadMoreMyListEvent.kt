/*
 * An Event holding the Int offset given at construction.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadMoreMyListEvent(val offset: Int): Event
