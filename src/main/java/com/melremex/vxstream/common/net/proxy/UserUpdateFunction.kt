/*
 * Wraps a bound receiver as a one-argument function that passes each User on to
 * AuthEndpointProxyImp.updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UserUpdateFunction(endpoint: Any?) : FunctionReferenceImpl(1, endpoint, AuthEndpointProxyImp::class.java, "updateUserAndProfile", "updateUserAndProfile(Lcom/melremex/vxstream/common/model/entity/User;)V", 0), Function1<User, Any?> {
    /**
     * The receiver is cast only here, so a wrong type fails on invoke.
     */
    override fun invoke(user: User) {
        (this.receiver as AuthEndpointProxyImp).updateUserAndProfile(user)
    }
}
