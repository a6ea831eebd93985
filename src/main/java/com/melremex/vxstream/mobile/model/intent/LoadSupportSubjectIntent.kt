/*
 * Turns the repository's support-ticket stream into a sequence of reducer functions over
 * CustomerSupportModel. A loading reducer is emitted first, then each Resource becomes a result
 * reducer followed by an Idle reducer. An upstream error becomes a Failure reducer plus an Idle
 * reducer. Subscription happens on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.viewEntity.CustomerSupportModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.NotifyRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSupportSubjectIntent(
    private val notifyRepository: NotifyRepository
) : ObservableIntent<CustomerSupportModel>() {
    /**
     * concatMap keeps each resource's reducer pair in arrival order, and startWith puts the
     * loading reducer before anything from the repository. onErrorResumeNext ends the stream
     * normally after the failure pair instead of propagating the error.
     */
    override fun invoke(): Observable<(CustomerSupportModel) -> CustomerSupportModel> {
        return notifyRepository.getSupporTicket()
            .concatMap { it.success() }
            .onErrorResumeNext(Function { error -> error.failure() })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * On Success, a null data becomes an empty list, and a null meta or hasMore becomes false. On
     * Failure, the message is wrapped in an IOException so the state carries a Throwable.
     */
    private fun Resource<List<SupportTicket>>.success(): Observable<(CustomerSupportModel) -> CustomerSupportModel> =
        when (this) {
            is Resource.Success -> Observable.just({ o: CustomerSupportModel ->
                o.copy(
                    state = Operation(1, false),
                    data = this.data ?: listOf(),
                    hasMore = this.meta?.hasMore ?: false
                )
            },
                { o: CustomerSupportModel ->
                    o.copy(
                        state = Idle,
                        data = listOf(),
                        hasMore = false
                    )
                })
            is Resource.Failure -> Observable.just({ o: CustomerSupportModel ->
                o.copy(state = Failure(IOException(this.message)))
            },
                { o: CustomerSupportModel -> o.copy(state = Idle) })
        }

    private fun Throwable.failure(): Observable<(CustomerSupportModel) -> CustomerSupportModel> =
        Observable.just({ o: CustomerSupportModel -> o.copy(state = Failure(this@failure),) },
            { o: CustomerSupportModel -> o.copy(state = Idle) })

    /**
     * Marks the load as in progress with Operation(1, true) and resets data and hasMore before any
     * result arrives.
     */
    private fun initial(): (CustomerSupportModel) -> CustomerSupportModel =
        {
            it.copy(
                state = Operation(1, true),
                data = listOf(),
                hasMore = false,
            )
        }
}
