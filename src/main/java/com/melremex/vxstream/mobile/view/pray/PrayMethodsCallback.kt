/*
 * Receives the pray method the user selected in the bottom sheet.
 */
package com.melremex.vxstream.mobile.view.pray

import com.melremex.vxstream.common.model.entity.PrayMethodEntity

interface PrayMethodsCallback {
    fun onSelectPrayMethods(selectedMethod: PrayMethodEntity)
}
