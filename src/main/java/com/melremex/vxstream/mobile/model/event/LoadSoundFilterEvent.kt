/*
 * Event carrying the currently selected sound filter view entity, which cannot be null.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import org.fs.architecture.mvi.common.Event

class LoadSoundFilterEvent(val selectedFilter: SoundFilterViewEntity) : Event
