/*
 * An Event with no fields and no constructor parameters to supply.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadChannelListEvent: Event
