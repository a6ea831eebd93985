/*
 * Builds a stream of reducer functions that load one channel's EPG list into an
 * EpgListBottomSheetModel. The reset reducer comes first. Each repository emission then becomes a
 * pair of reducers. A stream error becomes a failure pair instead of ending the stream with an
 * error. Every pair ends by setting the state to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadEpgListIntent(
    private val detailRepository: DetailRepository,
    private val channelId:String,
) :
    ObservableIntent<EpgListBottomSheetModel>() {

    private fun initial(): (EpgListBottomSheetModel) -> EpgListBottomSheetModel = {
        it.copy(state = Operation(1), data = emptyList())
    }

    override fun invoke(): Observable<(EpgListBottomSheetModel) -> EpgListBottomSheetModel> {
        // startWith places the reset ahead of all repository output even though it is chained
        // last, and subscribeOn moves the repository subscription onto the io scheduler.
        return detailRepository.getChannelsEpgList(channelId)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }


    /**
     * A Success with null data yields an empty list, while a Resource.Failure has its message
     * wrapped in an IOException.
     */
    private fun success(resource: Resource<List<TvChannelEpgEntity>>) : Observable<(EpgListBottomSheetModel) -> EpgListBottomSheetModel> =
        when (resource) {
            is Resource.Success -> {
                Observable.just(
                    {
                        it.copy(
                            state = Operation(1),
                            data = resource.data ?: emptyList()
                        )
                    },
                    {
                        it.copy(
                            state = Idle,
                            data = emptyList(),
                        )
                    }
                )
            }

            is Resource.Failure -> {
                Observable.just(
                    {
                        it.copy(state = Failure(IOException(resource.message)))
                    },
                    {
                        it.copy(state = Idle)
                    }
                )
            }
        }

    /**
     * Errors from upstream arrive here, and the original Throwable is stored unchanged, unlike the
     * IOException wrapping used for Resource.Failure.
     */
    private fun failure(error:Throwable): Observable<(EpgListBottomSheetModel) -> EpgListBottomSheetModel>  =
        Observable.just(
            {
                it.copy(state = Failure(error))
            },
            {
                it.copy(state = Idle)
            }
        )
}
