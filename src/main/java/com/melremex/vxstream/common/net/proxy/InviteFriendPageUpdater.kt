/*
 * Delegates each received User to updateUserAndProfile on the AuthEndpointProxyImp it was
 * constructed with.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class InviteFriendPageUpdater(private val receiver: AuthEndpointProxyImp) : (User) -> Unit {

    override fun invoke(record: User) {
        receiver.updateUserAndProfile(record)
    }

}
