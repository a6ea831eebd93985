/*
 * Holds the component to open and the icons for prayer notifications.
 */
package com.melremex.pray.common.alarm

import android.content.ComponentName

data class AlarmManagerConfiguration(
    val component: ComponentName,
    val smallIcon: Int,
    val largeIcon: Int
)
