/*
 * Feeds the forgot-password model its country list as a stream of reducers: a loading step, then
 * two steps per Resource from countries(), run on the IO scheduler. For one Success holding 3
 * countries, the reducers set Operation(25, true) with an empty list, then Operation(25, false)
 * with the 3 countries, then Idle with the list emptied again.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.model.ForgotPasswordModel
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.UtilRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadCountriesForgotPasswordIntent(private val utilRepository: UtilRepository) : ObservableIntent<ForgotPasswordModel>() {

    override fun invoke(): Observable<(ForgotPasswordModel) -> ForgotPasswordModel> =
        utilRepository.countries()
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Success data of null becomes an empty list. A Resource.Failure turns its message into an
     * IOException, so the screen gets a Failure state for both kinds of failure.
     */
    fun success(resource: Resource<List<Country>>): Observable<(ForgotPasswordModel) -> ForgotPasswordModel> =
        when (resource) {
            is Resource.Success ->
                Observable.just<(ForgotPasswordModel) -> ForgotPasswordModel>(
                    { o -> o.copy(state = Operation(25, false), countryList = resource.data ?: emptyList()) },
                    { o -> o.copy(state = Idle, countryList = emptyList()) })

            is Resource.Failure ->
                Observable.just<(ForgotPasswordModel) -> ForgotPasswordModel>(
                    { o -> o.copy(state = Failure(IOException(resource.message))) },
                    { o -> o.copy(state = Idle) })
        }

    /**
     * Reached only for an error raised by the stream itself; after these two steps the stream
     * completes.
     */
    fun failure(error: Throwable): Observable<(ForgotPasswordModel) -> ForgotPasswordModel> =
        Observable.just<(ForgotPasswordModel) -> ForgotPasswordModel>(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) })

    private fun initial(): (ForgotPasswordModel) -> ForgotPasswordModel =
        { o -> o.copy(state = Operation(25, true), countryList = emptyList()) }
}
