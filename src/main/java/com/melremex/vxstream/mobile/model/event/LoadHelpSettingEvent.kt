/*
 * An Event with no fields and nothing to set when it is created.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadHelpSettingEvent: Event
