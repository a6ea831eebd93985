/*
 * Builds the stream of reducers that loads home screen content: carousels for the active profile
 * and breakdowns, both filtered by the optional category. Before the breakdowns are combined, the
 * first breakdown with a fragment has its play url fetched and written into that fragment. The two
 * streams are zipped into pairs, and each pair becomes reducers through success. Any error becomes
 * failure reducers. An initial reducer is always emitted first, and every emission is a function
 * applied to the current HomeModel.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.VideoUrl
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.Resource.Success
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.HomeRepository
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadCarouselIntent (
    private val activeProfile: Variable<Profile>,
    private val homeRepository: HomeRepository,
    private val detailRepository: DetailRepository,
    private val categoryId: Long? = null // Optional category used to filter carousels and breakdowns
) : ObservableIntent<HomeModel>() {

    /**
     * The injected constructor always passes a null category, so both repository calls receive no
     * category filter.
     */
    @Inject
    constructor(activeProfile: Variable<Profile>,
                homeRepository: HomeRepository,
                detailRepository: DetailRepository
    ) : this(activeProfile, homeRepository, detailRepository, null)

    override fun invoke(): Observable<(HomeModel) -> HomeModel> {

        // Resolve the play url of the first breakdown that has a fragment before emitting
        val breakdownResource = homeRepository.breakdowns(categoryId).flatMap { resource ->
            if (resource is Success) {
                // Only the first breakdown whose fragmentResource is non-null is used. If none has
                // one, the resource passes through unchanged.
                val data =
                    (resource as Success<List<Breakdown>>).data?.find { it.fragmentResource != null }
                if (data != null) {
                    // Observable.just emits one item, so zipWith yields at most one pair, built
                    // from the first play-url emission. A null fragment id is sent as -1.
                    Observable.just(resource)
                        .zipWith(
                            detailRepository.getPlayUrl(
                                data.fragmentResource!!.id ?: -1,
                                false
                            )
                        )
                        .concatMap { pairs ->
                            val newResource = updateNewVideoUrl(
                                pairs.first,
                                pairs.second,
                                findendFragmentId = data.fragmentResource!!.id ?: -1
                            )
                            Observable.just(newResource)
                        }
                } else {
                    Observable.just(resource)
                }
            } else {
                Observable.just(resource)
            }
        }


        // zip pairs emissions by position, so it emits only as many pairs as the shorter of the
        // carousel and breakdown streams produces.
        return Observable
            .zip(
                homeRepository
                    .carousels(activeProfile.value.profileId, categoryId)
                    .subscribeOn(Schedulers.io()),
                breakdownResource.subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io()),

                { t1, t2 -> t1 to t2 }
            )
            .concatMap { pairs ->
                success(pairs.first, pairs.second)
            }
            .onErrorResumeNext { t: Throwable -> failure(t) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    internal fun updateNewVideoUrl(
        resource: Success<List<Breakdown>>,
        videoUrl: Resource<VideoUrl>,
        findendFragmentId: Long
    ): Resource<List<Breakdown>> {

        // A failed play-url lookup returns the breakdowns untouched.
        return if (videoUrl is Success) {
            // The fragment is found again by id. If the original id was null, the lookup compares
            // null with -1, which never matches, so no url is set.
            val fragmentResource = resource.data?.find {
                it.fragmentResource?.id == findendFragmentId
            }?.fragmentResource

            // The fragment is mutated in place, so the same resource instance is returned, now
            // carrying the url.
            fragmentResource?.apply {
                this.videoUrl = videoUrl.data?.videoUrl
            }

            resource
        } else {
            resource
        }
    }

    /**
     * Emits two reducers in order: first the Failure state, then Idle, so the model ends back in
     * Idle after reporting the error.
     */
    internal fun failure(error: Throwable) =
        Observable.just<(HomeModel) -> HomeModel>(
            {
                it.copy(state = Failure(error))
            },
            {
                it.copy(state = Idle)
            }
        )

    /**
     * Puts the model into Operation(1) and resets data and the following list to empty before any
     * result arrives.
     */
    private fun initial() =
        { viewState: HomeModel ->
            viewState.copy(Operation(1), data = listOf(),  listOf() )
        }

    private fun success(carouselResource: Resource<List<Carousel>>,
                        breakdownResource: Resource<List<Breakdown>>) =
        when (carouselResource) {
            is Success -> Observable.just<(HomeModel) -> HomeModel>(
                {
                    // A Success resource with null data still yields an empty carousel list.
                    val carousels = carouselResource.data.orEmpty()
                    // A failed breakdown load is not reported; the model receives an empty
                    // breakdown list instead.
                    val breakdowns = (breakdownResource as? Success)?.data.orEmpty()

                    it.copy(
                        Operation(1),
                        data = carousels,
                        breakdowns = breakdowns // Assign breakdowns
                    )
                },
                { it.copy(state = Idle, data = listOf()) }
            )

            is Resource.Failure -> Observable.just<(HomeModel) -> HomeModel>(
                {
                    // A carousel failure's message is wrapped in an IOException, and the breakdown
                    // resource is ignored in this case.
                    it.copy(state = Failure(IOException(carouselResource.message)))
                },
                {
                    it.copy(state = Idle)
                }
            )
        }
}
