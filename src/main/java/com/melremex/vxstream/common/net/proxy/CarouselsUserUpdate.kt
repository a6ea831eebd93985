/*
 * Lets the proxy act as a User callback by forwarding each user to updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class CarouselsUserUpdate(private val receiver : ContentEndpointProxyImp) : (User) -> Unit {
    override fun invoke(User: User) {
        receiver.updateUserAndProfile(User)
    }
}
