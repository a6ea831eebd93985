/*
 * Loads the active profile's favorite series from the given offset and emits reducer functions
 * over MyListModel instead of model values. A loading reducer is emitted first, and each
 * repository resource becomes a pair of reducers: the result, then a reset to Idle. Errors thrown
 * by the stream become a failure and idle pair. The work is subscribed on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.MyListModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadMoreMyListIntent(
    private val offset: Int,
    private val activeProfile: Variable<Profile>,
    private val favoriteRepository: FavoriteRepository
) : ObservableIntent<MyListModel>() {

    override fun invoke(): Observable<(MyListModel) -> MyListModel> {
        return favoriteRepository.favoritesSeries(activeProfileId(), offset)
            .concatMap {
                // Each resource becomes two reducers, so a single result produces two model
                // updates in order.
                success(it)
            }
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    internal fun success(resource: Resource<List<Series>>): Observable<(MyListModel) -> MyListModel> {
        val observable: Observable<(MyListModel) -> MyListModel> = when (resource) {
            is Resource.Success -> {
                // The loaded list lasts only one emission, because the next reducer clears data
                // and hasMore again; null data or meta give an empty list and hasMore false.
                Observable.just(
                    { old -> old.copy(state = Operation(2, true), data = resource.data ?: emptyList(), hasMore = resource.meta?.hasMore ?: false) },
                    { old -> old.copy(state = Idle, data = emptyList(), hasMore = false) }
                )
            }
            is Resource.Failure -> {
                // The message is wrapped in an IOException so the Failure state always carries a
                // Throwable.
                Observable.just(
                    { old -> old.copy(state = Failure(IOException(resource.message))) },
                    { old -> old.copy(state = Idle) }
                )
            }
        }
        return observable
    }

    internal fun failure(error: Throwable): Observable<(MyListModel) -> MyListModel> {
        // Reached only for errors raised by the stream, not for Failure resources; the stream
        // completes after these two reducers.
        return Observable.just(
            { old -> old.copy(state = Failure(error)) },
            { old -> old.copy(state = Idle) }
        )
    }

    private fun initial(): (MyListModel) -> MyListModel {
        return { old -> old.copy(state = Operation(2, true), data = emptyList(), hasMore = false) }
    }

    private fun activeProfileId(): Long {
        // A null profile id falls back to 0.
        return activeProfile.value.profileId ?: 0L
    }
}
