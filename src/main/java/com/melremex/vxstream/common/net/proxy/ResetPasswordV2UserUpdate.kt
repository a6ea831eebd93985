/*
 * Forwards each User it receives to updateUserAndProfile on the given proxy.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class ResetPasswordV2UserUpdate(private val receiver: AuthEndpointProxyImp) : (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
