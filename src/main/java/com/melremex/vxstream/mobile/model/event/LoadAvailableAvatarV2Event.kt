/*
 * An Event with no fields, a separate type from LoadAvailableAvatarEvent.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadAvailableAvatarV2Event: Event
