/*
 * Forwards each User it is invoked with to updateUserAndProfile on the given PrayEndpointProxyImp.
 */
package com.melremex.pray.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class PrayTimesUserUpdater(private val receiver: PrayEndpointProxyImp):
    (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
