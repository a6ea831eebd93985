/*
 * Gives each LivePlayerActivity a click handler that ignores the clicked View and calls
 * onBackPressed.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import android.view.View

private typealias BackPressedClickType = (View) -> Unit

private val BackPressedClick = { activity: LivePlayerActivity ->
    { _: View ->
        activity.onBackPressed()
    }
}
