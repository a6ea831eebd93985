/*
 * Exposes the proxy's user-and-profile update as a (User) -> Unit function value.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class TrailersOfContentUserUpdater(private val proxy: ContentEndpointProxyImp) : (User) -> Unit {

    override fun invoke(user: User) = proxy.updateUserAndProfile(user)

}
