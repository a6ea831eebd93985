/*
 * Converts a Retrofit response with a carousel list into a one-item Observable of the model
 * response, stamped with the HTTP status. Its function shape matches what RxJava's flatMap takes.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ModelResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object CarouselByCodeResponseMapper : (Response<ModelResponse<List<Carousel>>>) -> ObservableSource<ModelResponse<List<Carousel>>>
{
    override fun invoke(res: Response<ModelResponse<List<Carousel>>>): ObservableSource<ModelResponse<List<Carousel>>>
    {
        // The adapter comes from CarouselByCodeResponseType and is rebuilt on every invoke. It
        // decodes error bodies into the same generic type.
        val adapter = gson.getAdapter(CarouselByCodeResponseType())
        val converter = GsonResponseBodyConverter<ModelResponse<List<Carousel>>>(gson, adapter)

        return when
        {
            // Success covers 200 through 299 inclusive. A 2xx response without a body falls back
            // to ModelResponse.error(), copied with that code.
            res.code() in 200..299 -> Observable.just((res.body() ?: ModelResponse.error()).copy(res.code()))
            res.errorBody() != null -> Observable.just(converter.convert(res.errorBody()!!)!!.copy(res.code()))
            else -> Observable.just(ModelResponse.error())
        }
    }
}
