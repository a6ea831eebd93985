/*
 * Maps a Retrofit response for avatar data to a one-item Observable of the API Response holding an
 * AvatarDataEntity. A 2xx status takes the parsed body. Other statuses parse the error body
 * through a Gson converter typed by AvailableAvatarV2TypeToken, so callers get one wrapper type on
 * both paths.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object AvailableAvatarV2ResponseMapper : (Response<ApiResponse<AvatarDataEntity>>) -> ObservableSource<out ApiResponse<AvatarDataEntity>> {

    override fun invoke(response: Response<ApiResponse<AvatarDataEntity>>): ObservableSource<out ApiResponse<AvatarDataEntity>> {
        // A new adapter and converter are built from the shared gson instance on every call. Only
        // non-2xx responses that carry an error body use them.
        val typeToken = AvailableAvatarV2TypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<ApiResponse<AvatarDataEntity>>(gson, adapter)
        val httpCode = response.code()

        // A 404 that carries an error body is parsed into the same wrapper and copied with 404. A
        // 2xx reuses the parsed body, falling back to error() when it is null.
        return if (httpCode in 200..299) {
            Observable.just((response.body() ?: ApiResponse.error<AvatarDataEntity>()).copy(httpCode))
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                Observable.just(converter.convert(errorBody)!!.copy(httpCode))
            } else {
                Observable.just(ApiResponse.error<AvatarDataEntity>())
            }
        }
    }

}
