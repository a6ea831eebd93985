/*
 * Receives the filter confirmed with Done in the sound filter sheet.
 */
package com.melremex.pray.view.reminder.soundFilter

import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity

interface SoundFilterCallback {
    fun onSelectFilter(filter: SoundFilterViewEntity)
}
