/*
 * Wraps a bound reference to PrayEndpointProxyImp.updateUserAndProfile as a one-argument (User) ->
 * Any? function.
 */
package com.melremex.pray.net.proxy

import com.melremex.vxstream.common.model.entity.User
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PrayMosquesUpdateUserReference(proxy: Any?) :
        FunctionReferenceImpl(1, proxy, PrayEndpointProxyImp::class.java, "updateUserAndProfile",
                "updateUserAndProfile(Lcom/melremex/vxstream/common/model/entity/User;)V", 0),
        (User) -> Any? {
    /**
     * The receiver passed at construction must be a PrayEndpointProxyImp, or this cast throws
     * ClassCastException.
     */
    override fun invoke(p1: User) =
            (receiver as PrayEndpointProxyImp).updateUserAndProfile(p1)
}
