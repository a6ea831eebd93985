/*
 * Turns one cancel request into a stream of reducer functions over PackagesModel. The caller first
 * gets the initial reducer, then the reducers mapped from the repository result. A thrown error
 * becomes a failure reducer followed by an Idle reducer. All work is subscribed on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.UpdateOrCancelBilling
import com.melremex.vxstream.common.model.request.CheckOutCancelRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.mobile.model.PackagesModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class CancelSubscriptionIntent(
    private val payload: CheckOutCancelRequest,
    private val paymentRepository: PaymentRepository
) : ObservableIntent<PackagesModel>() {

    /**
     * concatMap keeps each result's reducers in emission order, and onErrorResumeNext makes an
     * error end the stream with reducers rather than an error signal.
     */
    override fun invoke(): Observable<(PackagesModel) -> PackagesModel> {
        return this.paymentRepository.cancel(payload)
            .concatMap { this.success(it) }
            .onErrorResumeNext(this::failure)
            .startWith(this.initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Success keeps the Operation(21) state and sets canceled; Failure wraps the resource message
     * in an IOException, then drops back to Idle.
     */
    private fun success(resource: Resource<UpdateOrCancelBilling>): Observable<(PackagesModel) -> PackagesModel> = when (resource) {
        is Resource.Success -> Observable.just({ o -> o.copy(state = Operation(21), canceled = true) })
        is Resource.Failure -> Observable.just(
            { o -> o.copy(state = Failure(IOException(resource.message))) },
            { o -> o.copy(state = Idle) }
        )
    }
    private fun failure(error: Throwable): Observable<(PackagesModel) -> PackagesModel> = Observable.just(
        { o -> o.copy(state = Failure(error)) },
        { o -> o.copy(state = Idle) }
    )
    /**
     * Clears canceled at the start of each attempt, so an earlier success does not carry over.
     */
    private fun initial(): (PackagesModel) -> PackagesModel = { o -> o.copy(state = Operation(21), canceled = false) }
}
