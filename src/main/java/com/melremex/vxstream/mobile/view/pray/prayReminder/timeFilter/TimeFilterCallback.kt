/*
 * Receives the filter entity the user picks in the time-filter sheet.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder.timeFilter

import com.melremex.vxstream.mobile.model.viewEntity.TimeFilterViewEntity

interface TimeFilterCallback {

    fun onSelectFilter(filter: TimeFilterViewEntity)

}
