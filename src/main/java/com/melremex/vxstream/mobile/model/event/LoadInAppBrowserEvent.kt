package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

/**
 * Carries the address the in-app browser should open.
 */
class LoadInAppBrowserEvent(val url: String) : Event
