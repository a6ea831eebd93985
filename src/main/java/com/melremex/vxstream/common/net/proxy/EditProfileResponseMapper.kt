/*
 * Maps a Retrofit edit profile response to a one-item Observable of Response<Profile>, with the
 * HTTP status written into its code field. A 2xx body is kept. A non-2xx error body is parsed by a
 * Gson adapter from EditProfileResponseType.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import okhttp3.ResponseBody
import retrofit2.Response as RetrofitResponse

/**
 * The response mapper for the edit profile api method contract.
 *
 */
internal object EditProfileResponseMapper : Function1<RetrofitResponse<Response<Profile>>, io.reactivex.ObservableSource<Response<Profile>>> {

    override fun invoke(response: RetrofitResponse<Response<Profile>>): ObservableSource<Response<Profile>> {

        val typeTokenAdapter = gson.getAdapter(EditProfileResponseType())
        val conv = GsonResponseBodyConverter<Response<Profile>>(gson, typeTokenAdapter)
        val code = response.code()

        // A 201 keeps the parsed body, or Response.error() if the body is null, and stores code
        // 201.
        return if (code in 200..299) {
            Observable.just((response.body() ?: Response.error()).copy(code = code))
        } else {
            val tempBody: ResponseBody? = response.errorBody()
            if (tempBody != null) {
                // A 422 error body is decoded through conv and tagged 422. If the error body is
                // missing, Response.error() is returned untouched.
                Observable.just((conv.convert(tempBody) as Response<Profile>).copy(code = code))
            } else {
                Observable.just(Response.error())
            }
        }
    }
}
