/*
 * Maps any Boolean, true or false, to a new LoadDownloadEvent and ignores the value.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.model.event.LoadDownloadEvent

object DownloadFragmentLoadEventMapper : (Boolean) -> LoadDownloadEvent {

    override fun invoke(it: Boolean) = LoadDownloadEvent()

}
