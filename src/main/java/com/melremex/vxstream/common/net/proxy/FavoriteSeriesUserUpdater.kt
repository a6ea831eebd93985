/*
 * Adapts ContentEndpointProxyImp into a (User) -> Unit function that hands each user to its
 * updateUserAndProfile method.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class FavoriteSeriesUserUpdater(val proxy: ContentEndpointProxyImp) : Function1<User, Unit>{
    override fun invoke(user: User) {
        proxy.updateUserAndProfile(user)
    }
}
