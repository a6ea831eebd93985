/*
 * Field-less event with no payload, a type separate from RefreshUserEvent.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class RefreshUserForEmailUpdateEvent:
    Event
