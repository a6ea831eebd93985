/*
 * Toggles a channel's favorite status and reports progress as a stream of reducers that update a
 * live-detail model. Whether to add or remove is fixed once, at construction, from the channel's
 * favorite flag. The matching repository call runs on the IO scheduler, and a busy reducer is
 * emitted before any result. Each result or error becomes two reducers: one carrying the outcome,
 * then one returning to idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.LiveDetailModel
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.EMPTY
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class AddOrRemoveChannelFavoriteIntent(
        private val channelViewEntity: ChannelEntity,
        private val favoriteRepository: FavoriteRepository)
    : ObservableIntent<LiveDetailModel>() {

    // 4: removing an existing favorite, 3: adding a new favorite
    private val state = if (channelViewEntity.tvChannelUserResource?.favoriteFlag == true)
        4 else
        3

    /**
     * A null channel id is passed on as an empty string, not skipped.
     */
    override fun invoke(): Observable<(LiveDetailModel) -> LiveDetailModel> =
            when (state) {
                3 ->
                    favoriteRepository.addFavoriteChannel(channelViewEntity.id ?: String.EMPTY)
                4 ->
                    favoriteRepository.removeFavoriteChannel(channelViewEntity.id ?: String.EMPTY)
                else -> Observable.empty()
            }
                    .concatMap { success(it) }
                    .onErrorResumeNext { error: Throwable -> failure(error) }
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    /**
     * A success stores the returned flag in saveState. A failed resource wraps its message in an
     * IOException.
     */
    private fun success(resource: Resource<Boolean>): Observable<(LiveDetailModel) -> LiveDetailModel> = when (resource) {
        is Resource.Success -> Observable.just({
            it.copy(
                    state = Operation(state),
                    saveState = resource.data)
        }, {
            // Clearing saveState in the follow-up reducer means the outcome appears in only one
            // emitted model.
            it.copy(state = Idle, saveState = null)
        })
        is Resource.Failure -> Observable.just({ it.copy(state = Failure(IOException(resource.message))) }, { it.copy(state = Idle) })
    }

    /**
     * Stream errors become reducers, so subscribers get a Failure state instead of an error
     * signal.
     */
    private fun failure(error: Throwable): Observable<(LiveDetailModel) -> LiveDetailModel> =
            Observable.just({ it.copy(state = Failure(error)) }, { it.copy(state = Idle) })

    /**
     * This reducer is prepended with startWith, so the operation state is set before the
     * repository replies.
     */
    private fun initial(): (LiveDetailModel) -> LiveDetailModel = { it.copy(state = Operation(state), saveState = null) }

}
