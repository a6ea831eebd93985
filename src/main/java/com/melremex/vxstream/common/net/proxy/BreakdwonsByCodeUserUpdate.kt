/*
 * Wraps the proxy as a (User) -> Unit function that passes every user on to updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class BreakdwonsByCodeUserUpdate(private val receiver: ContentEndpointProxyImp) : (User) -> Unit
{
    override fun invoke(user: User)
    {
        receiver.updateUserAndProfile(user)
    }
}
