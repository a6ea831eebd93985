/*
 * An Event with no parameters that holds no state and declares no members.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadAppSettingEvent: Event
