/*
 * Forwards each NavigateBackEvent it receives to BusManager's companion send, so it can serve as a
 * (NavigateBackEvent) -> Unit callback.
 */
package com.melremex.vxstream.mobile.view.detail

import com.melremex.vxstream.mobile.model.event.NavigateBackEvent
import org.fs.architecture.mvi.common.BusManager

internal class NavigateBackSender15(
    private val receiver: BusManager.Companion,
) : (NavigateBackEvent) -> Unit {
    override fun invoke(event: NavigateBackEvent) {
        receiver.send(event)
    }
}
