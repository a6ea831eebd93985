/*
 * Passes each User it is invoked with straight to the proxy's updateUserAndProfile and keeps no
 * state.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class RemoveFavoriteChannelUserUpdater(private val receiver: ContentEndpointProxyImp) : (User) -> Unit {

    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }

}
