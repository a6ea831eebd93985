/*
 * Adapts a User callback into a call to updateUserAndProfile on the proxy.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class ProfileListUserUpdate(private val receiver: AuthEndpointProxyImp) : (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
