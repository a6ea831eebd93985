/*
 * Passes each received User to the proxy's updateUserAndProfile, acting as a function value.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class PublicOtpVerificationUserUpdate(private val receiver: AuthEndpointProxyImp) : (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
