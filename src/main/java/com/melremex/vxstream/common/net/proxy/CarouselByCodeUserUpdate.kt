/*
 * A (User) -> Unit function that forwards each user unchanged to the proxy's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class CarouselByCodeUserUpdate(private val receiver : ContentEndpointProxyImp) : (User) -> Unit {
    override fun invoke(user: User) {
        receiver.updateUserAndProfile(user)
    }
}
