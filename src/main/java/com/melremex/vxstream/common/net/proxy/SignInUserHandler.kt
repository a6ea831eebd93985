/*
 * Wraps AuthEndpointProxyImp as a (User) -> Unit function that passes each user to
 * updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class SignInUserHandler(private val receiver: AuthEndpointProxyImp) :
    (User) -> Unit {
    override fun invoke(p0: User) {
        receiver.updateUserAndProfile(p0)
    }
}
