/*
 * An Event with no fields that declares no constructor parameters.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadFavoriteChannelDetailEvent: Event
