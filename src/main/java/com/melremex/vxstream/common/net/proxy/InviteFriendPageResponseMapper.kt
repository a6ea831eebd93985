/*
 * Turns a Retrofit response for the invite-friend page into a one-item Observable of the API
 * Response holding an InviteEntiity. A 2xx status returns the parsed body. Other statuses decode
 * the error body with a Gson converter built from InviteFriendPageTypeToken, so both paths produce
 * the same wrapper.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.InviteEntiity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object InviteFriendPageResponseMapper : (Response<ApiResponse<InviteEntiity>>) -> ObservableSource<out ApiResponse<InviteEntiity>> {

    override fun invoke(response: Response<ApiResponse<InviteEntiity>>): ObservableSource<out ApiResponse<InviteEntiity>> {
        val typeToken = InviteFriendPageTypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<ApiResponse<InviteEntiity>>(gson, adapter)
        val httpCode = response.code()

        // A 2xx passes its code to copy on the body, or on error() when the body is null. For
        // example, a 403 with an error body is parsed and copied with 403.
        return if (httpCode in 200..299) {
            Observable.just((response.body() ?: ApiResponse.error<InviteEntiity>()).copy(httpCode))
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                Observable.just(converter.convert(errorBody)!!.copy(httpCode))
            } else {
                Observable.just(ApiResponse.error<InviteEntiity>())
            }
        }
    }

}
