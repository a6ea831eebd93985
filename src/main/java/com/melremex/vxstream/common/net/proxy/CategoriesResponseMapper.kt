/*
 * Turns a Retrofit response with a category list into a one-item Observable of the model response,
 * copied with the HTTP status. Its shape fits an RxJava flatMap function.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response as ModelResponse
import com.melremex.vxstream.common.util.gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import retrofit2.Response

object CategoriesResponseMapper : (Response<ModelResponse<List<Category>>>) -> ObservableSource<ModelResponse<List<Category>>>
{
    override fun invoke(res: Response<ModelResponse<List<Category>>>): ObservableSource<ModelResponse<List<Category>>>
    {
        // Built on every call from CategoriesResponseType, so error bodies decode to the same
        // generic model type.
        val adapter = gson.getAdapter(CategoriesResponseType())
        val converter = GsonResponseBodyConverter<ModelResponse<List<Category>>>(gson, adapter)

        return when
        {
            // All codes from 200 to 299 count as success. A 204 with a null body emits
            // ModelResponse.error() copied with 204.
            res.code() in 200..299 -> Observable.just((res.body() ?: ModelResponse.error()).copy(res.code()))
            res.errorBody() != null -> Observable.just(converter.convert(res.errorBody()!!)!!.copy(res.code()))
            else -> Observable.just(ModelResponse.error())
        }
    }
}
