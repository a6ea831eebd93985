/*
 * Event carrying one DeviceEntity as activeDevice, held by reference.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.DeviceEntity
import org.fs.architecture.mvi.common.Event

class RemoveActiveDeviceEvent(val activeDevice: DeviceEntity):
    Event
