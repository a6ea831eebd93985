/*
 * Wraps AuthEndpointProxyImp.updateUserAndProfile as a User-to-Unit function that holds the proxy
 * given to its constructor.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

/**
 * Passes the user to [AuthEndpointProxyImp.updateUserAndProfile].
 *
 */
internal class AlternativeLoginActivateUpdater(private val proxy: AuthEndpointProxyImp): Function1<User, Unit> {
    override fun invoke(user: User) = proxy.updateUserAndProfile(user)
}
