/*
 * Turns a package's payment gateways into a stream of PaymentMethodModel reducers. An initial
 * reducer marks the model busy with no data; the gateway list is applied next, and then the model
 * returns to Idle with its data cleared. Any error becomes a Failure reducer followed by Idle, and
 * all of this work is subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import com.melremex.vxstream.mobile.model.PaymentMethodModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadPaymentMethodsIntent(private val pack: Package) : ObservableIntent<PaymentMethodModel>() {

    override fun invoke(): Observable<(PaymentMethodModel) -> PaymentMethodModel> {
        // A null gateway list is replaced by an empty list, so success always receives a non-null
        // list.
        return Observable.just(pack.productPaymentGateways ?: emptyList())
            .concatMap { success(it) }
            .onErrorResumeNext(Function(::failure))
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(data: List<ProductPaymentGateways>): Observable<(PaymentMethodModel) -> PaymentMethodModel> {
        return Observable.just<(PaymentMethodModel) -> PaymentMethodModel>(
            {
                it.copy(
                    state = Operation(1),
                    data = data
                )
            },
            { it.copy(state = Idle, data = emptyList()) }
        )
    }

    private fun failure(error: Throwable): Observable<(PaymentMethodModel) -> PaymentMethodModel> {
        return Observable.just<(PaymentMethodModel) -> PaymentMethodModel>(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )
    }

    private fun initial(): (PaymentMethodModel) -> PaymentMethodModel {
        return {
            it.copy(
                state = Operation(1),
                data = listOf()
            )
        }
    }
}
