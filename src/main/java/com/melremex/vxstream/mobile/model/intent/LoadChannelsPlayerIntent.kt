/*
 * Turns the repository's channel stream into reducer functions over PlayerLiveModel, run on the IO
 * scheduler. A busy state comes first, then each result sets the channel list or a failure and
 * then returns to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PlayerLiveModel
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadChannelsPlayerIntent(private val detailRepository: DetailRepository) : ObservableIntent<PlayerLiveModel>() {
    override fun invoke(): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        // concatMap keeps each emission's reducer pair in order; a thrown error is replaced by one
        // failure pair and the stream ends.
        return detailRepository.getChannels()
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The two reducers apply in order, so the result state shows before the model settles on Idle.
     */
    private fun success(resource: Resource<List<ChannelEntity>>): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({
                it.copy(
                    state = Operation(53),
                    channelList = resource.data ?: listOf()
                )
            }, {
                it.copy(
                    state = Idle
                )
            })
            is Resource.Failure -> Observable.just({ it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state = Idle) })
        }
    }

    /**
     * The thrown Throwable is kept as is, while Resource.Failure only gets its message wrapped in
     * an IOException.
     */
    private fun failure(error: Throwable): Observable<(PlayerLiveModel) -> PlayerLiveModel> {
        return Observable.just({ it.copy(state = Failure(error)) }, { it.copy(state = Idle) })
    }

    private fun initial(): (PlayerLiveModel) -> PlayerLiveModel {
        return {
            it.copy(state = Operation(53))
        }
    }
}
