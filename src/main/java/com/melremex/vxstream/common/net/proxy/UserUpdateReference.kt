package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

/**
 * Notify the proxy that the user has been updated
 */
internal class UserUpdateReference(private val proxy: AuthEndpointProxyImp) : (User) -> Unit {
    /**
     * Holds the proxy strongly for as long as this callback is referenced.
     */
    override fun invoke(user: User) {
        proxy.updateUserAndProfile(user)
    }
}
