/*
 * Wraps a Retrofit response as a one-item Observable of the API Response holding an AvatarEntity.
 * Status codes from 200 to 299 use the body Retrofit already parsed. Any other status parses the
 * raw error body with a Gson converter built from AvailableAvatarTypeToken, so failures arrive as
 * the same wrapper type.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object AvailableAvatarResponseMapper : (Response<ApiResponse<AvatarEntity>>) -> ObservableSource<out ApiResponse<AvatarEntity>> {

    override fun invoke(response: Response<ApiResponse<AvatarEntity>>): ObservableSource<out ApiResponse<AvatarEntity>> {
        val typeToken = AvailableAvatarTypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<ApiResponse<AvatarEntity>>(gson, adapter)
        val httpCode = response.code()

        // A 2xx keeps the body, or ApiResponse.error() when the body is null, and passes the code
        // to copy. For example, a 204 with no body yields error() copied with 204. A non-2xx
        // response with no error body returns error() unchanged.
        return if (httpCode in 200..299) {
            Observable.just((response.body() ?: ApiResponse.error<AvatarEntity>()).copy(httpCode))
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                Observable.just(converter.convert(errorBody)!!.copy(httpCode))
            } else {
                Observable.just(ApiResponse.error<AvatarEntity>())
            }
        }
    }

}
