/*
 * An Event with no fields, so constructing it needs no arguments.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadAvailableAvatarEvent: Event
