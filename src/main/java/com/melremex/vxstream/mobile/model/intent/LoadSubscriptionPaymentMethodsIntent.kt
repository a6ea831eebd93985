/*
 * Turns a fixed list of payment gateways into a stream of reducer functions over
 * SubscriptionPaymentMethodModel. invoke emits the initial reducer first, then the two reducers
 * from success, or the two from failure if the stream errors. Work is subscribed on the io
 * scheduler, and every reducer returns a copy of the model.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Gateway
import com.melremex.vxstream.mobile.model.SubscriptionPaymentMethodModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSubscriptionPaymentMethodsIntent(private val gateWayList: List<Gateway>) : ObservableIntent<SubscriptionPaymentMethodModel>() {

    /**
     * For three gateways, the reducers run in this order: Operation(1, true) with empty data, then
     * Operation(1, false) with the three gateways, then Idle with empty data.
     */
    override fun invoke(): Observable<(SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel> {
        return Observable.just(gateWayList ?: emptyList())
                .concatMap { success(it) }
                .onErrorResumeNext { error: Throwable ->
                    failure(error)
                }
                .startWith(initial())
                .subscribeOn(Schedulers.io())
    }

    // Publishes the loaded gateways, then resets the state to Idle with an empty list.
    internal fun success(data:List<Gateway>):Observable<(SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel>{
        return Observable.just(
                { o -> o.copy(state = Operation(1, false), data = data)},
                { o -> o.copy(state = Idle, data = emptyList())}
        )
    }

    /**
     * Unlike success, these reducers leave data as it was and change only state, first to Failure
     * and then to Idle.
     */
    internal fun failure(error:Throwable):Observable<(SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel>{
        return Observable.just(
                { o -> o.copy(state = Failure(error))},
                { o -> o.copy(state = Idle)}
        )
    }

    /**
     * Clears data and sets Operation(1, true), which differs from the one set in success only by
     * its flag.
     */
    private fun initial(): (SubscriptionPaymentMethodModel) -> SubscriptionPaymentMethodModel = { o ->
        o.copy(state = Operation(1, true), data = emptyList())
    }

}
