/*
 * Event carrying a Notification; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Notification
import org.fs.architecture.mvi.common.Event

class SelectNotificationEvent(val notification: Notification) : Event
