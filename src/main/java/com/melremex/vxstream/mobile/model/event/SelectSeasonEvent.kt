/*
 * Event carrying a Season; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Season
import org.fs.architecture.mvi.common.Event

class SelectSeasonEvent(val season: Season) : Event
