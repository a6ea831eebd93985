/*
 * Passes each User straight to updateUserAndProfile on the given AuthEndpointProxyImp.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class AvatarListUpdater(private val receiver: AuthEndpointProxyImp) : (User) -> Unit {

    override fun invoke(record: User) {
        receiver.updateUserAndProfile(record)
    }

}
