/*
 * Passes each User it receives to the proxy's updateUserAndProfile method.
 */
package com.melremex.pray.net.proxy

import com.melremex.vxstream.common.model.entity.User

class RetryUserUpdater(private val receiver: PrayEndpointProxyImp):
    (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
