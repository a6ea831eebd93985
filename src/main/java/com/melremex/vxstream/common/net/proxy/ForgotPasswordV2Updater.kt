/*
 * Holds the given proxy and exposes updateUserAndProfile as a Function1 from User to Unit.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

/**
 * Passes the user to [AuthEndpointProxyImp.updateUserAndProfile].
 *
 */
internal class ForgotPasswordV2Updater(private val proxy: AuthEndpointProxyImp): Function1<User, Unit> {
    override fun invoke(user: User) = proxy.updateUserAndProfile(user)
}
