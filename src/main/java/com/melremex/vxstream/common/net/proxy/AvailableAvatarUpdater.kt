/*
 * Adapts a User callback into a call to updateUserAndProfile on the AuthEndpointProxyImp it is
 * given.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class AvailableAvatarUpdater(private val receiver: AuthEndpointProxyImp)
    : (User) -> Unit {

    override fun invoke(record: User) {
        receiver.updateUserAndProfile(record)
    }

}
