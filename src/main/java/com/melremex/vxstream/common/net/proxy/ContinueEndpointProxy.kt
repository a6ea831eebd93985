/*
 * Declares the two continue calls; each posts a ContinuePayload and emits the CWDelay reply
 * wrapped in a Resource.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface ContinueEndpointProxy {
    fun send(payload: ContinuePayload): Observable<Resource<CWDelay>>
    fun sendForLive(payload: ContinuePayload): Observable<Resource<CWDelay>>
}
