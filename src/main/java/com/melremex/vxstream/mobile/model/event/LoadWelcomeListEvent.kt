/*
 * Event carrying an isTablet flag that, unlike LoadSettingsEvent, has no default.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadWelcomeListEvent(val isTablet: Boolean):
    Event
