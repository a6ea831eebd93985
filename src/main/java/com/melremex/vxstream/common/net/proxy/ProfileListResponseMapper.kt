/*
 * Turns a Retrofit response for the profile list into a single-item Observable of the response
 * model, with the HTTP status code copied onto it. Successful statuses reuse the body Retrofit
 * already parsed. Other statuses are parsed from the error body with a Gson converter built from
 * ProfileListTypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.net.model.Response as ResponseModel
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object ProfileListResponseMapper:
    (Response<ResponseModel<ProfileListEntity>>) -> ObservableSource<out ResponseModel<ProfileListEntity>> {

    override fun invoke(response: Response<ResponseModel<ProfileListEntity>>): ObservableSource<out ResponseModel<ProfileListEntity>> {
        val adapter  = gson.getAdapter(ProfileListTypeToken())
        val converter = GsonResponseBodyConverter(gson, adapter)
        val code = response.code()

        // The range is inclusive, so 299 succeeds and 300 falls through. A 204 with a null body
        // emits error() carrying code 204.
        if (code in 200..299) {
            return Observable.just(
                (response.body() ?: ResponseModel.error()).copy(code = code)
            )
        }

        // Non-2xx responses are parsed from the error body
        val body = response.errorBody()
        if (body != null) {
            return Observable.just(converter.convert(body).copy(code = code))
        }
        return Observable.just(ResponseModel.error())
    }

}
