/*
 * Event with an isTablet flag that defaults to false when no argument is given.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadSettingsEvent(val isTablet: Boolean = false):
    Event
