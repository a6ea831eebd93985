/*
 * Implements (User) -> Unit by calling updateUserAndProfile on the wrapped ContentEndpointProxyImp
 * with the given user.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class GetActiveDevicesUpdateUserAndProfile(private val proxy: ContentEndpointProxyImp) :

    (User) -> Unit {

    override fun invoke(user: User) {

        proxy.updateUserAndProfile(user)
    }


}
