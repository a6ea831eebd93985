/*
 * Turns a repository lookup of channels by code into a stream of reducer functions over
 * LiveDetailModel. The stream first emits a loading reducer, then two reducers per Resource: the
 * outcome, then Idle. A stream error becomes the same pair with Failure instead of ending the
 * stream, and the work subscribes on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.model.entity.CategoryChannelEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * Loads the live channels for the given channel code.
 */
class LoadChannelByCodeDetailIntent(
    private val channelCode: String,
    private val detailRepository: DetailRepository
) : ObservableIntent<LiveDetailModel>() {
    /**
     * concatMap keeps each Resource's reducer pair in arrival order, and startWith puts the
     * loading reducer ahead of any repository emission.
     */
    override operator fun invoke(): Observable<(LiveDetailModel) -> LiveDetailModel> =
        detailRepository.getChannelsByCode(channelCode)
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<CategoryChannelEntity>): Observable<(LiveDetailModel) -> LiveDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({ state ->
                val operation = Operation(1)
                // A Success with null data yields an empty channel list rather than a null.
                val channels = resource.data?.tvChannels ?: emptyList()
                state.copy(operation, channels)
            }, { state ->
                val operation = Idle
                // The Idle step passes an empty list where the channels went above, so the list
                // set in the step before is replaced.
                state.copy(operation, emptyList())
            })
            is Resource.Failure -> Observable.just({ state ->
                val operation = Failure(IOException(resource.message))
                // Only the operation changes here; the other fields keep their current values.
                state.copy(operation)
            }, { state ->
                val operation = Idle
                state.copy(operation)
            })
        }
    }

    private fun failure(error: Throwable): Observable<(LiveDetailModel) -> LiveDetailModel> {
        return Observable.just({ state ->
            val operation = Failure(error)
            state.copy(operation)
        }, { state ->
            val operation = Idle
            state.copy(operation)
        })
    }

    /**
     * The loading reducer also passes an empty list, so channels from an earlier load are not
     * shown while this one runs.
     */
    private fun initial(): (LiveDetailModel) -> LiveDetailModel = { state ->
        val operation = Operation(1)
        state.copy(operation, emptyList())
    }
}
