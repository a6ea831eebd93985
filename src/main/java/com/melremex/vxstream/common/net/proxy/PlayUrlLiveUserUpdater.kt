/*
 * Wraps the proxy's updateUserAndProfile as a (User) -> Unit function, forwarding each user
 * unchanged.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class PlayUrlLiveUserUpdater(private val proxy: ContentEndpointProxyImp)
    : (User) -> Unit {
    override fun invoke(user: User) {
        proxy.updateUserAndProfile(user)
    }

}
