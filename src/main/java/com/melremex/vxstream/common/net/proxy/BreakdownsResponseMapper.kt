/*
 * Maps a Retrofit response holding a breakdown list to a one-item Observable of the model
 * response, copied with the HTTP status. Its function shape fits RxJava's flatMap.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ModelResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object BreakdownsResponseMapper : (Response<ModelResponse<List<Breakdown>>>) -> ObservableSource<ModelResponse<List<Breakdown>>>
{
    override fun invoke(res: Response<ModelResponse<List<Breakdown>>>): ObservableSource<ModelResponse<List<Breakdown>>>
    {
        // The adapter is built on each call from BreakdownsResponseType, so error bodies are read
        // as the same generic type as success bodies.
        val adapter = gson.getAdapter(BreakdownsResponseType())
        val converter = GsonResponseBodyConverter<ModelResponse<List<Breakdown>>>(gson, adapter)

        return when
        {
            // Every 2xx code counts as success. For example, a 204 with no body emits
            // ModelResponse.error() copied with 204.
            res.code() in 200..299 -> Observable.just((res.body() ?: ModelResponse.error()).copy(res.code()))
            res.errorBody() != null -> Observable.just(converter.convert(res.errorBody()!!)!!.copy(res.code()))
            else -> Observable.just(ModelResponse.error())
        }
    }
}
