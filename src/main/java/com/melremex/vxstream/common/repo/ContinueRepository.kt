/*
 * Declares the contract for sending a ContinuePayload, with a separate call for live content; both
 * yield an Observable Resource of CWDelay.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface ContinueRepository {
    fun send(payload: ContinuePayload): Observable<Resource<CWDelay>>
    fun sendForLive(payload: ContinuePayload): Observable<Resource<CWDelay>>
}
