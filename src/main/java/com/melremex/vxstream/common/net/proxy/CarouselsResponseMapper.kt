/*
 * Maps a Retrofit carousel-list response to a single-item Observable of the model response,
 * carrying the HTTP status. It is usable as an RxJava flatMap function.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ModelResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object CarouselsResponseMapper : (Response<ModelResponse<List<Carousel>>>) -> ObservableSource<ModelResponse<List<Carousel>>>
{
    override fun invoke(res: Response<ModelResponse<List<Carousel>>>): ObservableSource<ModelResponse<List<Carousel>>>
    {
        // The type token keeps the generic shape, so Gson decodes error bodies into the same model
        // type as successful ones.
        val adapter = gson.getAdapter(CarouselsResponseType())
        val converter = GsonResponseBodyConverter<ModelResponse<List<Carousel>>>(gson, adapter)

        return when
        {
            res.code() in 200..299 -> Observable.just((res.body() ?: ModelResponse.error()).copy(res.code()))
            // Outside 2xx, an error body is decoded and then copied with its status. For example,
            // a 500 yields the parsed error copied with 500.
            res.errorBody() != null -> Observable.just(converter.convert(res.errorBody()!!)!!.copy(res.code()))
            else -> Observable.just(ModelResponse.error())
        }
    }
}
