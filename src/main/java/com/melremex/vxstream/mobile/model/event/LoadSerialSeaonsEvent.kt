/*
 * Event carrying a serialId of type Long, with no range check applied.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadSerialSeaonsEvent(val serialId: Long) :
    Event
