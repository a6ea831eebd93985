/*
 * Toggles a series' favorite status for the active profile and turns the repository result into
 * reducer functions over HomeModel. invoke picks remove or add from the series' current flag and
 * emits a loading reducer first. It then maps each repository Resource through success, and any
 * thrown error through failure. Every outcome emits a result reducer followed by one that resets
 * state to Idle, and the work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class AddOrRemoveHomeIntent(
    private val series: Series,
    private val activeProfile: Variable<Profile>,
    private val favoriteRepository: FavoriteRepository) : ObservableIntent<HomeModel>() {

    // 4 removes the series from favorites, 3 adds it
    private val state = if (series.favoriteFlag == true) 4 else 3

    override fun invoke(): Observable<(HomeModel) -> HomeModel> {
        return when (state) {
            4 -> {
                favoriteRepository.removeFavoriteSerie(activeProfileId(), series.id ?: 0L)
            }
            3 -> {
                favoriteRepository.addFavoriteSerie(activeProfileId(), series.id ?: 0L)
            }
            else -> {
                Observable.empty()
            }
        }.concatMap {
            success(it)
        }.onErrorResumeNext(::failure)
        .startWith(initial())
        .subscribeOn(Schedulers.io())
    }

    internal fun success(resource: Resource<Boolean>): Observable<(HomeModel) -> HomeModel> {
        return when (resource) {
            is Resource.Success -> {
                Observable.just(
                    {
                        // With the flag true and data true the series becomes not favorite; data
                        // false or null keeps the old flag.
                        val favorite = if (resource.data == true) activeState().not() else activeState()
                        val copySeries = series.copy(favoriteFlag = favorite)
                        val breakdowns = arrayListOf(Breakdown(seriesResources = copySeries))
                        // The updated series travels in one Breakdown, and the next reducer clears
                        // breakdowns again, so consumers must read it while the state is
                        // Operation.
                        it.copy(state = Operation(state), breakdowns = breakdowns)
                    },
                    {
                        it.copy(state = Idle, breakdowns = emptyList())
                    }
                )
            }
            is Resource.Failure -> {
                Observable.just(
                    {
                        // A failed Resource is wrapped in an IOException with its message, whereas
                        // failure passes a thrown error through unchanged.
                        it.copy(state = Failure(IOException(resource.message)))
                    },
                    {
                        it.copy(state = Idle)
                    }
                )
            }
        }
    }

    internal fun failure(error: Throwable): Observable<(HomeModel) -> HomeModel> {
        return Observable.just(
            {
                it.copy(state = Failure(error))
            },
            {
                it.copy(state = Idle)
            }
        )
    }

    private fun initial(): (HomeModel) -> HomeModel {
        return {
            it.copy(state = Operation(state), breakdowns = emptyList())
        }
    }

    private fun activeProfileId() = activeProfile.value.profileId ?: 0L
    /**
     * A null flag counts as not favorite, so state then picks adding.
     */
    private fun activeState() = series.favoriteFlag ?: false
}
