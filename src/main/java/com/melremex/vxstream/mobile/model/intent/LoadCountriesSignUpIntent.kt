/*
 * Loads countries from UtilRepository and turns the result into a stream of reducers over
 * SignUpModel. invoke emits a loading reducer first, then the reducers built by success for each
 * Resource, or by failure if the stream errors, all subscribed on the io scheduler. Each outcome
 * reducer is followed by one that sets state back to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.model.SignUpModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadCountriesSignUpIntent(private val utilRepository: UtilRepository) :
    ObservableIntent<SignUpModel>() {

    /**
     * concatMap keeps each resource's reducer pair in order, and startWith makes the loading
     * reducer come before any repository result.
     */
    override operator fun invoke(): Observable<(SignUpModel) -> SignUpModel> =
        utilRepository.countries()
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * Null data on Success becomes an empty list, and a Failure's message is wrapped in an
     * IOException.
     */
    fun success(resource: Resource<List<Country>>): Observable<(SignUpModel) -> SignUpModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                { o: SignUpModel ->
                    o.copy(
                        state = Operation(25, false),
                        countryList = resource.data ?: listOf()
                    )
                },
                { o: SignUpModel -> o.copy(state = Idle, countryList = listOf()) }
            )
            is Resource.Failure -> Observable.just(
                { o: SignUpModel -> o.copy(state = Failure(IOException(resource.message))) },
                { o: SignUpModel -> o.copy(state = Idle) }
            )
        }
    }

    /**
     * Called through onErrorResumeNext, so a repository error ends the stream with Failure then
     * Idle instead of an error signal.
     */
    fun failure(error: Throwable): Observable<(SignUpModel) -> SignUpModel> {
        return Observable.just(
            { o: SignUpModel -> o.copy(state = Failure(error)) },
            { o: SignUpModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Clears countryList while loading.
     */
    private fun initial(): (SignUpModel) -> SignUpModel {
        return { o ->
            o.copy(
                state = Operation(25, true),
                countryList = listOf()
            )
        }
    }
}
