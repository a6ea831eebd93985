/*
 * Callable wrapper that forwards a User to updateUserAndProfile on its proxy and does nothing
 * else.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class FavoriteChannelsUpdateUserAndProfile(private val proxy: ContentEndpointProxyImp) :

    (User) -> Unit {

    override fun invoke(user: User) {

        proxy.updateUserAndProfile(user)
    }


}
