/*
 * Delegates each invocation with a User to the held proxy's updateUserAndProfile, holding only
 * that proxy reference.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class GenresUpdateUserAndProfile(private val proxy: ContentEndpointProxyImp) :

    (User) -> Unit {

    override fun invoke(user: User) {

        proxy.updateUserAndProfile(user)
    }


}
