/*
 * Posts a ContinuePayload either to /content-access or, for live TV, to /live-tv-access. The same
 * payload type is sent both ways, and a CWDelay comes back inside the shared response envelope.
 */
package com.melremex.vxstream.common.net

import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ContinuePayload
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ContinueEndpoint {

    @POST(CONTINUE_WATCHING)
    fun send(@Body payload: ContinuePayload)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<CWDelay>>>

    @POST(CONTINUE_WATCHING_FOR_LIVE)
    fun sendForLive(@Body payload: ContinuePayload)
            : Observable<Response<com.melremex.vxstream.common.net.model.Response<CWDelay>>>


    companion object {
        private const val CONTINUE_WATCHING = "/content-access"
        private const val CONTINUE_WATCHING_FOR_LIVE = "/live-tv-access"
    }
}
