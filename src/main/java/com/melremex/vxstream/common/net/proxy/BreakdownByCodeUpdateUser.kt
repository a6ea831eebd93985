/*
 * Forwards each User it receives to updateUserAndProfile on the given ContentEndpointProxyImp.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

class BreakdownByCodeUpdateUser(
    private val proxy: ContentEndpointProxyImp
) : (User) -> Unit {

    override fun invoke(user: User) {
        proxy.updateUserAndProfile(user)
    }

}
