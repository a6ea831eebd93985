/*
 * Passes each received User straight to updateUserAndProfile on the proxy given at construction.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class AuthEndpointProxyImpToken1(private val proxy: AuthEndpointProxyImp) : (User) -> Unit {
    override fun invoke(user: User) {
        proxy.updateUserAndProfile(user)
    }
}
