/*
 * Event carrying the currently selected SoundFilterViewEntity for loading sound filters.
 */
package com.melremex.pray.model.event

import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity

import org.fs.architecture.mvi.common.Event

class LoadSoundFilterEvent(
    val selectedFilter: SoundFilterViewEntity
) : Event
