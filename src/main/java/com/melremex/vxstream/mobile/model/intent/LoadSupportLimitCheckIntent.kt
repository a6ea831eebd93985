/*
 * Turns a support-ticket lookup by subject into a stream of reducer functions over
 * CustomerSupportModel. invoke emits a loading reducer first. Each Resource from NotifyRepository
 * then becomes two reducers: one applies the ticket data or a Failure state, and the next resets
 * the model to Idle. An error thrown by the stream becomes the same Failure-then-Idle pair. The
 * work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.SupportTicketData
import com.melremex.vxstream.common.model.viewEntity.CustomerSupportModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.NotifyRepository
import com.melremex.vxstream.common.util.EMPTY
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportLimitCheckException
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSupportLimitCheckIntent(
    private val notifyRepository: NotifyRepository,
    private val limitCheck: String
) : ObservableIntent<CustomerSupportModel>() {


    /**
     * startWith puts the loading reducer ahead of any repository emission, and concatMap keeps
     * each reducer pair in emission order. After onErrorResumeNext emits the failure pair, the
     * stream completes.
     */
    override operator fun invoke(): Observable<(CustomerSupportModel) -> CustomerSupportModel> =
        notifyRepository.getSupticketBySubject(limitCheck)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { e -> failure(e) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<SupportTicketData>)
            : Observable<(CustomerSupportModel) -> CustomerSupportModel> =
        when (resource) {
            is Resource.Success -> Observable.just(
                {
                    val supportTicketMeta = resource.meta
                    // A null meta, or a null hasMore, gives false.
                    val hasMore = supportTicketMeta?.hasMore ?: false

                    val ticketData: SupportTicketData? = resource.data

                    // The Idle reducer that comes right after this one clears ticketData and
                    // hasMore again. So a consumer sees the loaded data only in the state between
                    // the two reducers.
                    it.copy(
                        state = Operation(56, false),
                        data = emptyList(),
                        ticketData = ticketData,
                        hasMore = hasMore,
                    )
                },
                { it.copy(state = Idle, data = emptyList(), ticketData = null, hasMore = false) }
            )

            is Resource.Failure -> Observable.just(
                {
                    // A null message becomes String.EMPTY, and the resource code is passed through
                    // unchanged.
                    it.copy(state = Failure(CustomerSupportLimitCheckException(resource.message ?: String.EMPTY, resource.code,),),)
                },
                { it.copy(state = Idle) }
            )
        }


    private fun failure(error: Throwable): Observable<(CustomerSupportModel) -> CustomerSupportModel> =
        Observable.just({ it.copy(state = Failure(error)) }, { it.copy(state = Idle) })

    /**
     * The Operation flag is true here and false in the success reducer. ticketData is left as it
     * was.
     */
    private fun initial(): (CustomerSupportModel) -> CustomerSupportModel = {
        it.copy(
            state = Operation(56, true),
            data = emptyList(),
            hasMore = false
        )
    }
}
