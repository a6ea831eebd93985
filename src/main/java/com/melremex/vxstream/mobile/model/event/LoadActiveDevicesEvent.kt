/*
 * Carries no data; as a plain class, each instance is a distinct MVI Event.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadActiveDevicesEvent : Event
