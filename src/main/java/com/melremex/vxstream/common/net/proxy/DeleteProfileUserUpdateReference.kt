package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

/**
 * Notify the proxy that the user has been updated
 */
internal class DeleteProfileUserUpdateReference(private val proxy: AuthEndpointProxyImp) : (User) -> Unit {
    /**
     * Keeps a strong reference to the proxy while this callback is referenced.
     */
    override fun invoke(user: User) {
        proxy.updateUserAndProfile(user)
    }
}
