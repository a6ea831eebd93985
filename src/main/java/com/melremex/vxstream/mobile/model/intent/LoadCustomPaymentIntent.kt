/*
 * Builds a payment-page URL from the intent's codes and turns it into a stream of reducers over
 * CustomPaymentModel. The stream first marks the model busy with empty data. It then either
 * publishes the URL as data and resets to Idle with empty data, or records a Failure and resets to
 * Idle, all subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.model.CustomPaymentModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY

class LoadCustomPaymentIntent(private val periodCode: String, private val planCode: String, private val gatewayCode: String, private val promoCode: String, private val gatewayPackage: String, private val gatewayFlow: String): ObservableIntent<CustomPaymentModel>(){

    companion object {

        private const val URL = "https://payments.example/en/subscription-plans"
    }

    /**
     * Values are inserted as given; with promo code X the query ends in
     * display=web-view&apply=1&code=X.
     */
    override fun invoke(): Observable<(CustomPaymentModel) -> CustomPaymentModel> =
        Observable.just(URL + "?periodCode=$periodCode&planCode=$planCode&gatewayCode=$gatewayCode&gatewayPackage=$gatewayPackage&gatewayFlow=$gatewayFlow&display=web-view")
            // a promo code, when given, is applied on the payment page
            .let { if (promoCode.isNotEmpty()) it.map { url -> "$url&apply=1&code=$promoCode" } else it }
            .concatMap { custom -> success(custom) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * The URL stays in data only until the second reducer clears it, so consumers must read it
     * from the intermediate model.
     */
    fun success(data: String): Observable<(CustomPaymentModel) -> CustomPaymentModel> = Observable.just<(CustomPaymentModel) -> CustomPaymentModel>(
        { model: CustomPaymentModel -> model.copy(state = Operation(1), data = data) },
        { it.copy(state = Idle, data = String.EMPTY) }
    )

    /**
     * Unlike success, this leaves data as it was.
     */
    fun failure(error: Throwable): Observable<(CustomPaymentModel) -> CustomPaymentModel> = Observable.just<(CustomPaymentModel) -> CustomPaymentModel>(
        { it.copy(state = Failure(error)) },
        { it.copy(state = Idle) }
    )

    private fun initial(): (CustomPaymentModel) -> CustomPaymentModel = { it.copy(state = Operation(1), data = String.EMPTY) }
}
