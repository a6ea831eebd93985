/*
 * Hands each received User to updateUserAndProfile on the ContentEndpointProxyImp supplied at
 * construction, returning nothing.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class ChannelByCodeUpdateUserAndProfile(private val proxy: ContentEndpointProxyImp) :

    (User) -> Unit {

    override fun invoke(user: User) {

        proxy.updateUserAndProfile(user)
    }


}
