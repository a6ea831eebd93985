/*
 * Turns a Retrofit response with a breakdown list into a single-item Observable of the model
 * response, with the HTTP status copied in. The lambda-style object can be passed wherever RxJava
 * expects this function type.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ModelResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object BreakdwonsByCodeResponseMapper : (Response<ModelResponse<List<Breakdown>>>) -> ObservableSource<ModelResponse<List<Breakdown>>>
{
    override fun invoke(res: Response<ModelResponse<List<Breakdown>>>): ObservableSource<ModelResponse<List<Breakdown>>>
    {
        // The type token gives Gson the full generic shape, so the converter parses error bodies
        // into the same model type.
        val adapter = gson.getAdapter(BreakdwonsByCodeResponseType())
        val converter = GsonResponseBodyConverter<ModelResponse<List<Breakdown>>>(gson, adapter)

        return when
        {
            res.code() in 200..299 -> Observable.just((res.body() ?: ModelResponse.error()).copy(res.code()))
            // A non-2xx response with an error body is parsed and then copied with its status. For
            // example, a 404 JSON body becomes a model response copied with 404.
            res.errorBody() != null -> Observable.just(converter.convert(res.errorBody()!!)!!.copy(res.code()))
            else -> Observable.just(ModelResponse.error())
        }
    }
}
