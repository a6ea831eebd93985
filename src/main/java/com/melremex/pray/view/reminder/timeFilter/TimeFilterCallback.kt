/*
 * Receives the time filter entry the user picked in the sheet.
 */
package com.melremex.pray.view.reminder.timeFilter

import com.melremex.pray.model.viewEntity.TimeFilterViewEntity

interface TimeFilterCallback {
    fun onSelectFilter(filter: TimeFilterViewEntity)
}
