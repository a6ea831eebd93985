/*
 * Toggles whether a series is in the active profile's favorites list and reports progress as
 * reducers over EpisodeDetailModel. invoke picks remove or add from the flag captured at
 * construction and calls the repository. Each result becomes a pair of reducers: an outcome state,
 * then Idle. An initial Operation reducer comes first, stream errors become Failure then Idle, and
 * the work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.EpisodeDetailModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class AddOrRemoveMyListIntent(
        private val episode: Series,
        private val activeProfile: Variable<Profile>,
        private val favoriteRepository: FavoriteRepository
) : ObservableIntent<EpisodeDetailModel>() {

    /**
     * Fixed at construction, so a null favoriteFlag counts as not a favorite and leads to an add.
     */
    private val state: Int = if (episode.favoriteFlag == true) IS_FAVORITE else IS_NOT_FAVORITE

    override operator fun invoke(): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        val observable: Observable<Resource<Boolean>> = when (state) {
            // A missing series id or profile id falls back to 0.
            IS_FAVORITE -> favoriteRepository.removeFavoriteSerie(activeProfileId(), episode.id ?: 0)
            IS_NOT_FAVORITE -> favoriteRepository.addFavoriteSerie(activeProfileId(), episode.id ?: 0)
            else -> Observable.empty()
        }

        // startWith puts the initial reducer ahead of any repository output, and onErrorResumeNext
        // swaps a stream error for the failure pair, which ends the stream.
        return observable
                .concatMap(::success)
                .onErrorResumeNext(::failure)
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<Boolean>): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return when (resource) {
            is Resource.Success -> Observable.just({
                it.copy(
                        state = Operation(state),
                        saveState = when (resource.data) {
                            // A true result flips the original flag: a favorite (true) is saved as
                            // false. A false or null result keeps the original flag.
                            true -> !activeState()
                            else -> activeState()
                        }
                )
            }, {
                it.copy(
                        state = Idle,
                        saveState = it.saveState
                )
            })

            is Resource.Failure -> Observable.just({
                it.copy(
                        state = Failure(IOException(resource.message))
                )
            }, {
                it.copy(
                        state = Idle
                )
            })

        }
    }

    /**
     * Ends with Idle, so the model leaves Failure once it has been shown.
     */
    private fun failure(error: Throwable): Observable<(EpisodeDetailModel) -> EpisodeDetailModel> {
        return Observable.just({
            it.copy(
                    state = Failure(error)
            )
        }, {
            it.copy(
                    state = Idle
            )
        })
    }

    private fun initial(): (EpisodeDetailModel) -> EpisodeDetailModel {
        return {
            it.copy(
                    state = Operation(state),
                    saveState = activeState()
            )
        }
    }

    private fun activeProfileId(): Long = activeProfile.value.profileId ?: 0L
    private fun activeState(): Boolean = episode.favoriteFlag ?: false

    // Operation codes: remove from the list when already a favorite, add otherwise
    private companion object {
        /**
         * Carried in Operation(state), so consumers can tell an add from a remove.
         */
        const val IS_NOT_FAVORITE = 3
        const val IS_FAVORITE = 4
    }
}
