/*
 * Function object that passes every User it is invoked with straight to the proxy's
 * updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class ChannelsEpgListUpdateUserAndProfile(private val proxy: ContentEndpointProxyImp) :

    (User) -> Unit {

    override fun invoke(user: User) {

        proxy.updateUserAndProfile(user)
    }


}
