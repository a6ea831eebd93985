/*
 * A User callback that hands each user it receives to the proxy's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class BreakdownsUserUpdate(private val receiver : ContentEndpointProxyImp) : (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
