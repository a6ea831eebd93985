/*
 * Adapts the proxy into a (User) -> Unit callback that passes each user to updateUserAndProfile.
 */
package com.melremex.pray.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class MultiplePrayTimesUserUpdater(private val endpointProxy: PrayEndpointProxyImp) :
        (User) -> Unit {
    override fun invoke(user: User) {
        endpointProxy.updateUserAndProfile(user)
    }

}
