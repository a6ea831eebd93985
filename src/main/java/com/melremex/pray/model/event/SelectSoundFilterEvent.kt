/*
 * Event carrying the SoundFilterViewEntity that was picked.
 */
package com.melremex.pray.model.event

import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity

import org.fs.architecture.mvi.common.Event

class SelectSoundFilterEvent(
    val filter: SoundFilterViewEntity
) : Event
