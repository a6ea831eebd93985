/*
 * Loads TV channel categories from the repository and turns each result into reducer functions
 * over LiveDetailModel. The stream first marks an operation in progress, then gives each
 * repository emission a result reducer followed by an Idle reducer. Stream errors become Failure
 * then Idle instead of ending the stream with an error.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.model.entity.ChannelCategoriesEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadChannelCategoriesIntent(private val detailRepository: DetailRepository) :
    ObservableIntent<LiveDetailModel>() {

    override operator fun invoke(): Observable<(LiveDetailModel) -> LiveDetailModel> {
        // concatMap keeps each reducer pair in emission order; placing onErrorResumeNext after it
        // also catches errors thrown from success, and startWith emits the initial reducer before
        // any repository data.
        val observable = detailRepository.getTvChannelCategories()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
        return observable
    }

    internal fun success(
        resource: Resource<List<ChannelCategoriesEntity>>
    ): Observable<(LiveDetailModel) -> LiveDetailModel> {
        // For Success, null data becomes an empty list, and the following Idle reducer empties
        // channelCategoriesEntity again; for Failure, the resource message is wrapped in an
        // IOException.
        val success: Observable<(LiveDetailModel) -> LiveDetailModel> = when (resource) {
            is Resource.Success -> Observable.just(
                { o: LiveDetailModel ->
                    o.copy(state = Operation(55), data = emptyList(), channelCategoriesEntity = resource.data ?: emptyList())
                },
                { o: LiveDetailModel -> o.copy(state = Idle, channelCategoriesEntity = emptyList()) }
            )
            is Resource.Failure -> Observable.just(
                { o: LiveDetailModel ->
                    o.copy(state = Failure(IOException(resource.message)))
                },
                { o: LiveDetailModel -> o.copy(state = Idle) }
            )
        }
        return success
    }

    /**
     * Keeps the original throwable in Failure, then returns to Idle.
     */
    internal fun failure(error: Throwable): Observable<(LiveDetailModel) -> LiveDetailModel> {
        return Observable.just(
            { o: LiveDetailModel -> o.copy(state = Failure(error)) },
            { o: LiveDetailModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Clears data and categories while loading.
     */
    private fun initial() = { model: LiveDetailModel ->
        model.copy(state = Operation(55), data = emptyList(), channelCategoriesEntity = emptyList())
    }
}
