/*
 * Converts a Retrofit response for the avatar list into a one-item Observable of the API Response
 * holding a List<AvatarListEntity>. A 2xx status returns the parsed body. Other statuses decode
 * the error body with a Gson converter typed by AvatarListTypeToken. Every result it emits carries
 * the same wrapper type.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object AvatarListResponseMapper : (Response<ApiResponse<List<AvatarListEntity>>>) -> ObservableSource<out ApiResponse<List<AvatarListEntity>>> {

    override fun invoke(response: Response<ApiResponse<List<AvatarListEntity>>>): ObservableSource<out ApiResponse<List<AvatarListEntity>>> {
        // AvatarListTypeToken supplies the full List-typed wrapper type for the error-body
        // converter; a plain class literal would lose the element type.
        val typeToken = AvatarListTypeToken()
        val adapter = gson.getAdapter(typeToken)
        val converter = GsonResponseBodyConverter<ApiResponse<List<AvatarListEntity>>>(gson, adapter)
        val httpCode = response.code()

        // For example, a 200 with a parsed list keeps that body, copied with 200. A 500 with no
        // error body returns error() with no code passed in.
        return if (httpCode in 200..299) {
            Observable.just((response.body() ?: ApiResponse.error<List<AvatarListEntity>>()).copy(httpCode))
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                Observable.just(converter.convert(errorBody)!!.copy(httpCode))
            } else {
                Observable.just(ApiResponse.error<List<AvatarListEntity>>())
            }
        }
    }

}
