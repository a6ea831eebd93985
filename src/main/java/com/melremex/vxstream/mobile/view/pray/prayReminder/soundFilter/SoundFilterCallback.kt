/*
 * Implemented by whatever receives the filter confirmed in the sound filter sheet.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder.soundFilter

import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity

interface SoundFilterCallback {
    fun onSelectFilter(filter: SoundFilterViewEntity)
}
