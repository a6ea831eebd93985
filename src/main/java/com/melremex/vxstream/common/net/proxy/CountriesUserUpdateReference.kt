package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

/**
 * Notify the proxy that the user has been updated
 */
internal class CountriesUserUpdateReference(private val proxy: AuthEndpointProxyImp) : (User) -> Unit {
    /**
     * The proxy is held strongly as long as this callback stays referenced.
     */
    override fun invoke(user: User) {
        proxy.updateUserAndProfile(user)
    }
}
