/*
 * Event carrying a contentId Long, with no check on its value.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadTrailersOfContentEvent(val contentId: Long):
    Event
