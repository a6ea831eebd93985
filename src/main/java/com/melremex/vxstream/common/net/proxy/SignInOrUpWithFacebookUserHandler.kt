/*
 * Adapts AuthEndpointProxyImp to (User) -> Unit and forwards each user to updateUserAndProfile
 * unchanged.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class SignInOrUpWithFacebookUserHandler(private val receiver: AuthEndpointProxyImp) :
    (User) -> Unit {
    override fun invoke(p0: User) {
        receiver.updateUserAndProfile(p0)
    }
}
