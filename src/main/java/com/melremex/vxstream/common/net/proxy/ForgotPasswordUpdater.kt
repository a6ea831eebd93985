/*
 * Holds the given proxy and forwards each User to AuthEndpointProxyImp.updateUserAndProfile as a
 * Function1.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

/**
 * Passes the user to [AuthEndpointProxyImp.updateUserAndProfile].
 *
 */
internal class ForgotPasswordUpdater(private val proxy: AuthEndpointProxyImp): Function1<User, Unit> {
    override fun invoke(user: User) = proxy.updateUserAndProfile(user)
}
