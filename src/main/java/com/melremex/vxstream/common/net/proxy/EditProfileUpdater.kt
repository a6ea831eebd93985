/*
 * Exposes AuthEndpointProxyImp.updateUserAndProfile as a one-argument User function over the proxy
 * it holds.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

/**
 * Passes the user to [AuthEndpointProxyImp.updateUserAndProfile].
 *
 */
internal class EditProfileUpdater(private val proxy: AuthEndpointProxyImp): Function1<User, Unit> {
    override fun invoke(user: User) = proxy.updateUserAndProfile(user)
}
