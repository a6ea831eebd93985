/*
 * Builds the reducer stream that loads the carousels and breakdowns for one category code into a
 * HomeModel. invoke first emits a reducer that marks the model busy and clears both lists. It then
 * pairs the carousel result with the breakdown result; a successful breakdown list first gets one
 * fragment's play url filled in through DetailRepository. Each pair becomes a reducer that applies
 * the lists, followed by one that returns to Idle, and any stream error becomes a Failure reducer
 * followed by Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.HomeRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * Callers must pass a non-null categoryCode, because invoke dereferences it with !! while building
 * the stream, outside the error handling.
 */
class LoadCarouselByCodeIntent(
    private val activeProfile: Variable<Profile>,
    private val homeRepository: HomeRepository,
    private val detailRepository: DetailRepository,
    private val categoryCode: String? = ""
) : ObservableIntent<HomeModel>() {

    override fun invoke(): Observable<HomeModel.() -> HomeModel> {
        // Resolves the play url of the first breakdown that has a fragment
        val breakdowns =
            homeRepository
                .breakdownsByCode(categoryCode!!)
                .flatMap { breakdowns ->
                    if (breakdowns is Resource.Success) {
                        // If data is null or no breakdown has a fragmentResource, breakdown stays
                        // null and the list passes through unchanged.
                        val breakdown = breakdowns.data?.firstOrNull { it.fragmentResource != null }

                        if (breakdown != null) {
                            val id = breakdown.fragmentResource!!.id ?: -1
                            // zip ends with its shorter source, so only the first play-url
                            // emission is combined with the single breakdown resource.
                            val zip = Observable.just(breakdowns).zipWith(detailRepository.getPlayUrl(id, false))

                            zip.concatMap { pair ->
                                val first = pair.first
                                val second = pair.second

                                // The same -1 fallback is used for matching: a fragment with a
                                // null id requests and matches -1, and no null id equals -1, so no
                                // url is written unless some fragment really has id -1.
                                Observable.just(
                                    updateNewVideoUrl(
                                        first,
                                        second,
                                        breakdown.fragmentResource!!.id
                                            ?: -1
                                    )
                                )
                            }
                        } else {
                            Observable.just(breakdowns)
                        }
                    } else {
                        Observable.just(breakdowns)
                    }
                }
        // zip pairs the n-th carousel result with the n-th breakdown result, so nothing is reduced
        // until both repositories have emitted.
        return Observable
            .zip<Resource<List<Carousel>>, Resource<List<Breakdown>>, Pair<Resource<List<Carousel>>, Resource<List<Breakdown>>>>(
                homeRepository.carouselsByCode(
                    activeProfile.value.profileId,
                    categoryCode
                ).subscribeOn(Schedulers.io()),
                breakdowns.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()),
                BiFunction { t1, t2 -> t1 to t2 }
            )
            .concatMap { pair ->
                success(pair.first, pair.second)
            }
            .onErrorResumeNext { error: Throwable ->
                failure(error)
            }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Mutates the matching breakdown's fragment in place and returns the same resource object. A
     * failed videoUrl leaves the list untouched.
     */
    internal fun updateNewVideoUrl(
        resource: Resource.Success<List<Breakdown>>,
        videoUrl: Resource<VideoUrl>,
        findendFragmentId: Long
    ): Resource<List<Breakdown>> {
        if (videoUrl is Resource.Success) {
            resource.data
                ?.firstOrNull { it.fragmentResource?.id == findendFragmentId }
                ?.apply {
                    // If the url resource succeeds with null data, any existing videoUrl is
                    // cleared.
                    fragmentResource?.videoUrl = videoUrl.data?.videoUrl
                }
        }

        return resource
    }

    /**
     * The Failure reducer is applied before the Idle reducer that follows it.
     */
    internal fun failure(error: Throwable): Observable<HomeModel.() -> HomeModel> =
        Observable.just(
            { copy(state = Failure(error)) },
            { copy(state = Idle) }
        )

    /**
     * Emitted first through startWith, so the previous lists are cleared while loading.
     */
    private fun initial(): HomeModel.() -> HomeModel = { copy(state = Operation(1), data = listOf(), breakdowns = listOf()) }

    /**
     * Breakdowns only count when the carousels succeed. A carousel failure is reported as an
     * IOException with its message, whatever the breakdown result.
     */
    private fun success(
        resource: Resource<List<Carousel>>,
        second: Resource<List<Breakdown>>
    ): Observable<HomeModel.() -> HomeModel> =
        when (resource) {
            is Resource.Success ->
                Observable.just(
                    {
                        // A failed breakdown result yields an empty breakdown list rather than
                        // failing the whole load.
                        copy(
                            state = Operation(1),
                            data = resource.data ?: listOf(),
                            breakdowns = (second as? Resource.Success)?.data ?: listOf()
                        )
                    },
                    { copy(state = Idle, data = listOf()) }
                )

            is Resource.Failure ->
                Observable.just(
                    { copy(state = Failure(IOException(resource.message))) },
                    { copy(state = Idle) }
                )
        }
}
