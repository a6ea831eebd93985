/*
 * Function object that forwards a User to the proxy's updateUserAndProfile method.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class ResetPasswordUserUpdate(private val receiver: AuthEndpointProxyImp) : (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
