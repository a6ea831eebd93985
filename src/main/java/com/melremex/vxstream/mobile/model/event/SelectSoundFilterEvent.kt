/*
 * Event carrying the sound filter view entity that was picked, as opposed to loaded.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import org.fs.architecture.mvi.common.Event

class SelectSoundFilterEvent(val filter: SoundFilterViewEntity) : Event
