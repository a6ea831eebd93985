/*
 * Forwards each User it receives to updateUserAndProfile on the AuthEndpointProxyImp passed in.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class AvailableAvatarV2Updater(private val receiver: AuthEndpointProxyImp) : (User) -> Unit {

    override fun invoke(record: User) {
        receiver.updateUserAndProfile(record)
    }

}
