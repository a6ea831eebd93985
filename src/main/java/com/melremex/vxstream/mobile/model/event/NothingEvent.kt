/*
 * Field-less event with no payload; two separate instances never compare equal.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class NothingEvent:
    Event
