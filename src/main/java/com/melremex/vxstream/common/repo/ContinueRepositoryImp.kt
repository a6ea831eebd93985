/*
 * Implements ContinueRepository as an injected singleton that hands each payload unchanged to
 * ContinueEndpointProxy.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContinueEndpointProxy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContinueRepositoryImp @Inject constructor(
    private val proxy: ContinueEndpointProxy
) : ContinueRepository {
    /**
     * No return type is declared, so it is inferred from proxy.send and must stay compatible with
     * Observable<Resource<CWDelay>>.
     */
    override fun send(payload: ContinuePayload) = proxy.send(payload)
    override fun sendForLive(payload: ContinuePayload): Observable<Resource<CWDelay>> = proxy.sendForLive(payload)
}
