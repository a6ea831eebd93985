/*
 * Field-less event that works as a bare signal with no payload.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadUserPlansEvent:
    Event
